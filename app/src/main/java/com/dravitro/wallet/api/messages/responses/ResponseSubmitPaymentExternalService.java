package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;

/**
 * The amount of a payment before and after the external card service applied a discount, in
 * minor units.
 */
public class ResponseSubmitPaymentExternalService extends ApiResponse {
    private String newAmount;
    private String oldAmount;

    public String getNewAmount() {
        return newAmount;
    }

    public String getOldAmount() {
        return oldAmount;
    }
}
