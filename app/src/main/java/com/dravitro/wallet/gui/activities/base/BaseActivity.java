package com.dravitro.wallet.gui.activities.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.utils.AuthorizationHandler;
import com.dravitro.wallet.interfaces.AuthorizationHandlerInterface;
import com.dravitro.wallet.interfaces.AuthorizationListener;

/**
 * Base of the wallet activities: the customization bundle the screen was opened with, progress
 * dialog, toasts, analytics and the PIN / fingerprint authorization.
 */
public abstract class BaseActivity extends AppCompatActivity implements AuthorizationHandlerInterface {

    /**
     * Customization bundle given under Sparkling18.EXTRA_CUSTOMIZATION, null when none was given.
     */
    protected DataBundle customizationBundle;

    /**
     * Whether the screen may be used on a rooted device.
     */
    protected boolean allowRoot = true;

    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            customizationBundle = (DataBundle) getIntent().getSerializableExtra(Sparkling18.EXTRA_CUSTOMIZATION);
        }
    }

    @Override
    protected void onDestroy() {
        closeProgressDialog();
        super.onDestroy();
    }

    /**
     * Hook where a screen sets up its views.
     */
    protected void setupViews() {
    }



    /* Progress **********************************************************************************/

    public void showProgressDialog(@StringRes int messageResId) {
        closeProgressDialog();

        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_loading);
        TextView messageTextView = progressDialog.findViewById(R.id.tw_loading);
        if (messageTextView != null) {
            messageTextView.setText(messageResId);
        }
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }



    /* Toasts ************************************************************************************/

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(@StringRes int messageResId) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show();
    }

    /**
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public void showBasicLongToast(String message, int duration) {
        Toast.makeText(this, message, duration).show();
    }

    public void showToastForSecurityCodeInstructions() {
        Toast.makeText(this, R.string.data_message_cvv_insert, Toast.LENGTH_LONG).show();
    }



    /* Analytics *********************************************************************************/

    public void sendAnalytics(String screenName) {
        Sparkling18.coreManager.analyticsCore.getAnalytics().sendScreenName(screenName);
    }

    public void sendAnalyticsAction(String action, String description) {
        Sparkling18.coreManager.analyticsCore.getAnalytics().sendAction(action, description);
    }



    /* Authorization *****************************************************************************/

    /**
     * Asks for the PIN, or the fingerprint when it is enabled.
     */
    public void showAuthorizationHandler(AuthorizationListener listener) {
        AuthorizationHandler.create(this, Sparkling18.coreManager.preferencesManager,
                Sparkling18.coreManager.apiExecutor).request(listener);
    }

    /**
     * @param forcePin True to ask for the PIN even when the fingerprint is enabled.
     */
    public void showAuthorizationHandler(boolean forcePin, AuthorizationListener listener) {
        AuthorizationHandler.create(this, Sparkling18.coreManager.preferencesManager,
                Sparkling18.coreManager.apiExecutor).request(forcePin, listener);
    }

    @Override
    public void show(AuthorizationListener listener) {
        showAuthorizationHandler(listener);
    }
}
