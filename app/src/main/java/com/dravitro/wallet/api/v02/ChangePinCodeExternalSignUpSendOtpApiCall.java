/*
 * Builds a protocol V2 call object for a ChangePinCodeExternalSignUpSendOtp request. Its only work
 * is handing the request and fixed operation metadata to the ApiCall superclass.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.ChangePinCodeExternalSignUpSendOtp;

/**
 * Sends ChangePinCodeExternalSignUpSendOtp as operation CHANGE_PIN_CODE_EXTERNAL_SIGN_UP_SEND_OTP (V2); the answer is read as ApiResponse.
 */
public class ChangePinCodeExternalSignUpSendOtpApiCall extends ApiCall<ChangePinCodeExternalSignUpSendOtp, ApiResponse> {

    /**
     * Takes the caller's request as it is. No null check or copy is made here, so the object
     * passed in is the one the superclass receives.
     */
    public ChangePinCodeExternalSignUpSendOtpApiCall(ChangePinCodeExternalSignUpSendOtp request) {
        // All three operation values come from the one enum constant, which keeps them from
        // drifting apart.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.CHANGE_PIN_CODE_EXTERNAL_SIGN_UP_SEND_OTP.code(), RequestType.CHANGE_PIN_CODE_EXTERNAL_SIGN_UP_SEND_OTP.getRootElementName(),
                RequestType.CHANGE_PIN_CODE_EXTERNAL_SIGN_UP_SEND_OTP.getParameterType(), request, ApiResponse.class);
    }
}
