package com.dravitro.wallet.gui.logic;

import com.dravitro.wallet.gui.framework.LogicInterface;

/**
 * Logic contract of the security question screen.
 */
public interface SecurityQuestionLogicInterface extends LogicInterface {
    void setSelectedQuestion(String question);
    void saveSecurityQuestion();
    void cancel();
}
