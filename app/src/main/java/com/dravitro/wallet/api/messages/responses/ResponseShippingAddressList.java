/*
 * Carries the shipping addresses already in the wallet's type, so, unlike the billing list, no
 * conversion is needed.
 */
package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.domain.ShippingAddressMarketplace;

import java.util.ArrayList;

/**
 * The user's shipping addresses.
 */
public class ResponseShippingAddressList extends ApiResponse {
    private ArrayList<ShippingAddressMarketplace> shippingAddresses;

    /**
     * Returns the list itself; null unless parsing set it.
     */
    public ArrayList<ShippingAddressMarketplace> getShippingAddresses() {
        return shippingAddresses;
    }
}
