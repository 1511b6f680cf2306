/*
 * Creates the V2 call for GetWalletStatus under GET_WALLET_STATUS, with ResponseGetWalletStatus as
 * the reply class handed to ApiCall.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.GetWalletStatus;
import com.dravitro.wallet.api.messages.responses.ResponseGetWalletStatus;

/**
 * Sends GetWalletStatus as operation GET_WALLET_STATUS (V2); the answer is read as ResponseGetWalletStatus.
 */
public class GetWalletStatusApiCall extends ApiCall<GetWalletStatus, ResponseGetWalletStatus> {

    public GetWalletStatusApiCall(GetWalletStatus request) {
        // The RequestType constant is named three times, and each use supplies a different piece
        // of operation metadata, so replacing it must update every one.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.GET_WALLET_STATUS.code(), RequestType.GET_WALLET_STATUS.getRootElementName(),
                RequestType.GET_WALLET_STATUS.getParameterType(), request, ResponseGetWalletStatus.class);
    }
}
