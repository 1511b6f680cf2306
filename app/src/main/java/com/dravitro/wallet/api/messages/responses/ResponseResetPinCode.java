/*
 * Carries the reset result wrapper from the server, returned as is by one getter.
 */
package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.ResetPinCodeJson;

/**
 * The validation code of the new PIN.
 */
public class ResponseResetPinCode extends ApiResponse {
    private ResetPinCodeJson resetPinCodeJson;

    /**
     * Null unless parsing set it.
     */
    public ResetPinCodeJson getResetPinCodeJson() {
        return resetPinCodeJson;
    }
}
