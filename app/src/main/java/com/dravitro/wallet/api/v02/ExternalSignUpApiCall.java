/*
 * Packages an ExternalSignUp request as a V2 ApiCall with the EXTERNAL_SIGN_UP operation metadata
 * and ResponseExternalSignUp as the declared reply type.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.ExternalSignUp;
import com.dravitro.wallet.api.messages.responses.ResponseExternalSignUp;

/**
 * Sends ExternalSignUp as operation EXTERNAL_SIGN_UP (V2); the answer is read as ResponseExternalSignUp.
 */
public class ExternalSignUpApiCall extends ApiCall<ExternalSignUp, ResponseExternalSignUp> {

    /**
     * This is the only constructor, so the call cannot be built without a request argument, though
     * null is not rejected at this level.
     */
    public ExternalSignUpApiCall(ExternalSignUp request) {
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.EXTERNAL_SIGN_UP.code(), RequestType.EXTERNAL_SIGN_UP.getRootElementName(),
                RequestType.EXTERNAL_SIGN_UP.getParameterType(), request, ResponseExternalSignUp.class);
    }
}
