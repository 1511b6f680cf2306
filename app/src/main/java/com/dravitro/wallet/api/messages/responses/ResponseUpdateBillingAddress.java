/*
 * Carries one updated billing address from the server's answer, returned as is.
 */
package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.domain.BillingAddressMarketplace;

/**
 * The billing address as the server saved it.
 */
public class ResponseUpdateBillingAddress extends ApiResponse {
    private BillingAddressMarketplace billingAddress;

    /**
     * Null unless parsing set the field.
     */
    public BillingAddressMarketplace getBillingAddress() {
        return billingAddress;
    }
}
