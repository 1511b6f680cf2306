package com.dravitro.wallet.domain;

import java.io.Serializable;

/**
 * One card, loyalty card or coupon a transaction was charged on, with the part of the amount it
 * covered (in minor units, with its decimal digits).
 */
public class TransactionDetailCard implements Serializable {

    private String alias;
    private String pan;
    private String amount;
    private String currency;
    private int decimalDigits;
    private String ccBrandUrl;

    public String getAlias() {
        return alias;
    }

    public String getPan() {
        return pan;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDecimalDigits() {
        return decimalDigits;
    }

    /**
     * The image of the card's circuit.
     */
    public String getCcBrandUrl() {
        return ccBrandUrl;
    }
}
