/*
 * Starting state of the transaction flow, whose only job is to forward the flow to
 * PRE_CHECK_TRANSACTION.
 */
package com.dravitro.wallet.transactions.states;

import com.badlogic.gdx.ai.msg.Telegram;
import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.transactions.TransactionFlow;
import com.dravitro.wallet.transactions.TransactionFlowState;
import com.dravitro.wallet.transactions.interfaces.StateHandler;

/**
 * An implementation of the {@link StateHandler} interface that handles the initial state for transaction.
 */
public class TransactionStateInit implements StateHandler {

    /**
     * The move happens on the first update call, not in enter, so the flow stays in this state
     * until the state machine is first updated.
     */
    @Override
    public void update(TransactionFlow entity) {
        Log.d("NEXI-WALLET-SDK-SLIM TransactionStateInit", "call PRE_CHECK_TRANSACTION");
        entity.stateMachine.changeState(TransactionFlowState.PRE_CHECK_TRANSACTION);
    }

    @Override
    public void enter(TransactionFlow entity) {

    }

    @Override
    public void exit(TransactionFlow entity) {

    }

    @Override
    public boolean onMessage(TransactionFlow entity, Telegram telegram) {
        return false;
    }
}
