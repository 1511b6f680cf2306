package com.dravitro.wallet.gui.logic;

import com.dravitro.wallet.domain.Question;
import com.dravitro.wallet.gui.framework.LogicInterface;

import java.util.List;

/**
 * Logic contract of the second account recovery step.
 */
public interface AccountRecoveryStep2LogicInterface extends LogicInterface {
    void proceed();
    boolean isWithQuestion();
    List<Question> getUserQuestions();
}
