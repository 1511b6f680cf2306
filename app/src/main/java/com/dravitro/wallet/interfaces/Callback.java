package com.dravitro.wallet.interfaces;

import com.dravitro.wallet.api.messages.enums.ErrorCode;

/**
 * The result of an asynchronous SDK call: success with its result, or failure with an error code
 * and a message (the message may be null).
 */
public interface Callback<T> {

    void success(T result);

    void failure(ErrorCode errorCode, String errorMessage);
}
