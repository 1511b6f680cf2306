/*
 * Wraps a GetUserDetails request as a V2 ApiCall for GET_USER_DETAILS. Its reply class,
 * ResponseUserDetails, is also the reply class of UpdateUserConsentApiCall.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.GetUserDetails;
import com.dravitro.wallet.api.messages.responses.ResponseUserDetails;

/**
 * Sends GetUserDetails as operation GET_USER_DETAILS (V2); the answer is read as ResponseUserDetails.
 */
public class GetUserDetailsApiCall extends ApiCall<GetUserDetails, ResponseUserDetails> {

    public GetUserDetailsApiCall(GetUserDetails request) {
        // Arguments follow the superclass order: version, code, root element name, parameter type,
        // request, then response class.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.GET_USER_DETAILS.code(), RequestType.GET_USER_DETAILS.getRootElementName(),
                RequestType.GET_USER_DETAILS.getParameterType(), request, ResponseUserDetails.class);
    }
}
