package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponseGetCreditCardsExternalService;

/**
 * Asks which of the user's cards an external card service knows and can enrol.
 */
public class GetCreditCardsExternalService extends ApiSessionRequest<ResponseGetCreditCardsExternalService> {
    public GetCreditCardsExternalService() {
        super(RequestType.GET_CREDIT_CARDS_EXTERNAL_SERVICE);
    }
}
