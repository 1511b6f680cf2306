/*
 * The view gets the card list to choose from. It then hears of the start, completion, refusal
 * (with an isRogue flag) or failure of the payment, a failure carrying a TransactionError.
 */
package com.dravitro.wallet.gui.iviews;

import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.gui.framework.ViewInterface;
import com.dravitro.wallet.transactions.utils.TransactionError;

import java.util.List;

/**
 * View contract of the pay screen.
 */
public interface PayViewInterface extends ViewInterface {
    void paymentStarted();
    void refuseTransaction(boolean isRogue);
    void setCreditCardFromList(List<CreditCard> creditCardList);
    void paymentCompleted();
    void paymentFailed(TransactionError error);
}
