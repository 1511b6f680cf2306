/*
 * Polls the server for the transaction's current detail within a 60-second window and maps the
 * answer onto the next flow state. The window starts on the first entry after startPollingTime has
 * been zeroed, and each later entry checks it, so repeated entries eventually time out. A
 * successful response becomes the output transaction. A non-empty web URL sends the flow to
 * ASK_3DS; otherwise the status picks WAITING, REVERSED, SUCCESS or ERROR. A failed call records
 * its error code and message and enters ERROR.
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

public class TransactionStateGetTransactionDetail implements StateHandler {


    @Override
    public void enter(final TransactionFlow entity) {
        Log.d("NEXI-WALLET-SDK-SLIM TransactionStateGetTransactionDetail", "enter");
        long now = System.currentTimeMillis();
        // Zero marks a fresh window. Example: a first entry at 10,000 ms stores 10,000. An entry
        // at 70,000 ms is exactly 60,000 later and still polls, while one at 70,001 ms goes to
        // TIMEOUT_ERROR without any request.
        if (entity.startPollingTime == 0L) {
            entity.startPollingTime = now;
        } else if (now - entity.startPollingTime > 60000L) {
            Log.d("NEXI-WALLET-SDK-SLIM TransactionStateGetTransactionDetail", "Error TIMEOUT_ERROR");
            entity.stateMachine.changeState(TransactionFlowState.TIMEOUT_ERROR);
            // Returning here skips the request, so no callback can change the state after the
            // timeout.
            return;
        }

        Log.d("NEXI-WALLET-SDK-SLIM TransactionStateGetTransactionDetail", "call GetTransactionDetail");
        Sparkling18Core.coreManager.transactionCore.getTransactionDetail(entity.inputTransaction.getId(), new Callback<ResponseTransactionDetail>() {
            @Override
            public void success(ResponseTransactionDetail response) {
                manageSuccess(entity, response);
            }

            @Override
            public void failure(ErrorCode errorCode, String errorMessage) {
                Log.d("NEXI-WALLET-SDK-SLIM TransactionStateGetTransactionDetail", "call ERROR: " + errorCode + " - " + errorMessage);
                entity.error = new TransactionError(errorCode, errorMessage);
                entity.stateMachine.changeState(TransactionFlowState.ERROR);
            }
        });
    }

    private void manageSuccess(final TransactionFlow entity, ResponseTransactionDetail response) {
        Transaction transaction = new Transaction(
                response.getTransaction(),
                response.getCreditCard()
        );

        entity.outputTransaction = transaction;
        // Copied from the input transaction so the result keeps the old and new amounts that the
        // authorize state sets for external-service cards.
        entity.outputTransaction.setOldAmount(entity.inputTransaction.getOldAmount());
        entity.outputTransaction.setNewAmount(entity.inputTransaction.getNewAmount());
        // A web URL sends the flow to the 3-D Secure step. ASK_3DS zeroes the poll start, so the
        // next detail entry gets a full new window.
        if (transaction.getWebUrl() !=null && !transaction.getWebUrl().isEmpty()) {
            Log.d("NEXI-WALLET-SDK-SLIM TransactionStateGetTransactionDetail", "call ASK_3DS");
            entity.stateMachine.changeState(TransactionFlowState.ASK_3DS);
        } else {
            TransactionStatus transactionStatus = entity.outputTransaction.getStatus();
            Log.d("NEXI-WALLET-SDK-SLIM TransactionStateGetTransactionDetail", "status " + transactionStatus);
            switch (transactionStatus) {
                // Statuses still in progress return to WAITING for another poll.
                case TO_BE_AUTHORIZED:
                case AUTHORIZED_PROCESSING:
                    Log.d("NEXI-WALLET-SDK-SLIM TransactionStateGetTransactionDetail", "call WAITING");
                    entity.stateMachine.changeState(TransactionFlowState.WAITING);
                    break;
                case WAITING_FOR_REVERSE:
                case REVERSED_CUSTOMER:
                case REVERSED_INTERNATIONAL:
                    Log.d("NEXI-WALLET-SDK-SLIM TransactionStateGetTransactionDetail", "call TRANSACTION REVERSED");
                    entity.stateMachine.changeState(TransactionFlowState.REVERSED);
                    break;
                case EXECUTED:
                    Log.d("NEXI-WALLET-SDK-SLIM TransactionStateGetTransactionDetail", "call SUCCESS");
                    entity.stateMachine.changeState(TransactionFlowState.SUCCESS);
                    break;
                // Any status not listed lands here with a generic error, including the refusal
                // statuses. ERROR then replaces that error for NOT_AUTHORIZED_PROCESSING, EXPIRED,
                // CANCELLED and REFUSED.
                default:
                    Log.d("NEXI-WALLET-SDK-SLIM TransactionStateGetTransactionDetail", "call ERROR: Pagamento non autorizzato.");
                    entity.error = new TransactionError(ErrorCode.GENERIC_ERROR, "Pagamento non autorizzato.");
                    entity.stateMachine.changeState(TransactionFlowState.ERROR);
                    break;
            }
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
