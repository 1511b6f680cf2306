package com.dravitro.wallet.gui.logic;

import com.dravitro.wallet.gui.framework.LogicInterface;

/**
 * Logic contract of the account recovery navigation; it has no members of its own.
 */
public interface AccountRecoveryLogicInterface extends LogicInterface {
}
