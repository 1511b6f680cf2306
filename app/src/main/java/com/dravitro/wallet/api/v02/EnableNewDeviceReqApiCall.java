/*
 * Binds an EnableNewDeviceReq request to protocol V2 and the ENABLE_NEW_DEVICE_REQ operation. The
 * reply is declared only as the base ApiResponse rather than a dedicated response class.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.EnableNewDeviceReq;

/**
 * Sends EnableNewDeviceReq as operation ENABLE_NEW_DEVICE_REQ (V2); the answer is read as ApiResponse.
 */
public class EnableNewDeviceReqApiCall extends ApiCall<EnableNewDeviceReq, ApiResponse> {

    public EnableNewDeviceReqApiCall(EnableNewDeviceReq request) {
        // The protocol version is fixed to V2 here, not taken from the request or the enum.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.ENABLE_NEW_DEVICE_REQ.code(), RequestType.ENABLE_NEW_DEVICE_REQ.getRootElementName(),
                RequestType.ENABLE_NEW_DEVICE_REQ.getParameterType(), request, ApiResponse.class);
    }
}
