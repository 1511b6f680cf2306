package com.dravitro.wallet.gui.activities.base;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravitro.utils.various.Utils;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.core.UserCore;
import com.dravitro.wallet.core.compatibility.CompatibilityEncryptionCore;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.User;
import com.dravitro.wallet.gui.R;

/**
 * Custom activity that needs to be visible only to the logged user (it's used
 * to encapsulate the common logic for all those activities:<br>
 * it closes the current activity itself if the user is not logged.<br>
 * <br>
 * Moreover, it implements the {@link CompatibilityEncryptionCore.KeyNotInitializedListener} interface and,
 * in particular, it listen on dispatchLocalKeyNotInitializedEvent to show an error
 * message when the user encounters an invalid local key while he tried to perform
 * an important operation.<br>
 * <br>
 * The Login will not be performed if a global flag {@link #isLoginMandatory} is false.
 */
public abstract class LoggedActivity extends BaseActivity implements CompatibilityEncryptionCore.KeyNotInitializedListener {

    /**
     * The user that was logged in with success
     */
    public User user;

    /**
     * A class name of the next Activity the app should go to.
     */
    protected Class nextActivity = null;

    /**
     * A global boolean value that determines if a login is mandatory or not:<br>
     * if it is, the activity is closed when the user is not logged.<br>
     * This value can be set to false to avoid this check if custom needed.
     */
    protected boolean isLoginMandatory = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The action bar home/up button behaves exactly like back.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listener is cleared here and in onDestroy, and set again in onResume.
        // Key-not-initialized events therefore reach only the activity in the foreground.
        CompatibilityEncryptionCore.get().setKeyNotInitializedListener(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Before doing anything else, we have to check if this activity
        // needs the user to be logged and:
        // 1) if it does so and the user is logged, it will load the user
        // 2) otherwise it will close this activity
        if (isLoginMandatory) {
            //LOGIN CHECK (CHECK ON LOCAL)
            UserJson userJson = Sparkling18.coreManager.userCore.getUser();
            // The locally stored user is used first. A remote reload is attempted only when none
            // is stored and the device is online. Offline with no stored user, user stays null.
            if (userJson != null) {
                user = new User(userJson);
            } else if (Utils.isConnectedToInternet(this)) {
                Sparkling18.coreManager.userCore.reloadUser(new UserCore.UserResultListener() {
                    @Override
                    public void onUserAvailable(UserJson user) {
                        // Only a reloaded user whose email or cell is still unvalidated replaces
                        // this activity's user and the authenticated one. A fully validated reload
                        // changes neither.
                        if (!user.isEmailIsValidated() || !user.isCellIsValidated()) {
                            LoggedActivity.this.user = new User(user);
                            Sparkling18.coreManager.authenticationCore.setUser(user);
                        }
                    }
                });
            }
            //LOGIN CHECK
            if (!Sparkling18.coreManager.authenticationCore.isLogged()) {
                finish();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CompatibilityEncryptionCore.get().setKeyNotInitializedListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // An invalid session is re-initialised on every resume, before the listener is registered.
        if (!Sparkling18.coreManager.sessionCore.isValidSession()) {
            Sparkling18.coreManager.sessionCore.init(null);
        }

        CompatibilityEncryptionCore.get().setKeyNotInitializedListener(this);
    }

    @Override
    public void dispatchLocalKeyNotInitializedEvent() {
        // Posts to the UI thread so the toast is shown there, whatever thread dispatches the
        // event.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(R.string.generic_message_auth_error);
            }
        });
    }

    /**
     * Asks the user to confirm the logout.
     */
    public void logout(View v) {
        // Only asks for confirmation; the logout itself runs in the dialog's OK handler.
        confirmLogout();
    }

    /**
     * Opens a dialog to confirm the user wants to logout.
     */
    private void confirmLogout() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.dialog_confirm, null);

        // If inflation yields no view, no dialog is shown and nothing happens.
        if (dialoglayout != null) {
            TextView dialog_title = (TextView) dialoglayout.findViewById(R.id.text_title);
            dialog_title.setText(getResources().getString(R.string.dlg_title_warning));

            TextView dialog_message = (TextView) dialoglayout.findViewById(R.id.text_message);
            dialog_message.setText(getResources().getString(R.string.dlg_title_logout));

            final Button ok = (Button) dialoglayout.findViewById(R.id.button_ok);
            ok.setText(R.string.dlg_title_logout_confirm);

            final Button cancel = (Button) dialoglayout.findViewById(R.id.button_cancel);
            cancel.setText(R.string.dlg_title_logout_cancel);

            builder.setView(dialoglayout);
            // The dialog is created before the listeners are attached so both handlers can dismiss
            // it.
            final AlertDialog dialog = builder.create();

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Sparkling18.coreManager.authenticationCore.logout();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    public void onAuthorizationCode(AuthorizationCode authorizeResponse) {
    }

    /**
     * Dispatch the Intent to the correct Activity
     *
     * @param activity Activity to go
     */
    private void goToActivity(Class activity) {
        nextActivity = activity;
        // Navigating to this activity's own class starts nothing and clears nextActivity.
        if (activity.equals(getClass()))
            nextActivity = null;
        else {
            Intent i = new Intent(this, activity);
            startActivity(i);
        }
    }


    public void onBackClick(View view) {
        super.onBackPressed();
    }

    public void goToWallet(View view) {
    }

    public void goToProfile(View view) {
    }

    public void goToPaymentArchive(View view) {
    }

    public void showQrCode(View view) {

    }

    public void showBarcode(View view) {
    }

    public void showQrAndBarCode(View view) {

    }

    public void callFloating(View view) {


    }


}
