package com.dravitro.wallet.gui.interfaces;

import com.dravitro.wallet.domain.enums.TransactionStatus;
import com.dravitro.wallet.gui.framework.FragmentListener;
import com.dravitro.wallet.transactions.utils.TransactionError;

/**
 * Host listener of the payment navigation: besides close and messages it is told the outcome of
 * the payment.
 */
public interface PaymentFragmentListener extends FragmentListener {

    /**
     * The payment completed.
     */
    void onSuccess();

    /**
     * The payment failed.
     * @param error Error, null when none was given.
     */
    void onTransactionError(TransactionError error);

    /**
     * The transaction cannot be paid in its current status.
     * @param status Transaction status.
     */
    void onTransactionStatusError(TransactionStatus status);
}
