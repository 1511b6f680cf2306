/*
 * Carries the address the server returned for a VAT code check, exposed as is by one getter.
 */
package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.UserBillingAddress;

/**
 * The registered address of a VAT code.
 */
public class ResponseCheckVatCodeGetYourBill extends ApiResponse {
    private UserBillingAddress userBillingAddress;

    /**
     * Null unless parsing set the field.
     */
    public UserBillingAddress getUserBillingAddress() {
        return userBillingAddress;
    }
}
