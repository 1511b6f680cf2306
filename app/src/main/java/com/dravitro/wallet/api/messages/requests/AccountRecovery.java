package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseAccountRecovery;
import com.dravitro.wallet.domain.PhoneNumber;

/**
 * Starts the recovery of a forgotten account: the server sends a one-time code by e-mail or SMS.
 */
public class AccountRecovery extends ApiRequest<ResponseAccountRecovery> {
    private final String email;
    private final String country;
    private final PhoneNumber cellphone;
    private final VerificationMode verificationMode;

    public AccountRecovery(String email, String country, PhoneNumber cellphone, VerificationMode verificationMode) {
        super(RequestType.ACCOUNT_RECOVERY);
        this.email = email;
        this.country = country;
        this.cellphone = cellphone;
        this.verificationMode = verificationMode;
    }

    /**
     * Where the recovery code is sent.
     */
    public enum VerificationMode {
        MODE_MAIL,
        MODE_PHONE
    }
}
