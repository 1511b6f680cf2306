/*
 * Binds the wallet user details update to its fixed V2 operation, so a caller only builds the
 * request and hands the call to APIExecutor.execute, as the core classes do with their own calls.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.UpdateWalletUserDetails;

/**
 * Sends UpdateWalletUserDetails as operation UPDATE_WALLET_USER_DETAILS (V2); the answer is read as ApiResponse.
 */
public class UpdateWalletUserDetailApiCall extends ApiCall<UpdateWalletUserDetails, ApiResponse> {

    /**
     * Protocol version, operation code, root element name and parameter type all come from one
     * RequestType constant, so they stay consistent; only the request differs per instance.
     */
    public UpdateWalletUserDetailApiCall(UpdateWalletUserDetails request) {
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.UPDATE_WALLET_USER_DETAILS.code(), RequestType.UPDATE_WALLET_USER_DETAILS.getRootElementName(),
                RequestType.UPDATE_WALLET_USER_DETAILS.getParameterType(), request, ApiResponse.class);
    }
}
