/*
 * Creates the V2 call for UpdateShippingAddress under UPDATE_SHIPPING_ADDRESS, with
 * ResponseUpdateShippingAddress as the reply class. It has the same shape as the billing update
 * call.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.UpdateShippingAddress;
import com.dravitro.wallet.api.messages.responses.ResponseUpdateShippingAddress;

/**
 * Sends UpdateShippingAddress as operation UPDATE_SHIPPING_ADDRESS (V2); the answer is read as ResponseUpdateShippingAddress.
 */
public class UpdateShippingAddressApiCall extends ApiCall<UpdateShippingAddress, ResponseUpdateShippingAddress> {

    public UpdateShippingAddressApiCall(UpdateShippingAddress request) {
        // The response class literal keeps the reply type available at run time, since the generic
        // parameter is erased. Keep it equal to the second type argument.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.UPDATE_SHIPPING_ADDRESS.code(), RequestType.UPDATE_SHIPPING_ADDRESS.getRootElementName(),
                RequestType.UPDATE_SHIPPING_ADDRESS.getParameterType(), request, ResponseUpdateShippingAddress.class);
    }
}
