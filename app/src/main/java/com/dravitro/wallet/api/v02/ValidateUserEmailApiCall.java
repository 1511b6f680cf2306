/*
 * Makes an email validation request sendable as a V2 call. The reply is read as the base
 * ApiResponse.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.ValidateUserEmail;

/**
 * Sends ValidateUserEmail as operation VALIDATE_USER_EMAIL (V2); the answer is read as ApiResponse.
 */
public class ValidateUserEmailApiCall extends ApiCall<ValidateUserEmail, ApiResponse> {

    /**
     * Every protocol setting comes from VALIDATE_USER_EMAIL, and ApiResponse.class fixes the type
     * that the reply is parsed into.
     */
    public ValidateUserEmailApiCall(ValidateUserEmail request) {
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.VALIDATE_USER_EMAIL.code(), RequestType.VALIDATE_USER_EMAIL.getRootElementName(),
                RequestType.VALIDATE_USER_EMAIL.getParameterType(), request, ApiResponse.class);
    }
}
