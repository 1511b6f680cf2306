package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.UserJson;

/**
 * The user as the server knows them, before this device is enrolled.
 */
public class ResponseEnableNewDevicePrepare extends ApiResponse {
    private UserJson user;

    public UserJson getUser() {
        return user;
    }
}
