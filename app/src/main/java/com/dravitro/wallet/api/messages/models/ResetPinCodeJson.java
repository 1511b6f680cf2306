package com.dravitro.wallet.api.messages.models;

import java.io.Serializable;

/**
 * What the server answers to a PIN reset: the validation code of the new PIN.
 */
public class ResetPinCodeJson implements Serializable {

    private ValidationJson pincodeValidation;

    public ValidationJson getPincodeValidation() {
        return pincodeValidation;
    }
}
