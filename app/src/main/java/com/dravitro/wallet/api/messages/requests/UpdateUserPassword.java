/*
 * A PIN-validated session request carrying the old and new passwords, answered with
 * ResponseUpdateUserPassword. The authorization code goes to the base class constructor.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionPincodeValidationRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseUpdateUserPassword;
import com.dravitro.wallet.domain.AuthorizationCode;

/**
 * Changes the user's password.
 */
public class UpdateUserPassword extends ApiSessionPincodeValidationRequest<ResponseUpdateUserPassword> {
    private final String oldPassword;
    private final String newPassword;

    /**
     * Neither password is checked here; empty, null or equal values are passed on as given.
     */
    public UpdateUserPassword(String oldPassword, String newPassword, AuthorizationCode authorizationCode) {
        super(RequestType.UPDATE_USER_PASSWORD, authorizationCode);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
