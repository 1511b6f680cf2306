/*
 * The view is given the question texts to pick from and shows errors for no chosen question or an
 * empty answer. getAnswer returns the answer.
 */
package com.dravitro.wallet.gui.iviews;

import com.dravitro.wallet.gui.framework.ViewInterface;

import java.util.List;

/**
 * View contract of the security question screen.
 */
public interface SecurityQuestionViewInterface extends ViewInterface {
    void setQuestionsStrings(List<CharSequence> stringList);
    void mustChooseSecurityQuestion();
    void showEmptyAnswerError();
    String getAnswer();
}
