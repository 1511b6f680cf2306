/*
 * Carries the raw wrapped transaction list from the server, with no conversion into wallet
 * transactions.
 */
package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.ListJson;
import com.dravitro.wallet.api.messages.models.TransactionJson;

/**
 * The user's transactions in the status asked for.
 */
public class ResponsePendingTransactionsList extends ApiResponse {
    private ListJson<TransactionJson> list;

    /**
     * Returns the wrapper itself; null unless parsing set it.
     */
    public ListJson<TransactionJson> getList() {
        return list;
    }
}
