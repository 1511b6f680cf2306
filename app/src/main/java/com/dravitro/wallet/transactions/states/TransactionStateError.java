/*
 * Final error state, which reports the failure to the listener in one of two ways. If the server
 * returned a transaction whose status is one of four refusal-like statuses, the stored error is
 * replaced with one built from that status description and paymentRefused is called. Otherwise
 * paymentFailed receives the existing error and the output transaction, which may be null.
 */
package com.dravitro.wallet.transactions.states;

import com.badlogic.gdx.ai.msg.Telegram;
import com.dravitro.utils.debug.Log;
import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.domain.enums.TransactionStatus;
import com.dravitro.wallet.transactions.TransactionFlow;
import com.dravitro.wallet.transactions.interfaces.StateHandler;
import com.dravitro.wallet.transactions.utils.TransactionError;

public class TransactionStateError implements StateHandler {

    @Override
    public void enter(TransactionFlow entity) {
        // Clearing the CVV to an empty string makes a later PIN step treat it as absent and ask
        // for it again.
        if (entity.askedCv2) {
            // reset cv2
            entity.askedCv2 = false;
            entity.creditCard.setCvv("");
        }

        if (entity.outputTransaction != null) {
            TransactionStatus transactionStatus = entity.outputTransaction.getStatus();
            switch (transactionStatus) {
                case NOT_AUTHORIZED_PROCESSING:
                case EXPIRED:
                case CANCELLED:
                case REFUSED:
                    // Overwrites any error set by an earlier state, so the listener sees the
                    // server's description.
                    entity.error = new TransactionError(ErrorCode.GENERIC_ERROR, entity.outputTransaction.getStatusDescription());
                    Log.d("NEXI-WALLET-SDK-SLIM TransactionStateError", "paymentRefused");
                    entity.transactionFlowListener.paymentRefused(entity.error);
                    break;
                default:
                    paymentFailed(entity);
                    break;
            }
        } else {
            paymentFailed(entity);
        }
    }

    private void paymentFailed(TransactionFlow entity) {
        // The null check guards only the log line; the listener can still receive a null error.
        if (entity.error != null) Log.d("NEXI-WALLET-SDK-SLIM TransactionStateError", "paymentFailed. errorCode: " + entity.error.errorCode + " errorMessage: " + entity.error.message);
        entity.transactionFlowListener.paymentFailed(entity.error, entity.outputTransaction);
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
