/*
 * Changes the PIN through a security question and an SMS code. On first run it reloads the user
 * with the bundle's passwordToken and shows the first security question. checkSecurityAnswer sends
 * the answer in a ChangePinCodeExternalSignUpSendOtp request, and the state then becomes
 * UPDATE_PINCODE. createPinCode pushes CreatePinCodeFragment; when a new PIN comes back,
 * confirmPinCode submits token, PIN, code and answer, and success logs out and sends message 1009.
 * Errors this screen does not handle go out as message 1010 with ErrorCode and ErrorMessage, while
 * an SmsRetrieverWrapper fills received codes into the view.
 */
package com.dravitro.wallet.gui.fragments.impl.security;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.SupportErrorDialogFragment;
import com.dravitro.bravetro_plugin.utils.preferences.SmsDataUtils;
import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.Answers;
import com.dravitro.wallet.api.messages.models.ListJson;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.requests.ChangePinCodeExternalSignUpComplete;
import com.dravitro.wallet.api.messages.requests.ChangePinCodeExternalSignUpSendOtp;
import com.dravitro.wallet.api.messages.responses.ResponseChangePinCodeExternalSignUpComplete;
import com.dravitro.wallet.api.v02.ChangePinCodeExternalSignUpCompleteApiCall;
import com.dravitro.wallet.api.v02.ChangePinCodeExternalSignUpSendOtpApiCall;
import com.dravitro.wallet.core.UserCore;
import com.dravitro.wallet.domain.Answer;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.domain.Question;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.enums.EditPincodeState;
import com.dravitro.wallet.gui.framework.FrameworkFragment;
import com.dravitro.wallet.gui.iviews.EditPinCodeViewInterface;
import com.dravitro.wallet.gui.layouts.EditPinCodeLayoutComponent;
import com.dravitro.wallet.gui.logic.EditPinCodeLogicInterface;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.utils.sms.SmsRetrieverWrapper;

import java.util.ArrayList;
import java.util.List;

public class EditPinCodeFragment extends FrameworkFragment<EditPinCodeLogicInterface, EditPinCodeViewInterface> implements EditPinCodeLogicInterface,
        SmsRetrieverWrapper.VerificationCodeListener {

    /**
     * The question count from the user's list, passed unchanged to Answers.setCount even though
     * only one answer is sent.
     */
    private int count;
    /**
     * Set from the bundle in onFirstRun; createPinCode also checks it for emptiness.
     */
    protected String passwordToken;
    private Question question;
    private SmsRetrieverWrapper smsRetrieverWrapper;

    /**
     * Starts at ANSWER_VERIFICATION; onResume pushes it to the view, so a change made in a
     * callback shows on the next resume.
     */
    private EditPincodeState state;

    /**
     * Set only when onPause stopped an existing wrapper, so onResume can tell a return from the
     * first start.
     */
    private boolean isPaused;

    public EditPinCodeFragment() {
        super();
        state = EditPincodeState.ANSWER_VERIFICATION;
        this.isPaused = false;
    }

    @Override
    protected void createLayoutComponent() {
       setLayoutComponent(new EditPinCodeLayoutComponent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate so the wrapper exists before the first onResume starts listening.
        setupSmsRetrieverWrapper();
    }

    @Override
    protected void onFirstRun() {
        super.onFirstRun();
        showLoading(R.string.loading_generic);
        // Clears stored SMS countdown data each time this flow begins.
        SmsDataUtils.INSTANCE.clearCountDownData(getContext());

        // Assigns the field inside the test; a null or empty token skips the reload and closes
        // with USER_PASSWORD_NOT_PRESENT.
        if (!TextUtils.isEmpty(this.passwordToken = data.getString("passwordToken", null))) {
            Sparkling18.coreManager.userCore.reloadUser(new UserCore.ExtendedUserResultListener() {
                @Override
                public void onUserAvailable(UserJson user) {
                    closeLoading();

                    // A null list, null items or an empty list all close with
                    // SECURITY_QUESTION_NOT_PRESENT; otherwise only the first question is kept and
                    // shown.
                    ListJson<Question> questions = user.getQuestions();

                    if (questions != null) {
                        List<Question> questionList = questions.getItem();
                        if (questionList != null && !questionList.isEmpty()) {
                            count = questions.getCount();
                            question = questionList.get(0);
                            view.setSecurityQuestion(question.getText());
                        } else {
                            closeWithError(ErrorCode.SECURITY_QUESTION_NOT_PRESENT, getStringExt(R.string.edit_pincode_missing_question));
                        }
                    } else {
                        closeWithError(ErrorCode.SECURITY_QUESTION_NOT_PRESENT, getStringExt(R.string.edit_pincode_missing_question));
                    }
                }

                @Override
                public void onFailure(ErrorCode errorCode, String message) {
                    closeWithError(errorCode, message);
                }
            });
        } else {
            closeWithError(ErrorCode.USER_PASSWORD_NOT_PRESENT, getStringExt(R.string.generic_error));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (smsRetrieverWrapper != null) {
            smsRetrieverWrapper.stopListening();
            isPaused = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the layout state on every resume, which is how the UPDATE_PINCODE state set by
        // checkSecurityAnswer reaches the view.
        view.setLayoutState(state);

        if (smsRetrieverWrapper != null) {
            // After a pause the wrapper resumes listening. On the first resume Play Services is
            // checked first, and if checkPlayServicesUpdated returns a dialog it is shown instead
            // of listening.
            if (isPaused) {
                smsRetrieverWrapper.resumeListening();
                isPaused = false;
            } else {
                SupportErrorDialogFragment fragment = smsRetrieverWrapper.checkPlayServicesUpdated(getActivity());
                if (fragment == null) {
                    smsRetrieverWrapper.startListening(this);
                } else {
                    fragment.show(getChildFragmentManager(), "errorDialogFragment");
                }
            }
        }
    }

    private void closeWithError(ErrorCode errorCode, String message) {
        // Hides the loader and forwards code and message under the same keys the API failure
        // handlers use, so message 1010 carries the same data either way.
        closeLoading();
        DataBundle data = new DataBundle();
        data.put("ErrorCode", errorCode);
        data.put("ErrorMessage", message);
        navigationController.sendMessage(1010, data);
    }

    @Override
    protected void messageReceived(int messageId, DataBundle data) {
    }

    @Override
    public void checkSecurityAnswer(String answer) {
        Answer answ = new Answer();
        // Needs the question set in onFirstRun; the request carries one Answer for it.
        answ.setIdQuestion(question.getId());
        answ.setAnswerText(answer);

        ArrayList<Answer> answers = new ArrayList<>();
        answers.add(answ);

        ChangePinCodeExternalSignUpSendOtp requestSendOtp = new ChangePinCodeExternalSignUpSendOtp(answers);
        ChangePinCodeExternalSignUpSendOtpApiCall api = new ChangePinCodeExternalSignUpSendOtpApiCall(requestSendOtp);
        showLoading(R.string.loading_generic);
        Sparkling18.coreManager.apiExecutor.execute(api, new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse apiResponse) {
                closeLoading();
                view.correctSecurityAnswer();
                // Only the field changes here; the view gets correctSecurityAnswer now and the new
                // layout state on its next onResume.
                state = EditPincodeState.UPDATE_PINCODE; // set view layout
            }

            @Override
            public void failure(ErrorCode errorCode, String message) {
                closeLoading();

                switch (errorCode) {
                    // An invalid answer keeps the user on this screen to try again; every other
                    // error leaves through message 1010.
                    case USER_ANSWER_INVALID:
                        view.setAnswerError(errorCode);
                        break;
                    default:
                        DataBundle data = new DataBundle();
                        data.put("ErrorCode", errorCode);
                        data.put("ErrorMessage", message);
                        navigationController.sendMessage(1010, data);
                        break;
                }
            }
        });
    }

    protected void confirmPinCode(final String passwordToken, Pin pin, String otp, Answers answers) {
        // The request carries the token, the code, the fixed "IT" value, the new PIN and the
        // answers built in createPinCode.
        ChangePinCodeExternalSignUpComplete request = new ChangePinCodeExternalSignUpComplete(passwordToken, otp, "IT", pin, answers);
        ChangePinCodeExternalSignUpCompleteApiCall api = new ChangePinCodeExternalSignUpCompleteApiCall(request);
        showLoading(R.string.loading_generic);
        Sparkling18.coreManager.apiExecutor.execute(api, new Callback<ResponseChangePinCodeExternalSignUpComplete>() {
            @Override
            public void success(ResponseChangePinCodeExternalSignUpComplete result) {
                closeLoading();
                view.pinCodeChanged();
                // The session is logged out before message 1009 is sent.
                Sparkling18.coreManager.authenticationCore.logout();
                navigationController.sendMessage(1009, new DataBundle());
            }

            @Override
            public void failure(ErrorCode errorCode, String message) {
                closeLoading();
                switch (errorCode) {
                    // The four code errors stay on screen so the code can be entered again; all
                    // other errors go out as 1010.
                    case OTP_INVALID:
                    case OTP_EXPIRED:
                    case OTP_NOT_FOUND:
                    case OTP_ALREADY_EXISTS:
                        view.pinCodeChangeError(errorCode, message);
                        break;
                    default:
                        DataBundle data = new DataBundle();
                        data.put("ErrorCode", errorCode);
                        data.put("ErrorMessage", message);
                        navigationController.sendMessage(1010, data);
                        break;
                }
            }
        });
    }

    @Override
    public void createPinCode(final String answer, final String otp) {
        // The analytics action is sent on every tap, before any check.
        Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction(
                "EditPinCode",
                "SPKEditPinCode",
                "Tapped on save button to change the pin code");

        // Without a loaded question the tap does nothing.
        if (question != null) {
            final Long idQuestion = question.getId();
            // An empty answer or token reports SECURITY_QUESTION_NOT_PRESENT with empty text
            // instead of opening the PIN screen.
            if (answer.isEmpty() || passwordToken.isEmpty()) {
                view.pinCodeChangeError(ErrorCode.SECURITY_QUESTION_NOT_PRESENT, "");
            } else {
                final Answers answers = new Answers();
                List<Answer> answerList = new ArrayList<>();
                Answer ans = new Answer();
                ans.setIdQuestion(idQuestion);
                ans.setAnswerText(answer);
                answerList.add(ans);
                answers.setItem(answerList);
                answers.setCount(count);

                // answers and otp are captured now; the API call runs only when
                // CreatePinCodeFragment reports a matching PIN, which it does just before popping
                // itself.
                requestPinCreation(new CreatePinCodeFragment.Listener() {
                    @Override
                    public void onPin(Pin pinCode) {
                        confirmPinCode(passwordToken, pinCode, otp, answers);
                    }
                });
            }
        }

    }

    protected void requestPinCreation(CreatePinCodeFragment.Listener listener) {
        DataBundle data = new DataBundle();
        // Uses CreatePinCodeFragment.LISTENER_KEY, the key that fragment reads in its onStart.
        data.put(CreatePinCodeFragment.LISTENER_KEY, listener);
        openPinCodeCreation(data);
    }
    /**
     * Protected and separate from requestPinCreation, so a subclass can override how the bundle is
     * pushed.
     */
    protected void openPinCodeCreation(DataBundle data) {
        navigationController.push(CreatePinCodeFragment.class, data);
    }

    private void setupSmsRetrieverWrapper() {
        this.smsRetrieverWrapper = new SmsRetrieverWrapper(this, getActivity());
    }

    @Override
    public void onInitializationError(Exception e) {
    }

    @Override
    public void onVerificationCodeReceived(String code) {
        // Fills the received SMS code into the view.
        view.setVerificationCode(code);
    }

    @Override
    public void onTimeout() {
        // On timeout the SMS retriever is started again so listening continues.
        smsRetrieverWrapper.startSmsRetriever();
    }

    // Overridden methods

    @Override
    protected EditPinCodeLogicInterface getLogicInterface() {
        return this;
    }
}
