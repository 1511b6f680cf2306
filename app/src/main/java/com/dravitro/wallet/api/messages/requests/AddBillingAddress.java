/*
 * Sends a billing address to the server in a request that carries the ADD_BILLING_ADDRESS type and
 * an authorization code.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionPincodeValidationRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseAddBillingAddress;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.BillingAddressMarketplace;

/**
 * Adds a billing address for invoices.
 */
public class AddBillingAddress extends ApiSessionPincodeValidationRequest<ResponseAddBillingAddress> {
    /**
     * Keeps a reference to the caller's address object as passed.
     */
    private final BillingAddressMarketplace billingAddress;

    /**
     * The code goes to the superclass with the request type; this class stores only the address.
     */
    public AddBillingAddress(BillingAddressMarketplace billingAddress, AuthorizationCode authorizationCode) {
        super(RequestType.ADD_BILLING_ADDRESS, authorizationCode);
        this.billingAddress = billingAddress;
    }
}
