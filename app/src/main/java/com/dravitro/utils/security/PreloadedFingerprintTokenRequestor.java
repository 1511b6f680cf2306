package com.dravitro.utils.security;

/**
 * A TokenRequestor for a fingerprint token already at hand: it hands the token over at once,
 * without asking the user or the server.
 */
public class PreloadedFingerprintTokenRequestor implements FingerprintHandler.TokenRequestor {

    private final String token;

    public PreloadedFingerprintTokenRequestor(String token) {
        this.token = token;
    }

    @Override
    public void requestToken(RequestTokenCallback requestTokenCallback) {
        if (requestTokenCallback == null) {
            return;
        }
        if (token != null && !token.isEmpty()) {
            requestTokenCallback.onSuccess(token);
        } else {
            requestTokenCallback.onError(ERROR_UNRETRIEVABLE_TOKEN, "No fingerprint token");
        }
    }
}
