package com.dravitro.wallet.api.messages.models;

import com.dravitro.wallet.domain.Answer;

import java.io.Serializable;
import java.util.List;

/**
 * The user's answers to security questions, as a counted list.
 */
public class Answers implements Serializable {

    private int count;

    private List<Answer> item;

    public Answers() {
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItem(List<Answer> item) {
        this.item = item;
    }
}
