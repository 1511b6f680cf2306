package com.dravitro.wallet.api.messages.models;

import java.io.Serializable;

/**
 * One digit of a partial card number, as its position on the keypad (stripe) it was typed on.
 */
public class PanJson implements Serializable {

    private final long id;

    private final int position;

    public PanJson(long id, int position) {
        this.id = id;
        this.position = position;
    }
}
