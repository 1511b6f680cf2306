/*
 * Defines the protocol-version-2 API call that sends an UpdateToken request as ciphered parameters
 * under method "218" ("updateToken") and reads back a plain ApiResponse.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.ParameterType;
import com.dravitro.wallet.api.messages.requests.UpdateToken;

/**
 * Api call for updating push notification token
 */
public class UpdateTokenApiCall extends ApiCall<UpdateToken, ApiResponse> {

    public static final String METHOD_ID = "218";
    public static final String UPDATE_TOKEN = "updateToken";

    public UpdateTokenApiCall(UpdateToken requestParams) {
        // Uses the ApiCall constructor without the two boolean flags that DeleteAccountApiCall
        // passes.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, METHOD_ID, UPDATE_TOKEN, ParameterType.PARAMETER_CIPHERED, requestParams, ApiResponse.class);
    }
}
