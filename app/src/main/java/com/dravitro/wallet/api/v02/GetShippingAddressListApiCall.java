/*
 * Builds the V2 call for GetShippingAddressList under GET_SHIPPING_ADDRESS_LIST, reading replies
 * as ResponseShippingAddressList. It has the same shape as the billing-address list call, apart
 * from its enum constant and types.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.GetShippingAddressList;
import com.dravitro.wallet.api.messages.responses.ResponseShippingAddressList;

/**
 * Sends GetShippingAddressList as operation GET_SHIPPING_ADDRESS_LIST (V2); the answer is read as ResponseShippingAddressList.
 */
public class GetShippingAddressListApiCall extends ApiCall<GetShippingAddressList, ResponseShippingAddressList> {

    public GetShippingAddressListApiCall(GetShippingAddressList request) {
        // Every operation-specific value here is a shipping one. Copying from the billing call
        // means replacing all three enum references and both classes.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.GET_SHIPPING_ADDRESS_LIST.code(), RequestType.GET_SHIPPING_ADDRESS_LIST.getRootElementName(),
                RequestType.GET_SHIPPING_ADDRESS_LIST.getParameterType(), request, ResponseShippingAddressList.class);
    }
}
