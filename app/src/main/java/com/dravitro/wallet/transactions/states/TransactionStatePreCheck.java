/*
 * Decides where a transaction flow goes first, based on the transaction's current state. If the
 * flow already holds a transaction, it is checked at once. Otherwise its id is used to fetch the
 * transaction detail from the transaction core, and the check runs in the success callback. A
 * non-empty web URL sends the flow to 3DS; otherwise the status picks PIN entry, waiting, success
 * or error. The whole decision is made in enter, and update, exit and onMessage do nothing.
 */
package com.dravitro.wallet.transactions.states;

import com.badlogic.gdx.ai.msg.Telegram;
import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.Sparkling18Core;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.api.messages.responses.ResponseTransactionDetail;
import com.dravitro.wallet.domain.Transaction;
import com.dravitro.wallet.domain.enums.TransactionStatus;
import com.dravitro.wallet.interfaces.Callback;
import com.dravitro.wallet.transactions.TransactionFlow;
import com.dravitro.wallet.transactions.TransactionFlowState;
import com.dravitro.wallet.transactions.interfaces.StateHandler;
import com.dravitro.wallet.transactions.utils.TransactionError;

public class TransactionStatePreCheck implements StateHandler {

    private static final String LOG_TAG = "pre check";

    @Override
    public void enter(final TransactionFlow entity) {
        // Skips the network call when the flow was started with a full transaction. A fetched
        // result is stored in inputTransaction, so both paths check the same object.
        if (entity.inputTransaction != null) {
            checkTransactionStatus(entity, entity.inputTransaction);
        } else {
            Sparkling18Core.coreManager.transactionCore.getTransactionDetail(entity.inputTransactionId, new Callback<ResponseTransactionDetail>() {
                @Override
                public void success(ResponseTransactionDetail result) {
                    Log.d("NEXI-WALLET-SDK-SLIM TransactionStatePreCheck","getTransactionDetail SUCCESS");
                    entity.inputTransaction = new Transaction(result.getTransaction());
                    checkTransactionStatus(entity, entity.inputTransaction);
                }

                @Override
                public void failure(ErrorCode errorCode, String errorMessage) {
                    Log.d("NEXI-WALLET-SDK-SLIM TransactionStatePreCheck","getTransactionDetail FAILURE");
                    // A failed fetch puts the server's error code and message into the flow's
                    // error before moving to ERROR.
                    entity.error = new TransactionError(errorCode, errorMessage);
                    entity.stateMachine.changeState(TransactionFlowState.ERROR);
                }
            });
        }
    }

    private void checkTransactionStatus(TransactionFlow entity, Transaction transaction) {
        // A 3DS web URL takes priority over status, so even a TO_BE_AUTHORIZED transaction with a
        // URL goes to ASK_3DS.
        if (transaction.getWebUrl() != null && !transaction.getWebUrl().isEmpty()) {
            Log.d("NEXI-WALLET-SDK-SLIM TransactionStatePreCheck","call ASK_3DS");
            entity.outputTransaction = transaction;
            entity.stateMachine.changeState(TransactionFlowState.ASK_3DS);
        } else {
            TransactionStatus status = entity.inputTransaction.getStatus();
            switch (status) {
                // Unlike the other outcomes, this branch leaves outputTransaction unchanged before
                // asking for the PIN.
                case TO_BE_AUTHORIZED:
                    Log.d("NEXI-WALLET-SDK-SLIM TransactionStatePreCheck","call ASK_PIN");
                    entity.stateMachine.changeState(TransactionFlowState.ASK_PIN);
                    break;
                case AUTHORIZED_PROCESSING:
                    Log.d("NEXI-WALLET-SDK-SLIM TransactionStatePreCheck","call WAITING");
                    entity.outputTransaction = transaction;
                    entity.stateMachine.changeState(TransactionFlowState.WAITING);
                    break;
                case EXECUTED:
                    Log.d("NEXI-WALLET-SDK-SLIM TransactionStatePreCheck","call SUCCESS");
                    entity.outputTransaction = transaction;
                    entity.stateMachine.changeState(TransactionFlowState.SUCCESS);
                    break;
                // Any status not listed above ends the flow with GENERIC_ERROR and a fixed
                // message.
                default:
                    Log.d("NEXI-WALLET-SDK-SLIM TransactionStatePreCheck","call ERROR");
                    entity.error = new TransactionError(ErrorCode.GENERIC_ERROR, "Pagamento non autorizzato.");
                    entity.stateMachine.changeState(TransactionFlowState.ERROR);
                    break;
            }
        }
    }

    @Override
    public void update(TransactionFlow entity) {

    }

    @Override
    public void exit(TransactionFlow entity) {

    }

    @Override
    public boolean onMessage(TransactionFlow entity, Telegram telegram) {
        // Returning false reports that this state handles no telegrams.
        return false;
    }
}
