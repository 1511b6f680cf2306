package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;

/**
 * The token that authorizes operations by fingerprint from now on.
 */
public class ResponseAddPinCodeFingerprint extends ApiResponse {
    private String fingerprintToken;

    public String getFingerprintToken() {
        return fingerprintToken;
    }
}
