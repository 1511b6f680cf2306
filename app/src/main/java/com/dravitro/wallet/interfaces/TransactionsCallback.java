package com.dravitro.wallet.interfaces;

import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.domain.Transaction;

import java.util.List;

/**
 * Receives a page of the user's transactions.
 */
public interface TransactionsCallback {

    void onSuccess(List<Transaction> transactions);

    void onError(ErrorCode errorCode, String errorMessage);
}
