/*
 * Pause state in the transaction flow: entering it schedules a move to GET_TRANSACTION_DETAIL two
 * seconds later. The pre-check sends AUTHORIZED_PROCESSING transactions here, so the flow moves on
 * to the detail step only after a delay.
 */
package com.dravitro.wallet.transactions.states;

import android.os.Handler;

import com.badlogic.gdx.ai.msg.Telegram;
import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.transactions.TransactionFlow;
import com.dravitro.wallet.transactions.TransactionFlowState;
import com.dravitro.wallet.transactions.interfaces.StateHandler;

public class TransactionStateWaiting implements StateHandler {

    public TransactionStateWaiting() {
    }

    @Override
    public void update(TransactionFlow entity) {

    }

    @Override
    public void enter(final TransactionFlow entity) {
        // A Handler built with no arguments uses the looper of the thread calling enter, so that
        // thread must have a looper, and the delayed change runs on it.
        Handler handler = new Handler();

        // The 2000 ms delay is fixed, and each entry into this state posts one more delayed state
        // change.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("NEXI-WALLET-SDK-SLIM TransactionStateWaiting","call GET_TRANSACTION_DETAIL");
                entity.stateMachine.changeState(TransactionFlowState.GET_TRANSACTION_DETAIL);
            }
        }, 2000);
    }

    @Override
    public void exit(TransactionFlow entity) {

    }

    @Override
    public boolean onMessage(TransactionFlow entity, Telegram telegram) {
        return false;
    }
}
