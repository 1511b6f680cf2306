package com.dravitro.wallet.utils.various;

import com.dravitro.wallet.api.messages.enums.ErrorCode;

/**
 * Tells whether a user is already registered.
 */
public interface RegistrationStatusCallback {

    void completion(boolean isRegistered);

    void error(ErrorCode errorCode, String message);
}
