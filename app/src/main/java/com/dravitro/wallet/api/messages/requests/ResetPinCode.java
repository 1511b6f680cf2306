/*
 * A session request carrying the answers, a new PIN already in PincodeJson form, and the password
 * token. Its answer is a ResponseResetPinCode.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.Answers;
import com.dravitro.wallet.api.messages.models.PincodeJson;
import com.dravitro.wallet.api.messages.responses.ResponseResetPinCode;

/**
 * Replaces a forgotten PIN, proven by the answers to the security questions and the password
 * token.
 */
public class ResetPinCode extends ApiSessionRequest<ResponseResetPinCode> {
    private final Answers answers;
    /**
     * Unlike the other PIN-carrying requests, this one takes a ready PincodeJson rather than an
     * AuthorizationCode, so the caller does the wrapping.
     */
    private final PincodeJson pincode;
    private final String passwordToken;

    public ResetPinCode(Answers answers, PincodeJson pincode, String passwordToken) {
        super(RequestType.RESET_PIN_CODE);
        this.answers = answers;
        this.pincode = pincode;
        this.passwordToken = passwordToken;
    }
}
