/*
 * A session request carrying one shipping address id, answered with a plain ApiResponse.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;

/**
 * Makes a shipping address the default one.
 */
public class SetDefaultUserAddress extends ApiSessionRequest<ApiResponse> {
    /**
     * This is a boxed Integer, so a null id is accepted and stored without any check.
     */
    private final Integer idShippingAddress;

    public SetDefaultUserAddress(Integer idShippingAddress) {
        super(RequestType.SET_DEFAULT_USER_ADDRESS);
        this.idShippingAddress = idShippingAddress;
    }
}
