package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.domain.Answer;

import java.util.ArrayList;

/**
 * Checks the answers to the security questions and has the server send the one-time code for a PIN
 * change.
 */
public class ChangePinCodeExternalSignUpSendOtp extends ApiSessionRequest<ApiResponse> {
    private final ArrayList<Answer> answers;

    public ChangePinCodeExternalSignUpSendOtp(ArrayList<Answer> answers) {
        super(RequestType.CHANGE_PIN_CODE_EXTERNAL_SIGN_UP_SEND_OTP);
        this.answers = answers;
    }
}
