/*
 * Binds a DisableWallet request to protocol V2 and the DISABLE_WALLET operation metadata, with
 * replies typed as the base ApiResponse.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.DisableWallet;

/**
 * Sends DisableWallet as operation DISABLE_WALLET (V2); the answer is read as ApiResponse.
 */
public class DisableWalletApiCall extends ApiCall<DisableWallet, ApiResponse> {

    /**
     * The request is passed through unchanged, and this constructor adds no validation of its own.
     */
    public DisableWalletApiCall(DisableWallet request) {
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.DISABLE_WALLET.code(), RequestType.DISABLE_WALLET.getRootElementName(),
                RequestType.DISABLE_WALLET.getParameterType(), request, ApiResponse.class);
    }
}
