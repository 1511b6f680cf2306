/*
 * A session request carrying one UserConsentJson, answered with ResponseUserDetails, the same
 * response type as the profile request.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.UserConsentJson;
import com.dravitro.wallet.api.messages.responses.ResponseUserDetails;

/**
 * Saves the user's choices on the optional uses of personal data.
 */
public class UpdateUserConsent extends ApiSessionRequest<ResponseUserDetails> {
    private final UserConsentJson consent;

    public UpdateUserConsent(UserConsentJson consent) {
        super(RequestType.UPDATE_USER_CONSENT);
        // The consent object is stored by reference, not copied, and is not checked for null.
        this.consent = consent;
    }
}
