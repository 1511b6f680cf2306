package com.dravitro.wallet.domain.base;

import java.io.Serializable;

/**
 * The fields a postal address has wherever it is used: street, city, province, postal code and
 * country, plus its id on the server and whether it is the user's default of its kind.
 */
public abstract class BaseAddress implements Serializable {

    private Integer id;
    private String address;
    private String city;
    private String stateProvince;
    private String zipCode;
    private String country;
    private boolean isDefault;

    public Integer getId() {
        return id;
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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * The address on one line: street, postal code and city, province, country; empty parts are
     * left out. For example "Via Roma 1, 00100 Roma (RM), IT".
     */
    public String toFullAddress() {
        StringBuilder builder = new StringBuilder();
        appendPart(builder, address, ", ");
        String place = join(zipCode, city);
        appendPart(builder, place, ", ");
        if (stateProvince != null && !stateProvince.trim().isEmpty()) {
            builder.append(builder.length() > 0 ? " (" : "(").append(stateProvince.trim()).append(")");
        }
        appendPart(builder, country, ", ");
        return builder.toString();
    }

    private static String join(String first, String second) {
        StringBuilder builder = new StringBuilder();
        appendPart(builder, first, " ");
        appendPart(builder, second, " ");
        return builder.toString();
    }

    private static void appendPart(StringBuilder builder, String part, String separator) {
        if (part != null && !part.trim().isEmpty()) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(part.trim());
        }
    }
}
