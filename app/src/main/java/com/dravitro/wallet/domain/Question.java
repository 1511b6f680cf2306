package com.dravitro.wallet.domain;

import java.io.Serializable;

/**
 * A security question the user can answer to recover the account.
 */
public class Question implements Serializable {

    private Long id;

    private String text;

    public Long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
