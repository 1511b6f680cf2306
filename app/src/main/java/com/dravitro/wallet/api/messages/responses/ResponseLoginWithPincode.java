package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.SessionJson;

/**
 * The session a login with PIN opened.
 */
public class ResponseLoginWithPincode extends ApiResponse {
    private SessionJson session;

    public SessionJson getSession() {
        return session;
    }
}
