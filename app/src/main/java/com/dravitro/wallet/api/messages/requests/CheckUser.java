package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.UserJson;

/**
 * Asks whether a user with this id or e-mail exists.
 */
public class CheckUser extends ApiRequest<ApiResponse> {
    private final UserJson user;

    public CheckUser(UserJson user) {
        super(RequestType.CHECK_USER);
        this.user = user;
    }
}
