package com.dravitro.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dravitro.utils.core.Ambient;
import com.dravitro.utils.data.DataBundle;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.responses.ResponseTransactionDetail;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.domain.enums.TransactionStatus;
import com.dravitro.wallet.enums.PaymentFlowEnum;
import com.dravitro.wallet.gui.activities.AccountRecoveryActivity;
import com.dravitro.wallet.gui.activities.AuthorizationActivity;
import com.dravitro.wallet.gui.activities.CreatePinCodeActivity;
import com.dravitro.wallet.gui.activities.DeviceVerificationActivity;
import com.dravitro.wallet.gui.activities.DeviceVerificationModeActivity;
import com.dravitro.wallet.gui.activities.EditPasswordActivity;
import com.dravitro.wallet.gui.activities.EditPincodeActivity;
import com.dravitro.wallet.gui.activities.FingerprintActivity;
import com.dravitro.wallet.gui.activities.FingerprintSettingsActivity;
import com.dravitro.wallet.gui.activities.InsertCreditCardActivity;
import com.dravitro.wallet.gui.activities.PayActivity;
import com.dravitro.wallet.gui.activities.SecurityQuestionActivity;
import com.dravitro.wallet.gui.activities.Verify3dsActivity;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.interfaces.TransactionListener;

/**
 * This class represents the pay library
 * It has implementation which will remain the same on most of integrations.
 */
public class Sparkling18 extends Sparkling18Core {

    /**
     * Intent extra key under which the customization bundle is handed to every screen that takes
     * it.
     */
    public static final String EXTRA_CUSTOMIZATION = "customization_data";

    /**
     * One bundle per instance, shared by reference with every screen this class opens, so values
     * set on it apply to all later screens.
     */
    protected DataBundle customizationBundle = new DataBundle();

    public Sparkling18(Context context, Ambient ambient, PaymentFlowEnum paymentFlowEnum) {
        super(context, ambient, paymentFlowEnum);
    }

    /**
     * Initialize Sparkling18 payment library. This method must be run before any other Sparkling18 method call.
     *
     * @param context Android context
     * @param ambient ambient the library runs against
     */
    public static void init(Context context, Ambient ambient) {
        // Only the first call creates the instance; later calls keep the first context and ambient
        // and ignore their arguments. The flow is always STANDARD here.
        if (sparkling18 == null) {
            sparkling18 = new Sparkling18(context, ambient, PaymentFlowEnum.STANDARD);
        }
    }

    /**
     * Returns the current Sparkling18 instance.
     *
     * @return instance of Sparkling18
     */
    public static Sparkling18 get() {
        // Returns null before init has run. The shared field is typed as Sparkling18Core, so if it
        // was filled with another subclass, this cast throws ClassCastException.
        return (Sparkling18) sparkling18;
    }

    /**
     * Display to the user an activity so that it can change its current account password
     *
     * @param activity in which the account password will be changed
     */
    public void showChangePassword(Activity activity) {
        Intent intent = new Intent(activity, EditPasswordActivity.class);
        intent.putExtra(EXTRA_CUSTOMIZATION, customizationBundle);
        activity.startActivity(intent);
    }

    /**
     * Display to the user an activity so that it can change its current account password
     *
     * @param activity    in which the account password will be changed
     * @param requestCode The code to be returned to caller activity. requires startActivityResult to be called.
     */
    public void showChangePassword(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, EditPasswordActivity.class);
        intent.putExtra(EXTRA_CUSTOMIZATION, customizationBundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Display to the user an activity so that it can change its current account pincode
     *
     * @param activity      in which the pincode will be changed
     * @param passwordToken security token for password
     */
    public void showChangePincode(Activity activity, String passwordToken) {
        Intent intent = new Intent(activity, EditPincodeActivity.class);
        intent.putExtra(EXTRA_CUSTOMIZATION, customizationBundle);
        intent.putExtra("passwordToken", passwordToken);
        activity.startActivity(intent);
    }

    /**
     * Display to the user an activity so that it can change its current account pincode
     *
     * @param activity      in which the pincode will be changed
     * @param passwordToken security token for password
     * @param requestCode   The code to be returned to caller activity. requires startActivityResult to be called.
     */
    public void showChangePincode(Activity activity, String passwordToken, int requestCode) {
        Intent intent = new Intent(activity, EditPincodeActivity.class);
        intent.putExtra(EXTRA_CUSTOMIZATION, customizationBundle);
        intent.putExtra("passwordToken", passwordToken);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Display to the user an activity so that it can change its current recover question and answer
     *
     * @param activity    in which the recover question and answer will be changed
     * @param requestCode The code to be returned to caller activity. requires startActivityResult to be called.
     */
    public void showChangeSecurityQuestion(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SecurityQuestionActivity.class);
        intent.putExtra(EXTRA_CUSTOMIZATION, customizationBundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens an activity that will help the user in the recovery of his/her account password.
     *
     * @param activity the host activity
     * @param email    email of the account to be recovered
     */
    public void showAccountRecovery(Activity activity, String email) {
        Intent intent = new Intent(activity, AccountRecoveryActivity.class);
        intent.putExtra(EXTRA_CUSTOMIZATION, customizationBundle);
        intent.putExtra("email", email);
        activity.startActivity(intent);
    }

    /**
     * Opens an activity that will help to display3DS webUrl authorise payment.
     *
     * @param activity    in which the Verify3ds will be called
     * @param webUrl      url from ChallengeOnDevice webUrl
     * @param returnUrl   returns the control upon successfully authorization
     * @param requestCode The code to be returned to caller activity. requires startActivityResult to be called.
     */
    public void showVerify3ds(Activity activity, String webUrl, String returnUrl, int requestCode) {
        // No customization bundle is passed to the 3DS screen.
        Intent intent = new Intent(activity, Verify3dsActivity.class);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("returnUrl", returnUrl);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens an activity that will help to display3DS webUrl authorise payment.
     *
     * @param fragment    in which the Verify3ds will be called
     * @param webUrl      url from ChallengeOnDevice webUrl
     * @param returnUrl   returns the control upon successfully authorization
     * @param requestCode The code to be returned to caller activity. requires startActivityResult to be called.
     */
    public void showVerify3ds(Fragment fragment, String webUrl, String returnUrl, int requestCode) {
        // The fragment must be attached, since the Intent takes its package from the fragment's
        // context.
        Intent intent = new Intent(fragment.getContext(), Verify3dsActivity.class);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("returnUrl", returnUrl);
        // Started from the fragment, so the result is delivered to the fragment's onActivityResult
        // rather than the host activity's.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Display to the user an activity so that it can enable or disable use of their fingerprint instead of password when logging into the wallet application
     *
     * @param activity in which the account settings will be shown
     */
    public void showFingerprintSettings(Activity activity) {
        Intent intent = new Intent(activity, FingerprintSettingsActivity.class);
        intent.putExtra(EXTRA_CUSTOMIZATION, customizationBundle);
        activity.startActivity(intent);
    }

    /**
     * Display to the user an activity so that it can enable the use of their fingerprint instead of password when logging into the wallet application
     *
     * @param activity in which the fingerprint prompt will be shown
     */
    public void showFingerprintEnable(Activity activity) {
        Intent intent = new Intent(activity, FingerprintActivity.class);
        intent.putExtra(EXTRA_CUSTOMIZATION, customizationBundle);
        activity.startActivity(intent);
    }

    /**
     * Display to the user an activity so that it can execute payments
     *
     * @param hostActivity in which the payments will be processed
     * @param requestCode  The code to be returned to caller activity. requires startActivityResult to be called.
     * @param paymentId    paymentId returned from Backend
     * @param listener     listener to receive Transaction callback
     */
    public void showPayment(final Activity hostActivity, final int requestCode, final long paymentId,
                            final TransactionListener listener) {
        // Nothing is shown until the transaction detail has been fetched. A failed fetch goes
        // straight to the listener and opens no screen, so the listener must not be null.
        coreManager.transactionCore.getTransactionDetail(paymentId, new Callback<ResponseTransactionDetail>() {
            @Override
            public void success(ResponseTransactionDetail detailData) {
                showPayScreen(hostActivity, requestCode, detailData, listener);
            }

            @Override
            public void failure(ErrorCode errorCode, String errorMessage) {
                listener.failure(errorCode, errorMessage);
            }
        });
    }

    /**
     * Displays credit card insertion screen to the user.
     *
     * @param activity the host activity
     */
    public void showInsertCreditCard(Activity activity) {
        // No customization bundle is passed here, unlike most other screens.
        Intent intent = new Intent(activity, InsertCreditCardActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Activity to run authorization flow
     *
     * @param activity    in which the authorization flow will be run
     * @param requestCode The code to be returned to caller activity. requires startActivityResult to be called.
     */
    public void showAuthorization(Activity activity, int requestCode) {
        // Opened without the customization bundle.
        Intent intent = new Intent(activity, AuthorizationActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Activity to run create pin code flow
     *
     * @param activity    in which the create pin code flow will be run
     * @param requestCode The code to be returned to caller activity. requires startActivityResult to be called.
     */
    public void showCreatePinCode(Activity activity, int requestCode) {
        // Opened without the customization bundle.
        Intent intent = new Intent(activity, CreatePinCodeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The current customization data storage.
     *
     * @return The current customization data storage.
     */
    public DataBundle getCustomizationBundle() {
        // Returns the live bundle rather than a copy, so callers customize screens by writing into
        // it before opening them.
        return customizationBundle;
    }

    /**
     * Passes the transaction to the listener and shows the payment screen when the transaction
     * is to be authorized or has a web url
     *
     * @param hostActivity   in which the payments will be processed
     * @param requestCode    The code to be returned to caller activity. requires startActivityResult to be called.
     * @param responseDetail transaction detail data
     * @param listener       listener for get transaction object
     */
    protected void showPayScreen(Activity hostActivity, int requestCode, ResponseTransactionDetail responseDetail,
                                 TransactionListener listener) {
        // The listener receives the transaction before the decision below is made, so it is
        // notified even when no screen opens.
        Transaction transaction = new Transaction(responseDetail.getTransaction());

        listener.success(transaction);

        // Only a transaction waiting for authorization, or one that carries a web url, opens the
        // pay screen. Otherwise no activity result comes back for requestCode.
        if (transaction.getStatus() == TransactionStatus.TO_BE_AUTHORIZED ||
                !TextUtils.isEmpty(transaction.getWebUrl())) {
            Intent intent = new Intent(hostActivity, PayActivity.class);
            intent.putExtra("com.dravitro.ppt.extra.transaction", transaction);
            intent.putExtra(EXTRA_CUSTOMIZATION, customizationBundle);
            hostActivity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void showVerification(Activity activity, UserJson user, String password) {
        // Always uses request code 0, so the caller cannot tell this result apart by its code.
        Intent intent = new Intent(activity, DeviceVerificationActivity.class);
        intent.putExtra("com.dravitro.ppt.extra.user", user);
        intent.putExtra("com.dravitro.ppt.extra.password", password);
        intent.putExtra("com.dravitro.screens.closedeviceverification", true);
        intent.putExtra(EXTRA_CUSTOMIZATION, customizationBundle);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void showVerificationMode(Activity activity, UserJson user, String password) {
        // Defaults to true, so the mode screen opens unless the bundle turns it off. When it is
        // off, nothing is started.
        if (customizationBundle.getBoolean("use_device_verification_activity", true)) {
            // The bundle may swap in another activity class. A value under this key that is not a
            // Class throws ClassCastException here.
            Class<?> mode = (Class<?>) customizationBundle.get(
                    "device_verification_mode_activity",
                    DeviceVerificationModeActivity.class);

            Intent intent = new Intent(activity, mode);
            intent.putExtra("com.dravitro.ppt.extra.password", password);
            intent.putExtra("com.dravitro.ppt.extra.user", user);
            intent.putExtra("com.dravitro.screens.closedeviceverification", true);
            intent.putExtra(EXTRA_CUSTOMIZATION, customizationBundle);
            activity.startActivityForResult(intent, 0);
        }
    }
}
