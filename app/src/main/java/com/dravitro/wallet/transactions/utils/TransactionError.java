package com.dravitro.wallet.transactions.utils;

import com.dravitro.wallet.api.messages.enums.ErrorCode;

import java.io.Serializable;

/**
 * Error of a payment flow: the error code and the message to show.
 */
public class TransactionError implements Serializable {

    public ErrorCode errorCode;

    public String message;

    public TransactionError(ErrorCode errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
