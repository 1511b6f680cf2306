/*
 * Carries the user's profile as a raw JSON model, returned unchanged.
 */
package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.UserJson;

/**
 * The user's profile.
 */
public class ResponseUserDetails extends ApiResponse {
    private UserJson user;

    /**
     * Null unless parsing set it.
     */
    public UserJson getUser() {
        return user;
    }
}
