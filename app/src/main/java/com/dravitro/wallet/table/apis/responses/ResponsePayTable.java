/*
 * Server reply to PayTable that echoes the table id and gives the id of the created transaction,
 * which startPayment hands to a TransactionFlow to begin the card payment.
 */
package com.dravitro.wallet.table.apis.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;

public class ResponsePayTable extends ApiResponse {
    private Long idTable;
    private Long idTransaction;

    public Long getIdTable() {
        return idTable;
    }

    public void setIdTable(Long idTable) {
        this.idTable = idTable;
    }

    public Long getIdTransaction() {
        return idTransaction;
    }

    public void setIdTransaction(Long idTransaction) {
        this.idTransaction = idTransaction;
    }
}
