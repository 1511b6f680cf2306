/*
 * A session request carrying one billing address id, answered with a plain ApiResponse.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;

/**
 * Makes a billing address the default one.
 */
public class SetDefaultBillingAddress extends ApiSessionRequest<ApiResponse> {
    /**
     * This is a boxed Integer, so null is accepted and passed on unchecked, unlike the int id used
     * when removing a billing address.
     */
    private final Integer idBillingAddress;

    public SetDefaultBillingAddress(Integer idBillingAddress) {
        super(RequestType.SET_DEFAULT_BILLING_ADDRESS);
        this.idBillingAddress = idBillingAddress;
    }
}
