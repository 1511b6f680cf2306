/*
 * Keeps the email and phone fields of the contact form in step with the user held by the user
 * core. After a verification request is sent, it reloads that user every five seconds until the
 * view calls one of the disableRefresh methods. Polling uses a shouldRefresh flag, a main-thread
 * Handler and one runnable. refreshUserTimely arms the runnable, and the runnable re-arms itself
 * after each reload. onStop drops the pending run but keeps the flag, so onResume starts polling
 * again. When polling is off, onResume does a single reload instead.
 */
package com.dravitro.wallet.gui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.utils.data.DataCheck;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.core.UserCore;
import com.dravitro.wallet.domain.PhoneNumber;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.framework.FrameworkFragment;
import com.dravitro.wallet.gui.iviews.EditContactViewInterface;
import com.dravitro.wallet.gui.layouts.EditContactLayoutComponent;
import com.dravitro.wallet.gui.logic.EditContactLogicInterface;
import com.dravitro.wallet.utils.various.SimpleCallback;

public class EditContactFragment extends FrameworkFragment<EditContactLogicInterface, EditContactViewInterface> implements EditContactLogicInterface {

    /**
     * Delay between polling runs, in milliseconds.
     */
    private final int refreshTimer = 5000;

    /**
     * Set by refreshUserTimely and cleared only by disableRefreshEmail and disableRefreshPhone.
     * onStop leaves it alone, which is how onResume knows to start polling again.
     */
    private boolean shouldRefresh = false;
    /**
     * Made in onCreate on the main looper, so each reload starts on the UI thread. onResume and
     * onStop rely on it already existing.
     */
    private Handler refreshData;

    /**
     * Each run reloads the user and then schedules the next run. The next run is queued only after
     * the reload reports back, so runs never overlap, and only while polling is on and the fragment
     * is resumed: a reload that comes back after onStop or a disableRefresh call queues nothing.
     */
    private Runnable refreshDataRunnable = new Runnable() {
        @Override
        public void run() {
            reloadUser(new SimpleCallback() {
                @Override
                public void success() {
                    if (shouldRefresh && isResumed()) refreshUserTimely();
                }

                @Override
                public void error(ErrorCode errorCode, String message) {
                    if (shouldRefresh && isResumed()) refreshUserTimely();
                }
            });
        }
    };

    public EditContactFragment() {
        setName("EditContactFragment");
    }

    @Override
    protected void createLayoutComponent() {
        setLayoutComponent(new EditContactLayoutComponent());

    }

    public static EditContactFragment newInstance() {
        return new EditContactFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        refreshData = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts polling again with the full five-second delay rather than reloading at once.
        // Otherwise it does one reload with no callback, so nothing follows it.
        if (shouldRefresh) {
            refreshUserTimely();
        } else {
            reloadUser(null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Only drops a run still waiting in the queue. A reload already in flight checks isResumed
        // when it returns, so it does not queue another run.
        refreshData.removeCallbacks(refreshDataRunnable);
    }

    @Override
    public void disableRefreshEmail(String email) {
        // The flag is cleared before the callbacks are removed, so a reload already in flight sees
        // false when it returns and does not queue another run.
        shouldRefresh = false;
        refreshData.removeCallbacks(refreshDataRunnable);

        UserJson userJson = Sparkling18.coreManager.userCore.getUser();
        // With no stored user, the view is left as it is.
        if (userJson != null) {
            // If the stored email matches the given one, the form shows its validated state.
            // Otherwise the view turns off email verification.
            if (userJson.getEmail().equals(email)) {
                view.setEmailAsValidated(userJson.isEmailIsValidated());
            } else {
                view.disableEmailValidationForVerifyButtonInvisible();
            }
        }
    }

    @Override
    public void disableRefreshPhone() {
        shouldRefresh = false;
        refreshData.removeCallbacks(refreshDataRunnable);

        checkPhoneAndPrefix();
    }

    /**
     * Shows the stored phone's validated state only when both the number and the country match the
     * phone now in the view. Any null part or any mismatch turns off phone verification. With no
     * stored user, nothing changes.
     */
    private void checkPhoneAndPrefix() {
        UserJson userJson = Sparkling18.coreManager.userCore.getUser();

        if (userJson != null) {
            if (userJson.getCellphone() != null
                    && userJson.getCellphone().getNumber() != null
                    && userJson.getCellphone().getCountry() != null
                    && view.getPhoneNumber() != null
                    && userJson.getCellphone().getNumber().equals(view.getPhoneNumber().getNumber())
                    && userJson.getCellphone().getCountry().equals(view.getPhoneNumber().getCountry())) {
                view.setPhoneNumberAsValidated(userJson.isCellIsValidated());
            } else {
                view.disablePhoneValidationForVerifyButtonInvisible();
            }
        }
    }

    /**
     * The callback may be null, as it is from onResume. success runs only after the fields have
     * been written and the form listeners turned back on.
     */
    private void reloadUser(final SimpleCallback callback) {
        Sparkling18.coreManager.userCore.reloadUser(new UserCore.UserResultListener() {
            @Override
            public void onUserAvailable(UserJson userJson) {

                //prevent triggering the various listeners of the edit form
                view.toggleListeners(false);

                // Turning the listeners off around this call stops the fields the code fills in
                // from looking like user edits.
                updateFields(userJson);

                view.toggleListeners(true);

                if (callback != null) {
                    callback.success();
                }
            }
        });
    }

    @Override
    public void verifyEmail() {
        String email = view.getEmail();
        int emailError = DataCheck.checkMail(email);

        // Any result other than VALID gets the same message, whatever the reason.
        if (emailError == DataCheck.VALID) {
            executeVerifyEmail(email);
        } else {
            String message = getStringExt(R.string.data_message_email_validation);
            view.setEmailError(message);
        }
    }

    /**
     * On success, the authentication core's user is marked as not validated and polling starts, so
     * the form picks up the new state when a reload brings it. On failure, an error dialog is
     * shown and polling does not start.
     */
    public void executeVerifyEmail(String newMail) {
        showLoading(R.string.dlg_wait_text_verify_mail_send);

        Sparkling18.coreManager.userCore.verifyEmail(newMail, new UserCore.UserCallback() {
            @Override
            public void onSuccess() {
                closeLoading();

                showToast(R.string.dlg_text_email);

                Sparkling18.coreManager.authenticationCore.getUser().setEmailIsValidated(false);
                refreshUserTimely();
            }

            @Override
            public void onFailure(String message) {
                closeLoading();
                new AlertDialog.Builder(getContext())
                        .setTitle(("Errore"))
                        .setMessage(message)
                        .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void verifyPhone() {
        final PhoneNumber newPhone = view.getPhoneNumber();

        if (newPhone != null) {
            int phoneError = DataCheck.checkPhoneNumber(newPhone.getNumber());

            // Any other check result has no case here, so no error is shown and no request is
            // sent.
            switch (phoneError) {
                case DataCheck.VALID:
                    // The view is cleared before the request, but newPhone was already read and is
                    // still the value sent.
                    view.clearPhone();

                    showLoading(R.string.dlg_wait_text_verify_phone_send);

                    Sparkling18.coreManager.userCore.verifyMobile(newPhone, new UserCore.UserCallback() {
                        @Override
                        public void onSuccess() {
                            closeLoading();

                            showToast(R.string.message_phone_validation_code_sent);

                            Sparkling18.coreManager.authenticationCore.getUser().setCellIsValidated(false);
                            refreshUserTimely();
                        }

                        @Override
                        public void onFailure(String message) {
                            closeLoading();

                            new AlertDialog.Builder(getContext())
                                    .setTitle(("Errore"))
                                    .setMessage(message)
                                    .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    });
                    break;

                case DataCheck.EMPTY:
                    String message = getStringExt(R.string.data_message_phone_empty);
                    view.setPhoneError(message);
                    break;

                case DataCheck.PHONE_TOO_SHORT:
                    message = getStringExt(R.string.data_message_phone_short);
                    view.setPhoneError(message);
                    break;

                case DataCheck.PHONE_TOO_LONG:
                    message = getStringExt(R.string.data_message_phone_long);
                    view.setPhoneError(message);
                    break;

                case DataCheck.NOT_A_NUMBER:
                    message = getStringExt(R.string.data_message_phone_wrong);
                    view.setPhoneError(message);
                    break;
            }
        } else {
            // A missing phone gets the same message as an empty one.
            String message = getStringExt(R.string.data_message_phone_empty);
            view.setPhoneError(message);
        }
    }

    @Override
    protected void messageReceived(int messageId, DataBundle data) {

    }

    /**
     * The fragment itself acts as the logic interface that the view calls into.
     */
    @Override
    protected EditContactLogicInterface getLogicInterface() {
        return this;
    }

    //<editor-fold desc="Refresh the data timely and update it">
    private void updateFields(UserJson userJson) {
        // A null user leaves the form as it was. Otherwise errors are cleared only after the
        // fields have been overwritten.
        if (userJson != null) {
            view.setEmailText(userJson.getEmail());
            view.setPhoneNumber(userJson.getCellphone());

            view.setEmailAsValidated(userJson.isEmailIsValidated());
            view.setPhoneNumberAsValidated(userJson.isCellIsValidated());

            view.removeErrors();
        }
    }

    private void refreshUserTimely() {
        // Removing the callback first keeps at most one run queued. Each call restarts the
        // five-second countdown, for example after a second verification request.
        refreshData.removeCallbacks(refreshDataRunnable);
        refreshData.postDelayed(refreshDataRunnable, refreshTimer);

        // Set after posting, and it stays set until a disableRefresh method clears it.
        shouldRefresh = true;
    }
    //</editor-fold>
}
