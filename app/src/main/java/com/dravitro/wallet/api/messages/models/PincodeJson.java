package com.dravitro.wallet.api.messages.models;

import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.Pin;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A PIN as the server takes it: one entry per digit, the keypad it was typed on and the tapped
 * position. The digits themselves never leave the device.
 */
public class PincodeJson implements Serializable {

    private final ArrayList<CucpeJson> cucpe = new ArrayList<>();

    public PincodeJson(Pin pin) {
        if (pin != null && pin.getStripe() != null) {
            for (Integer position : pin.getPositions()) {
                cucpe.add(new CucpeJson(pin.getStripe().getId(), position));
            }
        }
    }

    /**
     * The PIN of the code; empty when the code is a fingerprint token.
     */
    public PincodeJson(AuthorizationCode authorizationCode) {
        this(authorizationCode != null ? authorizationCode.getPin() : null);
    }

    public ArrayList<CucpeJson> getCucpe() {
        return cucpe;
    }
}
