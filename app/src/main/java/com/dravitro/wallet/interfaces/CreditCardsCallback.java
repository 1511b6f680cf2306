/*
 * Has the same shape as Callback over a card list: success with the list, or an ErrorCode then a
 * message.
 */
package com.dravitro.wallet.interfaces;

import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.domain.CreditCard;

import java.util.List;

/**
 * Receives the user's cards.
 */
public interface CreditCardsCallback {

    void onSuccess(List<CreditCard> creditCardList);

    void onError(ErrorCode errorCode, String errorMessage);
}
