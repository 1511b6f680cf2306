package com.dravitro.wallet.interfaces;

import com.dravitro.wallet.enums.CheckPendingTransactionStatus;

/**
 * Told whether a payment is waiting for the user.
 */
public interface CheckPendingTransactionInterface {

    void onCheckPendingFinished(CheckPendingTransactionStatus status);
}
