/*
 * Asks the listener for the card's CVV. Depending on DataCheck.checkCvv, it then either stores the
 * CVV on the card and moves to AUTHORIZE_TRANSACTION, or records CREDIT_CARD_CVV2_NOT_PRESENT and
 * enters ERROR. The requestCv2 flag from the listener is kept on the flow, and the authorize state
 * later passes it to acceptTransaction.
 */
package com.dravitro.wallet.transactions.states;

import com.badlogic.gdx.ai.msg.Telegram;
import com.dravitro.utils.data.DataCheck;
import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.transactions.TransactionFlow;
import com.dravitro.wallet.transactions.TransactionFlowState;
import com.dravitro.wallet.transactions.interfaces.Cv2Listener;
import com.dravitro.wallet.transactions.interfaces.StateHandler;
import com.dravitro.wallet.transactions.utils.TransactionError;

public class TransactionStateAskCv2 implements StateHandler {

    @Override
    public void enter(final TransactionFlow entity) {
        Log.d("NEXI-WALLET-SDK-SLIM TransactionStateAskCv2", "enter");
        // Marks that a CVV was requested, so that ERROR wipes the typed CVV from the card if the
        // flow later fails.
        entity.askedCv2 = true;
        entity.transactionFlowListener.askCv2(entity.inputTransaction, entity.creditCard, new Cv2Listener() {
            @Override
            public void onCv2(String cv2, boolean requestCv2) {
                if (DataCheck.checkCvv(cv2)) {
                    Log.d("NEXI-WALLET-SDK-SLIM TransactionStateAskCv2", "AUTHORIZE_TRANSACTION");
                    // Stored before the state change because AUTHORIZE_TRANSACTION reads this flag
                    // and the card's CVV when it starts.
                    entity.requestCV2 = requestCv2;
                    entity.creditCard.setCvv(cv2);
                    entity.stateMachine.changeState(TransactionFlowState.AUTHORIZE_TRANSACTION);
                } else {
                    Log.d("NEXI-WALLET-SDK-SLIM TransactionStateAskCv2", "Error: CREDIT_CARD_CVV2_NOT_PRESENT");
                    entity.error = new TransactionError(ErrorCode.CREDIT_CARD_CVV2_NOT_PRESENT, "Pagamento annullato");
                    entity.stateMachine.changeState(TransactionFlowState.ERROR);
                }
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
