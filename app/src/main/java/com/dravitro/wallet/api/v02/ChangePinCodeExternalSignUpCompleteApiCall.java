/*
 * Binds the PIN change request to protocol version two and its operation, reading the reply as a
 * response type that adds no fields to the base.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.ChangePinCodeExternalSignUpComplete;
import com.dravitro.wallet.api.messages.responses.ResponseChangePinCodeExternalSignUpComplete;

/**
 * Sends ChangePinCodeExternalSignUpComplete as operation CHANGE_PIN_CODE_EXTERNAL_SIGN_UP_COMPLETE (V2); the answer is read as ResponseChangePinCodeExternalSignUpComplete.
 */
public class ChangePinCodeExternalSignUpCompleteApiCall extends ApiCall<ChangePinCodeExternalSignUpComplete, ResponseChangePinCodeExternalSignUpComplete> {

    public ChangePinCodeExternalSignUpCompleteApiCall(ChangePinCodeExternalSignUpComplete request) {
        // Code, root element and parameter type all come from
        // CHANGE_PIN_CODE_EXTERNAL_SIGN_UP_COMPLETE; mixing constants would pair one operation's
        // code with another's root element, and the class literal must match the second type
        // argument.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.CHANGE_PIN_CODE_EXTERNAL_SIGN_UP_COMPLETE.code(), RequestType.CHANGE_PIN_CODE_EXTERNAL_SIGN_UP_COMPLETE.getRootElementName(),
                RequestType.CHANGE_PIN_CODE_EXTERNAL_SIGN_UP_COMPLETE.getParameterType(), request, ResponseChangePinCodeExternalSignUpComplete.class);
    }
}
