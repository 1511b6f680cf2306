/*
 * Builds its form in code as three masked password fields and a save button in a vertical
 * LinearLayout. save checks the fields in order and marks only the first problem. Once every check
 * passes, it asks for PIN or fingerprint authorization, and only a completed authorization leads
 * to updatePassword. updatePassword sends the old password, the new one and the authorization code
 * to the authentication core. Success returns RESULT_OK and closes; a failure shows a toast and
 * leaves the form open for another try.
 */
package com.dravitro.wallet.gui.activities;

import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.responses.ResponseUpdateUserPassword;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.activities.base.LoggedActivity;
import com.dravitro.wallet.interfaces.AuthorizationListener;
import com.dravitro.wallet.interfaces.Callback;

/**
 * Changes the account password: current password, new password and its confirmation, then the
 * PIN authorizes the change.
 */
public class EditPasswordActivity extends LoggedActivity {

    private EditText editOldPassword;
    private EditText editNewPassword;
    private EditText editConfirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        editOldPassword = addPasswordField(layout, "Password attuale");
        editNewPassword = addPasswordField(layout, "Nuova password");
        editConfirmPassword = addPasswordField(layout, "Conferma password");
        Button buttonSave = new Button(this);
        buttonSave.setText("Salva");
        buttonSave.setOnClickListener(v -> save());
        layout.addView(buttonSave);
        setContentView(layout);
    }

    private EditText addPasswordField(LinearLayout layout, String hint) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        // The password variation masks the typed characters, and it only takes effect when
        // combined with TYPE_CLASS_TEXT.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return editText;
    }

    private void save() {
        // The fields are read once, here. The captured values are what the authorization callback
        // later sends, so edits made while the PIN is being asked change nothing.
        final String oldPassword = editOldPassword.getText().toString();
        final String newPassword = editNewPassword.getText().toString();
        String confirmPassword = editConfirmPassword.getText().toString();

        // The chain stops at the first failed check, so only one field shows an error at a time.
        // For example, with old and new filled and the confirmation empty, only the confirmation
        // field is marked. Emptiness is the only check on content; no length or strength rule is
        // applied.
        if (oldPassword.isEmpty()) {
            editOldPassword.setError(getString(R.string.data_message_password_empty));
        } else if (newPassword.isEmpty()) {
            editNewPassword.setError(getString(R.string.data_message_password_empty));
        } else if (confirmPassword.isEmpty()) {
            editConfirmPassword.setError(getString(R.string.data_message_password_confirmation_empty));
        } else if (!newPassword.equals(confirmPassword)) {
            editConfirmPassword.setError(getString(R.string.data_message_password_confirmation));
        } else {
            showAuthorizationHandler(new AuthorizationListener() {
                @Override
                public void onComplete(AuthorizationCode authorizationCode) {
                    updatePassword(oldPassword, newPassword, authorizationCode);
                }

                @Override
                public void onPinError(String message) {
                    showToast(message);
                }

                // Cancelling the authorization sends nothing and leaves the form as it is.
                @Override
                public void onCancel() {
                }
            });
        }
    }

    private void updatePassword(String oldPassword, String newPassword, AuthorizationCode authorizationCode) {
        showProgressDialog(R.string.loading_wait);
        Sparkling18.coreManager.authenticationCore.updatePassword(this, oldPassword, newPassword, authorizationCode,
                new Callback<ResponseUpdateUserPassword>() {
                    @Override
                    public void success(ResponseUpdateUserPassword response) {
                        closeProgressDialog();
                        setResult(RESULT_OK);
                        finish();
                    }

                    // The screen stays open with the typed values, so the user can correct them
                    // and save again.
                    @Override
                    public void failure(ErrorCode errorCode, String message) {
                        closeProgressDialog();
                        showToast(message);
                    }
                });
    }
}
