/*
 * Terminal state for a payment that timed out: on entry it overwrites the CVV held on the flow's
 * card and reports the current output transaction to the listener.
 */
package com.dravitro.wallet.transactions.states;

import com.badlogic.gdx.ai.msg.Telegram;
import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.transactions.TransactionFlow;
import com.dravitro.wallet.transactions.interfaces.StateHandler;

public class TransactionStateTimeoutError implements StateHandler {

    @Override
    public void enter(TransactionFlow entity) {

        Log.d("NEXI-WALLET-SDK-SLIM TransactionStateTimeoutError","enter");
        // The CVV is overwritten before the listener is notified, whereas the success state saves
        // it instead.
        entity.creditCard.setCvv("");

        entity.transactionFlowListener.paymentTimeout(entity.outputTransaction);
    }

    @Override
    public void update(TransactionFlow entity) {

    }

    @Override
    public void exit(TransactionFlow entity) {

    }

    @Override
    public boolean onMessage(TransactionFlow entity, Telegram telegram) {
        return false;
    }
}
