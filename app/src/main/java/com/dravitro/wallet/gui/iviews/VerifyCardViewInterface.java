/*
 * The view loads URLs and gets the enrollment outcome: a URL on success, or an ErrorCode and a
 * description on failure. It can also be asked for a card's CVV.
 */
package com.dravitro.wallet.gui.iviews;

import com.dravitro.wallet.api.messages.enums.ErrorCode;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.gui.framework.ViewInterface;

/**
 * View contract of the card verification screen.
 */
public interface VerifyCardViewInterface extends ViewInterface {
    void loadUrl(String url);
    void verifyEnrollmentSuccess(String url);
    void verifyEnrollmentFailure(ErrorCode error, String description);
    void insertCvv(CreditCard creditCard);
}
