/*
 * Hands the 3-D Secure step to the listener, passing the web and return URLs taken from the output
 * transaction, and moves the flow on when the listener reports back. A successful result sends the
 * flow to GET_TRANSACTION_DETAIL for a fresh status poll; any other result records a generic error
 * and enters ERROR.
 */
package com.dravitro.wallet.transactions.states;

import com.badlogic.gdx.ai.msg.Telegram;
import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.transactions.TransactionFlow;
import com.dravitro.wallet.transactions.TransactionFlowState;
import com.dravitro.wallet.transactions.interfaces.StateHandler;
import com.dravitro.wallet.transactions.utils.TransactionError;

public class TransactionStateAsk3ds implements StateHandler {

    @Override
    public void enter(final TransactionFlow entity) {
        // Zeroing the poll start makes the detail state open a new 60-second timeout window, so
        // time spent on the 3-D Secure page is not counted.
        entity.startPollingTime = 0L;
        entity.transactionFlowListener.ask3ds(
                entity.inputTransaction,
                entity.outputTransaction.getWebUrl(),
                entity.outputTransaction.getReturnUrl(),
                success -> {
                    Log.d("NEXI-WALLET-SDK-SLIM TransactionStateAsk3ds", "on3ds");
                    if (success) {
                        Log.d("NEXI-WALLET-SDK-SLIM TransactionStateAsk3ds", "COMPLETED: GET_TRANSACTION_DETAIL");
                        entity.stateMachine.changeState(TransactionFlowState.GET_TRANSACTION_DETAIL);
                    } else {
                        Log.d("NEXI-WALLET-SDK-SLIM TransactionStateAsk3ds", "ERROR Annullato dall'utente");
                        // Set before the state change, since ERROR reports this stored error to
                        // the listener.
                        entity.error = new TransactionError(ErrorCode.GENERIC_ERROR, "Annullato dall'utente");
                        entity.stateMachine.changeState(TransactionFlowState.ERROR);
                    }
                });
    }

    @Override
    public void exit(TransactionFlow entity) {

    }

    @Override
    public boolean onMessage(TransactionFlow entity, Telegram telegram) {
        return false;
    }

    @Override
    public void update(TransactionFlow entity) {

    }

}
