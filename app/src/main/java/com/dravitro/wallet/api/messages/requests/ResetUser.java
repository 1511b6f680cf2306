package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;

/**
 * Removes the user's wallet data from the server, to start again.
 */
public class ResetUser extends ApiSessionRequest<ApiResponse> {
    public ResetUser() {
        super(RequestType.RESET_USER);
    }
}
