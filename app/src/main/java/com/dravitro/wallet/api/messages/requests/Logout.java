/*
 * A session request of type LOGOUT with no parameters; its answer is a plain ApiResponse rather
 * than a specific response subclass.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;

/**
 * Closes the user's session.
 */
public class Logout extends ApiSessionRequest<ApiResponse> {
    public Logout() {
        super(RequestType.LOGOUT);
    }
}
