package com.dravitro.wallet.domain;

import com.dravitro.utils.data.CountryUtils;

import java.io.Serializable;

/**
 * A phone number: the ISO code of its country (for example "IT") and the national number.
 */
public class PhoneNumber implements Serializable {

    private String country;

    private String number;

    public PhoneNumber(String country, String number) {
        this.country = country;
        this.number = number;
    }

    public String getCountry() {
        return country;
    }

    public String getNumber() {
        return number;
    }

    /**
     * The number in international form, for example "+39 3331234567"; just the national number
     * when the country is unknown.
     */
    public String getFormatted() {
        CountryUtils.Country known = CountryUtils.countryFromCode(country);
        if (known == null) {
            return number;
        }
        return "+" + known.getPrefix() + " " + number;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhoneNumber)) return false;
        PhoneNumber other = (PhoneNumber) o;
        return (country == null ? other.country == null : country.equals(other.country))
                && (number == null ? other.number == null : number.equals(other.number));
    }

    @Override
    public int hashCode() {
        return (country == null ? 0 : country.hashCode()) * 31 + (number == null ? 0 : number.hashCode());
    }

    @Override
    public String toString() {
        return getFormatted();
    }
}
