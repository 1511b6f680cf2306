/*
 * Binds a new shipping address request to protocol version two and its operation, reading the
 * reply as the saved address response.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.AddShippingAddress;
import com.dravitro.wallet.api.messages.responses.ResponseAddShippingAddress;

/**
 * Sends AddShippingAddress as operation ADD_SHIPPING_ADDRESS (V2); the answer is read as ResponseAddShippingAddress.
 */
public class AddShippingAddressApiCall extends ApiCall<AddShippingAddress, ResponseAddShippingAddress> {

    public AddShippingAddressApiCall(AddShippingAddress request) {
        // Code, root element and parameter type all come from ADD_SHIPPING_ADDRESS; changing the
        // operation means changing every reference together.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.ADD_SHIPPING_ADDRESS.code(), RequestType.ADD_SHIPPING_ADDRESS.getRootElementName(),
                RequestType.ADD_SHIPPING_ADDRESS.getParameterType(), request, ResponseAddShippingAddress.class);
    }
}
