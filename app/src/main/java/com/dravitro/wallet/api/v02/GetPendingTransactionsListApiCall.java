/*
 * Creates the V2 call that sends a GetPendingTransactionsList request under
 * GET_PENDING_TRANSACTIONS_LIST, with ResponsePendingTransactionsList declared for the reply. All
 * behaviour beyond this wiring lives in the superclass.
 */
package com.dravitro.wallet.api.v02;

import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.requests.GetPendingTransactionsList;
import com.dravitro.wallet.api.messages.responses.ResponsePendingTransactionsList;

/**
 * Sends GetPendingTransactionsList as operation GET_PENDING_TRANSACTIONS_LIST (V2); the answer is read as ResponsePendingTransactionsList.
 */
public class GetPendingTransactionsListApiCall extends ApiCall<GetPendingTransactionsList, ResponsePendingTransactionsList> {

    public GetPendingTransactionsListApiCall(GetPendingTransactionsList request) {
        // The class literal is the only runtime form of the response type passed on, since the
        // generic argument is erased. Keep it equal to the second type parameter whenever either
        // one changes.
        super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.GET_PENDING_TRANSACTIONS_LIST.code(), RequestType.GET_PENDING_TRANSACTIONS_LIST.getRootElementName(),
                RequestType.GET_PENDING_TRANSACTIONS_LIST.getParameterType(), request, ResponsePendingTransactionsList.class);
    }
}
