/*
 * Wraps a LoginWithPincode request as a V2 ApiCall for LOGIN_WITH_PINCODE, with
 * ResponseLoginWithPincode as the reply class.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.LoginWithPincode;
import com.dravitro.wallet.api.messages.responses.ResponseLoginWithPincode;

/**
 * Sends LoginWithPincode as operation LOGIN_WITH_PINCODE (V2); the answer is read as ResponseLoginWithPincode.
 */
public class LoginWithPinCodeApiCall extends ApiCall<LoginWithPincode, ResponseLoginWithPincode> {

    /**
     * The call class writes PinCode, while the request, response and enum constant write Pincode,
     * so name searches need both spellings.
     */
    public LoginWithPinCodeApiCall(LoginWithPincode request) {
        // The request is passed on without any check in this constructor.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.LOGIN_WITH_PINCODE.code(), RequestType.LOGIN_WITH_PINCODE.getRootElementName(),
                RequestType.LOGIN_WITH_PINCODE.getParameterType(), request, ResponseLoginWithPincode.class);
    }
}
