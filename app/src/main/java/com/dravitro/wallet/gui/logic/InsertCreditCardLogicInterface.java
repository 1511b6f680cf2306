package com.dravitro.wallet.gui.logic;

import com.dravitro.wallet.domain.Pin;
import com.dravitro.wallet.gui.framework.LogicInterface;

/**
 * Logic contract of the card insertion screen: field checks and save.
 */
public interface InsertCreditCardLogicInterface extends LogicInterface {
    void proceed();
    void setExpireDate(String expireDate);
    void setExpireDate(int month, int year);
    Pin checkNumber(Pin pan);
    boolean checkHolder(String holder);
    boolean checkDate();
    boolean checkCvv(String cvv);
    boolean checkAlias(String alias);
}
