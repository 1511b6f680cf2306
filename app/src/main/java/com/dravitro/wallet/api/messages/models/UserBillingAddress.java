package com.dravitro.wallet.api.messages.models;

import java.io.Serializable;

/**
 * The registered address the server finds for a VAT code, used to fill a billing address.
 */
public class UserBillingAddress implements Serializable {

    private String name;
    private String address;
    private String city;
    private String stateProvince;
    private String zipCode;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getStateProvince() {
        return stateProvince;
    }

    public String getZipCode() {
        return zipCode;
    }
}
