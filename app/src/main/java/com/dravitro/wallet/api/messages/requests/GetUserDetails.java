/*
 * A session request with no parameters, answered with ResponseUserDetails, the same response type
 * the consent update returns.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseUserDetails;

/**
 * Asks for the user's profile.
 */
public class GetUserDetails extends ApiSessionRequest<ResponseUserDetails> {
    public GetUserDetails() {
        super(RequestType.GET_USER_DETAILS);
    }
}
