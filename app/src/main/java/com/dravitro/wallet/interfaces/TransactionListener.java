/*
 * Has the same shape as Callback<Transaction>: success with one Transaction, or failure with an
 * ErrorCode and message.
 */
package com.dravitro.wallet.interfaces;

import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.domain.Transaction;

/**
 * Receives one transaction.
 */
public interface TransactionListener {

    void success(Transaction transaction);

    void failure(ErrorCode errorCode, String errorMessage);
}
