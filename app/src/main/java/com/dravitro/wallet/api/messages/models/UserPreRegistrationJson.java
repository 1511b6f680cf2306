package com.dravitro.wallet.api.messages.models;

import com.dravitro.wallet.domain.PhoneNumber;

import java.io.Serializable;

/**
 * The contacts a new user wants to register with, checked before registration; an empty value
 * is not checked.
 */
public class UserPreRegistrationJson implements Serializable {

    private final String id;
    private final String email;
    private final PhoneNumber cellphone;

    public UserPreRegistrationJson(String id, String email, PhoneNumber cellphone) {
        this.id = id;
        this.email = email;
        this.cellphone = cellphone;
    }
}
