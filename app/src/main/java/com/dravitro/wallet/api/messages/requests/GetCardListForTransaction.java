/*
 * A session request whose only payload is a long transaction id. It shares the ResponseCardList
 * answer type with the plain card list request.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseCardList;

/**
 * Asks for the cards that can pay the given transaction.
 */
public class GetCardListForTransaction extends ApiSessionRequest<ResponseCardList> {
    private final long idTransaction;

    public GetCardListForTransaction(long idTransaction) {
        super(RequestType.GET_CARD_LIST_FOR_TRANSACTION);
        this.idTransaction = idTransaction;
    }
}
