/*
 * Holds an id and five text fields, each with its own getter and setter and no validation, so any
 * field can be null or empty. CreditCard holds one of these and returns it from getBillingAddress.
 */
package com.dravitro.wallet.domain;

import java.io.Serializable;

/**
 * The billing address of a card, as the server keeps it with the card.
 */
public class BillingAddress implements Serializable {

    /**
     * This is a primitive long, so an address whose id was never set reads 0 rather than null.
     */
    private long id;
    private String address;
    private String city;
    private String country;
    private String stateProvince;
    private String zipCode;

    /**
     * After this constructor every text field is null until its setter runs.
     */
    public BillingAddress() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getStateProvince() {
        return stateProvince;
    }

    public void setStateProvince(String stateProvince) {
        this.stateProvince = stateProvince;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
