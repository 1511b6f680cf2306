/*
 * Terminal handler: on enter it builds the flow's error from the last transaction detail and
 * reports it once to the listener; update, exit and messages do nothing, so the flow stays here
 * until it is started again.
 */
package com.dravitro.wallet.transactions.states;

import com.badlogic.gdx.ai.msg.Telegram;
import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.transactions.TransactionFlow;
import com.dravitro.wallet.transactions.interfaces.StateHandler;
import com.dravitro.wallet.transactions.utils.TransactionError;

/**
 * Terminal state for a transaction that was reversed: reported to the listener as failed with
 * TRANSACTION_REVERSED and the server's status description.
 */
public class TransactionStateReversed implements StateHandler {

    @Override
    public void enter(TransactionFlow entity) {
        Log.d("NEXI-WALLET-SDK-SLIM TransactionStateReversed", "paymentFailed: TRANSACTION_REVERSED");
        // entity.outputTransaction must be set before this state is entered, or this line throws;
        // the error is also kept in entity.error for later reads.
        entity.error = new TransactionError(ErrorCode.TRANSACTION_REVERSED, entity.outputTransaction.getStatusDescription());
        entity.transactionFlowListener.paymentFailed(entity.error, entity.outputTransaction);
    }

    @Override
    public void update(TransactionFlow entity) {

    }

    @Override
    public void exit(TransactionFlow entity) {

    }

    @Override
    public boolean onMessage(TransactionFlow entity, Telegram telegram) {
        // No telegram is handled here.
        return false;
    }
}
