package com.dravitro.wallet.gui.logic;

import com.dravitro.wallet.gui.framework.LogicInterface;

/**
 * Logic contract of the contacts screen: verify email and phone.
 */
public interface EditContactLogicInterface extends LogicInterface {
    void disableRefreshEmail(String email);
    void disableRefreshPhone();
    void verifyEmail();
    void verifyPhone();
}
