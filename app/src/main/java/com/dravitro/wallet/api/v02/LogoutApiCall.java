/*
 * Binds a Logout request to protocol V2 and the LOGOUT operation metadata, declaring the reply
 * only as the base ApiResponse.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.Logout;

/**
 * Sends Logout as operation LOGOUT (V2); the answer is read as ApiResponse.
 */
public class LogoutApiCall extends ApiCall<Logout, ApiResponse> {

    public LogoutApiCall(Logout request) {
        // This call names no dedicated response class, so callers get only what ApiResponse itself
        // carries.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.LOGOUT.code(), RequestType.LOGOUT.getRootElementName(),
                RequestType.LOGOUT.getParameterType(), request, ApiResponse.class);
    }
}
