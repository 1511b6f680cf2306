/*
 * Obtains a user authorization by fingerprint or by PIN, and turns the fingerprint option on or
 * off. Every public request overload funnels into one private request method. That method takes
 * the fingerprint path only when the stored flag, the USE_FINGERPRINT permission and the
 * FingerprintHandler all allow it; otherwise it opens a PIN dialog through PinHandler. The
 * fingerprint path either shows FingerprintDialog or, in setting mode with the UI turned off by
 * the customization bundle, runs a FingerprintRequestHandler without a dialog. The enabled flag
 * lives in memory and in preferences: setFingerprintEnabled changes the memory copy first,
 * persists it once the change has gone through, and restores it on failure or cancel.
 */
package com.dravitro.wallet.gui.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.dravitro.utils.managers.preferences.PreferencesManager;
import com.dravitro.utils.managers.preferences.base.Preference;
import com.dravitro.utils.security.FingerprintHandler;
import com.dravitro.utils.security.PreloadedFingerprintTokenRequestor;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.APIExecutor;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.requests.DeletePinCodeFingerprint;
import com.dravitro.wallet.api.v02.DeletePinCodeFingerprintApiCall;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.interfaces.AuthorizationListener;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.managers.preferences.impl.FingerprintEnabledPreference;
import com.dravitro.wallet.utils.security.FingerprintRequestHandler;
import com.dravitro.wallet.utils.various.LogUtils;

public class AuthorizationHandler {

    private static final String LOG_TAG = AuthorizationHandler.class.getSimpleName();

    /**
     * Preference key under which the enabled flag is persisted; loadFingerprintSettings reads it
     * with false as the default.
     */
    private static final Preference FINGERPRINT_ENABLED_PREFERENCE = new FingerprintEnabledPreference();

    private PreferencesManager preferencesManager;

    private AppCompatActivity hostActivity;
    private APIExecutor apiExecutor;

    private FingerprintHandler.TokenRequestor fingerprintTokenRequestor;
    private FingerprintHandler fingerprintHandler;

    /**
     * In-memory copy of the enabled flag, loaded once in the constructor; setFingerprintEnabled
     * flips it before authorizing so that request picks the matching path, and restores the old
     * value on failure or cancel.
     */
    private boolean fingerprintEnabled;
    /**
     * Read from the customization bundle with a default of true; when false, setting-mode
     * fingerprint requests run without FingerprintDialog.
     */
    private boolean enableUserInterface;

    public AuthorizationHandler(AppCompatActivity activity, PreferencesManager preferencesManager, APIExecutor apiExecutor){
        this(activity, preferencesManager, apiExecutor, null);
    }

    /**
     * A non-null fingerPrintToken selects a PreloadedFingerprintTokenRequestor built from it;
     * null, as the three-argument constructor passes, selects FingerprintTokenRequestor, which
     * obtains a token through a PIN prompt and a server call.
     */
    public AuthorizationHandler(AppCompatActivity activity, PreferencesManager preferencesManager, APIExecutor apiExecutor, String fingerPrintToken){
        this.hostActivity = activity;
        this.preferencesManager = preferencesManager;
        this.apiExecutor = apiExecutor;
        enableUserInterface = Sparkling18.get().getCustomizationBundle().getBoolean
                ("generic_use_ui_for_fingerprint_authentication", true);

        // Must run before any request, because request reads fingerprintEnabled to choose between
        // fingerprint and PIN.
        loadFingerprintSettings();

        if(fingerPrintToken != null) {
            this.fingerprintTokenRequestor = new PreloadedFingerprintTokenRequestor(fingerPrintToken);
        }else {
            this.fingerprintTokenRequestor = new FingerprintTokenRequestor(hostActivity);
        }

        // Built after the requestor, since the handler receives it.
        this.fingerprintHandler = new FingerprintHandler(hostActivity, preferencesManager, fingerprintTokenRequestor);
    }

    public static AuthorizationHandler create(AppCompatActivity activity, PreferencesManager preferencesManager, APIExecutor apiExecutor) {
        return new AuthorizationHandler(activity, preferencesManager, apiExecutor);
    }

    public static AuthorizationHandler create(AppCompatActivity activity, PreferencesManager preferencesManager, APIExecutor apiExecutor, String fingerprintToken) {
        return new AuthorizationHandler(activity, preferencesManager, apiExecutor, fingerprintToken);
    }

    /**
     * Each public overload fills in defaults and ends in the private five-argument request;
     * settingMode is always false from here, and only setFingerprintEnabled passes true.
     */
    public void request(AuthorizationListener listener) {
        request(false, false, listener);
    }

    public void request(AuthorizationListener listener, FingerprintRequestHandler.FingerprintRequestHandlerInterface fingerprintRequestHandlerInterface) {
        request(false, false, listener, fingerprintRequestHandlerInterface);
    }

    /**
     * forcePin goes to the second slot while noFingerprint stays false, so fingerprint is still
     * tried first; forcePin only picks which PIN dialog the fallback opens.
     */
    public void request(boolean forcePin, AuthorizationListener listener) {
        request(false, forcePin, listener);
    }

    public void request(boolean forcePin, AuthorizationListener listener, FingerprintRequestHandler.FingerprintRequestHandlerInterface fingerprintRequestHandlerInterface) {
        request(false, forcePin, listener, fingerprintRequestHandlerInterface);
    }

    public void request(boolean noFingerprint, boolean forcePin, AuthorizationListener listener) {
        request(noFingerprint, forcePin, false, listener, null);
    }

    public void request(boolean noFingerprint, boolean forcePin, AuthorizationListener listener, FingerprintRequestHandler.FingerprintRequestHandlerInterface fingerprintRequestHandlerInterface) {
        request(noFingerprint, forcePin, false, listener, fingerprintRequestHandlerInterface);
    }

    private void request(boolean noFingerprint, boolean forcePin, boolean settingMode, AuthorizationListener listener) {
        request(noFingerprint, forcePin, settingMode, listener, null);
    }

    private void request(boolean noFingerprint, boolean forcePin, boolean settingMode, AuthorizationListener listener, FingerprintRequestHandler.FingerprintRequestHandlerInterface fingerprintRequestHandlerInterface) {

        // Without a host activity no dialog can be shown, so the listener is told the request was
        // cancelled.
        if(hostActivity == null) {

            if(listener != null) {
                listener.onCancel();
            }

            return;
        }

        // Every condition must hold for the fingerprint path: the caller did not exclude it, the
        // flag is on, USE_FINGERPRINT is granted, and the handler reports authentication
        // available. Example: with the flag on but the permission denied, usedFingerprintHandler
        // is null and the user gets the PIN dialog.
        boolean tryFingerprint = (!noFingerprint && isFingerprintEnabled());
        tryFingerprint = tryFingerprint && ActivityCompat.checkSelfPermission(hostActivity, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED;
        FingerprintHandler usedFingerprintHandler = tryFingerprint && fingerprintHandler.isFingerprintAuthAvailable() ? fingerprintHandler : null;

        if(usedFingerprintHandler != null) {

            // Only setting mode with the UI turned off skips the dialog; the
            // FingerprintRequestHandler then reports progress to the caller's interface and the
            // outcome straight to listener.
            if(!enableUserInterface && settingMode) {
                new FingerprintRequestHandler(
                        fingerprintRequestHandlerInterface,
                        usedFingerprintHandler,
                        listener).start();
            } else {
                // The dialog sits between the handler and listener, dismissing itself before
                // forwarding each outcome.
                FingerprintDialog.newInstance(usedFingerprintHandler, settingMode, listener).show(hostActivity.getSupportFragmentManager(), null);
            }
            return;
        }

        // Reached when any fingerprint condition fails; forcePin selects PinHandler.requestDefault
        // instead of the titled PIN prompt.
        requestPin(hostActivity, forcePin, listener);
    }

    public boolean isFingerprintEnabled() {
        return fingerprintEnabled;
    }

    /**
     * The cast selects the request-handler overload; a bare null would match both it and the
     * AuthorizationCode overload and fail to compile.
     */
    public void setFingerprintEnabled(final boolean fingerprintEnabled, final FlagSettingListener listener){
        setFingerprintEnabled(fingerprintEnabled, listener, (FingerprintRequestHandler.FingerprintRequestHandlerInterface) null);
    }

    /**
     * listener is dereferenced without a null check, so it must not be null. The two values it
     * gets are equal whenever nothing changed, whether no change was asked for, authorization was
     * refused or cancelled, or the server call failed.
     */
    public void setFingerprintEnabled(final boolean fingerprintEnabled, final FlagSettingListener listener, FingerprintRequestHandler.FingerprintRequestHandlerInterface fingerprintRequestHandlerInterface) {

        // Captured before the flip so every failure branch can restore it.
        final boolean oldValue = this.fingerprintEnabled;
        if(fingerprintEnabled != this.fingerprintEnabled){
            // Flipped before requesting: when enabling, request sees the flag on and can go
            // through fingerprint; when disabling, it sees the flag off and asks for a PIN.
            this.fingerprintEnabled = fingerprintEnabled;

            // Setting mode removes the PIN fallback button from the dialog, and selects the
            // dialog-less handler when the UI is disabled.
            request(false, false, true, new AuthorizationListener() {
                @Override
                public void onComplete(AuthorizationCode authorizationCode) {
                    // Enabling needs no server call; the flag is persisted only now that
                    // authorization has succeeded.
                    if(AuthorizationHandler.this.fingerprintEnabled) {
                        storeFingerprintSettings();

                        listener.onComplete(oldValue, AuthorizationHandler.this.fingerprintEnabled);
                    }else{
                        // Disabling removes the fingerprint binding on the server with the code
                        // just obtained; local state is persisted only if that succeeds.
                        DeletePinCodeFingerprintApiCall deletePinCodeFingerprintApiCall = new DeletePinCodeFingerprintApiCall(new DeletePinCodeFingerprint(authorizationCode));
                        apiExecutor.execute(deletePinCodeFingerprintApiCall, new Callback<ApiResponse>() {
                            @Override
                            public void success(ApiResponse response) {
                                storeFingerprintSettings();
                                // The fingerprint token is invalidated only after the server
                                // delete succeeded.
                                fingerprintHandler.invalidateToken();

                                listener.onComplete(oldValue, AuthorizationHandler.this.fingerprintEnabled);
                            }

                            @Override
                            public void failure(ErrorCode errorCode, String detail) {
                                // Server refused: the in-memory flag is rolled back, and
                                // preferences were never written, so they still hold oldValue.
                                AuthorizationHandler.this.fingerprintEnabled = oldValue;

                                listener.onComplete(oldValue, oldValue);
                            }
                        });
                    }
                }

                @Override
                public void onPinError(String message) {
                    // A PIN error or a cancel leaves preferences untouched and restores the
                    // in-memory flag, so the caller receives oldValue twice.
                    AuthorizationHandler.this.fingerprintEnabled = oldValue;

                    listener.onComplete(oldValue, oldValue);
                }

                @Override
                public void onCancel() {
                    AuthorizationHandler.this.fingerprintEnabled = oldValue;

                    listener.onComplete(oldValue, oldValue);
                }
            }, fingerprintRequestHandlerInterface);


        } else {
            // Asking for the current value reports no change and prompts for nothing.
            listener.onComplete(oldValue, oldValue);
        }
    }

    /**
     * Same state changes as the listener-based overload, but the caller already holds an
     * AuthorizationCode, so nothing is prompted; enabling persists at once and reports
     * synchronously, disabling sends the supplied code in the server delete.
     */
    public void setFingerprintEnabled(final boolean fingerprintEnabled, final FlagSettingListener listener, AuthorizationCode authorizationCode) {

        final boolean oldValue = this.fingerprintEnabled;
        if(fingerprintEnabled != this.fingerprintEnabled){

            this.fingerprintEnabled = fingerprintEnabled;

            if(this.fingerprintEnabled) {
                storeFingerprintSettings();

                listener.onComplete(oldValue, this.fingerprintEnabled);
            }else{
                DeletePinCodeFingerprintApiCall deletePinCodeFingerprintApiCall = new DeletePinCodeFingerprintApiCall(new DeletePinCodeFingerprint(authorizationCode));
                apiExecutor.execute(deletePinCodeFingerprintApiCall, new Callback<ApiResponse>() {
                    @Override
                    public void success(ApiResponse response) {
                        storeFingerprintSettings();
                        fingerprintHandler.invalidateToken();

                        listener.onComplete(oldValue, AuthorizationHandler.this.fingerprintEnabled);
                    }

                    @Override
                    public void failure(ErrorCode errorCode, String detail) {
                        AuthorizationHandler.this.fingerprintEnabled = oldValue;

                        listener.onComplete(oldValue, oldValue);
                    }
                });
            }

        } else {
            listener.onComplete(oldValue, oldValue);
        }
    }

    private void loadFingerprintSettings() {
        // Defaults to false when nothing is stored.
        fingerprintEnabled = preferencesManager.retrieveBoolean(FINGERPRINT_ENABLED_PREFERENCE, false);
    }

    private void storeFingerprintSettings() {
        preferencesManager.store(fingerprintEnabled, FINGERPRINT_ENABLED_PREFERENCE);
    }

    /**
     * Opens one of two PIN dialogs and adapts PinHandler's callbacks to AuthorizationListener,
     * wrapping each Pin in an AuthorizationCode; cancelling either dialog becomes
     * listener.onCancel. Every callback checks listener for null, so a null listener only loses
     * the result.
     */
    private static void requestPin(Activity activity, boolean forcePin, final AuthorizationListener listener) {
        (forcePin
                ? PinHandler.requestDefault(
                        activity,
                        true,
                        new PinHandler.PinListener() {
                            @Override
                            public void onPin(Pin pin) {
                                if(listener != null) {
                                    listener.onComplete(new AuthorizationCode(pin));
                                }
                            }

                            @Override
                            public void onPinError(String message) {
                                if(listener != null) {
                                    listener.onPinError(message);
                                }
                            }
                        }
                )
                : PinHandler.request(
                        activity,
                        R.string.frg_picker_title_pin,
                        R.string.frg_picker_message_insert,
                        new PinHandler.PinListener() {
                            @Override
                            public void onPin(Pin pin) {
                                if(listener != null) {
                                    listener.onComplete(new AuthorizationCode(pin));
                                }
                            }

                            @Override
                            public void onPinError(String message) {
                                if(listener != null) {
                                    listener.onPinError(message);
                                }
                            }
                        }
                )
        ).dialog.setOnCancelListener(
            new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    if(listener != null) {
                        listener.onCancel();
                    }
                }
            }
        );
    }

    /**
     * It is both the progress interface and the AuthorizationListener handed to its own
     * FingerprintRequestHandler, so handler outcomes arrive at onComplete, onPinError or onCancel
     * here, which dismiss before forwarding to the caller's listener. Its state is set through
     * fields in newInstance, not through fragment arguments.
     */
    public static class FingerprintDialog extends DialogFragment implements FingerprintRequestHandler.FingerprintRequestHandlerInterface, AuthorizationListener {
        public interface DialogAppearanceListener {
            void onAppear();
        }

        private View contentView;
        private TextView title;
        private TextView secondaryText;
        private ImageView fingerprintIcon;
        private TextView fingerprintState;
        private View buttonUsePincode;
        private View buttonCancel;
        private FingerprintRequestHandler fingerprintRequestHandler;
        private AuthorizationListener listener;
        private DialogAppearanceListener appearanceListener;
        private FingerprintAuthListener fingerprintAuthListener;
        private boolean settingMode;
        /**
         * Guards onStart, which runs again each time the dialog becomes visible, so listening
         * starts once per instance.
         */
        private boolean hasFingerprintStarted = false;

        /**
         * Marked not cancelable, so closing goes through the buttons or the handler callbacks;
         * fingerprintAuthListener stays null with this factory.
         */
        public static FingerprintDialog newInstance(FingerprintHandler fingerprintHandler, boolean settingMode, AuthorizationListener listener) {
            FingerprintDialog dialog = new FingerprintDialog();

            dialog.listener = listener;
            dialog.fingerprintRequestHandler = new FingerprintRequestHandler(
                dialog,
                fingerprintHandler,
                dialog
            );
            dialog.fingerprintAuthListener = null;
            dialog.settingMode = settingMode;
            dialog.setCancelable(false);
            return dialog;
        }

        /**
         * Same as the other factory, plus a listener told of each fingerprint success and failure.
         */
        public static FingerprintDialog newInstance(FingerprintHandler fingerprintHandler, boolean settingMode, AuthorizationListener listener, FingerprintAuthListener fingerprintAuthListener) {
            FingerprintDialog dialog = new FingerprintDialog();

            dialog.listener = listener;
            dialog.fingerprintRequestHandler = new FingerprintRequestHandler(
                    dialog,
                    fingerprintHandler,
                    dialog
            );
            dialog.fingerprintAuthListener = fingerprintAuthListener;
            dialog.settingMode = settingMode;
            dialog.setCancelable(false);
            return dialog;
        }

        /**
         * Called from onStart on every start, not only the first.
         */
        public void setAppearanceListener(DialogAppearanceListener appearanceListener) {
            this.appearanceListener = appearanceListener;
        }

        @Override
        public void onComplete(AuthorizationCode authorizationCode) {
            dismiss();
            listener.onComplete(authorizationCode);
        }

        @Override
        public void onPinError(String errorDetail) {
            dismiss();
            listener.onPinError(errorDetail);
        }

        @Override
        public void onCancel() {
            dismiss();
            listener.onCancel();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_fingerprint, null);
            title = (TextView) contentView.findViewById(R.id.title);
            secondaryText = (TextView) contentView.findViewById(R.id.secondary_text);
            fingerprintIcon = (ImageView) contentView.findViewById(R.id.fingerprint_icon);
            fingerprintState = (TextView) contentView.findViewById(R.id.fingerprint_state);
            buttonUsePincode = contentView.findViewById(R.id.button_use_pincode);
            buttonCancel = contentView.findViewById(R.id.button_cancel);

            // Title and secondary text are hidden when the layout leaves them empty; the null
            // checks allow the layout to omit either view.
            if(title != null) {
                title.setVisibility(TextUtils.isEmpty(title.getText()) ? View.GONE : View.VISIBLE);
            }

            if(secondaryText != null) {
                secondaryText.setVisibility(TextUtils.isEmpty(secondaryText.getText()) ? View.GONE : View.VISIBLE);
            }

            // Hidden by default; only a request outside setting mode offers the PIN fallback, so
            // while changing the setting this dialog has no switch to PIN.
            buttonUsePincode.setVisibility(View.GONE);

            final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setView(contentView)
                    .create();

            // Set on the dialog as well as on the fragment, so neither back press nor outside
            // touches close it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            if(!settingMode) {
                LogUtils.printLog("[PinCode WRONG VIEW] "  + getClass().getSimpleName(),
                        "pre call requestPin with settingMode FALSE", true);
                buttonUsePincode.setVisibility(View.VISIBLE);
                buttonUsePincode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Listening stops with false, unlike the true the cancel button passes,
                        // before the dialog closes and the titled PIN prompt (forcePin false)
                        // opens, reporting to the handler's authorization listener.
                        fingerprintRequestHandler.stop(false);
                        dialog.dismiss();

                        requestPin(
                            getActivity(),
                            false,
                            fingerprintRequestHandler.getAuthorizationListener()
                        );
                    }
                });
            }

            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While listening, cancel goes through the handler with stop(true). Once
                    // listening has ended, the button closes the dialog and reports a cancel.
                    if (fingerprintRequestHandler.isListening()) {
                        fingerprintRequestHandler.stop(true);
                    }else{
                        FingerprintDialog.this.onCancel();
                    }
                }
            });

            return dialog;
        }

        @Override
        public void onStart(){
            super.onStart();
            // A dialog without a handler cannot work, for example one the framework recreates
            // through the no-argument constructor, which loses the fields set in newInstance, so
            // it closes at once.
            if (fingerprintRequestHandler == null) {
                dismiss();
                return;
            }
            if (!hasFingerprintStarted) {
                fingerprintRequestHandler.start();
                hasFingerprintStarted = true;
            }
            if(appearanceListener != null) {
                appearanceListener.onAppear();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
        }

        @Override
        public void onCancel(DialogInterface arg0) {
            super.onCancel(arg0);
        }

        @Override
        public void onPause() {
            super.onPause();
        }

        @Override
        public void onFingerprintListeningStarted() {
            // Listening state: default icon and prompt text.
            fingerprintIcon.setImageResource(R.drawable.fingerprint_dialog_fingerprint);
            fingerprintState.setText(R.string.fingerprint_dialog_state_listening);
        }

        /**
         * Both end-of-listening callbacks only dismiss; the outcome itself arrives through the
         * AuthorizationListener methods.
         */
        @Override
        public void onFingerprintListeningCompleted() {
            dismiss();
        }

        @Override
        public void onFingerprintListeningCancelled() {
            dismiss();
        }

        @Override
        public void onFingerprintAuthenticationSucceded() {
            fingerprintIcon.setImageResource(R.drawable.fingerprint_dialog_success);
            fingerprintState.setText(R.string.fingerprint_dialog_state_success);

            // Both buttons are disabled after success, so the user can no longer cancel or switch
            // to PIN while the result is delivered.
            buttonUsePincode.setEnabled(false);
            buttonCancel.setEnabled(false);
            if(fingerprintAuthListener != null) {
                fingerprintAuthListener.onSuccess();
            }
        }

        @Override
        public void onFingerprintAuthenticationFailed() {
            // A failed match keeps listening; only the message changes, and the optional listener
            // receives the same text.
            fingerprintState.setText(R.string.fingerprint_dialog_state_retry_for_failure);
            if(fingerprintAuthListener != null) {
                fingerprintAuthListener.onFailure(getString(R.string.fingerprint_dialog_state_retry_for_failure));
            }
        }

        @Override
        public void onFingerprintAuthenticationHelp(int helpCode, CharSequence helpDescription) {
            // Shows the help text as given and leaves the icon unchanged.
            fingerprintState.setText(helpDescription);
        }

        @Override
        public void onFingerprintAuthenticationError(int errorCode, CharSequence errorDescription) {
            // Shows the error icon and text but does not dismiss; the dialog still closes through
            // the cancel button or the handler's callbacks.
            fingerprintIcon.setImageResource(R.drawable.fingerprint_dialog_error);
            fingerprintState.setText(errorDescription);
        }

        @Override
        public void onStop() {
            super.onStop();
        }
    }

    /**
     * oldValue equal to newValue means nothing changed; different values mean the toggle took
     * effect and was stored.
     */
    public interface FlagSettingListener {
        void onComplete(boolean oldValue, boolean newValue);
    }

    /**
     * Optional observer, set only through the four-argument newInstance; onFailure receives the
     * same retry message the dialog shows.
     */
    public interface FingerprintAuthListener {
        void onSuccess();
        void onFailure(String reason);
    }
}
