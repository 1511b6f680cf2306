/*
 * Holds the four parts of a completed recovery answer, each read back unchanged by its own getter;
 * no field is assigned here, so each is null unless parsing set it.
 */
package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.models.ValidationJson;

/**
 * The recovered user with the new validation codes for password, PIN and user.
 */
public class ResponseCompleteAccountRecovery extends ApiResponse {
    /**
     * The three validation objects share one type, so only the getter names tell them apart.
     */
    private ValidationJson passwordValidation;
    private ValidationJson pincodeValidation;
    private ValidationJson userValidation;
    private UserJson user;

    public ValidationJson getPasswordValidation() {
        return passwordValidation;
    }

    public ValidationJson getPincodeValidation() {
        return pincodeValidation;
    }

    public ValidationJson getUserValidation() {
        return userValidation;
    }

    public UserJson getUser() {
        return user;
    }
}
