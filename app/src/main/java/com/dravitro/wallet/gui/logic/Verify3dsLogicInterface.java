package com.dravitro.wallet.gui.logic;

import com.dravitro.wallet.gui.framework.LogicInterface;

/**
 * Logic contract of the 3-D Secure page.
 */
public interface Verify3dsLogicInterface extends LogicInterface {
    String getWebUrl();
    String getReturnUrl();
    void verificationCompleted(boolean success);
}
