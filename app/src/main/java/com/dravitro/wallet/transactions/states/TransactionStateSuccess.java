/*
 * Final state of a successful payment: on entry it asks the instrument core to save the card's CVV
 * under the card id, then hands the completed transaction to the flow listener.
 */
package com.dravitro.wallet.transactions.states;

import com.badlogic.gdx.ai.msg.Telegram;
import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.transactions.TransactionFlow;
import com.dravitro.wallet.transactions.interfaces.StateHandler;

public class TransactionStateSuccess implements StateHandler {


    @Override
    public void update(TransactionFlow entity) {
    }

    @Override
    public void enter(TransactionFlow entity) {

        Log.d("NEXI-WALLET-SDK-SLIM TransactionStateSuccess","PaymentCompleted");
        // store the card's CVV locally
        entity.creditCard.getAlias();
        Sparkling18Core.coreManager.authenticationCore.getUserId();
        // The save is requested before the listener is told, so it is already issued when
        // paymentCompleted runs.
        Sparkling18Core.coreManager.instrumentCore.insertCVVCreditCard(entity.creditCard.getId(), entity.creditCard.getCvv());

        // Passes outputTransaction as set by the state that moved here, for example the pre-check
        // on an EXECUTED status.
        entity.transactionFlowListener.paymentCompleted(entity.outputTransaction);
    }

    @Override
    public void exit(TransactionFlow entity) {

    }

    @Override
    public boolean onMessage(TransactionFlow entity, Telegram telegram) {
        return false;
    }
}
