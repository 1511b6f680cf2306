package com.dravitro.wallet.interfaces;

import com.dravitro.wallet.api.messages.models.Coordinate;
import com.dravitro.wallet.api.messages.requests.AuthorizeTransaction;
import com.dravitro.wallet.api.messages.responses.ResponseGetTableTransaction;
import com.dravitro.wallet.api.messages.responses.ResponseTransactionDetail;
import com.dravitro.wallet.api.messages.responses.ResponseTransactionList;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.domain.enums.TransactionStateGroup;
import com.dravitro.wallet.domain.enums.TransactionStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The user's transactions: the list kept on the device, refreshed from the server, their details
 * and their payment. Listeners hear when the list changes.
 */
public interface TransactionCoreInterface {

    void addListener(TransactionModelListener listener);

    void removeListener(TransactionModelListener listener);

    /**
     * Pays the transaction with the given cards and reports the transaction id.
     */
    void acceptTransaction(Transaction transaction, List<AuthorizeTransaction.CreditPaymentInfo> creditCardList,
                           Coordinate coordinate, AuthorizationCode authorizationCode, Callback<Long> callback,
                           boolean askedCv2);

    void getTransactionDetail(long idTransaction, Callback<ResponseTransactionDetail> callback);

    void getTableTransactionDetail(long idTransaction, String locale, Callback<ResponseGetTableTransaction> callback);

    ArrayList<Transaction> getTransactions();

    ArrayList<Transaction> getTransactions(TransactionStatus[] states);

    ArrayList<Transaction> getTransactions(TransactionStatus[] states, Date from, Date to);

    Integer countTransactionsByStateGroup(TransactionStateGroup group);

    void refreshTransactions(boolean notify);

    void refreshTransactions(boolean notify, Callback<ResponseTransactionList> callback);

    /**
     * Loads one page: external selects the transactions of the retailer's own card, from and to
     * bound the page, block is its size.
     */
    void refreshTransactions(boolean notify, boolean external, int from, int to, int block,
                             Callback<ResponseTransactionList> callback);

    /**
     * Refreshes the list from the server and tells the listeners even if nothing changed.
     */
    void forceTransactionsRefresh();

    /**
     * The transaction being cancelled by the user, so its push notification is not shown.
     */
    void setTransationCanceling(Transaction transaction);

    interface TransactionModelListener {
        void dispatchTransactionModelUpdate();

        /**
         * A refresh from the server started; listeners that show no progress ignore it.
         */
        default void onRefresh() {
        }
    }
}
