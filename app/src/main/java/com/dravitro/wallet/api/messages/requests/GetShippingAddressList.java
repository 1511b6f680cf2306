/*
 * A session request with no parameters of its own, answered with ResponseShippingAddressList; only
 * the request type is handed to the base class.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseShippingAddressList;

/**
 * Asks for the user's shipping addresses.
 */
public class GetShippingAddressList extends ApiSessionRequest<ResponseShippingAddressList> {
    public GetShippingAddressList() {
        super(RequestType.GET_SHIPPING_ADDRESS_LIST);
    }
}
