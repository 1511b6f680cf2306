/*
 * Defines the protocol-version-1 API call for method "046" ("unregisterUser"). It sends a
 * DeleteAccountRequest as ciphered parameters and expects a plain ApiResponse.
 */
package com.dravitro.wallet.api.v01;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.ParameterType;
import com.dravitro.wallet.api.messages.requests.DeleteAccountRequest;

public class DeleteAccountApiCall extends ApiCall<DeleteAccountRequest, ApiResponse> {

    public DeleteAccountApiCall(DeleteAccountRequest request) {
        // Passes the two extra boolean flags set to true; their meaning is defined by ApiCall's
        // constructor.
        super(ProtocolVersion.PROTOCOL_VERSION_V1, "046", "unregisterUser", ParameterType.PARAMETER_CIPHERED, true, true, request,
            ApiResponse.class);
    }
}
