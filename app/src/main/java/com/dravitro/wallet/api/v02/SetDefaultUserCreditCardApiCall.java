/*
 * Wraps a SetDefaultUserCreditCard request as a V2 ApiCall for SET_DEFAULT_USER_CREDIT_CARD,
 * typing the reply only as the base ApiResponse.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.SetDefaultUserCreditCard;

/**
 * Sends SetDefaultUserCreditCard as operation SET_DEFAULT_USER_CREDIT_CARD (V2); the answer is read as ApiResponse.
 */
public class SetDefaultUserCreditCardApiCall extends ApiCall<SetDefaultUserCreditCard, ApiResponse> {

    public SetDefaultUserCreditCardApiCall(SetDefaultUserCreditCard request) {
        // The code, root element name and parameter type come from one enum constant, and the
        // request is handed on without checks or copying.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.SET_DEFAULT_USER_CREDIT_CARD.code(), RequestType.SET_DEFAULT_USER_CREDIT_CARD.getRootElementName(),
                RequestType.SET_DEFAULT_USER_CREDIT_CARD.getParameterType(), request, ApiResponse.class);
    }
}
