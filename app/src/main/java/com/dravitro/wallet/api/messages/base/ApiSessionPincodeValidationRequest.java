package com.dravitro.wallet.api.messages.base;

import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.PincodeJson;
import com.dravitro.wallet.api.messages.models.ValidationJson;
import com.dravitro.wallet.domain.AuthorizationCode;

/**
 * A session request the user authorizes: besides the session validations it carries the PIN
 * validation code and either the PIN as positions on a server keypad or a fingerprint token.
 */
public abstract class ApiSessionPincodeValidationRequest<R extends ApiResponse> extends ApiSessionRequest<R> {

    private final ValidationJson pincodeValidation;

    private final PincodeJson pincode;

    private final String fingerprintToken;

    public ApiSessionPincodeValidationRequest(RequestType requestType, AuthorizationCode authorizationCode) {
        super(requestType);
        this.pincodeValidation = ValidationJson.pincodeValidationJson();
        if (authorizationCode != null && authorizationCode.getPin() != null) {
            this.pincode = new PincodeJson(authorizationCode.getPin());
            this.fingerprintToken = null;
        } else {
            this.pincode = null;
            this.fingerprintToken = authorizationCode != null ? authorizationCode.getFingerprintToken() : null;
        }
    }
}
