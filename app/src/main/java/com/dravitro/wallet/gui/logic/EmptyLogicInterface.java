package com.dravitro.wallet.gui.logic;

import com.dravitro.wallet.gui.framework.LogicInterface;

/**
 * Logic interface of screens that need no logic.
 */
public interface EmptyLogicInterface extends LogicInterface {
}
