package com.dravitro.wallet.gui.logic;

import com.dravitro.wallet.gui.framework.LogicInterface;

/**
 * Logic contract of the PIN authorization screen.
 */
public interface AuthorizationLogicInterface extends LogicInterface {
    void checkPin(int pinLength);
}
