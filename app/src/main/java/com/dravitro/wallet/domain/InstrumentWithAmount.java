package com.dravitro.wallet.domain;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * An instrument that carries an amount of its own, such as a balance to spend, which the wallet
 * shows and counts when several instruments share a payment.
 */
public abstract class InstrumentWithAmount extends Instrument {

    private final BigDecimal amount;
    private final Currency currency;

    protected InstrumentWithAmount(int id, String alias, String number, BigDecimal amount, Currency currency) {
        super(id, alias, number);
        this.amount = amount;
        this.currency = currency;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Currency getCurrency() {
        return currency;
    }
}
