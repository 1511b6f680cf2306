/*
 * Builds the request that sets a new PIN from a password token, a one-time code, a country, the
 * PIN and the security answers, all fixed at construction because every field is final.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.Answers;
import com.dravitro.wallet.api.messages.models.PincodeJson;
import com.dravitro.wallet.api.messages.responses.ResponseChangePinCodeExternalSignUpComplete;
import com.dravitro.wallet.domain.Pin;

/**
 * Sets a new PIN, proven by the password token, the one-time code and the answers to the security
 * questions.
 */
public class ChangePinCodeExternalSignUpComplete extends ApiSessionRequest<ResponseChangePinCodeExternalSignUpComplete> {
    private final String passwordToken;
    private final String otp;
    private final String country;
    private final PincodeJson pincode;
    private final Answers answers;

    public ChangePinCodeExternalSignUpComplete(String passwordToken, String otp, String country, Pin pin, Answers answers) {
        super(RequestType.CHANGE_PIN_CODE_EXTERNAL_SIGN_UP_COMPLETE);
        this.passwordToken = passwordToken;
        this.otp = otp;
        this.country = country;
        // Turns each digit into its keypad stripe id and tapped position; a null PIN, or one
        // without a stripe, gives an empty list rather than an error.
        this.pincode = new PincodeJson(pin);
        this.answers = answers;
    }
}
