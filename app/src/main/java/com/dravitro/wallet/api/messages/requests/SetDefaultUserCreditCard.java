/*
 * A session request carrying one card id, answered with a plain ApiResponse.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;

/**
 * Makes a card the default one for payments.
 */
public class SetDefaultUserCreditCard extends ApiSessionRequest<ApiResponse> {
    /**
     * This is a primitive int, so a value is always present; zero or negative ids are not rejected
     * here.
     */
    private final int idCreditCard;

    public SetDefaultUserCreditCard(int idCreditCard) {
        super(RequestType.SET_DEFAULT_USER_CREDIT_CARD);
        this.idCreditCard = idCreditCard;
    }
}
