package com.dravitro.wallet.gui.logic;

import com.dravitro.wallet.gui.framework.LogicInterface;

/**
 * Logic contract of the PIN change screen.
 */
public interface EditPinCodeLogicInterface extends LogicInterface {
    void checkSecurityAnswer(String answer);
    void createPinCode(String answer, String otp);
}
