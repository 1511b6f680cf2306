/*
 * Creates the V2 call for GetCardListNew under GET_CARD_LIST_NEW, reading replies as
 * ResponseCardList, the same class GetCardListForTransactionApiCall uses.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.GetCardListNew;
import com.dravitro.wallet.api.messages.responses.ResponseCardList;

/**
 * Sends GetCardListNew as operation GET_CARD_LIST_NEW (V2); the answer is read as ResponseCardList.
 */
public class GetCardListNewApiCall extends ApiCall<GetCardListNew, ResponseCardList> {

    public GetCardListNewApiCall(GetCardListNew request) {
        // Only the RequestType constant and the request class set this call apart from the
        // transaction card-list call. The version and response class are identical.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.GET_CARD_LIST_NEW.code(), RequestType.GET_CARD_LIST_NEW.getRootElementName(),
                RequestType.GET_CARD_LIST_NEW.getParameterType(), request, ResponseCardList.class);
    }
}
