/*
 * Carries one updated shipping address from the server's answer, returned as is.
 */
package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.domain.ShippingAddressMarketplace;

/**
 * The shipping address as the server saved it.
 */
public class ResponseUpdateShippingAddress extends ApiResponse {
    private ShippingAddressMarketplace shippingAddress;

    /**
     * Null unless parsing set the field.
     */
    public ShippingAddressMarketplace getShippingAddress() {
        return shippingAddress;
    }
}
