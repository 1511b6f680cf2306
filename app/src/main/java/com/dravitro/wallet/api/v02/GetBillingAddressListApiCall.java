/*
 * Creates the V2 call that carries a GetBillingAddressList request under GET_BILLING_ADDRESS_LIST,
 * with ResponseBillingAddressList as its reply class.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.GetBillingAddressList;
import com.dravitro.wallet.api.messages.responses.ResponseBillingAddressList;

/**
 * Sends GetBillingAddressList as operation GET_BILLING_ADDRESS_LIST (V2); the answer is read as ResponseBillingAddressList.
 */
public class GetBillingAddressListApiCall extends ApiCall<GetBillingAddressList, ResponseBillingAddressList> {

    public GetBillingAddressListApiCall(GetBillingAddressList request) {
        // The root element name and parameter type come from the enum rather than the request, so
        // the request object itself does not supply them here.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.GET_BILLING_ADDRESS_LIST.code(), RequestType.GET_BILLING_ADDRESS_LIST.getRootElementName(),
                RequestType.GET_BILLING_ADDRESS_LIST.getParameterType(), request, ResponseBillingAddressList.class);
    }
}
