package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseValidateSsn;

/**
 * Asks whether a fiscal code is valid for the user.
 */
public class ValidateSsn extends ApiSessionRequest<ResponseValidateSsn> {
    private final String ssn;

    public ValidateSsn(String ssn) {
        super(RequestType.VALIDATE_SSN);
        this.ssn = ssn;
    }
}
