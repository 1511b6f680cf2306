package com.dravitro.wallet.interfaces;

import com.dravitro.wallet.enums.CheckAndPayPendingTransactionState;

/**
 * Told how a check for a pending payment, and its payment, ended.
 */
public interface CheckAndPayPendingTransactionInterface {

    void onSuccessCheckAndPay(CheckAndPayPendingTransactionState state);

    void onFailCheckAndPay(CheckAndPayPendingTransactionState state);
}
