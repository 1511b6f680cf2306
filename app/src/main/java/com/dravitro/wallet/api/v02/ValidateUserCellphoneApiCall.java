/*
 * Turns a cellphone validation request into a V2 call that APIExecutor can run. The result reaches
 * the callback as a plain ApiResponse.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.ValidateUserCellphone;

/**
 * Sends ValidateUserCellphone as operation VALIDATE_USER_CELLPHONE (V2); the answer is read as ApiResponse.
 */
public class ValidateUserCellphoneApiCall extends ApiCall<ValidateUserCellphone, ApiResponse> {

    /**
     * The operation code, root element and parameter type all come from VALIDATE_USER_CELLPHONE;
     * the request is the only value that varies.
     */
    public ValidateUserCellphoneApiCall(ValidateUserCellphone request) {
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.VALIDATE_USER_CELLPHONE.code(), RequestType.VALIDATE_USER_CELLPHONE.getRootElementName(),
                RequestType.VALIDATE_USER_CELLPHONE.getParameterType(), request, ApiResponse.class);
    }
}
