/*
 * Runs the fingerprint step of activation: once biometric unlock is turned on, the user leaves the
 * activation screens. onCreate builds an AuthenticationManager. Its token requestor opens
 * AuthorizationFragment and trades the returned PIN for a fingerprint token through
 * AddPinCodeFingerprintApiCall, and its listener moves on through onFingerprintEnabled on success.
 * An API failure also sends message 1008, with the error code and message, to the top of the
 * navigation stack. onFingerprintEnabled clears the stack and then either closes with the
 * fingerprintEnabled result or opens ActivationCompletedFragment.
 */
package com.dravitro.wallet.gui.fragments.impl.activation;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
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
import com.dravitro.wallet.gui.iviews.EnableFingerprintViewInterface;
import com.dravitro.wallet.gui.layouts.FingerprintLayoutComponent;
import com.dravitro.wallet.gui.logic.FingerprintLogicInterface;
import com.dravitro.wallet.gui.utils.AuthorizationHandler;
import com.dravitro.wallet.gui.utils.authentication.AuthenticationManager;
import com.dravitro.wallet.gui.utils.authentication.BiometricListener;
import com.dravitro.wallet.interfaces.Callback;

public class FingerprintFragment extends FrameworkFragment<FingerprintLogicInterface, EnableFingerprintViewInterface> implements FingerprintLogicInterface {

    /**
     * Returned by getFingerprintHandler.
     */
    private FingerprintHandler fingerprintHandler;
    /**
     * Set in onCreate rather than onCreateView, so one manager lasts for the fragment's whole
     * life, even when its view is rebuilt.
     */
    private AuthenticationManager authenticationManager;

    public FingerprintFragment() {
        super();
        setName("FingerprintFragment");
    }

    @Override
    protected void createLayoutComponent() {
        this.setLayoutComponent(new FingerprintLayoutComponent());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        authenticationManager = new AuthenticationManager(requireActivity(), new FingerprintHandler.TokenRequestor() {
            @Override
            public void requestToken(FingerprintHandler.TokenRequestor.RequestTokenCallback callback) {
                requestAuthorization(new AuthorizationFragment.Listener() {
                    @Override
                    public void onAuthorizationCode(AuthorizationCode code) {
                        // The PIN from the authorization screen is exchanged for the token. If the
                        // user cancels, the callback receives the cancel error.
                        enableFingerprint(code.getPin(), callback);
                    }

                    @Override
                    public void onCancel() {
                        if (callback != null) callback.onError(0, "Operazione annullata dall'utente.");
                    }
                });
            }
        }, new BiometricListener() {
            @Override
            public void onSuccess(String fingerprintToken) {
                onFingerprintEnabled();
            }

            @Override
            public void onFail(Integer errorCode, String message) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {

        return super.onCreateView(inflater, parent, bundle);
    }

    @Override
    protected void messageReceived(int what, DataBundle arg) {

    }

    /**
     * The listener is stored in this fragment's own data bundle, and that same bundle is pushed.
     * AuthorizationFragment therefore also receives every other entry this fragment holds, and the
     * "listener" entry stays in data afterwards.
     */
    protected void requestAuthorization(AuthorizationFragment.Listener listener) {
        this.data.put("listener", listener);
        navigationController.push(AuthorizationFragment.class, data);
    }

    @Override
    public void setupFingerprintHandler() {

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
        // The second argument is false here, while the settings screen passes true.
        authenticationManager.biometricAuthentication(true, false);
    }

    /**
     * This step has no toggle to restore, so a cancelled prompt needs no handling.
     */
    @Override
    public void cancelFingerprintAuthorization() {
        // Ignore
    }

    @Override
    public void enableFingerprint(AuthorizationCode code) {
        // A new handler is built on each call from the core manager's preferences and API
        // executor. The cast requires the host activity to be an AppCompatActivity, or a
        // ClassCastException is thrown.
        AuthorizationHandler mAuthorizationHandler = new AuthorizationHandler((AppCompatActivity) getActivity(), Sparkling18.coreManager.preferencesManager, Sparkling18.coreManager.apiExecutor);
        mAuthorizationHandler.setFingerprintEnabled(true, new AuthorizationHandler.FlagSettingListener() {
            @Override
            public void onComplete(boolean success, boolean isFingerprintEnabled) {
                // The flow only moves on when the handler reports fingerprint as enabled;
                // otherwise the user stays on this step.
                if (isFingerprintEnabled) {
                    onFingerprintEnabled();
                }
            }
        }, code);
    }

    protected void onFingerprintEnabled() {
        DataBundle out = new DataBundle();
        out.put("fingerprintEnabled", true);

        // The stack is cleared before closing or pushing, so back navigation cannot return to the
        // activation screens.
        navigationController.cleanNavigationStack();

        // If a credit card is ready for payment, activation closes and returns the result. If not,
        // the completion screen is shown with the same bundle.
        if (Sparkling18.get().isCreditCardAvailableForPayment()) {
            navigationController.close(out);
        } else {
            navigationController.push(ActivationCompletedFragment.class, out, false);
        }
    }

    protected void enableFingerprint(Pin pin, final FingerprintHandler.TokenRequestor.RequestTokenCallback callback) {

        AddPinCodeFingerprintApiCall request = new AddPinCodeFingerprintApiCall(new AddPinCodeFingerprint(pin));

        // On success the token goes to the manager's callback, which then reaches the listener's
        // onSuccess.
        Sparkling18.coreManager.apiExecutor.execute(request, new Callback<ResponseAddPinCodeFingerprint>() {

            @Override
            public void success(ResponseAddPinCodeFingerprint response) {
                if (callback != null) callback.onSuccess(response.getFingerprintToken());
            }

            @Override
            public void failure(ErrorCode code, String message) {
                // The callback learns of the failure before the error bundle, with keys
                // "ErrorCode" and "ErrorMessage", is sent to the top of the stack.
                if (callback != null) callback.onError(1, message);
                DataBundle bundle = new DataBundle();
                bundle.put("ErrorCode",code);
                bundle.put("ErrorMessage",message);
                navigationController.sendStackTopMessage(1008,bundle);
            }

        });

    }

    @Override
    public FingerprintHandler getFingerprintHandler() {
        return this.fingerprintHandler;
    }

    /**
     * The fragment serves as its own logic interface.
     */
    @Override
    protected FingerprintLogicInterface getLogicInterface() {
        return this;
    }

}
