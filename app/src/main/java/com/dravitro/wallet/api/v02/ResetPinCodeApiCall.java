/*
 * Wraps a ResetPinCode request as a V2 ApiCall for RESET_PIN_CODE, with ResponseResetPinCode as
 * the reply class. ResetUserApiCall, by contrast, uses the base ApiResponse.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.ResetPinCode;
import com.dravitro.wallet.api.messages.responses.ResponseResetPinCode;

/**
 * Sends ResetPinCode as operation RESET_PIN_CODE (V2); the answer is read as ResponseResetPinCode.
 */
public class ResetPinCodeApiCall extends ApiCall<ResetPinCode, ResponseResetPinCode> {

    public ResetPinCodeApiCall(ResetPinCode request) {
        // All three operation values are read from the same enum constant when the call is built.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.RESET_PIN_CODE.code(), RequestType.RESET_PIN_CODE.getRootElementName(),
                RequestType.RESET_PIN_CODE.getParameterType(), request, ResponseResetPinCode.class);
    }
}
