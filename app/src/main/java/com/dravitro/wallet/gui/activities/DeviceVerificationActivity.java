/*
 * Collects a verification code for a new device, checks it locally, then asks the authentication
 * core to accept the device. The mode extra picks the help text (phone or e-mail), and a secure
 * keypad replaces the system keyboard for entry. On submit, users whose status reports isActive
 * first pass through an authorization screen started with request code 32, and the request is sent
 * from onActivityResult with the returned authorization code; otherwise ACTIVE_WEB users send the
 * request directly with the password. Both paths share the same handling: success routes by the
 * user status held by the authentication core, and a validation failure marks the field, or, if
 * the field is missing, is deferred through hasError to onResume.
 */
package com.dravitro.wallet.gui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dravitro.utils.data.DataCheck;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.requests.EnableNewDeviceReq;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDeviceAccept;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDeviceAcceptNoPincode;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.enums.UserStatus;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.activities.base.RegistrationBaseActivity;
import com.dravitro.wallet.gui.fragments.navigation.AuthorizationNavigationFragment;
import com.dravitro.wallet.gui.views.AbstractKeypadView;
import com.dravitro.wallet.gui.views.SecureKeypadView;
import com.dravitro.wallet.interfaces.Callback;

/**
 * Enables a new device for the user's account with the verification code sent by SMS or e-mail.
 */
public class DeviceVerificationActivity extends RegistrationBaseActivity {

    /**
     * Set on back so the caller can tell that verification was abandoned.
     */
    public static final int RESULT_CODE_DEVICE_VERIFICATION_CANCELLED = 3020;
    /**
     * Put on the main-activity intent that successRegistration starts.
     */
    public static final String EXTRA_FIRST_LOGIN = "com.dravitro.ppt.extra.firstlogin";
    /**
     * Holds a VerificationMode code; any value matching neither mode leaves the layout's help text
     * unchanged.
     */
    public static final String EXTRA_DEVICE_VERIFICATION_MODE = "com.dravitro.extra.device_verification_mode";

    /**
     * When true, success just finishes this activity instead of opening the main activity.
     */
    public static final String DEVICE_VERIFICATION_CLOSE = "com.dravitro.screens.closedeviceverification";

    private EditText editVerificationCode;
    private TextView helpVerificationText;
    private SecureKeypadView skvKeypad;

    private Button verify;

    private int mode;
    private boolean closeActivity;
    /**
     * Raised when a validation error arrives while editVerificationCode is null; onResume replays
     * it once and clears it.
     */
    private boolean hasError = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_device_verification);

        editVerificationCode = findViewById(R.id.edit_verification_code);
        helpVerificationText = findViewById(R.id.help_validation_label);
        skvKeypad = findViewById(R.id.skv_keypad);
        verify = findViewById(R.id.button_verify);


        // Done and back-on-empty both just close the keypad.
        skvKeypad.setKeypadActionListener(new OnKeypadActionAdapter());
        skvKeypad.setKeyListener(new AbstractKeypadView.OnKeyListener() {
            @Override
            public void onKey(AbstractKeypadView keyboardView, int primaryCode) {
                // Closes the keypad once the field holds 6 characters, the same length passed to
                // skvKeypad.show.
                if (editVerificationCode.length() >= 6) {
                    skvKeypad.hide();
                }
            }
        });

        closeActivity = getIntent().getBooleanExtra(DEVICE_VERIFICATION_CLOSE, false);
        Boolean isNumericInputType = null;
        // The bundle may be null or lack the key; numeric input is set only on an explicit true,
        // otherwise the layout's input type stays.
        if (customizationBundle != null) {
            isNumericInputType = (Boolean) customizationBundle.get("verification_code_input_type_number");
        }

        if (isNumericInputType != null && isNumericInputType) {
            editVerificationCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Assumes the intent carries extras and a user; the e-mail help text reads the address
        // from this user.
        UserJson user = (UserJson) getIntent().getExtras().getSerializable("com.dravitro.ppt.extra.user");
        mode = getIntent().getExtras().getInt(EXTRA_DEVICE_VERIFICATION_MODE);
        String helpText = null;
        if (mode == EnableNewDeviceReq.VerificationMode.MODE_PHONE.code) {
            String number = "che hai registrato";

            helpText = String.format(getString(R.string.data_help_validation_code_sms), number);

        } else if (mode == EnableNewDeviceReq.VerificationMode.MODE_MAIL.code) {
            helpText = String.format(getString(R.string.data_help_validation_code_email), user.getEmail());
        }

        if (helpText != null) {
            helpVerificationText.setText(helpText);
        }

        // Returning true consumes the touch, so default handling does not open the system
        // keyboard; focus is requested by hand because the event never reaches the field.
        editVerificationCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showPanKeypad((TextView) v);
                ((EditText) v).requestFocus();
                hideIME();

                return true;
            }
        });

        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction("VerifyDevice", "SPKDeviceVerification", "Tapped the button to verify the device with the verification code");

                // Line breaks become spaces before trimming, e.g. "123\n456 " becomes "123 456";
                // the inner space then goes through the special-character check.
                String verificationCode = editVerificationCode.getText().toString().replace("\r\n", " ").replace("\n", " ");
                verificationCode = verificationCode.trim();
                if (verificationCode.equals("")) {
                    editVerificationCode.setError(getText(R.string.data_message_verification_code_empty));
                    editVerificationCode.requestFocus();

                } else if (!DataCheck.containsNoSpecialCharacters(verificationCode)) {
                    editVerificationCode.setError(getText(R.string.data_message_verification_code_validation));
                    editVerificationCode.requestFocus();
                } else {

                    // Password and user are re-read from the intent at tap time rather than kept
                    // from onCreate.
                    String password = getIntent().getExtras().getString("com.dravitro.ppt.extra.password");
                    UserJson user = (UserJson) getIntent().getExtras().getSerializable("com.dravitro.ppt.extra.user");

                    // The isActive check comes first, so the ACTIVE_WEB branch is reached only for
                    // users for whom isActive returns false.
                    if(user.getUserStatus().isActive()) {
                        //ask for authorization first, the request continues in onActivityResult
                        Sparkling18.get().showAuthorization(DeviceVerificationActivity.this, 32);
                    } else if (user.getUserStatus().equals(UserStatus.ACTIVE_WEB)){
                        //there is no pin so we don't need the AuthorizationForm
                        showProgressDialog(R.string.act_register_wait_dialog_text);
                        Sparkling18.coreManager.authenticationCore.enableExtraDeviceAccept(verificationCode, password,
                                new Callback<ResponseEnableNewDeviceAcceptNoPincode>() {
                                    @Override
                                    public void success(ResponseEnableNewDeviceAcceptNoPincode data) {
                                        closeProgressDialog();
                                        successRegistration();
                                    }

                                    @Override
                                    public void failure(ErrorCode errorCode, String message) {
                                        closeProgressDialog();
                                        // Only USER_VALIDATION_FAILED marks the field; any other
                                        // error shows the server message as a toast.
                                        switch (errorCode) {
                                            case USER_VALIDATION_FAILED:
                                                onValidationError();
                                                break;
                                            default:
                                                showToast(message);
                                                break;
                                        }
                                    }
                                });
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hasError) {
            onValidationError();
            hasError = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled authorization or any other request code does nothing, leaving the code in
        // the field for another attempt.
        if (requestCode == 32 && resultCode == RESULT_OK) {
            AuthorizationCode authorizationCode = (AuthorizationCode) data.getSerializableExtra(AuthorizationNavigationFragment.Companion.getAUTHORIZATION_CODE());

            // Same line-break and trim normalization as the click handler; the field is read again
            // because only the request code is carried through the authorization screen.
            String verificationCode = editVerificationCode.getText().toString().replace("\r\n", " ").replace("\n", " ").trim();

            String password = getIntent().getExtras().getString("com.dravitro.ppt.extra.password");
            UserJson user = (UserJson) getIntent().getExtras().getSerializable("com.dravitro.ppt.extra.user");


            showProgressDialog(R.string.act_register_wait_dialog_text);
            // Unlike the ACTIVE_WEB path, this call also passes the user and the authorization
            // code.
            Sparkling18.coreManager.authenticationCore.enableExtraDeviceAccept(verificationCode, password, user, authorizationCode,
                    new Callback<ResponseEnableNewDeviceAccept>() {
                        @Override
                        public void success(ResponseEnableNewDeviceAccept data) {
                            closeProgressDialog();
                            successRegistration();
                        }

                        @Override
                        public void failure(ErrorCode errorCode, String message) {
                            closeProgressDialog();
                            switch (errorCode) {
                                case USER_VALIDATION_FAILED:
                                    onValidationError();
                                    break;
                                default:
                                    showToast(message);
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * Navigation depends on the status held by the authentication core after the request, not on
     * the user passed in the intent.
     */
    private void successRegistration() {
        Intent nextActivity = null;

        switch (Sparkling18.coreManager.authenticationCore.getUserStatus()) {
            case ACTIVE:
            case WAITING_FOR_UPDATE_USER_DATA:
            case ACTIVE_WEB:
                // When closeActivity is true, no result is set before finishing.
                if (closeActivity) {
                    finish();
                } else {
                    nextActivity = new Intent(this, Sparkling18.coreManager.ambient.getMainActivity());
                    nextActivity.putExtra(EXTRA_FIRST_LOGIN, true);
                }
                break;

            // A locked account only gets a toast and stays on this screen; statuses not listed
            // here cause no navigation.
            case LOCKED:
                showToast(R.string.generic_message_account_locked);
                break;
        }

        // Finishing after starting the main activity removes this screen from the back stack.
        if (nextActivity != null) {
            startActivity(nextActivity);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CODE_DEVICE_VERIFICATION_CANCELLED);
        super.onBackPressed();
    }

    private void showPanKeypad(TextView tv) {
            skvKeypad.show(tv, "", 0, 6);
    }

    /**
     * Uses the root view's window token so any soft keyboard open in this window is closed.
     */
    private void hideIME() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getRootView().getWindowToken(), 0);
    }

    private class OnKeypadActionAdapter implements AbstractKeypadView.OnKeypadActionListener {
        @Override
        public void onValidationError(AbstractKeypadView keyboardView, int errorCode, int first, int count) {
        }

        @Override
        public void onDone(AbstractKeypadView keyboardView, Object object) {
            skvKeypad.hide();
        }

        @Override
        public void onEmptyBack(AbstractKeypadView keyboardView) {
            skvKeypad.hide();
        }
    }

    /**
     * Marks the field if it exists; otherwise the error is stored in hasError and shown on the
     * next onResume.
     */
    private void onValidationError() {
      if (editVerificationCode != null) {
          editVerificationCode.setError(getString(R.string.generic_message_wrong_verification_code));
          editVerificationCode.requestFocus();
      } else {
          hasError = true;
      }
    }

}
