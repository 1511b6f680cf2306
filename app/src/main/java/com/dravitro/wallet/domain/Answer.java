/*
 * Holds one security answer, tied to its question by id and filled through the two setters after
 * the empty constructor.
 */
package com.dravitro.wallet.domain;

import java.io.Serializable;

/**
 * The user's answer to a security question.
 */
public class Answer implements Serializable {

    /**
     * Matches Question.getId(); stays null until setIdQuestion is called.
     */
    private Long idQuestion;

    private String answerText;

    public Answer() {
    }

    public void setIdQuestion(Long idQuestion) {
        this.idQuestion = idQuestion;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }
}
