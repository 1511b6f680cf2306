/*
 * Builds the V2 call for GetCardListForTransaction. Its reply class ResponseCardList is shared
 * with GetCardListNewApiCall, so changes to that response type affect both operations.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.GetCardListForTransaction;
import com.dravitro.wallet.api.messages.responses.ResponseCardList;

/**
 * Sends GetCardListForTransaction as operation GET_CARD_LIST_FOR_TRANSACTION (V2); the answer is read as ResponseCardList.
 */
public class GetCardListForTransactionApiCall extends ApiCall<GetCardListForTransaction, ResponseCardList> {

    public GetCardListForTransactionApiCall(GetCardListForTransaction request) {
        // The operation code, root element name and parameter type all come from
        // GET_CARD_LIST_FOR_TRANSACTION, which is what separates this call from the
        // GET_CARD_LIST_NEW one that shares its reply type.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.GET_CARD_LIST_FOR_TRANSACTION.code(), RequestType.GET_CARD_LIST_FOR_TRANSACTION.getRootElementName(),
                RequestType.GET_CARD_LIST_FOR_TRANSACTION.getParameterType(), request, ResponseCardList.class);
    }
}
