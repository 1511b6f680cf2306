package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.PartialCcJson;
import com.dravitro.wallet.api.messages.responses.ResponseCcTypeInfo;
import com.dravitro.wallet.domain.Stripe;

/**
 * Asks which circuit a card belongs to from the first digits of its number, typed on a server
 * keypad.
 */
public class GetCcTypeInfo extends ApiSessionRequest<ResponseCcTypeInfo> {
    private final PartialCcJson partialCc;

    public GetCcTypeInfo(Integer[] positions, Stripe stripe) {
        super(RequestType.GET_CC_TYPE_INFO);
        this.partialCc = new PartialCcJson(positions, stripe);
    }
}
