/*
 * A session request that needs PIN validation. The authorization code goes to the base class
 * constructor along with the request type, and only the billing address id is kept here.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionPincodeValidationRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.domain.AuthorizationCode;

/**
 * Removes a billing address.
 */
public class RemoveBillingAddress extends ApiSessionPincodeValidationRequest<ApiResponse> {
    private final int idBillingAddress;

    public RemoveBillingAddress(int idBillingAddress, AuthorizationCode authorizationCode) {
        super(RequestType.REMOVE_BILLING_ADDRESS, authorizationCode);
        this.idBillingAddress = idBillingAddress;
    }
}
