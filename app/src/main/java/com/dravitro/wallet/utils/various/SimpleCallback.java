package com.dravitro.wallet.utils.various;

import com.dravitro.wallet.api.messages.enums.ErrorCode;

/**
 * Outcome of an operation that returns no data.
 */
public interface SimpleCallback {

    void success();

    void error(ErrorCode errorCode, String message);
}
