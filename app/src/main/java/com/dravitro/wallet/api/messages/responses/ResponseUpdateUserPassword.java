/*
 * Carries the validation object for a changed password, returned as is by one getter.
 */
package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.ValidationJson;

/**
 * The validation code of the new password.
 */
public class ResponseUpdateUserPassword extends ApiResponse {
    private ValidationJson passwordValidationCode;

    /**
     * Null unless parsing set it.
     */
    public ValidationJson getPasswordValidationCode() {
        return passwordValidationCode;
    }
}
