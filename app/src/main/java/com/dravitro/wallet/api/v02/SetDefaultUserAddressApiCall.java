/*
 * Binds a SetDefaultUserAddress request to protocol V2 and SET_DEFAULT_USER_ADDRESS, with the base
 * ApiResponse as the reply type.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.SetDefaultUserAddress;

/**
 * Sends SetDefaultUserAddress as operation SET_DEFAULT_USER_ADDRESS (V2); the answer is read as ApiResponse.
 */
public class SetDefaultUserAddressApiCall extends ApiCall<SetDefaultUserAddress, ApiResponse> {

    public SetDefaultUserAddressApiCall(SetDefaultUserAddress request) {
        // This call differs from the default billing-address call only in its request class and
        // RequestType constant. The version and reply class are the same.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.SET_DEFAULT_USER_ADDRESS.code(), RequestType.SET_DEFAULT_USER_ADDRESS.getRootElementName(),
                RequestType.SET_DEFAULT_USER_ADDRESS.getParameterType(), request, ApiResponse.class);
    }
}
