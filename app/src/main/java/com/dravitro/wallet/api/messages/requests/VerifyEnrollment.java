package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseVerifyEnrollment;

/**
 * Starts the 3-D Secure verification of a card: the server answers with the page to open, which
 * returns to returnUrl.
 */
public class VerifyEnrollment extends ApiSessionRequest<ResponseVerifyEnrollment> {
    private final int idCreditCard;
    private final String cvv;
    private final String returnUrl;

    public VerifyEnrollment(int idCreditCard, String cvv, String returnUrl) {
        super(RequestType.VERIFY_ENROLLMENT);
        this.idCreditCard = idCreditCard;
        this.cvv = cvv;
        this.returnUrl = returnUrl;
    }
}
