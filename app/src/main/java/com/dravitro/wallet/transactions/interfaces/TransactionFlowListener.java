/*
 * Callback contract between a payment flow and the host UI. The ask methods hand over a listener
 * that the host must call back to resume the flow. Exactly one of the payment methods reports how
 * the flow ended.
 */
package com.dravitro.wallet.transactions.interfaces;

import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.interfaces.AuthorizationListener;
import com.dravitro.wallet.transactions.utils.TransactionError;

/**
 * Receives the requests and the outcome of a payment flow.
 */
public interface TransactionFlowListener {

    void askPin(Transaction transaction, AuthorizationListener authorizationListener);

    void askCv2(Transaction transaction, CreditCard creditCard, Cv2Listener cv2Listener);

    /**
     * The host shows webUrl and reports to webPageListener once the page reaches returnUrl or is
     * abandoned.
     */
    void ask3ds(Transaction transaction, String webUrl, String returnUrl, WebPageListener webPageListener);

    void paymentCompleted(Transaction transaction);

    /**
     * Carries both the error and the transaction read from the server, for example a reversed one.
     */
    void paymentFailed(TransactionError error, Transaction transaction);

    /**
     * Unlike paymentFailed, it gets no transaction, only the error.
     */
    void paymentRefused(TransactionError error);

    void paymentTimeout(Transaction transaction);
}
