package com.dravitro.wallet.gui.logic;

import com.dravitro.wallet.gui.framework.LogicInterface;

/**
 * Logic contract of the PIN creation screen.
 */
public interface CreatePinCodeLogicInterface extends LogicInterface {
    void checkPin(int pinLength);
}
