/*
 * A PIN-validated session request carrying a whole ShippingAddressMarketplace, answered with
 * ResponseUpdateShippingAddress. The authorization code is handed to the base class constructor.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionPincodeValidationRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseUpdateShippingAddress;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.ShippingAddressMarketplace;

/**
 * Changes a shipping address.
 */
public class UpdateShippingAddress extends ApiSessionPincodeValidationRequest<ResponseUpdateShippingAddress> {
    private final ShippingAddressMarketplace shippingAddress;

    public UpdateShippingAddress(ShippingAddressMarketplace shippingAddress, AuthorizationCode authorizationCode) {
        super(RequestType.UPDATE_SHIPPING_ADDRESS, authorizationCode);
        // The address object is stored by reference, so changes the caller makes to it afterwards
        // become part of this request.
        this.shippingAddress = shippingAddress;
    }
}
