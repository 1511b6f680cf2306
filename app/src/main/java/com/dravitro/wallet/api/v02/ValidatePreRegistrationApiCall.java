/*
 * Wraps a pre-registration check as a V2 call that an executor can send. The answer carries only
 * the fields of the generic ApiResponse.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.ValidatePreRegistration;

/**
 * Sends ValidatePreRegistration as operation VALIDATE_PRE_REGISTRATION (V2); the answer is read as ApiResponse.
 */
public class ValidatePreRegistrationApiCall extends ApiCall<ValidatePreRegistration, ApiResponse> {

    /**
     * Every wire setting is taken from VALIDATE_PRE_REGISTRATION, so the caller supplies nothing
     * but the request object.
     */
    public ValidatePreRegistrationApiCall(ValidatePreRegistration request) {
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.VALIDATE_PRE_REGISTRATION.code(), RequestType.VALIDATE_PRE_REGISTRATION.getRootElementName(),
                RequestType.VALIDATE_PRE_REGISTRATION.getParameterType(), request, ApiResponse.class);
    }
}
