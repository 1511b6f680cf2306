/*
 * Lets the user switch biometric unlock on or off from settings and keeps the on-screen toggle
 * matched to the stored state. onCreateView builds an AuthenticationManager with a token requestor
 * and a biometric listener. setupFingerprintHandler and disableFingerprint check the platform
 * permission and then start biometricAuthentication. When the manager needs a token, the requestor
 * opens AuthorizationFragment and trades the returned PIN for a fingerprint token through
 * AddPinCodeFingerprintApiCall. The listener re-runs checkFingerprint on success and resets the
 * toggle on failure, and onResume re-runs checkFingerprint each time the screen returns.
 */
package com.dravitro.wallet.gui.fragments.impl;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.biometric.BiometricManager;
import androidx.core.content.ContextCompat;

import com.dravitro.utils.data.DataBundle;
import com.dravitro.utils.security.FingerprintHandler;
import com.dravitro.wallet.Sparkling18;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.requests.AddPinCodeFingerprint;
import com.dravitro.wallet.api.messages.responses.ResponseAddPinCodeFingerprint;
import com.dravitro.wallet.api.v02.AddPinCodeFingerprintApiCall;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.gui.fragments.impl.security.AuthorizationFragment;
import com.dravitro.wallet.gui.framework.FrameworkFragment;
import com.dravitro.wallet.gui.iviews.FingerprintSettingsViewInterface;
import com.dravitro.wallet.gui.layouts.FingerprintSettingsLayoutComponent;
import com.dravitro.wallet.gui.logic.FingerprintSettingsLogicInterface;
import com.dravitro.wallet.gui.utils.AuthorizationHandler;
import com.dravitro.wallet.gui.utils.authentication.AuthenticationManager;
import com.dravitro.wallet.gui.utils.authentication.BiometricListener;
import com.dravitro.wallet.interfaces.Callback;

public class FingerprintSettingsFragment extends FrameworkFragment<FingerprintSettingsLogicInterface, FingerprintSettingsViewInterface> implements FingerprintSettingsLogicInterface {

    /**
     * Used by the AuthorizationCode overloads of enableFingerprint and disableFingerprint, which
     * pass the resulting enabled state straight to the view.
     */
    protected AuthorizationHandler authorizationHandler;

    /**
     * Set in onCreateView. checkFingerprint, isFingerprintEnabled and both permission-gated
     * actions dereference it, so they depend on the view having been created first. onResume comes
     * after that in the fragment lifecycle.
     */
    public AuthenticationManager authenticationManager;

    public FingerprintSettingsFragment() {
        super();
        setName("FingerprintSettings");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        // Rebuilt every time the view is created, which replaces any manager from an earlier view.
        authenticationManager = new AuthenticationManager(requireActivity(), new FingerprintHandler.TokenRequestor() {
            @Override
            public void requestToken(FingerprintHandler.TokenRequestor.RequestTokenCallback callback) {
                // When the manager needs a fingerprint token, the user first authorizes on a
                // separate screen, and the PIN from that screen is exchanged for the token. If the
                // user cancels, the callback receives the cancel error and onFail resets the switch.
                requestAuthorization(new AuthorizationFragment.Listener() {
                    @Override
                    public void onAuthorizationCode(AuthorizationCode code) {
                        enableFingerprint(code.getPin(), callback);
                    }

                    @Override
                    public void onCancel() {
                        // Error code 0 marks a user cancel, while enableFingerprint(Pin, ...)
                        // reports API failures with 1.
                        if (callback != null) callback.onError(0, "Operazione annullata dall'utente.");
                    }
                });
            }
        }, new BiometricListener() {
            @Override
            public void onSuccess(String fingerprintToken) {
                // On success the screen does not flip the toggle itself; it re-reads availability
                // and lets the view refresh from that.
                checkFingerprint();
            }

            @Override
            public void onFail(Integer errorCode, String message) {
                // Any failure, a cancel included, puts the toggle back to the manager's stored
                // state, so it never stays where the user tapped it.
                cancelFingerprintAuthorization();
            }
        });
        return super.onCreateView(inflater, parent, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkFingerprint();
    }

    /**
     * authNotAvailable gets true only for the not-enrolled case, so the view can tell "nothing
     * enrolled" apart from every other reason the manager cannot authenticate.
     */
    public void checkFingerprint() {
        if (authenticationManager.canAuthenticate()) {
            this.view.authAvailable();
        } else {
            int code = authenticationManager.getUnavailableCode();
            // 11: hardware present but no biometrics enrolled
            this.view.authNotAvailable(code == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED);
        }
    }

    @Override
    public void setupFingerprintHandler() {
        Sparkling18.coreManager.analyticsCore.getAnalytics()
                .sendAction("EnableFingerprint", "SPKFingerprint", "Tapped the button to enable the fingerprint");
        // API 28 and up checks USE_BIOMETRIC, older releases check USE_FINGERPRINT. If the
        // permission is missing, the method returns quietly: no prompt starts and the view is left
        // as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.USE_BIOMETRIC)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.USE_FINGERPRINT)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        // The first argument is true here and false in disableFingerprint, which selects enabling
        // or disabling. Both calls on this screen pass true as the second argument, whereas the
        // activation flow passes false.
        authenticationManager.biometricAuthentication(true, true);
    }

    @Override
    public void enableFingerprint(AuthorizationCode code) {
        // The view shows the isFingerprintEnabled the handler reports, whatever the success flag
        // says.
        authorizationHandler.setFingerprintEnabled(true, new AuthorizationHandler.FlagSettingListener() {
            @Override
            public void onComplete(boolean success, boolean isFingerprintEnabled) {
                view.fingerprintOperation(isFingerprintEnabled);
            }
        }, code);
    }

    @Override
    public void cancelFingerprintAuthorization() {
        // Restores the toggle from the manager's stored flag, undoing the user's tap.
        this.view.fingerprintOperation(authenticationManager.isFingerprintEnabled());
    }

    @Override
    public void disableFingerprint() {
        Sparkling18.coreManager.analyticsCore.getAnalytics()
                .sendAction("DisableFingerprint", "SPKFingerprint", "Tapped the button to disable the fingerprint");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.USE_BIOMETRIC)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.USE_FINGERPRINT)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        authenticationManager.biometricAuthentication(false, true);
    }

    @Override
    public boolean isFingerprintEnabled() {
        return authenticationManager.isFingerprintEnabled();
    }

    /**
     * This screen handles no framework messages.
     */
    @Override
    protected void messageReceived(int what, DataBundle arg) {

    }

    @Override
    protected FingerprintSettingsLogicInterface getLogicInterface() {
        // The fragment serves as its own logic interface, so the view's calls come back to the
        // public methods of this class.
        return this;
    }

    /**
     * Exchanges the PIN from the authorization screen for a fingerprint token. On success the
     * token goes to the manager's callback. On failure the toggle is reset first, and only then is
     * the callback told, with code 1.
     */
    protected void enableFingerprint(Pin pin, final FingerprintHandler.TokenRequestor.RequestTokenCallback callback) {
        AddPinCodeFingerprintApiCall request = new AddPinCodeFingerprintApiCall(new AddPinCodeFingerprint(pin));

        Sparkling18.coreManager.apiExecutor.execute(request, new Callback<ResponseAddPinCodeFingerprint>() {

            @Override
            public void success(ResponseAddPinCodeFingerprint response) {
                if (callback != null) callback.onSuccess(response.getFingerprintToken());
            }

            @Override
            public void failure(ErrorCode code, String message) {
                view.fingerprintOperation(authenticationManager.isFingerprintEnabled());
                if (callback != null) callback.onError(1, message);
            }

        });

    }

    /**
     * The disabling counterpart of enableFingerprint(AuthorizationCode). It is not an override, so
     * only a direct call reaches it.
     */
    public void disableFingerprint(AuthorizationCode code) {

        authorizationHandler.setFingerprintEnabled(false, new AuthorizationHandler.FlagSettingListener() {
            @Override
            public void onComplete(boolean success, boolean isFingerprintEnabled) {
                view.fingerprintOperation(isFingerprintEnabled);
            }
        }, code);
    }

    @Override
    protected void createLayoutComponent() {
        this.setLayoutComponent(new FingerprintSettingsLayoutComponent());
    }

    /**
     * Each request uses a fresh bundle, so only the listener under the "listener" key reaches
     * AuthorizationFragment.
     */
    protected void requestAuthorization(AuthorizationFragment.Listener listener) {
        DataBundle data = new DataBundle();
        data.put("listener", listener);
        navigationController.push(AuthorizationFragment.class, data);
    }

}
