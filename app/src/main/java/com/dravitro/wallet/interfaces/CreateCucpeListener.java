package com.dravitro.wallet.interfaces;

import com.dravitro.wallet.api.messages.enums.ErrorCode;

/**
 * Receives a PIN encoded on a server keypad, as JSON.
 */
public interface CreateCucpeListener {

    void success(String cucpe);

    void failure(ErrorCode errorCode, String errorMessage);
}
