/*
 * Carries a transaction and its card as raw JSON models, each returned unchanged; neither is
 * converted to a wallet type here.
 */
package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.CreditCardJson;
import com.dravitro.wallet.api.messages.models.TransactionJson;

/**
 * A transaction and the card it was paid with.
 */
public class ResponseTransactionDetail extends ApiResponse {
    /**
     * Both fields are null unless parsing set them.
     */
    private TransactionJson transaction;
    private CreditCardJson creditCard;

    public TransactionJson getTransaction() {
        return transaction;
    }

    public CreditCardJson getCreditCard() {
        return creditCard;
    }
}
