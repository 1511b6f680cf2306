/*
 * A session request with no parameters of its own. Its answer type, ResponseCardList, is shared
 * with the per-transaction card list request.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseCardList;

/**
 * Asks for the user's cards.
 */
public class GetCardListNew extends ApiSessionRequest<ResponseCardList> {
    public GetCardListNew() {
        super(RequestType.GET_CARD_LIST_NEW);
    }
}
