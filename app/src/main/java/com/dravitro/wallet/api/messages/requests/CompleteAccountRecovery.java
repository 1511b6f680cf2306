package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.PincodeJson;
import com.dravitro.wallet.api.messages.responses.ResponseCompleteAccountRecovery;
import com.dravitro.wallet.domain.Answer;
import com.dravitro.wallet.domain.Pin;

import java.util.ArrayList;

/**
 * Completes the recovery of an account with the one-time code, a new password, a new PIN and the
 * answers to the security questions.
 */
public class CompleteAccountRecovery extends ApiRequest<ResponseCompleteAccountRecovery> {
    private final long idUser;
    private final String password;
    private final String otp;
    private final String country;
    private final PincodeJson pincode;
    private final ArrayList<Answer> answers;

    public CompleteAccountRecovery(long idUser, String password, String otp, String country, Pin pin, ArrayList<Answer> answers) {
        super(RequestType.COMPLETE_ACCOUNT_RECOVERY);
        this.idUser = idUser;
        this.password = password;
        this.otp = otp;
        this.country = country;
        this.pincode = new PincodeJson(pin);
        this.answers = answers;
    }
}
