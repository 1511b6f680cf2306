/*
 * Carries one transaction from the server's answer, returned as is by a single getter.
 */
package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.TransactionJson;

/**
 * The transaction of a shared table.
 */
public class ResponseGetTableTransaction extends ApiResponse {
    private TransactionJson transaction;

    /**
     * Null unless parsing set it.
     */
    public TransactionJson getTransaction() {
        return transaction;
    }
}
