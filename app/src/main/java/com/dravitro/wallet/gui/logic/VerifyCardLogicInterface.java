package com.dravitro.wallet.gui.logic;

import com.dravitro.wallet.gui.framework.LogicInterface;

/**
 * Logic contract of the card verification screen.
 */
public interface VerifyCardLogicInterface extends LogicInterface {
    void checkCvv(String cvv);
    boolean checkUrl(String url);
}
