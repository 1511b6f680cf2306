package com.dravitro.wallet.api.messages.models;

import com.dravitro.wallet.Sparkling18Core;

import java.io.Serializable;

/**
 * A validation code the server issued (for the device, the user, the PIN or the password) and
 * expects back with later requests.
 */
public class ValidationJson implements Serializable {

    private String hash;

    public ValidationJson() {
    }

    public ValidationJson(String hash) {
        this.hash = hash;
    }

    public String getHash() {
        return hash;
    }

    /**
     * The device validation code stored at enrolment.
     */
    public static ValidationJson deviceValidationJson() {
        return new ValidationJson(Sparkling18Core.coreManager.deviceCore.getDeviceValidation());
    }

    /**
     * The user validation code stored at login.
     */
    public static ValidationJson userValidationJson() {
        return new ValidationJson(Sparkling18Core.coreManager.authenticationCore.getUserValidation());
    }

    /**
     * The PIN validation code stored when the PIN was created.
     */
    public static ValidationJson pincodeValidationJson() {
        return new ValidationJson(Sparkling18Core.coreManager.authenticationCore.getPinValidation());
    }
}
