/*
 * Sends a new shipping address to the server in a request typed ADD_SHIPPING_ADDRESS and backed by
 * an authorization code.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionPincodeValidationRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseAddShippingAddress;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.ShippingAddressMarketplace;

/**
 * Adds an address goods can be shipped to.
 */
public class AddShippingAddress extends ApiSessionPincodeValidationRequest<ResponseAddShippingAddress> {
    /**
     * Stores the address object the caller passed, not a copy.
     */
    private final ShippingAddressMarketplace shippingAddress;

    /**
     * The request type and code are handed to the superclass; only the address is kept here.
     */
    public AddShippingAddress(ShippingAddressMarketplace shippingAddress, AuthorizationCode authorizationCode) {
        super(RequestType.ADD_SHIPPING_ADDRESS, authorizationCode);
        this.shippingAddress = shippingAddress;
    }
}
