/*
 * Never sets a layout of its own: every path through onCreate ends by opening another screen or by
 * closing. The channel comes from the UserJson passed under EXTRA_USER. requestVerification shows
 * a wait dialog matching the channel and asks the authentication core to start verification. On
 * success it forwards all of its own extras plus the mode code; on failure it shows the server
 * message and closes.
 */
package com.dravitro.wallet.gui.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.requests.EnableNewDeviceReq;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.activities.base.RegistrationBaseActivity;
import com.dravitro.wallet.interfaces.Callback;

/**
 * Picks how the new device is verified: by SMS when the user's phone is validated, otherwise by
 * email when the email is. The code is requested and DeviceVerificationActivity takes over with
 * the same extras; with neither channel NoVerificationModeActivity is shown.
 */
public class DeviceVerificationModeActivity extends RegistrationBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserJson user = (UserJson) getIntent().getSerializableExtra(EXTRA_USER);
        // Phone wins when both channels are validated. A missing user goes to the no-verification
        // screen, the same as a user with neither channel validated.
        if (user != null && user.isCellIsValidated()) {
            requestVerification(EnableNewDeviceReq.VerificationMode.MODE_PHONE);
        } else if (user != null && user.isEmailIsValidated()) {
            requestVerification(EnableNewDeviceReq.VerificationMode.MODE_MAIL);
        } else {
            startActivity(new Intent(this, NoVerificationModeActivity.class));
            finish();
        }
    }

    private void requestVerification(final EnableNewDeviceReq.VerificationMode mode) {
        showProgressDialog(mode == EnableNewDeviceReq.VerificationMode.MODE_PHONE
                ? R.string.dlg_wait_text_verify_phone_send : R.string.dlg_wait_text_verify_mail_send);
        Sparkling18.coreManager.authenticationCore.requestDeviceVerificationStart(mode, new Callback<ApiResponse>() {
            @Override
            public void success(ApiResponse response) {
                closeProgressDialog();
                Intent intent = new Intent(DeviceVerificationModeActivity.this, DeviceVerificationActivity.class);
                // Copying the incoming extras carries EXTRA_USER and any other data this screen
                // received on to the next screen.
                intent.putExtras(getIntent());
                intent.putExtra(DeviceVerificationActivity.EXTRA_DEVICE_VERIFICATION_MODE, mode.code);
                startActivity(intent);
                finish();
            }

            @Override
            public void failure(ErrorCode errorCode, String message) {
                closeProgressDialog();
                showToast(message);
                // Failure closes this screen too, since it has no content to stay on.
                finish();
            }
        });
    }
}
