/*
 * Builds the V2 call for EnableNewDeviceAcceptNoPincode. This operation is separate from
 * ENABLE_NEW_DEVICE_ACCEPT, with its own request class, RequestType constant and
 * ResponseEnableNewDeviceAcceptNoPincode reply type.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.EnableNewDeviceAcceptNoPincode;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDeviceAcceptNoPincode;

/**
 * Sends EnableNewDeviceAcceptNoPincode as operation ENABLE_NEW_DEVICE_ACCEPT_NO_PINCODE (V2); the answer is read as ResponseEnableNewDeviceAcceptNoPincode.
 */
public class EnableNewDeviceAcceptNoPincodeApiCall extends ApiCall<EnableNewDeviceAcceptNoPincode, ResponseEnableNewDeviceAcceptNoPincode> {

    /**
     * Every operation value is taken from ENABLE_NEW_DEVICE_ACCEPT_NO_PINCODE, not from
     * ENABLE_NEW_DEVICE_ACCEPT. Using the other constant here would send this request under the
     * wrong code.
     */
    public EnableNewDeviceAcceptNoPincodeApiCall(EnableNewDeviceAcceptNoPincode request) {
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.ENABLE_NEW_DEVICE_ACCEPT_NO_PINCODE.code(), RequestType.ENABLE_NEW_DEVICE_ACCEPT_NO_PINCODE.getRootElementName(),
                RequestType.ENABLE_NEW_DEVICE_ACCEPT_NO_PINCODE.getParameterType(), request, ResponseEnableNewDeviceAcceptNoPincode.class);
    }
}
