package com.dravitro.wallet.api.messages.models;

import java.io.Serializable;

/**
 * A billing address of the user, as the server lists it for invoices.
 */
public class BillingAddressJson implements Serializable {

    private Integer id;
    private String name;
    private String address;
    private String city;
    private String stateProvince;
    private String zipCode;
    private String country;
    private boolean isDefault;

    public Integer getId() {
        return id;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
