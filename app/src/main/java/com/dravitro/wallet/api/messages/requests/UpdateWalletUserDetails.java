/*
 * A PIN-validated session request that turns a domain User into its UserJson form at construction
 * and is answered with a plain ApiResponse.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionPincodeValidationRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.UserJson;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.User;

/**
 * Saves the user's profile, authorized with the PIN.
 */
public class UpdateWalletUserDetails extends ApiSessionPincodeValidationRequest<ApiResponse> {
    private final UserJson user;

    public UpdateWalletUserDetails(User user, AuthorizationCode authorizationCode) {
        super(RequestType.UPDATE_WALLET_USER_DETAILS, authorizationCode);
        // The constructor takes the domain User rather than a UserJson, so the conversion happens
        // here, once, at construction.
        this.user = new UserJson(user);
    }
}
