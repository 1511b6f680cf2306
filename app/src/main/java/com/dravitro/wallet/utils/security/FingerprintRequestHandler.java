package com.dravitro.wallet.utils.security;

import com.dravitro.utils.security.FingerprintHandler;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.interfaces.AuthorizationListener;

/**
 * Runs one fingerprint authorization: the scan progress goes to the interface (the screen showing
 * it), the outcome to the authorization listener - the token read as an authorization code, or a
 * cancel.
 */
public class FingerprintRequestHandler {

    private final FingerprintRequestHandlerInterface requestHandlerInterface;

    private final FingerprintHandler fingerprintHandler;

    private final AuthorizationListener authorizationListener;

    private FingerprintHandler.FingerprintAuthenticationTask task;

    public FingerprintRequestHandler(FingerprintRequestHandlerInterface requestHandlerInterface,
                                     FingerprintHandler fingerprintHandler,
                                     AuthorizationListener authorizationListener) {
        this.requestHandlerInterface = requestHandlerInterface;
        this.fingerprintHandler = fingerprintHandler;
        this.authorizationListener = authorizationListener;
    }

    public AuthorizationListener getAuthorizationListener() {
        return authorizationListener;
    }

    public boolean isListening() {
        return task != null && task.isListening();
    }

    /**
     * Starts the scan; does nothing while one is running. When the fingerprint cannot be used
     * the request ends as a cancel.
     */
    public void start() {
        if (isListening()) {
            return;
        }

        final FingerprintHandler.FingerprintAuthenticationTask[] current = new FingerprintHandler.FingerprintAuthenticationTask[1];
        if (requestHandlerInterface != null) {
            requestHandlerInterface.onFingerprintListeningStarted();
        }
        current[0] = fingerprintHandler.authenticate(new FingerprintHandler.FingerprintAuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // A scan stopped through stop() has been reported there already
                if (current[0] != null && current[0].isCanceled()) {
                    return;
                }
                if (requestHandlerInterface != null) {
                    requestHandlerInterface.onFingerprintAuthenticationError(errMsgId, errString);
                }
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                if (requestHandlerInterface != null) {
                    requestHandlerInterface.onFingerprintAuthenticationHelp(helpMsgId, helpString);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                if (requestHandlerInterface != null) {
                    requestHandlerInterface.onFingerprintAuthenticationFailed();
                }
            }

            @Override
            public void onAuthenticationSucceeded(String token) {
                if (requestHandlerInterface != null) {
                    requestHandlerInterface.onFingerprintAuthenticationSucceded();
                    requestHandlerInterface.onFingerprintListeningCompleted();
                }
                if (authorizationListener != null) {
                    authorizationListener.onComplete(new AuthorizationCode(token));
                }
            }
        });
        task = current[0];

        if (task == null) {
            if (requestHandlerInterface != null) {
                requestHandlerInterface.onFingerprintListeningCancelled();
            }
            if (authorizationListener != null) {
                authorizationListener.onCancel();
            }
        }
    }

    /**
     * Stops a running scan; a scan already ended is left as it is.
     * @param notifyCancel True to report the request as cancelled, false to stop quietly (for
     *                     example when switching to the PIN).
     */
    public void stop(boolean notifyCancel) {
        if (!isListening()) {
            return;
        }
        task.cancel();
        task = null;
        if (notifyCancel) {
            if (requestHandlerInterface != null) {
                requestHandlerInterface.onFingerprintListeningCancelled();
            }
            if (authorizationListener != null) {
                authorizationListener.onCancel();
            }
        }
    }

    /**
     * Progress of the fingerprint scan.
     */
    public interface FingerprintRequestHandlerInterface {
        void onFingerprintListeningStarted();

        void onFingerprintListeningCompleted();

        void onFingerprintListeningCancelled();

        void onFingerprintAuthenticationError(int errorCode, CharSequence errorDescription);

        void onFingerprintAuthenticationHelp(int helpCode, CharSequence helpDescription);

        void onFingerprintAuthenticationFailed();

        void onFingerprintAuthenticationSucceded();
    }
}
