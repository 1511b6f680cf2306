/*
 * Backs the screens of a registration wizard with three shared actions: a title-only custom action
 * bar, a server call that prepares enabling a new device, and back handling that unwinds fragments
 * first. enableNewDevicePrepare sends the user id and password through the global API executor. It
 * stores the returned user in the authentication core. It then either warns that email or phone
 * must be validated, or, for an active user, opens the device verification screen and closes this
 * one.
 */
package com.dravitro.wallet.gui.activities.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.requests.EnableNewDevicePrepare;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDevicePrepare;
import com.dravitro.wallet.api.v02.EnableNewDevicePrepareApiCall;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.domain.enums.UserStatus;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.activities.DeviceVerificationModeActivity;
import com.dravitro.wallet.interfaces.Callback;

/**
 * Custom activity to use inside the registration wizard.<br><br>
 * It provides some general operations.
 */
public abstract class RegistrationBaseActivity extends BaseActivity {

    // ###########################################
    // Intent extra parameters
    // ###########################################
    /** String value, that contains the user's password */
    public static final String EXTRA_PASSWORD = "com.dravitro.ppt.extra.password";
    /** User value, that contains the user's data */
    public static final String EXTRA_USER = "com.dravitro.ppt.extra.user";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Configures the ActionBar with a simple (title-only) custom view with
     * the custom title passed in.
     *
     * @param title
     *            string representing the title of the ActionBar
     */
    public void setCustomActionBarWithTitle(String title) {
        // A null title returns at once and leaves the action bar untouched.
        if (title == null) {
            return;
        }

        ActionBar actionBar = getSupportActionBar();

        // getSupportActionBar gives null when the theme has no action bar, and then nothing is
        // configured.
        if (actionBar != null) {
            // get rid of icon
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);

            // The built-in title is switched off and custom display switched on so the inflated
            // layout is shown in place of the default title.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);

            LayoutInflater inflater = this.getLayoutInflater();
            View actionView = inflater.inflate(R.layout.layout_simple_actionbar, null);

            // add custom title
            TextView customTitle = (TextView) actionView.findViewById(R.id.txtActionBarTitle);
            customTitle.setText(title);

            actionBar.setCustomView(actionView);
        }
    }

    public void enableNewDevicePrepare(final String userId, final  String password) {
        EnableNewDevicePrepareApiCall request = new EnableNewDevicePrepareApiCall(
                new EnableNewDevicePrepare(userId, password));
        Sparkling18.coreManager.apiExecutor.execute(request, new Callback<ResponseEnableNewDevicePrepare>() {
            @Override
            public void success(ResponseEnableNewDevicePrepare response) {

                // The user from the response is stored before any branch, so it is set in the
                // authentication core even when only the validation warning follows.
                Sparkling18.coreManager.authenticationCore.setUser(response.getUser());

                // Warns only when both email and phone are unvalidated; one validated channel is
                // enough to go on.
                if (!response.getUser().isEmailIsValidated() && !response.getUser().isCellIsValidated()) {
                    closeProgressDialog();
                    showToast(getString(R.string.alt_validate_cell_or_email));
                } else {
                    // A status that is neither active nor ACTIVE_WEB falls through with no toast
                    // and no navigation.
                    if (response.getUser().getUserStatus().isActive() || response.getUser().getUserStatus().equals(UserStatus.ACTIVE_WEB)) {


                        Intent i = new Intent(RegistrationBaseActivity.this, DeviceVerificationModeActivity.class);
                        UserJson userJson = response.getUser();
                        // The caller's id and password are put on the returned user, so the next
                        // screen gets them inside the user extra as well as in the separate
                        // password extra.
                        userJson.setId(userId);
                        userJson.setPwd(password);
                        i.putExtra(RegistrationBaseActivity.EXTRA_PASSWORD, password);
                        i.putExtra(RegistrationBaseActivity.EXTRA_USER, userJson);

                        startActivity(i);
                        // Finishing removes this screen, so going back from verification does not
                        // return here.
                        finish();
                    }
                }
            }

            @Override
            public void failure(ErrorCode errorCode, String errorMessage) {
                // Only the server's message is shown; the error code is not used here.
                showToast(errorMessage);
            }
        });

    }

    public void onBackClick(final View v) {

        // Pops one fragment while the fragment back stack has entries; only an empty stack goes on
        // to the activity's own back handling.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else
            super.onBackPressed();
    }
    public void confirmPin(Pin p){

    }
    public void showPrivacy() {

    }
}
