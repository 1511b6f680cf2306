package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.api.messages.models.ValidationJson;

/**
 * The user and the validation codes of the PIN and password chosen at enrolment.
 */
public class ResponseEnableNewDeviceCompleteBoarding extends ApiResponse {
    private ValidationJson passwordValidationCode;
    private ValidationJson pincodeValidation;
    private UserJson user;

    public ValidationJson getPasswordValidationCode() {
        return passwordValidationCode;
    }

    public ValidationJson getPincodeValidation() {
        return pincodeValidation;
    }

    public UserJson getUser() {
        return user;
    }
}
