/*
 * Creates the V2 call for the EnableNewDeviceAccept request. The request travels with the
 * ENABLE_NEW_DEVICE_ACCEPT code, root element and parameter type, and replies are typed as
 * ResponseEnableNewDeviceAccept.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.EnableNewDeviceAccept;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDeviceAccept;

/**
 * Sends EnableNewDeviceAccept as operation ENABLE_NEW_DEVICE_ACCEPT (V2); the answer is read as ResponseEnableNewDeviceAccept.
 */
public class EnableNewDeviceAcceptApiCall extends ApiCall<EnableNewDeviceAccept, ResponseEnableNewDeviceAccept> {

    public EnableNewDeviceAcceptApiCall(EnableNewDeviceAccept request) {
        // Arguments must follow the order the ApiCall constructor declares: version, code, root
        // element name, parameter type, request, then response class.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.ENABLE_NEW_DEVICE_ACCEPT.code(), RequestType.ENABLE_NEW_DEVICE_ACCEPT.getRootElementName(),
                RequestType.ENABLE_NEW_DEVICE_ACCEPT.getParameterType(), request, ResponseEnableNewDeviceAccept.class);
    }
}
