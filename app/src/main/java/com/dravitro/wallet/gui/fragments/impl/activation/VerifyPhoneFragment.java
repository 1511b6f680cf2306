/*
 * Runs the phone check for enabling a new device: the user types a six-digit code, or it is filled
 * in from an SMS, and checkOtp checks its format. For active users checkOtp then pushes
 * AuthorizationFragment, whose listener calls enableExtraDeviceAccept; ACTIVE_WEB users go
 * straight to the no-pincode accept call. On success the card list is refreshed and
 * successRegistration routes to the fingerprint, locked or completion screen. Known OTP, pincode
 * and connection failures come back to this fragment as message 1011 and are shown on the field.
 * The user and password read in onShow, and the code stored by checkOtp, are shared state that the
 * later callbacks depend on.
 */
package com.dravitro.wallet.gui.fragments.impl.activation;

import android.os.Bundle;

import com.google.android.gms.common.SupportErrorDialogFragment;
import com.dravitro.utils.data.DataBundle;
import com.dravitro.utils.data.DataCheck;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.requests.EnableNewDeviceReq;
import com.dravitro.wallet.api.messages.responses.ResponseCardList;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDeviceAccept;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDeviceAcceptNoPincode;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.enums.UserStatus;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.fragments.impl.security.AuthorizationFragment;
import com.dravitro.wallet.gui.framework.FrameworkFragment;
import com.dravitro.wallet.gui.iviews.VerifyPhoneViewInterface;
import com.dravitro.wallet.gui.layouts.VerifyPhoneLayoutComponent;
import com.dravitro.wallet.gui.logic.VerifyPhoneLogicInterface;
import com.dravitro.wallet.gui.utils.authentication.AuthenticationManager;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.utils.sms.SmsRetrieverWrapper;

public class VerifyPhoneFragment extends FrameworkFragment<VerifyPhoneLogicInterface, VerifyPhoneViewInterface> implements VerifyPhoneLogicInterface, SmsRetrieverWrapper.VerificationCodeListener {

    //region INITIALIZATION MANAGER
    private UserJson user;
    /**
     * Filled in onShow together with user from the shown data, passed to both accept calls, and
     * copied into the bundle built by successRegistration.
     */
    private String password;

    private static final String ERROR_DIALOG_FRAGMENT = "errorDialogFragment";

    private SmsRetrieverWrapper smsRetrieverWrapper;
    /**
     * Holds the last code that passed checkOtp's format checks; authorizationListener reads it
     * later, so checkOtp must run before an authorization code arrives. A code received by SMS
     * only goes into the view and does not set this field.
     */
    private String verificationCode;
    /**
     * Set only when onPause actually stopped an existing retriever, so the next onResume resumes
     * listening instead of repeating the Play Services check and a fresh start.
     */
    private boolean isPaused = false;

    private static final String EXTRA_FINGERPRINT_ENABLED = "fingerprintEnabled";

    public static final String EXTRA_USER = "user";

    public static final String EXTRA_PASSWORD = "password";

    /**
     * Given to AuthorizationFragment in the bundle built by checkOtp for active users, and
     * completes the device enabling once the PIN step yields an authorization code.
     */
    public AuthorizationFragment.Listener authorizationListener = new AuthorizationFragment.Listener() {

        @Override
        public void onAuthorizationCode(AuthorizationCode authorizationCode) {
            showLoading(R.string.act_register_wait_dialog_text);

            Sparkling18.coreManager.authenticationCore.enableExtraDeviceAccept(verificationCode, password, user, authorizationCode, new Callback<ResponseEnableNewDeviceAccept>() {

                @Override
                public void success(ResponseEnableNewDeviceAccept response) {
                    // Goes back one step, off the authorization screen pushed by checkOtp, before
                    // the card refresh starts.
                    navigationController.back();
                    // The card refresh result does not change the outcome: success and failure
                    // both close the loading dialog and call successRegistration.
                    Sparkling18.coreManager.instrumentCore.refreshCardList2(new Callback<ResponseCardList>() {

                        @Override
                        public void success(ResponseCardList response) {
                            closeLoading();
                            successRegistration();
                        }

                        @Override
                        public void failure(ErrorCode error, String message) {
                            closeLoading();
                            successRegistration();
                        }
                    });
                }

                @Override
                public void failure(ErrorCode error, String message) {
                    closeLoading();

                    DataBundle data = new DataBundle();
                    data.put("ErrorCode", error);
                    data.put("ErrorMessage", message);

                    // These four errors are sent back to this fragment as message 1011, with
                    // ErrorCode and ErrorMessage, so messageReceived can show them on the field.
                    // Any other error closes the flow and hands the same bundle to dispatchClose.
                    switch (error) {
                        case USER_VALIDATION_FAILED:
                        case USER_VALIDATION_OTP_EXPIRED:
                        case NO_CONNECTION:
                        case PINCODE_VALIDATION_FAILED:
                            navigationController.back(1011, data);
                            break;
                        default:
                            dispatchClose(data);
                            break;
                    }
                }
            });
        }

        // Cancelling the authorization step does nothing here.
        @Override
        public void onCancel() {

        }
    };

    public VerifyPhoneFragment() {
        setName("Verifica numero di telefono");
    }

    //endregion

    //region LIFECYCLE
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSmsRetrieverWrapper();
    }

    @Override
    public void onPause() {
        // Only a created retriever is stopped, and isPaused is set only in that case, so onResume
        // knows whether a listener was interrupted.
        if (smsRetrieverWrapper != null) {
            smsRetrieverWrapper.stopListening();
            isPaused = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (smsRetrieverWrapper != null) {
            if (isPaused) {
                smsRetrieverWrapper.resumeListening();
                isPaused = false;
            } else {
                // Reached on the first resume. A non-null dialog means Play Services must be fixed
                // first; it is shown under a fixed tag and listening is not started.
                SupportErrorDialogFragment errorDialogFragment = smsRetrieverWrapper.checkPlayServicesUpdated(getActivity());
                if (errorDialogFragment == null) {
                    smsRetrieverWrapper.startListening(this);
                } else {
                    errorDialogFragment.show(getChildFragmentManager(), ERROR_DIALOG_FRAGMENT);
                }
            }
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // A missing key leaves the field null; checkOtp reads user's status, so the caller must
        // provide EXTRA_USER.
        user = data.get(EXTRA_USER, null);
        password = data.getString(EXTRA_PASSWORD, null);
    }
    //endregion

    //region ABSTRACT METHODS
    @Override
    protected VerifyPhoneLogicInterface getLogicInterface() {
        return this;
    }

    @Override
    protected void createLayoutComponent() {
        setLayoutComponent(new VerifyPhoneLayoutComponent());
    }

    @Override
    protected void messageReceived(int code, DataBundle messageData) {
        // 1011 is the code that authorizationListener's failure branch sends back. The field is
        // always cleared, then the error is mapped to a message; a pincode failure goes to
        // onPinCodeError instead of the OTP field. A bundle without ErrorCode only clears the
        // field.
        switch (code) {
            case 1011:
                view.setVerificationCode("");

                if (messageData.containsKey("ErrorCode")) {
                    ErrorCode errorCode = (ErrorCode) messageData.get("ErrorCode");

                    switch (errorCode) {
                        case USER_VALIDATION_FAILED:
                            view.setOtpError(getStringExt(R.string.generic_message_wrong_verification_code));
                            break;
                        case USER_VALIDATION_OTP_EXPIRED:
                            view.setOtpError(getString(R.string.user_validation_otp_expired));
                            break;
                        case NO_CONNECTION:
                            view.setOtpError(getString(R.string.no_connection));
                            break;
                        case PINCODE_VALIDATION_FAILED:
                            view.onPinCodeError(getString(R.string.pincode_validation_failed));
                            break;
                        default:
                            view.setOtpError(getString(R.string.generic_error));
                    }
                }
                break;
        }
    }

    @Override
    public void onInitializationError(Exception error) {
    }
    //endregion

    //region LOGIC INTERFACE
    @Override
    public void resendOtp() {
        /* show the loading dialog */
        showLoading(getString(R.string.send_code));

        /* ask the core to send a new OTP to the phone */
        Sparkling18.coreManager.authenticationCore.requestDeviceVerificationStart(EnableNewDeviceReq.VerificationMode.MODE_PHONE, new Callback<ApiResponse>() {

            @Override
            public void success(ApiResponse response) {
                /* disable loading dialog */
                closeLoading();
                /* on otp request successful */
                view.onOtpRequestSuccessful();
            }

            @Override
            public void failure(ErrorCode error, String message) {
                /* disable loading dialog */
                closeLoading();
                /* on pin code error */
                if (error == ErrorCode.PINCODE_VALIDATION_FAILED)
                    view.onPinCodeError(message);
                else
                    /* on otp item error */
                    view.setOtpError(message);
            }
        });
    }

    @Override
    public void checkOtp(String otp) {
        // Checks run in order (empty, special characters, then length exactly 6), and the first
        // failure sets an error and stops. For example "12345" passes the first two checks and
        // fails on length, while "123456" is stored and used.
        Sparkling18.coreManager.analyticsCore.getAnalytics()
                .sendAction("VerifyDevice", "SPKDeviceVerification", "Tapped the button to verify the device with the verification code");

        /* clear the otp item error */
        view.setOtpError(null);
        /* if the otp item field is empty */
        if (otp.equals("")) {
            /* set otp item error */
            view.setOtpError(getStringExt(R.string.data_message_verification_code_empty));
            /* if the otp item contains special characters */
        } else if (!DataCheck.containsNoSpecialCharacters(otp)) {
            /* set otp item error */
            view.setOtpError(getStringExt(R.string.data_message_verification_code_validation));
            /* if otp item's length is not equals to 6 */
        } else if (otp.length() != 6) {
            /* set otp item error */
            view.setOtpError(getStringExt(R.string.data_message_verification_code_validation));
        } else {
            /* otp item is ok! */
            verificationCode = otp;

            /* if the user is active */
            if (user.getUserStatus().isActive()) {
                // Active users must pass the PIN step; the bundle carries the listener plus the
                // fragment's own data.
                DataBundle authData = new DataBundle();

                /* we don't want to go back */
                authData.put("backOnCompletion", false);
                authData.put("backOnFailure", false);
                // putAll runs after the first two puts, so matching keys in data override them;
                // backOnCompletion is then put again so it stays false, while backOnFailure keeps
                // data's value if data has one.
                authData.putAll(data);
                authData.put("listener", authorizationListener);
                authData.put("backOnCompletion", false);
                onAuthorizationRequired(authData);

                /* if the user status it's only web active */
            } else if (user.getUserStatus().equals(UserStatus.ACTIVE_WEB)) {
                // ACTIVE_WEB users skip the PIN step and use the accept call with only the code
                // and password. For any other status that is not active, nothing happens after the
                // checks.
                Sparkling18.coreManager.authenticationCore.enableExtraDeviceAccept(verificationCode, password, new Callback<ResponseEnableNewDeviceAcceptNoPincode>() {

                    @Override
                    public void success(ResponseEnableNewDeviceAcceptNoPincode response) {
                        closeLoading();
                        successRegistration();
                    }

                    @Override
                    public void failure(ErrorCode error, String message) {
                        closeLoading();

                        // Only USER_VALIDATION_FAILED gets a local message; the pincode case and
                        // the default show the server message as it came.
                        switch (error) {
                            case USER_VALIDATION_FAILED:
                                view.setOtpError(getStringExt(R.string.generic_message_wrong_verification_code));
                                break;
                            case PINCODE_VALIDATION_FAILED:
                                view.onPinCodeError(message);
                                break;
                            default:
                                view.setOtpError(message);
                                break;
                        }
                    }
                });
            }
        }
    }
    //endregion

    //region SMS
    @Override
    public void onVerificationCodeReceived(String verificationCode) {
        /* put the received verification code into the field */
        view.setVerificationCode(verificationCode);
    }

    /**
     * When the wait for an SMS runs out, the retriever is started again, so listening goes on
     * while the screen is open.
     */
    @Override
    public void onTimeout() {
        smsRetrieverWrapper.startSmsRetriever();
    }
    //endregion

    //region UTILS
    public void successRegistration() {
        // Clears the navigation stack, then chooses one path: fingerprint if the manager can
        // authenticate, else the locked path if the core reports LOCKED, else the active path with
        // fingerprint marked disabled. The local bundle is used only on the active path; the
        // fingerprint path pushes the fragment's own data.
        AuthenticationManager manager = new AuthenticationManager(requireActivity(), null, null);

        navigationController.cleanNavigationStack();

        DataBundle data = new DataBundle();
        data.put(EXTRA_USER, user);
        data.put(EXTRA_PASSWORD, password);

        if (manager.canAuthenticate()) {
            onFingerprintAvailable();
        } else {
            if (Sparkling18.coreManager.authenticationCore.getUserStatus() == UserStatus.LOCKED) {
                onUserStatusLocked();
            } else {
                data.put(EXTRA_FINGERPRINT_ENABLED, false);
                onUserStatusActive(data);
            }
        }
    }

    private void setupSmsRetrieverWrapper() {
        smsRetrieverWrapper = new SmsRetrieverWrapper(this, getActivity());
    }
    //endregion

    //region CALLBACKS
    protected void onFingerprintAvailable() {
        navigationController.push(FingerprintFragment.class, data, false);
    }

    /**
     * Shows the locked message on the field and closes the flow with USER_ID_LOCKED and the same
     * text, so the caller receives the reason.
     */
    protected void onUserStatusLocked() {
        view.setOtpError(getStringExt(R.string.generic_message_account_locked));

        DataBundle dataBundle = new DataBundle();
        dataBundle.put("ErrorCode", ErrorCode.USER_ID_LOCKED);
        dataBundle.put("ErrorMessage", getStringExt(R.string.generic_message_account_locked));
        dispatchClose(dataBundle);
    }

    protected void onUserStatusActive(DataBundle data) {
        // If a card is already usable for payment the flow closes with the bundle; otherwise the
        // activation-completed screen is pushed.
        if (Sparkling18.get().isCreditCardAvailableForPayment())
            navigationController.close(data);
        else
            navigationController.push(ActivationCompletedFragment.class, data, false);
    }

    /**
     * Pushed without a back flag, unlike the fingerprint and completion screens, which are pushed
     * with false.
     */
    protected void onAuthorizationRequired(DataBundle data) {
        navigationController.push(AuthorizationFragment.class, data);
    }
    //endregion
}
