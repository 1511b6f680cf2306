/*
 * Binds a new billing address request to protocol version two and its operation, reading the reply
 * as the saved address response.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.AddBillingAddress;
import com.dravitro.wallet.api.messages.responses.ResponseAddBillingAddress;

/**
 * Sends AddBillingAddress as operation ADD_BILLING_ADDRESS (V2); the answer is read as ResponseAddBillingAddress.
 */
public class AddBillingAddressApiCall extends ApiCall<AddBillingAddress, ResponseAddBillingAddress> {

    public AddBillingAddressApiCall(AddBillingAddress request) {
        // Code, root element and parameter type all come from ADD_BILLING_ADDRESS; changing the
        // operation means changing every reference together.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.ADD_BILLING_ADDRESS.code(), RequestType.ADD_BILLING_ADDRESS.getRootElementName(),
                RequestType.ADD_BILLING_ADDRESS.getParameterType(), request, ResponseAddBillingAddress.class);
    }
}
