/*
 * A session request with no parameters of its own, answered with ResponseBillingAddressList; only
 * the request type is handed to the base class.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseBillingAddressList;

/**
 * Asks for the user's billing addresses.
 */
public class GetBillingAddressList extends ApiSessionRequest<ResponseBillingAddressList> {
    public GetBillingAddressList() {
        super(RequestType.GET_BILLING_ADDRESS_LIST);
    }
}
