package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionPincodeValidationRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseAddPinCodeFingerprint;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.Pin;

/**
 * Asks for a fingerprint token in exchange for the PIN, so later operations can be authorized by
 * fingerprint.
 */
public class AddPinCodeFingerprint extends ApiSessionPincodeValidationRequest<ResponseAddPinCodeFingerprint> {
    public AddPinCodeFingerprint(Pin pin) {
        super(RequestType.ADD_PIN_CODE_FINGERPRINT, new AuthorizationCode(pin));
    }
}
