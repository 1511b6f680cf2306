/*
 * Completes account recovery by collecting the OTP, a new password, an optional security answer
 * and a newly created PIN. It sends these to the server with the user id from step 1 and stores
 * the returned validation hashes. onCreateView reads the id and questions from the bundle. proceed
 * validates the fields and then pushes CreatePinCodeFragment with a listener, and that listener's
 * onPin starts the server call. The result handlers close the loading indicator, update the
 * authentication core or show a toast, and report the outcome to the view.
 */
package com.dravitro.wallet.gui.fragments.impl.recovery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.utils.data.DataCheck;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.models.ValidationJson;
import com.dravitro.wallet.api.messages.requests.CompleteAccountRecovery;
import com.dravitro.wallet.api.messages.responses.ResponseCompleteAccountRecovery;
import com.dravitro.wallet.api.v02.CompleteAccountRecoveryApiCall;
import com.dravitro.wallet.domain.Answer;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.domain.Question;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.fragments.impl.security.CreatePinCodeFragment;
import com.dravitro.wallet.gui.framework.FrameworkFragment;
import com.dravitro.wallet.gui.iviews.AccountRecoveryStep2ViewInterface;
import com.dravitro.wallet.gui.layouts.AccountRecoveryStep2LayoutComponent;
import com.dravitro.wallet.gui.logic.AccountRecoveryStep2LogicInterface;
import com.dravitro.wallet.interfaces.Callback;

import java.util.ArrayList;
import java.util.List;

public class AccountRecoveryStep2Fragment extends FrameworkFragment<
        AccountRecoveryStep2LogicInterface, AccountRecoveryStep2ViewInterface> implements AccountRecoveryStep2LogicInterface {

    // constants.

    public static final String
            USER_ID_KEY = "userId",
            USER_QUESTIONS_KEY = "userQuestions";

    // instance objects members.

    protected long userId;
    /**
     * True exactly when the bundle carried a non-null question list; it decides whether the
     * security answer is validated and sent.
     */
    protected boolean withQuestion;
    protected List<Question> userQuestions;

    protected UserJson user;
    /**
     * Filled only by a successful response, whose password and PIN hashes are also handed to the
     * authentication core.
     */
    protected ValidationJson pincodeValidation, userValidation, passwordValidation;

    public AccountRecoveryStep2Fragment() {
        setName("AccountRecoveryStep2Fragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bundle values are read before super.onCreateView, so they are already set when the
        // view is built; a missing user id becomes 0.
        userQuestions = (List<Question>) data.get(USER_QUESTIONS_KEY, null);
        withQuestion = userQuestions != null;
        userId = data.getLong(USER_ID_KEY, 0);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void createLayoutComponent() {
        setLayoutComponent(new AccountRecoveryStep2LayoutComponent());
    }

    @Override
    public void proceed() {
        boolean fieldsOk = validateFields();
        if (fieldsOk) {
            // PIN creation is requested only after the fields pass. The recovery call then waits
            // for the listener's onPin, so nothing is sent until a PIN is delivered.
            requestPinCodeCreation(new CreatePinCodeFragment.Listener() {
                @Override
                public void onPin(Pin pin) {
                    executeAccountRecovery(pin);
                }
            });
        }
    }

    @Override
    public boolean isWithQuestion() {
        return withQuestion;
    }

    @Override
    public List<Question> getUserQuestions() {
        return userQuestions;
    }

    protected void executeAccountRecovery(Pin pin) {
        showLoading(R.string.loading_generic);

        // Answers stay null when there is no security question, so the request carries null rather
        // than an empty list.
        ArrayList<Answer> answers = null;

        if (withQuestion) {
            Answer questionAnswer = new Answer();
            // Only the first question is answered, using the single answer text from the view.
            questionAnswer.setIdQuestion(userQuestions.get(0).getId());
            questionAnswer.setAnswerText(view.getAnswerText());

            answers = new ArrayList<>();
            answers.add(questionAnswer);
        }

        // OTP and password are read from the view again here, when the PIN arrives, not at
        // validation time.
        CompleteAccountRecovery completeAccountRecovery = new CompleteAccountRecovery(
                userId,
                view.getPassword(),
                view.getOtp(),
                "IT",
                pin,
                answers);

        CompleteAccountRecoveryApiCall completeAccountRecoveryApiCall = new CompleteAccountRecoveryApiCall(completeAccountRecovery);
        Sparkling18.coreManager.apiExecutor.execute(completeAccountRecoveryApiCall, new Callback<ResponseCompleteAccountRecovery>() {
            @Override
            public void success(ResponseCompleteAccountRecovery response) {
                accountRecoverySuccess(response);
            }

            @Override
            public void failure(ErrorCode error, String message) {
                accountRecoveryFailure(error, message);
            }
        });
    }

    protected void accountRecoverySuccess(ResponseCompleteAccountRecovery response) {
        closeLoading();

        user = response.getUser();
        pincodeValidation = response.getPincodeValidation();
        userValidation = response.getUserValidation();
        passwordValidation = response.getPasswordValidation();

        // The password and PIN validation hashes from the response go to the authentication core
        // before the view is told the recovery finished.
        Sparkling18.coreManager.authenticationCore.setPasswordValidationCode(passwordValidation.getHash());
        Sparkling18.coreManager.authenticationCore.setPinValidation(pincodeValidation.getHash());

        // finalize operation.
        view.accountRecoveryCompleted();
    }

    protected void accountRecoveryFailure(ErrorCode error, String message) {
        closeLoading();

        // An invalid password format shows a localized rule message in place of the server text.
        // Other errors show the server message only when it is present and non-empty.
        if (error == ErrorCode.USER_PASSWORD_INVALID_FORMAT) {
            String passwordErrorAlert = getStringExt(R.string.data_message_password_validation_number_char_and_symbol);
            showToast(passwordErrorAlert);
        } else if (message != null && !message.isEmpty()) {
            showToast(message);
        }

        // The view is told of the failure in every case, whether or not a toast was shown.
        view.accountRecoveryFailure(error, message);
    }

    protected void requestPinCodeCreation(CreatePinCodeFragment.Listener listener) {
        DataBundle data = new DataBundle();
        // The listener is passed to the PIN screen inside the bundle under the key "listener".
        data.put("listener", listener);

        //Go to the creation form
        openPinCodeCreation(data);
    }

    protected void openPinCodeCreation(DataBundle data) {
        navigationController.push(CreatePinCodeFragment.class, data);
    }

    // validation methods.

    private boolean validateFields() {
        boolean result = true;
        // Each validator is called before the && with the running result, so every check runs and
        // sets its own error even after an earlier one failed. With an empty OTP and a short
        // password, for example, both errors appear at once.
        result = validateOTP() && result;
        // The security answer is checked only when step 1 supplied questions.
        if (withQuestion) {
            result = validateSecurityQuestion() && result;
        }
        result = validatePassword() && result;
        return result;
    }

    protected boolean validateOTP() {
        boolean result = true;

        String otp = view.getOtp();
        // TextUtils.isEmpty treats null and an empty string alike, and a filled OTP clears any
        // earlier error.
        if (TextUtils.isEmpty(otp)) {
            String otpError = getStringExt(R.string.string_forgot_password_missing_otp);
            view.setOtpError(otpError);
            result = false;
        } else {
            view.setOtpError(null);
        }

        return result;
    }

    protected boolean validateSecurityQuestion() {
        boolean result = true;

        // The view's security question value is converted to text before the emptiness check, and
        // a non-empty answer clears the error.
        String answer = view.getSecurityQuestion().toString();
        if (TextUtils.isEmpty(answer)) {
            String presentError = getStringExt(R.string.string_forgot_password_missing_security_question);
            view.setSecurityQuestionError(presentError);
            result = false;
        } else {
            view.setSecurityQuestionError(null);
        }

        return result;
    }

    protected boolean validatePassword() {
        boolean result = true;

        String password = view.getPassword();
        // result codes of DataCheck.checkPassword
        switch (DataCheck.checkPassword(password)) {
            case 2:
                view.setPasswordError(getStringExt(R.string.data_message_password_too_short));
                result = false;
                break;
            case 5:
                view.setPasswordError(getStringExt(R.string.data_message_password_too_long2));
                result = false;
                break;
            case DataCheck.INVALID:
                view.setPasswordError(getStringExt(R.string.data_message_password_validation));
                result = false;
                break;
            // Codes 6 and 7 show the same number-and-character message.
            case 6:
                view.setPasswordError(getStringExt(R.string.data_message_password_validation_number_and_char));
                result = false;
                break;
            case 7:
                view.setPasswordError(getStringExt(R.string.data_message_password_validation_number_and_char));
                result = false;
                break;
            // Code 15 fails only when the customization bundle enables "password_regex"; with the
            // flag off or absent, the password is accepted for this code.
            case 15:
                if (Sparkling18.get().getCustomizationBundle().getBoolean("password_regex", false)) {
                    view.setPasswordError(getStringExt(R.string.data_message_password_validation_number_char_and_symbol));
                    result = false;
                }
                break;
            case DataCheck.EMPTY:
                view.setPasswordError(getStringExt(R.string.data_message_password_empty));
                result = false;
                break;
        }

        // The confirmation check runs only when that field is visible and apart from the password
        // switch, so both errors can show together. An empty confirmation is reported instead of a
        // mismatch.
        if (view.isConfirmPasswordVisible()) {
            String confirmPassword = view.getConfirmPassword();
            if (confirmPassword.isEmpty()) {
                view.setConfirmPasswordError(getStringExt(R.string.data_message_password_confirmation_empty));
                result = false;
            } else if (!confirmPassword.equals(password)) {
                view.setConfirmPasswordError(getStringExt(R.string.data_message_password_confirmation));
                result = false;
            }
        }

        // Errors are cleared only when the password and any visible confirmation both pass.
        if (result) {
            view.setPasswordError(null);
            if (view.isConfirmPasswordVisible()) {
                view.setConfirmPasswordError(null);
            }
        }

        return result;
    }

    @Override
    protected AccountRecoveryStep2LogicInterface getLogicInterface() {
        return this;
    }

    @Override
    protected void messageReceived(int type, DataBundle data) {

    }

}
