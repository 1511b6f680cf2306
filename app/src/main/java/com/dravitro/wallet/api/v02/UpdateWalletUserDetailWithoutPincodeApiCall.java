/*
 * Packages a user details update that carries no PIN code as a ready-to-send V2 call. The reply is
 * parsed into the plain ApiResponse, so no operation-specific fields come back to the callback.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.UpdateWalletUserDetailsWithoutPincode;

/**
 * Sends UpdateWalletUserDetailsWithoutPincode as operation UPDATE_WALLET_USER_DETAILS_WITHOUT_PINCODE (V2); the answer is read as ApiResponse.
 */
public class UpdateWalletUserDetailWithoutPincodeApiCall extends ApiCall<UpdateWalletUserDetailsWithoutPincode, ApiResponse> {

    /**
     * Code, root element and parameter type are all read from
     * UPDATE_WALLET_USER_DETAILS_WITHOUT_PINCODE. Reading any one of them from another constant
     * would label this request with that other operation's settings.
     */
    public UpdateWalletUserDetailWithoutPincodeApiCall(UpdateWalletUserDetailsWithoutPincode request) {
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.UPDATE_WALLET_USER_DETAILS_WITHOUT_PINCODE.code(), RequestType.UPDATE_WALLET_USER_DETAILS_WITHOUT_PINCODE.getRootElementName(),
                RequestType.UPDATE_WALLET_USER_DETAILS_WITHOUT_PINCODE.getParameterType(), request, ApiResponse.class);
    }
}
