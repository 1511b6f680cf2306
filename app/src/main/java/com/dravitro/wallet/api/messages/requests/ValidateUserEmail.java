package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;

/**
 * Has the server send a message to verify the user's e-mail.
 */
public class ValidateUserEmail extends ApiSessionRequest<ApiResponse> {
    private final String email;

    public ValidateUserEmail(String email) {
        super(RequestType.VALIDATE_USER_EMAIL);
        this.email = email;
    }
}
