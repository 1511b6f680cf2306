/*
 * Wraps an UpdateUserConsent request as a V2 ApiCall for UPDATE_USER_CONSENT. It shares its reply
 * class with GetUserDetailsApiCall.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.UpdateUserConsent;
import com.dravitro.wallet.api.messages.responses.ResponseUserDetails;

/**
 * Sends UpdateUserConsent as operation UPDATE_USER_CONSENT (V2); the answer is read as ResponseUserDetails.
 */
public class UpdateUserConsentApiCall extends ApiCall<UpdateUserConsent, ResponseUserDetails> {

    public UpdateUserConsentApiCall(UpdateUserConsent request) {
        // Because the reply class is shared, a change to ResponseUserDetails affects both this
        // update and the details lookup.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.UPDATE_USER_CONSENT.code(), RequestType.UPDATE_USER_CONSENT.getRootElementName(),
                RequestType.UPDATE_USER_CONSENT.getParameterType(), request, ResponseUserDetails.class);
    }
}
