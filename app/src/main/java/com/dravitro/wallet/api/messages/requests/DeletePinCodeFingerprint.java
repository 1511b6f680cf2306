/*
 * Asks the server to revoke the fingerprint token, authorized by the given code.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionPincodeValidationRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.domain.AuthorizationCode;

/**
 * Revokes the fingerprint token.
 */
public class DeletePinCodeFingerprint extends ApiSessionPincodeValidationRequest<ApiResponse> {
    /**
     * The code goes straight to the superclass; this class stores nothing.
     */
    public DeletePinCodeFingerprint(AuthorizationCode authorizationCode) {
        super(RequestType.DELETE_PIN_CODE_FINGERPRINT, authorizationCode);
    }
}
