/*
 * Binds the fingerprint enrolment request to protocol version two and its operation, reading the
 * reply, which holds the fingerprint token, as its own response type.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.AddPinCodeFingerprint;
import com.dravitro.wallet.api.messages.responses.ResponseAddPinCodeFingerprint;

/**
 * Sends AddPinCodeFingerprint as operation ADD_PIN_CODE_FINGERPRINT (V2); the answer is read as ResponseAddPinCodeFingerprint.
 */
public class AddPinCodeFingerprintApiCall extends ApiCall<AddPinCodeFingerprint, ResponseAddPinCodeFingerprint> {

    public AddPinCodeFingerprintApiCall(AddPinCodeFingerprint request) {
        // Code, root element and parameter type all come from ADD_PIN_CODE_FINGERPRINT; mixing
        // constants would send one operation's code with another's root element.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.ADD_PIN_CODE_FINGERPRINT.code(), RequestType.ADD_PIN_CODE_FINGERPRINT.getRootElementName(),
                RequestType.ADD_PIN_CODE_FINGERPRINT.getParameterType(), request, ResponseAddPinCodeFingerprint.class);
    }
}
