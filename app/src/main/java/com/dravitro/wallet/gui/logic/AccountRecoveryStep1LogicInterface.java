package com.dravitro.wallet.gui.logic;

import com.dravitro.wallet.api.messages.requests.AccountRecovery;
import com.dravitro.wallet.domain.PhoneNumber;
import com.dravitro.wallet.gui.framework.LogicInterface;

/**
 * Logic contract of the first account recovery step: start recovery by email or phone.
 */
public interface AccountRecoveryStep1LogicInterface extends LogicInterface {
    void proceed(String email, PhoneNumber phoneNumber, AccountRecovery.VerificationMode verificationMode);
    String getEmail();
}
