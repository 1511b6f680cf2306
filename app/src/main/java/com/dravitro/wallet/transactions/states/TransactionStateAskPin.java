/*
 * Collects the user's PIN through the listener and routes the flow from its result. A missing card
 * fails at once with CREDIT_CARD_NOT_PRESENT. Otherwise the returned authorization code is stored
 * on the flow and the card decides the next state: a type 0 card without a CVV goes to ASK_CV2,
 * and every other case goes to AUTHORIZE_TRANSACTION. A null code, a PIN error or a cancel each
 * end in ERROR with a matching code.
 */
package com.dravitro.wallet.transactions.states;

import com.badlogic.gdx.ai.msg.Telegram;
import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.interfaces.AuthorizationListener;
import com.dravitro.wallet.transactions.TransactionFlow;
import com.dravitro.wallet.transactions.TransactionFlowState;
import com.dravitro.wallet.transactions.interfaces.StateHandler;
import com.dravitro.wallet.transactions.utils.TransactionError;

public class TransactionStateAskPin implements StateHandler {

    @Override
    public void enter(final TransactionFlow entity) {
        // Checked up front because the callback below dereferences the card.
        if (entity.creditCard == null) {
            Log.d("NEXI-WALLET-SDK-SLIM TransactionStateAskPin", "Error: CREDIT_CARD_NOT_PRESENT");
            entity.error = new TransactionError(ErrorCode.CREDIT_CARD_NOT_PRESENT, "Nessuna carta di credito selezionata.");
            entity.stateMachine.changeState(TransactionFlowState.ERROR);
        } else {
            entity.transactionFlowListener.askPin(entity.inputTransaction, new AuthorizationListener() {
                @Override
                public void onComplete(AuthorizationCode authorizationCode) {
                    if (authorizationCode != null) {
                        // Kept on the flow because the authorize state sends it with either
                        // payment request.
                        entity.authorizationCode = authorizationCode;
                        String cvv = entity.creditCard.getCvv();
                        // Only type 0 cards go through acceptTransaction, which carries the CVV;
                        // type 1 uses the external service request, which has no CVV. Example: a
                        // type 0 card whose CVV is empty, such as one cleared by ERROR, goes to
                        // ASK_CV2, while a type 1 card goes straight to authorization.
                        if (entity.creditCard.getExternalCardType() == 0 && (cvv == null || cvv.isEmpty())) {
                            Log.d("NEXI-WALLET-SDK-SLIM TransactionStateAskPin", "ASK_CV2");
                            entity.stateMachine.changeState(TransactionFlowState.ASK_CV2);
                        } else {
                            Log.d("NEXI-WALLET-SDK-SLIM TransactionStateAskPin", "AUTHORIZE_TRANSACTION");
                            entity.stateMachine.changeState(TransactionFlowState.AUTHORIZE_TRANSACTION);
                        }
                    } else {
                        Log.d("NEXI-WALLET-SDK-SLIM TransactionStateAskPin", "Error: PINCODE_NOT_PRESENT");
                        entity.error = new TransactionError(ErrorCode.PINCODE_NOT_PRESENT, "Pagamento annullato");
                        entity.stateMachine.changeState(TransactionFlowState.ERROR);
                    }
                }

                @Override
                public void onPinError(String errorMessage) {
                    Log.d("NEXI-WALLET-SDK-SLIM TransactionStateAskPin", "Error: PINCODE_VALIDATION_FAILED");
                    entity.error = new TransactionError(ErrorCode.PINCODE_VALIDATION_FAILED, "Pagamento annullato");
                    entity.stateMachine.changeState(TransactionFlowState.ERROR);
                }

                @Override
                public void onCancel() {
                    Log.d("NEXI-WALLET-SDK-SLIM TransactionStateAskPin", "Error: PINCODE_NOT_PRESENT");
                    entity.error = new TransactionError(ErrorCode.PINCODE_NOT_PRESENT, "Pagamento annullato");
                    entity.stateMachine.changeState(TransactionFlowState.ERROR);
                }
            });
        }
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
