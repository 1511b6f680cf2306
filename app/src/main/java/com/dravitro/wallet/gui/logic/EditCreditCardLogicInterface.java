package com.dravitro.wallet.gui.logic;

import com.dravitro.wallet.gui.framework.LogicInterface;

/**
 * Logic contract of the card edit screen.
 */
public interface EditCreditCardLogicInterface extends LogicInterface {
    void updateCreditCard();
    void verifyCreditCard();
    void setAlias(String alias);
    void setDefaultCreditCard();
}
