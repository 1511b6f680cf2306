package com.dravitro.wallet.transactions;

import com.badlogic.gdx.ai.fsm.DefaultStateMachine;
import com.badlogic.gdx.ai.fsm.StateMachine;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.transactions.interfaces.TransactionFlowListener;
import com.dravitro.wallet.transactions.utils.TransactionError;

/**
 * A payment of one transaction with one card. The states in transactions/states share this object:
 * they read the input, store what they obtain and move the state machine on; the outcome goes to
 * the listener.
 */
public class TransactionFlow {

    public final StateMachine<TransactionFlow, TransactionFlowState> stateMachine;

    public final TransactionFlowListener transactionFlowListener;

    /**
     * Transaction to pay; when only its id is known, PRE_CHECK_TRANSACTION loads it.
     */
    public Transaction inputTransaction;

    public Long inputTransactionId;

    /**
     * Last transaction detail read from the server.
     */
    public Transaction outputTransaction;

    public CreditCard creditCard;

    public AuthorizationCode authorizationCode;

    public TransactionError error;

    /**
     * True while a CVV typed in during this flow is stored on the card.
     */
    public boolean askedCv2;

    public boolean requestCV2;

    /**
     * Start of the detail polling, 0 when not started.
     */
    public long startPollingTime;

    public TransactionFlow(TransactionFlowListener transactionFlowListener) {
        this.transactionFlowListener = transactionFlowListener;
        this.stateMachine = new DefaultStateMachine<>(this, TransactionFlowState.INIT);
    }

    /**
     * Start the payment of a known transaction.
     * @param transaction Transaction to pay.
     * @param creditCard Card to pay with.
     */
    public void startPayment(Transaction transaction, CreditCard creditCard) {
        this.inputTransaction = transaction;
        this.inputTransactionId = (transaction != null) ? transaction.getId() : null;
        start(creditCard);
    }

    /**
     * Start the payment of a transaction known by its id.
     * @param transactionId Transaction identifier.
     * @param creditCard Card to pay with.
     */
    public void startPayment(Long transactionId, CreditCard creditCard) {
        this.inputTransaction = null;
        this.inputTransactionId = transactionId;
        start(creditCard);
    }

    private void start(CreditCard creditCard) {
        this.creditCard = creditCard;
        this.outputTransaction = null;
        this.authorizationCode = null;
        this.error = null;
        this.askedCv2 = false;
        this.requestCV2 = false;
        this.startPollingTime = 0L;

        // INIT moves to PRE_CHECK_TRANSACTION on its first update
        stateMachine.changeState(TransactionFlowState.INIT);
        stateMachine.update();
    }
}
