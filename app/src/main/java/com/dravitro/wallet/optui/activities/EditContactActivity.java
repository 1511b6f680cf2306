/*
 * Shows the signed-in user's email and mobile number, each with a confirmed or not-confirmed
 * status, and lets the user ask the service to send a verification for either. onResume fills the
 * fields from the user the user core already holds, or reloads it when it holds none. After that,
 * each edit of the email field, each phone edit and each country pick reloads the user and
 * compares the typed value with the stored one, and the status row is redrawn from that
 * comparison. The verify buttons first check the input locally with DataCheck and only then call
 * the user core, with a progress dialog that both callbacks close. On success the authentication
 * core's user gets its validated flag cleared and RESULT_OK is set, and the screen stays open.
 */
package com.dravitro.wallet.optui.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitro.utils.data.DataCheck;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.core.UserCore;
import com.dravitro.wallet.domain.PhoneNumber;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.gui.views.PhonePickerView;
import com.dravitro.wallet.optui.R;

/**
 * Activity for editing and verifying the user's email and phone number
 */
public class EditContactActivity extends LoggedActivity {

    /**
     * Status icons, switched between icn_ok and icn_error by updateFields, the email watcher and
     * checkPhoneAndPrefix.
     */
    private ImageView verificationMailImageView;
    private ImageView verificationPhoneImageView;
    private PhonePickerView phonePicker;

    /**
     * A button is GONE only while its field shows a stored, validated value, and the comparison
     * code uses that visibility as the record of the current status.
     */
    private Button verifyEmailButton;
    private Button verifyPhoneButton;

    private EditText emailEditText;

    private TextView txtVerifyEmailStatus;
    private TextView txtVerifyPhoneStatus;

    /**
     * Initialize activity and widgets
     *
     * @param savedInstanceState bundle from calling activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_contact);

        verifyEmailButton = (Button) findViewById(R.id.button_verify_email);
        verifyPhoneButton = (Button) findViewById(R.id.button_verify_phone);
        verificationMailImageView = (ImageView) findViewById(R.id.image_verification_status_mail);
        verificationPhoneImageView = (ImageView) findViewById(R.id.image_verification_phone_status);
        emailEditText = (EditText) findViewById(R.id.edit_email);
        phonePicker = (PhonePickerView) findViewById(R.id.phone_picker);
        // Gives the picker a starting country before any stored number is known; updateFields
        // later replaces it with the user's cellphone.
        phonePicker.setDefaultCountry();

        txtVerifyEmailStatus = (TextView) findViewById(R.id.txtVerifyEmailStatus);
        txtVerifyPhoneStatus = (TextView) findViewById(R.id.txtVerifyPhoneStatus);

        verifyEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction("ValidateEmail", "SPKEditContact", "Tapped the button to verify the Email");
                verifyEmail();
            }
        });

        verifyPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction("ValidateMobile", "SPKEditContact", "Tapped the button to verify the mobile number");
                verifyPhone();
            }
        });

        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // An empty field disables the button, so verifyEmail is never reached with empty
                // text from this button.
                verifyEmailButton.setEnabled(s.length() > 0);

                // Every edit starts a reload, and the status is worked out in the callback by
                // comparing the stored email with the field text.
                Sparkling18.coreManager.userCore.reloadUser(new UserCore.UserResultListener() {
                    @Override
                    public void onUserAvailable(UserJson user) {
                        // While the text matches the stored address, the status follows the
                        // server's validation flag for it.
                        if (user.getEmail().equals(s.toString())) {
                            if (user.isEmailIsValidated()) {
                                verifyEmailButton.setVisibility(View.GONE);
                                verificationMailImageView.setImageResource(R.drawable.icn_ok);
                                txtVerifyEmailStatus.setText(R.string.email_confirmed_small);
                            } else {
                                verifyEmailButton.setVisibility(View.VISIBLE);
                                verificationMailImageView.setImageResource(R.drawable.icn_error);
                                txtVerifyEmailStatus.setText(R.string.email_not_confirmed_small);
                            }
                        } else {
                            if (verifyEmailButton.getVisibility() == View.GONE) {
                                verifyEmailButton.setVisibility(View.VISIBLE);
                                verificationMailImageView.setImageResource(R.drawable.icn_error);
                                txtVerifyEmailStatus.setText(R.string.email_not_confirmed_small);
                            }
                        }
                    }
                });
            }
        });

        phonePicker.countryPrefixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any country pick enables the button even with an empty number; verifyPhone then
                // reports the empty number.
                verifyPhoneButton.setEnabled(true);

                checkPhoneAndPrefix();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        phonePicker.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button is enabled only while the picker holds some text.
                verifyPhoneButton.setEnabled(editable.length() > 0);

                checkPhoneAndPrefix();
            }
        });

    }

    /**
     * Reloads the user and compares the stored cellphone's number and country with the picker's. A
     * missing stored phone, number or country, or a null from the picker, counts as a mismatch. On
     * a mismatch the status only flips to not verified if it currently shows verified, as with
     * email. On a match it follows isCellIsValidated.
     */
    private void checkPhoneAndPrefix() {
        Sparkling18.coreManager.userCore.reloadUser(new UserCore.UserResultListener() {
            @Override
            public void onUserAvailable(UserJson user) {
                if (user.getCellphone() == null || user.getCellphone().getNumber() == null || user.getCellphone().getCountry() == null || phonePicker.getPhoneNumber() == null
                        || !user.getCellphone().getNumber().equals(phonePicker.getPhoneNumber().getNumber())
                        || !user.getCellphone().getCountry().equals(phonePicker.getPhoneNumber().getCountry())) {
                    if (verifyPhoneButton.getVisibility() == View.GONE) {
                        verifyPhoneButton.setVisibility(View.VISIBLE);
                        verificationPhoneImageView.setImageResource(R.drawable.icn_error);
                        txtVerifyPhoneStatus.setText(R.string.phone_no_verified);

                    }
                } else {
                    if (user.isCellIsValidated()) {
                        verifyPhoneButton.setVisibility(View.GONE);
                        verificationPhoneImageView.setImageResource(R.drawable.icn_ok);
                        txtVerifyPhoneStatus.setText(R.string.phone_verified);
                    } else {
                        verifyPhoneButton.setVisibility(View.VISIBLE);
                        verificationPhoneImageView.setImageResource(R.drawable.icn_error);
                        txtVerifyPhoneStatus.setText(R.string.phone_no_verified);
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reload user details
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen redraws both statuses from the user
        // data.
        getUserDetails();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Get user details from service or cache
     */
    private void getUserDetails() {
        // Uses the user already held by the core and reloads from the service only when there is
        // none.
        UserJson user = Sparkling18.coreManager.userCore.getUser();
        if (user != null) {
            updateFields(user);
        } else {
            Sparkling18.coreManager.userCore.reloadUser(new UserCore.UserResultListener() {
                @Override
                public void onUserAvailable(UserJson user) {
                    updateFields(user);
                }
            });
        }
    }

    /**
     * Prepare and execute the verification of the email. This includes the local verification of the email
     * and sends the verification by telling the service to send, and handles the response of the result of the call
     */
    private void verifyEmail() {
        String email = emailEditText.getText().toString();
        // Any result other than VALID marks the field with an error and sends nothing.
        int chk = DataCheck.checkMail(email);
        if (chk == DataCheck.VALID) {
            executeVerifyEmail(email);
        } else {
            emailEditText.setError(getString(R.string.data_message_email_validation));
        }
    }

    /**
     * Callers must check the address first, as verifyEmail does, because no local check happens
     * here. The dialog opens before the request, and each callback closes it before showing its
     * toast. On failure the service's message is shown and no state changes.
     */
    public void executeVerifyEmail(String email) {
        showProgressDialog(R.string.dlg_wait_text_verify_mail_send);

        Sparkling18.coreManager.userCore.verifyEmail(email, new UserCore.UserCallback() {
            @Override
            public void onSuccess() {
                closeProgressDialog();
                showToast(R.string.dlg_text_email);
                // The address now awaits confirmation, so the authentication core's user is marked
                // unvalidated. RESULT_OK lets a caller that started this screen for a result see
                // that something changed.
                Sparkling18.coreManager.authenticationCore.getUser().setEmailIsValidated(false);
                setResult(RESULT_OK);
            }

            @Override
            public void onFailure(String errorMessage) {
                closeProgressDialog();
                showToast(errorMessage);
            }
        });
    }

    /**
     * Prepare and executes the phone verification by sending the request to the service
     */
    private void verifyPhone() {
        PhoneNumber phoneNumber = phonePicker.getPhoneNumber();
        if (phoneNumber != null) {
            // Only the number part is checked locally; a result that matches none of the cases
            // below leaves the picker as it is and sends nothing.
            int chk = DataCheck.checkPhoneNumber(phoneNumber.getNumber());

            // -1: valid, 1: empty, 13: too short, 14: too long, 9: not a number
            switch (chk) {
                case DataCheck.VALID:
                    // Clears an error left by an earlier failed check before the request goes out.
                    phonePicker.setError(null);
                    showProgressDialog(R.string.dlg_wait_text_verify_phone_send);

                    // Sends the whole PhoneNumber, country included, although only its number was
                    // checked.
                    Sparkling18.coreManager.userCore.verifyMobile(phoneNumber, new UserCore.UserCallback() {
                        @Override
                        public void onSuccess() {
                            closeProgressDialog();
                            showToast(R.string.message_phone_validation_code_sent);
                            Sparkling18.coreManager.authenticationCore.getUser().setCellIsValidated(false);
                            setResult(RESULT_OK);
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            closeProgressDialog();
                            showToast(errorMessage);
                        }
                    });
                    break;
                case DataCheck.EMPTY:
                    phonePicker.setError(getString(R.string.data_message_phone_empty));
                    phonePicker.requestFocus();
                    break;
                case DataCheck.PHONE_TOO_SHORT:
                    phonePicker.setError(getString(R.string.data_message_phone_short));
                    phonePicker.requestFocus();
                    break;
                case DataCheck.PHONE_TOO_LONG:
                    phonePicker.setError(getString(R.string.data_message_phone_long));
                    phonePicker.requestFocus();
                    break;
                case DataCheck.NOT_A_NUMBER:
                    phonePicker.setError(getString(R.string.data_message_phone_wrong));
                    phonePicker.requestFocus();
                    break;
            }
        } else {
            // A null PhoneNumber from the picker is reported the same way as an empty number.
            phonePicker.setError(getString(R.string.data_message_phone_empty));
            phonePicker.requestFocus();
        }
    }

    /**
     * Update fields with the properties in the user-object
     *
     * @param user user details
     */
    private void updateFields(UserJson user) {
        // setText fires the watcher added in onCreate, so filling the field also starts a reload
        // and comparison.
        emailEditText.setText(user.getEmail());
        emailEditText.clearFocus();
        phonePicker.setPhoneNumber(user.getCellphone());

        // The fields were just filled from this same user, so the flags are applied directly
        // without comparing texts.
        if (user.isEmailIsValidated()) {
            verifyEmailButton.setVisibility(View.GONE);
            verificationMailImageView.setImageResource(R.drawable.icn_ok);
            txtVerifyEmailStatus.setText(R.string.email_confirmed_small);
        } else {
            verifyEmailButton.setVisibility(View.VISIBLE);
            verificationMailImageView.setImageResource(R.drawable.icn_error);
            txtVerifyEmailStatus.setText(R.string.email_not_confirmed_small);
        }

        if (user.isCellIsValidated()) {
            verifyPhoneButton.setVisibility(View.GONE);
            verificationPhoneImageView.setImageResource(R.drawable.icn_ok);
            txtVerifyPhoneStatus.setText(R.string.phone_verified);
        } else {
            verifyPhoneButton.setVisibility(View.VISIBLE);
            verificationPhoneImageView.setImageResource(R.drawable.icn_error);
            txtVerifyPhoneStatus.setText(R.string.phone_no_verified);
        }

        phonePicker.hideValidation();
    }
}
