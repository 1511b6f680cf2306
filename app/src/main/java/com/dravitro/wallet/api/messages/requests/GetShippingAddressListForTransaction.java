package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseShippingAddressList;

/**
 * Asks for the shipping addresses that can be used for the given transaction.
 */
public class GetShippingAddressListForTransaction extends ApiSessionRequest<ResponseShippingAddressList> {
    private final long idTransaction;

    public GetShippingAddressListForTransaction(long idTransaction) {
        super(RequestType.GET_SHIPPING_ADDRESS_LIST_FOR_TRANSACTION);
        this.idTransaction = idTransaction;
    }
}
