/*
 * A session request carrying one status filter, answered with ResponsePendingTransactionsList.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.responses.ResponsePendingTransactionsList;

/**
 * Asks for the user's transactions in the given status.
 */
public class GetPendingTransactionsList extends ApiSessionRequest<ResponsePendingTransactionsList> {
    /**
     * The raw int is sent as given, and no range is checked here, so any int value is accepted.
     */
    private final int status;

    public GetPendingTransactionsList(int status) {
        super(RequestType.GET_PENDING_TRANSACTIONS_LIST);
        this.status = status;
    }
}
