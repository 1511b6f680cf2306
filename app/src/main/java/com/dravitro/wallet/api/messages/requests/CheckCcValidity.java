package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.PartialCcJson;
import com.dravitro.wallet.api.messages.responses.ResponseCheckCcValidity;
import com.dravitro.wallet.domain.Stripe;

/**
 * Checks a card number, typed on a server keypad, before the card is added.
 */
public class CheckCcValidity extends ApiSessionRequest<ResponseCheckCcValidity> {
    private final PartialCcJson partialCc;

    public CheckCcValidity(Integer[] positions, Stripe stripe) {
        super(RequestType.CHECK_CC_VALIDITY);
        this.partialCc = new PartialCcJson(positions, stripe);
    }
}
