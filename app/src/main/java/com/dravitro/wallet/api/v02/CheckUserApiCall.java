/*
 * Wraps a CheckUser request into a V2 ApiCall whose reply is typed only as the base ApiResponse.
 * All operation metadata is taken from RequestType.CHECK_USER.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.CheckUser;

/**
 * Sends CheckUser as operation CHECK_USER (V2); the answer is read as ApiResponse.
 */
public class CheckUserApiCall extends ApiCall<CheckUser, ApiResponse> {

    public CheckUserApiCall(CheckUser request) {
        // Code, root element name and parameter type are read from the enum when the call is
        // built.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.CHECK_USER.code(), RequestType.CHECK_USER.getRootElementName(),
                RequestType.CHECK_USER.getParameterType(), request, ApiResponse.class);
    }
}
