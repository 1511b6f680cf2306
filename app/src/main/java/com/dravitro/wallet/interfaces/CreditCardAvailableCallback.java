package com.dravitro.wallet.interfaces;

import com.dravitro.wallet.api.messages.enums.ErrorCode;

/**
 * Told whether the wallet holds a card the user can pay with.
 */
public interface CreditCardAvailableCallback {

    void onCardAvailable();

    void onCardUnavailable(ErrorCode errorCode);
}
