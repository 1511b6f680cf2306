/*
 * Backs a screen where the user edits and verifies a contact email and phone number. Typing in
 * either field, or picking a country prefix, re-enables the matching verify button and tells the
 * logic object that the stored value may be stale. Each verify button logs an analytics action and
 * then asks the logic to start verification. The logic layer drives the rest through the
 * view-interface methods: it marks each value verified or not, shows errors, fills the fields, and
 * attaches or detaches the three change listeners with toggleListeners.
 */
package com.dravitro.wallet.gui.layouts;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.utils.ui.DelayedTextWatcher;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.domain.PhoneNumber;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.framework.LayoutComponent;
import com.dravitro.wallet.gui.framework.LogicInterface;
import com.dravitro.wallet.gui.iviews.EditContactViewInterface;
import com.dravitro.wallet.gui.logic.EditContactLogicInterface;
import com.dravitro.wallet.gui.views.PhonePickerView;

public class EditContactLayoutComponent extends LayoutComponent implements EditContactViewInterface {

    public Button buttonVerifyEmail;
    public Button buttonVerifyPhone;
    public EditText editEmail;
    public ImageView imageVerificationPhoneStatus;
    public ImageView imageVerificationStatusMail;
    public PhonePickerView phonePicker;
    public TextView txtVerifyEmailStatus;
    public TextView txtVerifyPhoneStatus;

    private EditContactLogicInterface logic;
    /**
     * Constructed with 2000L. When its delayed callback runs, the verify button is enabled only
     * for non-empty text, and the raw, untrimmed text goes to logic.disableRefreshEmail.
     */
    private DelayedTextWatcher emailTextWatcher = new DelayedTextWatcher(2000L) {
        public void afterTextChangedDelayed(Editable editable) {
            boolean emailExists = editable.length() > 0;
            enableEmailVerification(emailExists);
            logic.disableRefreshEmail(editable.toString());
        }
    };
    /**
     * Works like the email watcher, but for the phone field. logic.disableRefreshPhone takes no
     * argument, so the logic must read the number itself, for example through getPhoneNumber.
     */
    private DelayedTextWatcher phoneTextWatcher = new DelayedTextWatcher(2000L) {
        public void afterTextChangedDelayed(Editable editable) {
            boolean phoneExists = editable.length() > 0;
            enablePhoneVerification(phoneExists);
            logic.disableRefreshPhone();
        }
    };
    private AdapterView.OnItemSelectedListener countryPrefixSpinnerListener = new AdapterView.OnItemSelectedListener() {
        public void onNothingSelected(AdapterView<?> parent) {
        }

        // A new prefix enables the phone verify button even when the number field is empty, since
        // the number is not checked here.
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            enablePhoneVerification(true);
            logic.disableRefreshPhone();
        }
    };

    public int getLayoutId() {
        return R.layout.fragment_edit_contacts;
    }

    public void setLogicInterface(LogicInterface li) {
        logic = (EditContactLogicInterface) li;
    }

    public void bindViews() {
        buttonVerifyEmail = (Button) bind(R.id.button_verify_email);
        buttonVerifyPhone = (Button) bind(R.id.button_verify_phone);
        editEmail = (EditText) bind(R.id.edit_email);
        imageVerificationPhoneStatus = (ImageView) bind(R.id.image_verification_phone_status);
        imageVerificationStatusMail = (ImageView) bind(R.id.image_verification_status_mail);
        phonePicker = (PhonePickerView) bind(R.id.phone_picker);
        txtVerifyEmailStatus = (TextView) bind(R.id.txtVerifyEmailStatus);
        txtVerifyPhoneStatus = (TextView) bind(R.id.txtVerifyPhoneStatus);
    }

    public void setupViews(DataBundle dataBundle) {
        phonePicker.setDefaultCountry();
        buttonVerifyEmail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The analytics action is sent before logic.verifyEmail, so it is logged whatever
                // verifyEmail then does.
                Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction("ValidateEmail", "SPKEditContact", "Tapped the button to verify the Email");
                logic.verifyEmail();
            }
        });
        buttonVerifyPhone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction("ValidateMobile", "SPKEditContact", "Tapped the button to verify the mobile number");
                logic.verifyPhone();
            }
        });
    }

    public void enablePhoneVerification(boolean enabled) {
        buttonVerifyPhone.setEnabled(enabled);
    }

    public void enableEmailVerification(boolean enabled) {
        buttonVerifyEmail.setEnabled(enabled);
    }

    public void setPhoneNumberAsValidated(boolean isValidated) {
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. A verified number hides its verify
        // button and shows a green ok icon and text. An unverified one brings the button back with
        // a red error icon and text.
        if (isValidated) {
            buttonVerifyPhone.setVisibility(8);
            imageVerificationPhoneStatus.setImageResource(R.drawable.icn_ok);
            txtVerifyPhoneStatus.setText(R.string.phone_verified);
            txtVerifyPhoneStatus.setTextColor(ContextCompat.getColor(context, R.color.spk_green));
        } else {
            buttonVerifyPhone.setVisibility(0);
            imageVerificationPhoneStatus.setImageResource(R.drawable.icn_error);
            txtVerifyPhoneStatus.setText(R.string.phone_no_verified);
            txtVerifyPhoneStatus.setTextColor(ContextCompat.getColor(context, R.color.spk_red));
        }
    }

    public void removeErrors() {
        phonePicker.hideValidation();
    }

    public void setEmailAsValidated(boolean isValidated) {
        if (isValidated) {
            buttonVerifyEmail.setVisibility(8);
            imageVerificationStatusMail.setImageResource(R.drawable.icn_ok);
            txtVerifyEmailStatus.setText(R.string.email_confirmed_small);
            txtVerifyEmailStatus.setTextColor(ContextCompat.getColor(context, R.color.spk_green));
            return;
        }
        buttonVerifyEmail.setVisibility(0);
        imageVerificationStatusMail.setImageResource(R.drawable.icn_error);
        txtVerifyEmailStatus.setText(R.string.email_not_confirmed_small);
        txtVerifyEmailStatus.setTextColor(ContextCompat.getColor(context, R.color.spk_red));
    }

    public void setEmailError(String errorMessage) {
        editEmail.setError(errorMessage);
    }

    public void setPhoneError(String message) {
        phonePicker.setError(message);
        phonePicker.requestFocusOnEdit();
    }

    /**
     * Passes null to the picker's setError, unlike removeErrors, which calls hideValidation
     * instead.
     */
    public void clearPhone() {
        phonePicker.setError(null);
    }

    public void setEmailText(String email) {
        editEmail.setText(email);
        // Focus is dropped after the field is filled, so the email field is not left active when
        // the logic loads a value.
        editEmail.clearFocus();
    }

    public void setPhoneNumber(PhoneNumber mPhone) {
        phonePicker.setPhoneNumber(mPhone);
    }

    public void setEmailTextWatcher(DelayedTextWatcher textWatch) {
        editEmail.addTextChangedListener(textWatch);
    }

    public void removeEmailTextWatcher(DelayedTextWatcher textWatch) {
        editEmail.removeTextChangedListener(textWatch);
    }

    public void setPhoneNumberTextWatcher(DelayedTextWatcher textWatch) {
        phonePicker.addTextChangedListener(textWatch);
    }

    public void removePhoneNumberTextWatcher(DelayedTextWatcher textWatch) {
        phonePicker.removeTextChangedListener(textWatch);
    }

    public void setCountrySelectedListener(AdapterView.OnItemSelectedListener listener) {
        // Reaches into the picker's public countryPrefixSpinner field. Setting a listener replaces
        // any earlier one, and removeCountrySelectedListener clears it by setting null.
        phonePicker.countryPrefixSpinner.setOnItemSelectedListener(listener);
    }

    public void removeCountrySelectedListener() {
        phonePicker.countryPrefixSpinner.setOnItemSelectedListener(null);
    }

    public void disableEmailValidationForVerifyButtonInvisible() {
        // A GONE verify button means the email is currently shown as verified (see
        // setEmailAsValidated). In that case this flips it back to the unverified state and shows
        // the button again; otherwise nothing changes.
        if (buttonVerifyEmail.getVisibility() == 8) {
            setEmailAsValidated(false);
        }
    }

    public void disablePhoneValidationForVerifyButtonInvisible() {
        // Phone counterpart of the email check: only a GONE phone verify button is turned back
        // into the unverified state.
        if (buttonVerifyPhone.getVisibility() == 8) {
            setPhoneNumberAsValidated(false);
        }
    }

    /**
     * true attaches both watchers and the country listener; false detaches them. The watchers are
     * held in fields so that the exact instances added here can later be removed.
     */
    public void toggleListeners(boolean addRemove) {
        if (addRemove) {
            setEmailTextWatcher(emailTextWatcher);
            setCountrySelectedListener(countryPrefixSpinnerListener);
            setPhoneNumberTextWatcher(phoneTextWatcher);
            return;
        }
        removeEmailTextWatcher(emailTextWatcher);
        removeCountrySelectedListener();
        removePhoneNumberTextWatcher(phoneTextWatcher);
    }

    public String getEmail() {
        // Trims surrounding whitespace, so an entry of only spaces returns an empty string.
        return editEmail.getText().toString().trim();
    }

    public PhoneNumber getPhoneNumber() {
        return phonePicker.getPhoneNumber();
    }
}
