/*
 * A PIN-validated session request carrying a whole BillingAddressMarketplace, answered with
 * ResponseUpdateBillingAddress. The authorization code is handed to the base class constructor.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionPincodeValidationRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseUpdateBillingAddress;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.BillingAddressMarketplace;

/**
 * Changes a billing address.
 */
public class UpdateBillingAddress extends ApiSessionPincodeValidationRequest<ResponseUpdateBillingAddress> {
    private final BillingAddressMarketplace billingAddress;

    public UpdateBillingAddress(BillingAddressMarketplace billingAddress, AuthorizationCode authorizationCode) {
        super(RequestType.UPDATE_BILLING_ADDRESS, authorizationCode);
        // The address object is stored by reference, so changes the caller makes to it afterwards
        // become part of this request.
        this.billingAddress = billingAddress;
    }
}
