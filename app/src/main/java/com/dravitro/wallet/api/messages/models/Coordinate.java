package com.dravitro.wallet.api.messages.models;

import java.io.Serializable;

/**
 * Where the device was when the user authorized a payment.
 */
public class Coordinate implements Serializable {

    private double latitude;
    private double longitude;

    public Coordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
