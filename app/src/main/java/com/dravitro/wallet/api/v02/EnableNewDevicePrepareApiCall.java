/*
 * Creates the V2 call for EnableNewDevicePrepare. It passes the ENABLE_NEW_DEVICE_PREPARE code,
 * root element name and parameter type together with ResponseEnableNewDevicePrepare as the reply
 * class.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.EnableNewDevicePrepare;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDevicePrepare;

/**
 * Sends EnableNewDevicePrepare as operation ENABLE_NEW_DEVICE_PREPARE (V2); the answer is read as ResponseEnableNewDevicePrepare.
 */
public class EnableNewDevicePrepareApiCall extends ApiCall<EnableNewDevicePrepare, ResponseEnableNewDevicePrepare> {

    public EnableNewDevicePrepareApiCall(EnableNewDevicePrepare request) {
        // The three enum lookups must name the same constant. A mismatch would still compile,
        // because every constant offers the same three methods.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.ENABLE_NEW_DEVICE_PREPARE.code(), RequestType.ENABLE_NEW_DEVICE_PREPARE.getRootElementName(),
                RequestType.ENABLE_NEW_DEVICE_PREPARE.getParameterType(), request, ResponseEnableNewDevicePrepare.class);
    }
}
