/*
 * Collects a 4-digit PIN, or a fingerprint when that is enabled, and reports the result to a
 * Listener taken from the fragment's data bundle. The fragment is its own logic interface, so the
 * view calls checkPin. A PIN that passes DigitUtils.isValidPinCode is wrapped in an
 * AuthorizationCode for the listener. Fingerprint support is set up once in onStart through a
 * FingerprintRequestHandler, which is started on resume and stopped on pause and destroy. The
 * backOnCompletion and backOnFailure flags decide whether the navigation stack pops before the
 * listener is told.
 */
package com.dravitro.wallet.gui.fragments.impl.security;

import android.Manifest;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.utils.security.DigitUtils;
import com.dravitro.utils.security.FingerprintChecker;
import com.dravitro.utils.security.FingerprintHandler;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.gui.R;
import com.dravitro.wallet.gui.framework.FrameworkFragment;
import com.dravitro.wallet.gui.iviews.AuthorizationViewInterface;
import com.dravitro.wallet.gui.layouts.AuthorizationLayoutComponent;
import com.dravitro.wallet.gui.logic.AuthorizationLogicInterface;
import com.dravitro.wallet.gui.utils.FingerprintTokenRequestor;
import com.dravitro.wallet.interfaces.AuthorizationListener;
import com.dravitro.wallet.managers.preferences.impl.FingerprintEnabledPreference;
import com.dravitro.wallet.utils.security.FingerprintRequestHandler;

public class AuthorizationFragment extends FrameworkFragment<AuthorizationLogicInterface, AuthorizationViewInterface>
        implements FingerprintRequestHandler.FingerprintRequestHandlerInterface, AuthorizationLogicInterface {

    /**
     * Keys that callers put into the DataBundle handed to setData.
     */
    public static final String LISTENER_KEY = "listener";
    public static final String BACK_ON_COMPLETION_KEY = "backOnCompletion";
    public static final String BACK_ON_FAILURE_KEY = "backOnFailure";
    public static final String AUTHORIZATION_LENGTH_KEY = "authorization_length";
    public static final String NAME_KEY = "name";

    /**
     * Stays null unless checkFingerprint finds fingerprint enabled, available and permitted; the
     * lifecycle methods treat null as having no fingerprint path.
     */
    protected FingerprintRequestHandler requestHandler;

    protected Listener listener;
    /**
     * Defaults to true in setData: a valid PIN or a fingerprint success pops this fragment before
     * the listener runs.
     */
    protected boolean backOnCompletion;
    /**
     * Defaults to false in setData; when true, a fingerprint PIN error or cancel also pops the
     * fragment before onCancel is reported.
     */
    protected boolean backOnFailure;

    public AuthorizationFragment(){
        super();
        setName("Inserisci il tuo PIN CODE");
    }

    @Override
    public void checkPin(int pinLength) {
        // Acts only when exactly four digits are entered, a listener was supplied and the view has
        // a code; any other length or a missing listener leaves everything unchanged.
        if (pinLength == 4 && listener != null && view.getCode() != null) {
            Pin authorizationCode = view.getCode();
            // Copies the positions one by one into a new int array of the same length, the form
            // DigitUtils.isValidPinCode takes.
            int [] pin = new int[authorizationCode.getPositions().length];

            for (int i = 0; i < authorizationCode.getPositions().length; i++) {
                pin[i] = authorizationCode.getPositions()[i];
            }
            int errorType = DigitUtils.isValidPinCode(pin);

            // 0: valid, 1: duplicate digits, 2/3: consecutive digits
            switch (errorType) {
                case 0:
                    // Clears the entered digits, then requests the back navigation when
                    // backOnCompletion is set, and only then hands the code to the listener.
                    view.clearPin();
                    if (backOnCompletion) {
                        navigationController.back();
                    }
                    listener.onAuthorizationCode(new AuthorizationCode(authorizationCode));
                    break;
                // Both consecutive-digit codes share one message; a code outside 0 to 3 matches no
                // case and leaves the view as it is.
                case 2:
                case 3:
                    view.pinError("Attenzione, le 4 cifre non devono essere consecutive");
                    break;
                case 1:
                    view.pinError(getStringExt(R.string.data_message_pin_duplication));
                    break;
            }
        }
    }

    @Override
    protected void createLayoutComponent() {
        setLayoutComponent(new AuthorizationLayoutComponent());
    }

    @Override
    protected void messageReceived(int messageId, DataBundle data) {
        // Message 1008 shows the bundle's ErrorMessage as a PIN error, with empty text if the key
        // is missing; with no bundle it calls reloadCucpe on the view instead.
        if (messageId == 1008) {
            if (data != null) {
                view.pinError(data.getString("ErrorMessage", ""));
            } else {
                view.reloadCucpe();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The handler is created only on the first start; later starts reuse it, and onResume
        // starts it again.
        if (requestHandler == null) {
            checkFingerprint();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts listening after a pause; on first display startFingerprintListening has already
        // called start once from onStart.
        if (requestHandler != null) {
            requestHandler.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (requestHandler != null) {
            // stop(true) runs on both pause and destroy, so listening ends whenever the fragment
            // leaves the foreground.
            requestHandler.stop(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestHandler != null) {
            requestHandler.stop(true);
        }
    }

    @Override
    public void setData(DataBundle data) {
        super.setData(data);
        // The listener comes from the bundle and may be null; checkPin checks for null before
        // using it.
        this.listener = (Listener) data.get(LISTENER_KEY, null);
        this.backOnCompletion = data.getBoolean(BACK_ON_COMPLETION_KEY, true);
        this.backOnFailure = data.getBoolean(BACK_ON_FAILURE_KEY, false);
        // name is replaced only when the key is present, so otherwise the constructor's title
        // stays.
        if (data.containsKey(NAME_KEY)) {
            this.name = data.getString(NAME_KEY, "");
        }
    }

    protected void checkFingerprint() {
        // All three conditions must hold: the stored preference, read as false if never set;
        // availability as reported by FingerprintChecker; and a granted USE_FINGERPRINT
        // permission.
        boolean isFingerprintEnabled = Sparkling18.coreManager.preferencesManager.retrieveBoolean(new FingerprintEnabledPreference(), false);
        int apiLevel = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.USE_FINGERPRINT);
        FingerprintChecker checker = new FingerprintChecker(getContext());
        if (isFingerprintEnabled && checker.isFingerprintAuthAvailable() && apiLevel == PermissionChecker.PERMISSION_GRANTED) {
            // The view switches to the fingerprint layout before listening starts.
            view.setupFingerprintLayout();
            startFingerprintListening();
        }
    }

    protected void startFingerprintListening() {
         FingerprintHandler handler = new FingerprintHandler(getContext(),
                 Sparkling18.coreManager.preferencesManager,
                 new FingerprintTokenRequestor(getActivity()));

         // The fragment receives the status hooks below, while this AuthorizationListener receives
         // the outcome. Success mirrors the PIN path with backOnCompletion. A PIN error and a
         // cancel both pop on backOnFailure and then report onCancel, so the caller never gets the
         // error text.
         requestHandler = new FingerprintRequestHandler(this , handler, new AuthorizationListener() {
            @Override
            public void onComplete(AuthorizationCode code) {
                if (backOnCompletion) {
                    navigationController.back();
                }
                listener.onAuthorizationCode(code);
            }

            @Override
            public void onPinError(String error) {
                if (backOnFailure) {
                    navigationController.back();
                }
                listener.onCancel();
            }

            @Override
            public void onCancel() {
                if (backOnFailure) {
                    navigationController.back();
                }
                listener.onCancel();
            }
        });
         requestHandler.start();
    }

    /**
     * Status hooks called by the handler; the results arrive through the AuthorizationListener
     * built in startFingerprintListening, so these take no action.
     */
    @Override
    public void onFingerprintListeningStarted() {

    }

    @Override
    public void onFingerprintListeningCompleted() {

    }

    @Override
    public void onFingerprintListeningCancelled() {

    }

    @Override
    public void onFingerprintAuthenticationError(int errorCode, CharSequence errString) {

    }

    @Override
    public void onFingerprintAuthenticationHelp(int helpCode, CharSequence helpString) {

    }

    @Override
    public void onFingerprintAuthenticationFailed() {

    }

    @Override
    public void onFingerprintAuthenticationSucceded() {

    }

    @Override
    protected AuthorizationLogicInterface getLogicInterface() {
        // Returning this makes the fragment its own logic layer for the view.
        return this;
    }

    // Listener

    public interface Listener {
        /**
         * Implemented by callers and passed under LISTENER_KEY; onCancel is reached only from the
         * fingerprint path, never from checkPin.
         */
        public void onAuthorizationCode(AuthorizationCode authorizationCode);
        public void onCancel();
    }
}
