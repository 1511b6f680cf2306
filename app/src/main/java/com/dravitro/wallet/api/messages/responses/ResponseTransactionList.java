/*
 * Wraps a page of raw transactions and offers two converted views: every transaction, and only
 * those whose aliasCarta is set.
 */
package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.ListJson;
import com.dravitro.wallet.api.messages.models.TransactionJson;
import com.dravitro.wallet.domain.Transaction;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the user's transactions.
 */
public class ResponseTransactionList extends ApiResponse {
    private ListJson<TransactionJson> list;

    public ListJson<TransactionJson> getList() {
        return list;
    }

    /**
     * Every transaction of the page.
     */
    public List<Transaction> getTransactions() {
        List<Transaction> transactions = new ArrayList<>();
        // A missing list or missing items give an empty list.
        if (list != null && list.getItem() != null) {
            for (TransactionJson json : list.getItem()) {
                // Each call builds new Transaction objects, in the page's order.
                transactions.add(new Transaction(json));
            }
        }
        return transactions;
    }

    /**
     * The transactions of the retailer's own card (those with a card name, aliasCarta).
     */
    public List<Transaction> getTransactionsExternal() {
        List<Transaction> transactions = new ArrayList<>();
        // Rebuilds every Transaction through getTransactions, then keeps those with a non-null
        // aliasCarta, an empty alias included; for example, a page of three where one has an alias
        // yields a list of one.
        for (Transaction transaction : getTransactions()) {
            if (transaction.getAliasCarta() != null) {
                transactions.add(transaction);
            }
        }
        return transactions;
    }
}
