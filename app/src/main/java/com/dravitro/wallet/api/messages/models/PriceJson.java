package com.dravitro.wallet.api.messages.models;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A price as the server sends it: an amount in the currency's minor unit with its number of
 * decimal digits, and the currency's code and id.
 */
public class PriceJson implements Serializable {

    private long amount;
    private int decimalDigits;
    private String currencyCode;
    private Integer currencyId;

    public PriceJson() {
    }

    public PriceJson(PriceJson other) {
        this.amount = other.amount;
        this.decimalDigits = other.decimalDigits;
        this.currencyCode = other.currencyCode;
        this.currencyId = other.currencyId;
    }

    /**
     * The amount as a decimal: 1250 with 2 decimal digits gives 12.50.
     */
    public BigDecimal getAmount() {
        return BigDecimal.valueOf(amount, decimalDigits);
    }

    public long getAmountLong() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getDecimalDigits() {
        return decimalDigits;
    }

    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Integer getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Integer currencyId) {
        this.currencyId = currencyId;
    }
}
