/*
 * Drives checkout for a shared table: it picks a card and a billing address, asks the server to
 * pay the table, then runs the card transaction and reports each step to a Listener. Callers set
 * or load the card, the address and the invoice flag first, then call startPayment. When the
 * PayTable reply succeeds, a TransactionFlow is created with this object as its listener, and its
 * PIN, CV2, 3-D Secure and result callbacks are forwarded to the Listener. The table and the
 * cached selection id are read from the TableFlowController given at construction.
 */
package com.dravitro.wallet.table.controllers;

import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.models.BillingAddressJson;
import com.dravitro.wallet.api.messages.models.ListJson;
import com.dravitro.wallet.api.messages.requests.GetBillingAddressList;
import com.dravitro.wallet.api.messages.responses.ResponseBillingAddressList;
import com.dravitro.wallet.api.messages.responses.ResponseCardList;
import com.dravitro.wallet.api.v02.GetBillingAddressListApiCall;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.interfaces.AuthorizationListener;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.table.apis.calls.PayTableApiCall;
import com.dravitro.wallet.table.apis.calls.UpdateTableApiCall;
import com.dravitro.wallet.table.apis.models.Table;
import com.dravitro.wallet.table.apis.requests.PayTable;
import com.dravitro.wallet.table.apis.requests.UpdateTable;
import com.dravitro.wallet.table.apis.responses.ResponseGetTable;
import com.dravitro.wallet.table.apis.responses.ResponsePayTable;
import com.dravitro.wallet.transactions.TransactionFlow;
import com.dravitro.wallet.transactions.interfaces.Cv2Listener;
import com.dravitro.wallet.transactions.interfaces.TransactionFlowListener;
import com.dravitro.wallet.transactions.interfaces.WebPageListener;
import com.dravitro.wallet.transactions.utils.TransactionError;

import java.util.ArrayList;
import java.util.List;

public class TableCheckoutController implements TransactionFlowListener {
    /**
     * Required by most methods, because the loading, payment and address callbacks call it without
     * a null check; only setCreditCard checks it for null.
     */
    private Listener listener;
    /**
     * Source of the table and of the cached external selection id used by both payment and
     * cancellation.
     */
    private TableFlowController mainController;

    /**
     * Null until the PayTable call succeeds, and getTransaction and setTransaction dereference it,
     * so they must not be called before then.
     */
    private TransactionFlow transactionFlow;
    private CreditCard creditCard;
    private BillingAddressJson billingAddress;
    /**
     * When false, no billing address id is sent with the payment, even if an address is selected.
     */
    private boolean invoice;
    /**
     * Set by the flow callbacks and true only after paymentCompleted; callers can also override it
     * with setTransactionSuccess.
     */
    private boolean transactionSuccess;

    public TableCheckoutController(TableFlowController mainController, Listener listener) {
        this.mainController = mainController;
        this.listener = listener;
    }

    // ======================================================================================
    // TRANSACTION FLOW LISTENER
    // ======================================================================================

    @Override
    public void askPin(Transaction transaction, AuthorizationListener authorizationListener) {
        // Loading is not stopped here, unlike in the 3-D Secure and result callbacks.
        listener.onAskPin(this, authorizationListener);
    }

    @Override
    public void askCv2(Transaction transaction, CreditCard creditCard, Cv2Listener cv2Listener) {
        listener.onAskCv2(this, cv2Listener);
    }

    @Override
    public void ask3ds(Transaction transaction, String url, String title, WebPageListener webPageListener) {
        stopLoading();

        WebPageListener webListener = webPageListener;
        // The flow's listener is wrapped so that a failed 3-D Secure check turns loading on again
        // before the result is forwarded. A success is forwarded unchanged, and loading stays off.
        listener.onAk3ds(this, url, title, new WebPageListener() {
            @Override
            public void on3ds(boolean success) {
                if (!success) {
                    startLoading("Annullamento ordine");
                }
                webListener.on3ds(success);
            }
        });
    }

    @Override
    public void paymentCompleted(Transaction transaction) {
        stopLoading();
        transactionSuccess = true;

        // Reports the table as cached in mainController, not a refreshed copy.
        listener.onCloseCheckoutForPaidTransaction(this, mainController.table, transaction);
    }

    @Override
    public void paymentFailed(TransactionError transactionError, Transaction transaction) {
        stopLoading();
        transactionSuccess = false;

        listener.onCloseCheckoutForError(this, mainController.table, transactionError.errorCode, transactionError.message);
    }

    @Override
    public void paymentRefused(TransactionError transactionError) {
        stopLoading();
        transactionSuccess = false;

        // A refusal goes to onPaymentError rather than to a close callback, and it passes no table
        // or transaction.
        listener.onPaymentError(this, transactionError.errorCode, transactionError.message);
    }

    @Override
    public void paymentTimeout(Transaction transaction) {
        stopLoading();
        transactionSuccess = false;

        listener.onCloseCheckoutForTimeout(this, mainController.table, transaction);
    }

    // ======================================================================================
    // PAYMENT
    // ======================================================================================

    public void startPayment() {
        // Loading stays on after a successful PayTable reply and is stopped only by a later
        // TransactionFlow callback such as paymentCompleted or ask3ds.
        startLoading("Pagamento...");

        // Create the PayTable request
        Table table = mainController.table;
        // The address id is sent only when an invoice is requested and an address is set; for
        // example, invoice true with no address gives null.
        Integer addressId = invoice && billingAddress != null ? billingAddress.getId() : null;
        // Loyalty is never applied here, and the locale is fixed to "IT" for this call.
        PayTable request = new PayTable(table.getId(), addressId, mainController.cachedExternalSelectionId, false, "IT");

        // Create the API request and execute it
        PayTableApiCall apiCall = new PayTableApiCall(request);
        // On success, the server's transaction id starts a new TransactionFlow with creditCard as
        // it stands at that moment. A card changed after the flow starts does not affect this
        // payment.
        Sparkling18Core.coreManager.apiExecutor.execute(apiCall, new Callback<ResponsePayTable>() {
            @Override
            public void success(ResponsePayTable response) {
                // Initialize the TransactionFlow
                transactionFlow = new TransactionFlow(TableCheckoutController.this);
                // Start the payment
                transactionFlow.startPayment(response.getIdTransaction(), creditCard);
            }

            @Override
            public void failure(ErrorCode errorCode, String errorDescription) {
                stopLoading();

                // These two codes close the checkout with the cached table; any other failure goes
                // to onError instead.
                if (errorCode == ErrorCode.SCQKTABLE_ITEM_NO_SELECTION_FOUND
                        || errorCode == ErrorCode.SCQKTABLE_UPDATE_REFUSED_BY_CUSTOMER) {
                    listener.onCloseCheckoutForError(TableCheckoutController.this, mainController.table, errorCode, errorDescription);

                } else {
                    listener.onError(TableCheckoutController.this, errorCode, errorDescription);
                }
            }
        });
    }

    public void abortCheckout() {
        startLoading("Annullamento ordine...");

        // Cancel the confirmed selection
        UpdateTable request = UpdateTable.createCancelConfirmSelection(mainController.table.getId(), mainController.cachedExternalSelectionId);
        // Cancels the confirmed selection identified by the cached external selection id.
        UpdateTableApiCall apiCall = new UpdateTableApiCall(request);
        Sparkling18Core.coreManager.apiExecutor.execute(apiCall, new Callback<ResponseGetTable>() {
            @Override
            public void success(ResponseGetTable response) {
                stopLoading();
                // Reports the table as the server returns it after the cancellation.
                listener.onCancelSelectionsAndCloseCheckout(TableCheckoutController.this, response.getTable());
            }

            @Override
            public void failure(ErrorCode errorCode, String errorDescription) {
                stopLoading();

                if (errorCode == ErrorCode.SCQKTABLE_ITEM_NO_SELECTION_FOUND
                        || errorCode == ErrorCode.SCQKTABLE_UPDATE_REFUSED_BY_CUSTOMER) {
                    // With these two codes the cancellation still counts as done, and the cached
                    // table is reported because no fresh one came back.
                    listener.onCancelSelectionsAndCloseCheckout(TableCheckoutController.this, mainController.table);

                } else {
                    listener.onError(TableCheckoutController.this, errorCode, errorDescription);
                }
            }
        });
    }

    // ======================================================================================
    // GETTER & SETTER
    // ======================================================================================

    public void setCreditCard(CreditCard selectedCreditCard) {
        // Compared by reference, so setting the same object again does not notify the listener,
        // while an equal but distinct object does.
        if (creditCard != selectedCreditCard) {
            creditCard = selectedCreditCard;
            if (listener != null) {
                listener.onChangeCreditCard(this, selectedCreditCard);
            }
        }
    }

    public void setBillingAddress(BillingAddressJson billingAddressJson) {
        if (billingAddress != billingAddressJson) {
            billingAddress = billingAddressJson;
            // Unlike setCreditCard, this calls the listener without a null check.
            listener.onChangeBillingAddress(this, billingAddressJson);
        }
    }

    public void setInvoice(boolean invoice) {
        this.invoice = invoice;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Tries the cached card list first and asks the server for a fresh list only if no usable card
     * comes out of it. If the fresh list also yields none, or the request fails, the card is set
     * to null, which notifies the listener only if a card was set before.
     */
    public void getDefaultCreditCard() {
        List<CreditCard> cardList = Sparkling18Core.coreManager.instrumentCore.getCreditCards();

        if (!processCreditCards(cardList)) {
            Sparkling18Core.coreManager.instrumentCore.refreshCardList2(new Callback<ResponseCardList>() {
                @Override
                public void success(ResponseCardList response) {
                    ArrayList<CreditCard> list = response.getCreditCards();
                    if (!processCreditCards(list)) {
                        setCreditCard(null);
                    }
                }

                @Override
                public void failure(ErrorCode errorCode, String errorDescription) {
                    setCreditCard(null);
                }
            });
        }
    }

    public void getDefaultBillingAddress() {
        // Execute the ApiCall to get the billing address list
        GetBillingAddressList request = new GetBillingAddressList();
        GetBillingAddressListApiCall apiCall = new GetBillingAddressListApiCall(request);
        Sparkling18Core.coreManager.apiExecutor.execute(apiCall, new Callback<ResponseBillingAddressList>() {
            @Override
            public void success(ResponseBillingAddressList response) {
                ListJson<BillingAddressJson> billingAddressList = response.getBillingAddressList();

                // An empty list or a failed request sets the address to null.
                if (!billingAddressList.getItem().isEmpty()) {
                    // Set the default billing address
                    for (BillingAddressJson address : billingAddressList.getItem()) {
                        if (address.isDefault()) {
                            setBillingAddress(address);
                            break;
                        }
                    }

                    // If billingAddress is still empty means that there isn't a default billing address,
                    // so we gonna get the first of the list.
                    if (billingAddress == null) {
                        // The first address is used only when no address was set before this call,
                        // since billingAddress may already hold an earlier choice.
                        setBillingAddress(billingAddressList.getItem().get(0));
                    }

                } else {
                    setBillingAddress(null);
                }
            }

            @Override
            public void failure(ErrorCode error, String s) {
                setBillingAddress(null);
            }
        });
    }

    public void setTransaction(Transaction transaction) {
        // Replaces the flow's output transaction, so getTransaction returns this value from then
        // on.
        transactionFlow.outputTransaction = transaction;
    }

    public void setTransactionSuccess(boolean transactionSuccess) {
        this.transactionSuccess = transactionSuccess;
    }

    public boolean isTransactionSuccessful() {
        return transactionSuccess;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public BillingAddressJson getBillingAddress() {
        return billingAddress;
    }

    public Transaction getTransaction() {
        return transactionFlow.outputTransaction;
    }

    // ======================================================================================
    // PRIVATE METHODS
    // ======================================================================================

    /**
     * Selects the verified default card of cardList; if none is set, falls back to the
     * first card of the list when it is verified.
     *
     * @return false if cardList is empty or the fallback card is not verified, true otherwise
     */
    private boolean processCreditCards(List<CreditCard> cardList) {
        if (!cardList.isEmpty()) {
            // Set the default credit card
            for (CreditCard card : cardList) {
                // Only a card that is both default and verified is taken here; a default card that
                // is not verified is skipped.
                if (card.isDefault() && card.getIsVerified()) {
                    setCreditCard(card);
                    break;
                }
            }

            // If creditCard is still empty means that there isn't a default credit card,
            // so we gonna get the first of the list.
            if (creditCard == null) {
                // Check validity of the first credit card
                if (cardList.get(0).getIsVerified()) {
                    // The fallback runs only when no card was set before, so an earlier selection
                    // is kept. For example, with no card set and a list of an unverified default
                    // card followed by a verified card, the first card is unverified and false is
                    // returned, and the second card is not selected.
                    setCreditCard(cardList.get(0));
                } else {
                    // The credit card is not valid!
                    return false;
                }
            }
            // Also reached when a card was already set and the list has no verified default, in
            // which case that card is kept.
            return true;

        } else {
            // Card list is empty
            return false;
        }
    }

    /**
     * Both loading helpers call the listener directly, so they need a non-null listener.
     */
    private void startLoading(String message) {
        listener.onLoading(this, true, message);
    }

    private void stopLoading() {
        listener.onLoading(this, false, null);
    }

    // ======================================================================================
    // INTERFACE
    // ======================================================================================

    public interface Listener {
        // General
        void onLoading(TableCheckoutController checkoutController, boolean loading, String message);

        void onError(TableCheckoutController checkoutController, ErrorCode errorCode, String errorMessage);

        // Payment
        void onAskPin(TableCheckoutController checkoutController, AuthorizationListener authorizationListener);

        void onAskCv2(TableCheckoutController checkoutController, Cv2Listener cv2Listener);

        /**
         * ask3ds passes the page title as the third argument.
         */
        void onAk3ds(TableCheckoutController checkoutController, String url, String methodId, WebPageListener webPageListener);

        void onPaymentError(TableCheckoutController checkoutController, ErrorCode errorCode, String errorMessage);

        // Actions
        void onCloseCheckoutForPaidTransaction(TableCheckoutController checkoutController, Table table, Transaction transaction);

        void onCloseCheckoutForTimeout(TableCheckoutController checkoutController, Table table, Transaction transaction);

        /**
         * Called both from paymentFailed and for the two PayTable error codes that startPayment
         * handles specially.
         */
        void onCloseCheckoutForError(TableCheckoutController checkoutController, Table table, ErrorCode errorCode, String errorMessage);

        /**
         * Called after abortCheckout, with either the server's table or the cached one.
         */
        void onCancelSelectionsAndCloseCheckout(TableCheckoutController checkoutController, Table table);

        void onChangeCreditCard(TableCheckoutController checkoutController, CreditCard creditCard);

        void onChangeBillingAddress(TableCheckoutController checkoutController, BillingAddressJson billingAddressJson);
    }
}
