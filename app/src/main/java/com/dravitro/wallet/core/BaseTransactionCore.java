/*
 * Reads the user's transactions from the server, stores what comes back in the local database, and
 * answers list and count queries from that database. Server reads go through APIExecutor using the
 * nested request and call classes; the payment authorization instead sends itself with the
 * context. A list refresh stores the page, then notifies listeners if asked, then calls the
 * callback. A detail read stores its one transaction but notifies nobody, and every failure is
 * passed to the callback without touching the database.
 */
package com.dravitro.wallet.core;

import android.content.Context;

import com.dravitro.utils.managers.preferences.PreferencesManager;
import com.dravitro.wallet.api.APIExecutor;
import com.dravitro.wallet.api.ApiCall;
import com.dravitro.wallet.api.ProtocolVersion;
import com.dravitro.wallet.api.messages.base.ApiSessionRequest;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.Coordinate;
import com.dravitro.wallet.api.messages.requests.AuthorizeTransaction;
import com.dravitro.wallet.api.messages.responses.ResponseAuthorizeTransaction;
import com.dravitro.wallet.api.messages.responses.ResponseGetTableTransaction;
import com.dravitro.wallet.api.messages.responses.ResponseTransactionDetail;
import com.dravitro.wallet.api.messages.responses.ResponseTransactionList;
import com.dravitro.wallet.db.DbAdapter;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.domain.enums.TransactionStateGroup;
import com.dravitro.wallet.domain.enums.TransactionStatus;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.interfaces.TransactionCoreInterface;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user's transactions. Lists and details come from the server and are kept in the local
 * database; the listeners are told when a refresh asks for it.
 */
public class BaseTransactionCore implements TransactionCoreInterface {

    /**
     * Used here only to send the payment authorization.
     */
    protected final Context context;

    protected final DbAdapter dbAdapter;

    protected final APIExecutor apiExecutor;

    protected final PreferencesManager preferencesManager;

    protected final AuthenticationCore authenticationCore;

    /**
     * Copy-on-write, so dispatch walks a snapshot and listeners may register or unregister while
     * it runs.
     */
    private final List<TransactionModelListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Id of the transaction the user is cancelling, 0 when none.
     */
    private long cancelingTransactionId;

    public BaseTransactionCore(Context context, DbAdapter dbAdapter, APIExecutor apiExecutor,
                               PreferencesManager preferencesManager, AuthenticationCore authenticationCore) {
        this.context = context;
        this.dbAdapter = dbAdapter;
        this.apiExecutor = apiExecutor;
        this.preferencesManager = preferencesManager;
        this.authenticationCore = authenticationCore;
    }



    /* Listeners *********************************************************************************/

    @Override
    public void addListener(TransactionModelListener listener) {
        // Nulls and duplicates, compared by equals, are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(TransactionModelListener listener) {
        listeners.remove(listener);
    }

    /**
     * Called only by a list refresh that was asked to notify, and only after the page is stored.
     */
    protected void notifyTransactionModelUpdate() {
        for (TransactionModelListener listener : listeners) {
            listener.dispatchTransactionModelUpdate();
        }
    }



    /* Payment ***********************************************************************************/

    /**
     * Authorizes the payment on the server; on success the callback gets the transaction id.
     */
    @Override
    public void acceptTransaction(final Transaction transaction, List<AuthorizeTransaction.CreditPaymentInfo> creditCardList,
                                  Coordinate coordinate, AuthorizationCode authorizationCode, final Callback<Long> callback,
                                  boolean askedCv2) {
        // The callback receives the id of the transaction passed in, not a value read from the
        // response; nothing is written to the database and no listener is notified.
        new AuthorizeTransaction<ResponseAuthorizeTransaction>(transaction.getId(), creditCardList, coordinate,
                authorizationCode, false).execute(context, new Callback<ResponseAuthorizeTransaction>() {
            @Override
            public void success(ResponseAuthorizeTransaction response) {
                if (callback != null) {
                    callback.success(transaction.getId());
                }
            }

            @Override
            public void failure(ErrorCode errorCode, String errorMessage) {
                if (callback != null) {
                    callback.failure(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void setTransationCanceling(Transaction transaction) {
        // A null transaction resets the id to 0, the value meaning none.
        cancelingTransactionId = (transaction != null) ? transaction.getId() : 0L;
    }



    /* Details ***********************************************************************************/

    /**
     * The detail read is also stored locally.
     */
    @Override
    public void getTransactionDetail(long idTransaction, final Callback<ResponseTransactionDetail> callback) {
        // Of the server reads, this one and the list refresh store their results; this one never
        // notifies listeners.
        apiExecutor.execute(new GetTransactionDetailApiCall(new GetTransactionDetail(idTransaction)),
                new Callback<ResponseTransactionDetail>() {
                    @Override
                    public void success(ResponseTransactionDetail response) {
                        // A response without a transaction stores nothing but still reaches the
                        // callback.
                        if (response.getTransaction() != null) {
                            ArrayList<Transaction> transactions = new ArrayList<>();
                            // Wrapped in a one-element list because insertTransactions takes a
                            // list.
                            transactions.add(new Transaction(response.getTransaction()));
                            dbAdapter.insertTransactions(transactions);
                        }
                        if (callback != null) {
                            callback.success(response);
                        }
                    }

                    @Override
                    public void failure(ErrorCode errorCode, String errorMessage) {
                        if (callback != null) {
                            callback.failure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void getTableTransactionDetail(long idTransaction, String locale, Callback<ResponseGetTableTransaction> callback) {
        // Passed straight through: the table is neither stored nor announced to listeners.
        apiExecutor.execute(new GetTableTransactionApiCall(new GetTableTransaction(idTransaction, locale)), callback);
    }



    /* Local list ********************************************************************************/

    @Override
    public ArrayList<Transaction> getTransactions() {
        // Local reads only; they reflect the last refresh or detail read, not the server.
        return dbAdapter.getTransactions();
    }

    @Override
    public ArrayList<Transaction> getTransactions(TransactionStatus[] states) {
        // Statuses are turned into their numeric ids for the database query; a null array is
        // passed on as null.
        return dbAdapter.getTransactions(toIds(states));
    }

    @Override
    public ArrayList<Transaction> getTransactions(TransactionStatus[] states, Date from, Date to) {
        return dbAdapter.getTransactions(toIds(states), 0, from, to);
    }

    @Override
    public Integer countTransactionsByStateGroup(TransactionStateGroup group) {
        // Sums the stored count for each status in the group; for example, states with 2 and 5
        // stored rows give 7, and a group with no states gives 0.
        int count = 0;
        for (TransactionStatus status : group.states) {
            count += dbAdapter.countTransactionsByStateId(status.id);
        }
        return count;
    }

    /**
     * Keeps the input order: statuses with ids 3 and 1 give the array {3, 1}.
     */
    private static int[] toIds(TransactionStatus[] states) {
        if (states == null) {
            return null;
        }
        int[] ids = new int[states.length];
        for (int i = 0; i < states.length; i++) {
            ids[i] = states[i].id;
        }
        return ids;
    }



    /* Refresh ***********************************************************************************/

    @Override
    public void refreshTransactions(boolean notify) {
        // No callback, so when notify is true the listeners are the only ones told of the result.
        refreshTransactions(notify, null);
    }

    @Override
    public void refreshTransactions(boolean notify, Callback<ResponseTransactionList> callback) {
        // Uses external false, from and to 0, and block 0, which makes a single unpaged request
        // for the user's own transactions.
        refreshTransactions(notify, false, 0, 0, 0, callback);
    }

    /**
     * The transactions read are stored locally; with notify the listeners are told.
     */
    @Override
    public void refreshTransactions(final boolean notify, boolean external, int from, int to, int block,
                                    final Callback<ResponseTransactionList> callback) {
        apiExecutor.execute(new GetTransactionListApiCall(new GetTransactionList(external, from, to, block)),
                new Callback<ResponseTransactionList>() {
                    @Override
                    public void success(ResponseTransactionList response) {
                        // The page is copied into a new ArrayList for insertTransactions and
                        // stored before listeners are notified, so they read the new data.
                        dbAdapter.insertTransactions(new ArrayList<>(response.getTransactions()));
                        if (notify) {
                            notifyTransactionModelUpdate();
                        }
                        if (callback != null) {
                            callback.success(response);
                        }
                    }

                    @Override
                    public void failure(ErrorCode errorCode, String errorMessage) {
                        // On failure nothing is stored, and listeners are not notified even when
                        // notify is true.
                        if (callback != null) {
                            callback.failure(errorCode, errorMessage);
                        }
                    }
                });
    }

    @Override
    public void forceTransactionsRefresh() {
        // Same as refreshTransactions(true): listeners are notified and there is no callback.
        refreshTransactions(true);
    }



    /* Operations sent only from here ***********************************************************/

    /**
     * One page of the user's transactions: external selects the transactions of the retailer's
     * own card, from and to bound the page, block is its size (0 for no paging).
     */
    static class GetTransactionList extends ApiSessionRequest<ResponseTransactionList> {
        private final boolean external;
        private final int from;
        private final int to;
        private final int block;

        GetTransactionList(boolean external, int from, int to, int block) {
            super(RequestType.GET_TRANSACTION_LIST);
            this.external = external;
            this.from = from;
            this.to = to;
            this.block = block;
        }
    }

    /**
     * Binds GetTransactionList to the V2 list operation and parses replies as
     * ResponseTransactionList.
     */
    static class GetTransactionListApiCall extends ApiCall<GetTransactionList, ResponseTransactionList> {
        GetTransactionListApiCall(GetTransactionList request) {
            super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.GET_TRANSACTION_LIST.code(), RequestType.GET_TRANSACTION_LIST.getRootElementName(),
                    RequestType.GET_TRANSACTION_LIST.getParameterType(), request, ResponseTransactionList.class);
        }
    }

    /**
     * Asks for one transaction by id; getTransactionDetail stores the answer locally.
     */
    static class GetTransactionDetail extends ApiSessionRequest<ResponseTransactionDetail> {
        private final long idTransaction;

        GetTransactionDetail(long idTransaction) {
            super(RequestType.GET_TRANSACTION_DETAIL);
            this.idTransaction = idTransaction;
        }
    }

    /**
     * Binds GetTransactionDetail to the V2 detail operation and parses the reply as
     * ResponseTransactionDetail.
     */
    static class GetTransactionDetailApiCall extends ApiCall<GetTransactionDetail, ResponseTransactionDetail> {
        GetTransactionDetailApiCall(GetTransactionDetail request) {
            super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.GET_TRANSACTION_DETAIL.code(), RequestType.GET_TRANSACTION_DETAIL.getRootElementName(),
                    RequestType.GET_TRANSACTION_DETAIL.getParameterType(), request, ResponseTransactionDetail.class);
        }
    }

    /**
     * Asks for a transaction's table, carrying the locale string exactly as the caller gave it.
     */
    static class GetTableTransaction extends ApiSessionRequest<ResponseGetTableTransaction> {
        private final long idTransaction;
        private final String locale;

        GetTableTransaction(long idTransaction, String locale) {
            super(RequestType.GET_TABLE_TRANSACTION);
            this.idTransaction = idTransaction;
            this.locale = locale;
        }
    }

    /**
     * Binds GetTableTransaction to the V2 table operation and parses the reply as
     * ResponseGetTableTransaction.
     */
    static class GetTableTransactionApiCall extends ApiCall<GetTableTransaction, ResponseGetTableTransaction> {
        GetTableTransactionApiCall(GetTableTransaction request) {
            super(ProtocolVersion.PROTOCOL_VERSION_V2, RequestType.GET_TABLE_TRANSACTION.code(), RequestType.GET_TABLE_TRANSACTION.getRootElementName(),
                    RequestType.GET_TABLE_TRANSACTION.getParameterType(), request, ResponseGetTableTransaction.class);
        }
    }
}
