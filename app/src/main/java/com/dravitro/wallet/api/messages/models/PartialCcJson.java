/*
 * Builds a list that pairs each given partial card digit with the selected stripe's id, giving a
 * pan model for a payment request.
 */
package com.dravitro.wallet.api.messages.models;

import com.dravitro.wallet.domain.Stripe;

import java.util.ArrayList;

/**
 * Represents the Partial CC Requests Model for Payment
 */

public class PartialCcJson {

    private final ArrayList<PanJson> pan = new ArrayList<>();

    public PartialCcJson(Integer[] partialCc, Stripe selectedStripe) {

        // With no stripe the list stays empty and partialCc is never read.
        if (selectedStripe != null) {
            for (int digit : partialCc) {
                pan.add(new PanJson(selectedStripe.getId(), digit));
            }
        }
    }

    public ArrayList<PanJson> getPan() {
        return pan;
    }
}
