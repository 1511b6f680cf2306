/*
 * Wraps a DeletePinCodeFingerprint request as a V2 ApiCall. The reply is declared only as the base
 * ApiResponse, so no operation-specific result type is named here.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.DeletePinCodeFingerprint;

/**
 * Sends DeletePinCodeFingerprint as operation DELETE_PIN_CODE_FINGERPRINT (V2); the answer is read as ApiResponse.
 */
public class DeletePinCodeFingerprintApiCall extends ApiCall<DeletePinCodeFingerprint, ApiResponse> {

    public DeletePinCodeFingerprintApiCall(DeletePinCodeFingerprint request) {
        // Every operation-specific argument is read from RequestType.DELETE_PIN_CODE_FINGERPRINT,
        // so the code, root element name and parameter type share one source.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.DELETE_PIN_CODE_FINGERPRINT.code(), RequestType.DELETE_PIN_CODE_FINGERPRINT.getRootElementName(),
                RequestType.DELETE_PIN_CODE_FINGERPRINT.getParameterType(), request, ApiResponse.class);
    }
}
