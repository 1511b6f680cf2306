/*
 * Binds a ResetUser request to protocol V2 and the RESET_USER operation metadata, with replies
 * typed only as the base ApiResponse.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.ResetUser;

/**
 * Sends ResetUser as operation RESET_USER (V2); the answer is read as ApiResponse.
 */
public class ResetUserApiCall extends ApiCall<ResetUser, ApiResponse> {

    public ResetUserApiCall(ResetUser request) {
        // The request is forwarded as given; this constructor neither validates nor copies it.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.RESET_USER.code(), RequestType.RESET_USER.getRootElementName(),
                RequestType.RESET_USER.getParameterType(), request, ApiResponse.class);
    }
}
