package com.dravitro.wallet.domain;

import java.io.Serializable;

/**
 * What authorizes an operation: either a PIN typed on a server keypad or a fingerprint token
 * obtained earlier with a PIN. Exactly one of the two is set.
 */
public class AuthorizationCode implements Serializable {

    private final Pin pin;

    private final String fingerprintToken;

    public AuthorizationCode(Pin pin) {
        this.pin = pin;
        this.fingerprintToken = null;
    }

    public AuthorizationCode(String fingerprintToken) {
        this.pin = null;
        this.fingerprintToken = fingerprintToken;
    }

    /**
     * The PIN, or null when this code is a fingerprint token.
     */
    public Pin getPin() {
        return pin;
    }

    /**
     * The fingerprint token, or null when this code is a PIN.
     */
    public String getFingerprintToken() {
        return fingerprintToken;
    }
}
