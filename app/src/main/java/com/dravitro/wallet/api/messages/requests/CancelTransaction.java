/*
 * Tells the server to refuse a payment by its id, answered with a plain ApiResponse.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;

/**
 * Refuses a payment request.
 */
public class CancelTransaction extends ApiSessionRequest<ApiResponse> {
    /**
     * The transaction id is passed on as given, with no check.
     */
    private final long idTransaction;

    public CancelTransaction(long idTransaction) {
        super(RequestType.CANCEL_TRANSACTION);
        this.idTransaction = idTransaction;
    }
}
