/*
 * Creates the V2 call for RegisterWalletUser under REGISTER_WALLET_USER. Its reply class is
 * ResponseRegisterUser, whose name drops the Wallet part of the request name.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.RegisterWalletUser;
import com.dravitro.wallet.api.messages.responses.ResponseRegisterUser;

/**
 * Sends RegisterWalletUser as operation REGISTER_WALLET_USER (V2); the answer is read as ResponseRegisterUser.
 */
public class RegisterWalletUserApiCall extends ApiCall<RegisterWalletUser, ResponseRegisterUser> {

    public RegisterWalletUserApiCall(RegisterWalletUser request) {
        // The request reaches the superclass as given, with no null check in this constructor.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.REGISTER_WALLET_USER.code(), RequestType.REGISTER_WALLET_USER.getRootElementName(),
                RequestType.REGISTER_WALLET_USER.getParameterType(), request, ResponseRegisterUser.class);
    }
}
