package com.dravitro.wallet.gui.logic;

import com.dravitro.wallet.gui.framework.LogicInterface;

/**
 * Logic contract of the phone verification screen.
 */
public interface VerifyPhoneLogicInterface extends LogicInterface {
    void checkOtp(String otp);
    void resendOtp();
}
