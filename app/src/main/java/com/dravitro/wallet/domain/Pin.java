package com.dravitro.wallet.domain;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A secret typed on a scrambled keypad: the stripe it was typed on and the tapped positions.
 */
public class Pin implements Serializable {

    private final Stripe stripe;

    private final Integer[] positions;

    public Pin(Stripe stripe, Integer[] positions) {
        this.stripe = stripe;
        this.positions = positions != null ? positions : new Integer[0];
    }

    public Stripe getStripe() {
        return stripe;
    }

    public Integer[] getPositions() {
        return positions;
    }

    /**
     * True when the other pin was typed on the same stripe with the same positions.
     */
    public boolean isSamePin(Pin other) {
        return isSamePin(this, other);
    }

    /**
     * True when both pins are present, were typed on stripes with the same id and have the same
     * positions.
     */
    public static boolean isSamePin(Pin first, Pin second) {
        if (first == null || second == null) {
            return false;
        }
        long firstStripe = first.stripe != null ? first.stripe.getId() : -1;
        long secondStripe = second.stripe != null ? second.stripe.getId() : -1;
        return firstStripe == secondStripe && Arrays.equals(first.positions, second.positions);
    }
}
