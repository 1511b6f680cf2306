package com.dravitro.wallet.api.messages.models;

import java.io.Serializable;

/**
 * One tapped key of a secret: the keypad (stripe) it was tapped on and its position there.
 */
public class CucpeJson implements Serializable {

    private final long id;

    private final Integer position;

    public CucpeJson(long id, Integer position) {
        this.id = id;
        this.position = position;
    }

    public long getId() {
        return id;
    }

    public Integer getPosition() {
        return position;
    }
}
