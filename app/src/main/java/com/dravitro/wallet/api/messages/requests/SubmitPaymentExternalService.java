/*
 * A PIN-validated session request carrying a transaction id and a card id. The authorization code
 * goes to the base class together with the request type.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionPincodeValidationRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseSubmitPaymentExternalService;
import com.dravitro.wallet.domain.AuthorizationCode;

/**
 * Pays a transaction with a card of an external card service.
 */
public class SubmitPaymentExternalService extends ApiSessionPincodeValidationRequest<ResponseSubmitPaymentExternalService> {
    private final long idTransaction;
    private final int idCreditCard;

    /**
     * The argument order differs from the other PIN-validated requests: here the authorization
     * code comes first, before the ids.
     */
    public SubmitPaymentExternalService(AuthorizationCode authorizationCode, long idTransaction, int idCreditCard) {
        super(RequestType.SUBMIT_PAYMENT_EXTERNAL_SERVICE, authorizationCode);
        this.idTransaction = idTransaction;
        this.idCreditCard = idCreditCard;
    }
}
