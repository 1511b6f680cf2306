/*
 * The card number is read as a Pin, while the holder, CVV and alias are Strings. fillData sets the
 * holder, expiry, CVV and alias in one call, and each field has its own error setter.
 */
package com.dravitro.wallet.gui.iviews;

import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.gui.framework.ViewInterface;

/**
 * View contract of the card insertion screen.
 */
public interface InsertCreditCardViewInterface extends ViewInterface {
    void clearCardNumberFocus();
    void hidePanKeyboard();
    void fillData(String holder, String expireDate, String cvv, String alias);
    void onCardNumberError(String error);
    void onCardHolderError(String error);
    void onExpireDateError(String error);
    void onCvvError(String error);
    void onAliasError(String error);
    boolean checkPickerAlias(boolean isVerificationRequired);
    String getHolder();
    String getCvv();
    String getAlias();
    Pin getPan();
}
