/*
 * Wraps EnableNewDeviceCompleteBoarding in a V2 ApiCall, pairing it with the
 * ENABLE_NEW_DEVICE_COMPLETE_BOARDING metadata and ResponseEnableNewDeviceCompleteBoarding as the
 * reply class.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.EnableNewDeviceCompleteBoarding;
import com.dravitro.wallet.api.messages.responses.ResponseEnableNewDeviceCompleteBoarding;

/**
 * Sends EnableNewDeviceCompleteBoarding as operation ENABLE_NEW_DEVICE_COMPLETE_BOARDING (V2); the answer is read as ResponseEnableNewDeviceCompleteBoarding.
 */
public class EnableNewDeviceCompleteBoardingApiCall extends ApiCall<EnableNewDeviceCompleteBoarding, ResponseEnableNewDeviceCompleteBoarding> {

    /**
     * No null check or copy of the request is made in this constructor.
     */
    public EnableNewDeviceCompleteBoardingApiCall(EnableNewDeviceCompleteBoarding request) {
        // The response class is given as a class literal because the generic reply type is erased
        // at run time.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.ENABLE_NEW_DEVICE_COMPLETE_BOARDING.code(), RequestType.ENABLE_NEW_DEVICE_COMPLETE_BOARDING.getRootElementName(),
                RequestType.ENABLE_NEW_DEVICE_COMPLETE_BOARDING.getParameterType(), request, ResponseEnableNewDeviceCompleteBoarding.class);
    }
}
