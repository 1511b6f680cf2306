/*
 * Adds four string fields to what BaseAddress holds, each with a plain getter and setter and no
 * checks. A new instance has all four null until they are set. ShippingAddressMarketplace extends
 * the same base with recipient fields instead.
 */
package com.dravitro.wallet.domain;

import com.dravitro.wallet.domain.base.BaseAddress;

/**
 * An address invoices are made out to, with the name, tax codes and a second address line.
 */
public class BillingAddressMarketplace extends BaseAddress {

    private String name;
    /**
     * Both tax codes are stored exactly as given, with no format check, and either may stay null.
     */
    private String vatCode;
    private String fiscalCode;
    private String address2;

    public BillingAddressMarketplace() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVatCode() {
        return vatCode;
    }

    public void setVatCode(String vatCode) {
        this.vatCode = vatCode;
    }

    public String getFiscalCode() {
        return fiscalCode;
    }

    public void setFiscalCode(String fiscalCode) {
        this.fiscalCode = fiscalCode;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }
}
