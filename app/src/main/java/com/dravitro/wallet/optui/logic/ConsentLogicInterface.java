package com.dravitro.wallet.optui.logic;

import com.dravitro.wallet.api.messages.models.UserConsentJson;
import com.dravitro.wallet.gui.framework.LogicInterface;

/**
 * Logic contract of the consent screen.
 */
public interface ConsentLogicInterface extends LogicInterface {
    void updateUserConsent(UserConsentJson consent);
}
