/*
 * Lets the user choose a security question and set its answer. The question list is loaded from
 * the server first, and an authorization code is needed before the answer is saved. When shown, it
 * fetches the questions, keeps both the domain objects and their texts, and gives the texts to the
 * view. Saving opens the authorization screen with a listener; the returned code drives
 * setAnswers, which maps the chosen text back to a question id and sends the answer through the
 * user core. Results go to a SecurityQuestionFragmentInterface, whose default implementation shows
 * a toast and finishes the activity.
 */
package com.dravitro.wallet.gui.fragments.impl.security;

import android.widget.Toast;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.ListJson;
import com.dravitro.wallet.api.messages.requests.GetAllQuestions;
import com.dravitro.wallet.api.messages.responses.ResponseGetAllQuestions;
import com.dravitro.wallet.api.v01.GetAllQuestionsApiCall;
import com.dravitro.wallet.core.UserCore;
import com.dravitro.wallet.domain.Answer;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.Question;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.framework.FrameworkFragment;
import com.dravitro.wallet.gui.iviews.SecurityQuestionViewInterface;
import com.dravitro.wallet.gui.layouts.SecurityQuestionLayoutComponent;
import com.dravitro.wallet.gui.logic.SecurityQuestionLogicInterface;
import com.dravitro.wallet.interfaces.Callback;

import java.util.ArrayList;
import java.util.List;

public class SecurityQuestionFragment extends FrameworkFragment<SecurityQuestionLogicInterface, SecurityQuestionViewInterface>
        implements SecurityQuestionLogicInterface {

    /**
     * Receives the screen's results: a successful update, a failed question load, or the user
     * backing out.
     */
    public interface SecurityQuestionFragmentInterface {
        void onSecurityQuestionUpdated();
        void onSecurityQuestionsLoadFailure(ErrorCode errorCode, String message);
        void cancel();
    }

    private SecurityQuestionFragmentInterface securityQuestionFragmentInterface;

    public SecurityQuestionFragment() {
        setName("SecurityQuestionFragment");

        // Default handler used when the fragment is built directly; newInstance replaces it with
        // the caller's handler. Each of its methods ends by finishing the host activity.
        securityQuestionFragmentInterface = new SecurityQuestionFragmentInterface() {
            @Override
            public void onSecurityQuestionUpdated() {
                Toast.makeText(getContext(), "Domanda di sicurezza impostata con successo", Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }

            @Override
            public void onSecurityQuestionsLoadFailure(ErrorCode errorCode, String message) {
                // The loading indicator was opened in onShow, so it is closed here before leaving.
                closeLoading();
                Toast.makeText(getContext(), "Non è possibile caricare le domande di sicurezza", Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }

            @Override
            public void cancel() {
                getActivity().finish();
            }
        };
    }

    @Override
    protected void createLayoutComponent() {
        setLayoutComponent(new SecurityQuestionLayoutComponent());
    }

    public static SecurityQuestionFragment newInstance(SecurityQuestionFragmentInterface securityQuestionFragmentInterface) {
        SecurityQuestionFragment securityQuestionFragment = new SecurityQuestionFragment();
        securityQuestionFragment.securityQuestionFragmentInterface = securityQuestionFragmentInterface;
        return securityQuestionFragment;
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Stays open until the request returns. Success closes it directly; failure closes it
        // through onSecurityQuestionsLoadFailure in the default handler.
        showLoading(R.string.loading_generic);
        GetAllQuestions request = new GetAllQuestions();
        GetAllQuestionsApiCall getAllQuestionsApiCall = new GetAllQuestionsApiCall(request);
        Sparkling18.coreManager.apiExecutor.execute(getAllQuestionsApiCall, new Callback<ResponseGetAllQuestions>() {
            @Override
            public void success(ResponseGetAllQuestions response) {
                closeLoading();
                ListJson<Question> listJsonQuestion = response.getQuestions();
                // questions and questionsStrings stay index-aligned, one text per question.
                // setAnswers later searches questions by this text.
                questions = listJsonQuestion.getItem();
                questionsStrings = new ArrayList<>();
                for(Question q : questions) {
                    questionsStrings.add(q.getText());
                }

                view.setQuestionsStrings(questionsStrings);
            }

            @Override
            public void failure(ErrorCode errorCode, String message) {
                securityQuestionFragmentInterface.onSecurityQuestionsLoadFailure(errorCode, message);
            }
        });

    }

    @Override
    protected SecurityQuestionLogicInterface getLogicInterface() {
        return this;
    }

    @Override
    protected void messageReceived(int i, DataBundle dataBundle) {

    }

    private String answer;
    private String selectedQuestion;
    /**
     * Filled by onShow and read by setAnswers, so saving relies on the load having succeeded.
     */
    private List<Question> questions;
    private List<CharSequence> questionsStrings;

    @Override
    public void setSelectedQuestion(String question) {
        this.selectedQuestion = question;
    }

    protected void openAuthorization(DataBundle data) {
        navigationController.push(AuthorizationFragment.class, data);
    }

    /**
     * Runs only after authorization. Both the typed answer and the chosen question must be
     * non-empty; when both are missing, the empty-answer error wins over the missing-question one.
     */
    private void setAnswers(AuthorizationCode authorizationCode) {
        this.answer = view.getAnswer();
        if(!this.answer.isEmpty() && !selectedQuestion.isEmpty()) {
            Long id = null;
            // Matching is by text with no early exit, so if two questions shared a text, the id of
            // the last one is used. With no match, id stays null and no request is sent.
            for(Question q : questions) {
                if(q.getText().contentEquals(selectedQuestion)) {
                    id = q.getId();
                }
            }
            if(id != null) {
                Answer a = new Answer();
                a.setIdQuestion(id);
                a.setAnswerText(answer);
                Sparkling18.coreManager.userCore.updateSecurityQuestion(a, authorizationCode, new UserCore.UserCallback() {
                    @Override
                    public void onSuccess() {
                        securityQuestionFragmentInterface.onSecurityQuestionUpdated();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // The failure message is only shown; the screen stays open so the user can
                        // try again.
                        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            if(this.answer.isEmpty()) {
                view.showEmptyAnswerError();
            } else {
                view.mustChooseSecurityQuestion();
                Toast.makeText(getContext(), "Devi selezionare una domanda di sicurezza", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The listener reaches AuthorizationFragment inside the bundle under the key listener.
     */
    private void requestAuthorization(AuthorizationFragment.Listener callback) {
        DataBundle data = new DataBundle();
        data.put("listener", callback);

        openAuthorization(data);
    }


    @Override
    public void saveSecurityQuestion() {
        Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction("SaveSecurityQuestion", "SPKEditSecurityQuestion", "Tapped on save button");
        // The answer is checked only once an authorization code arrives, so an empty answer is
        // reported after the authorization step.
        requestAuthorization(new AuthorizationFragment.Listener() {
            @Override
            public void onAuthorizationCode(AuthorizationCode authorizationCode) {
                setAnswers(authorizationCode);
            }

            // Cancelling authorization leaves this screen unchanged.
            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void cancel() {
        securityQuestionFragmentInterface.cancel();
    }

}
