package com.dravitro.wallet.domain;

import java.io.Serializable;

/**
 * Something the user pays with, as the wallet lists it: its id, the user's name for it and its
 * masked number.
 */
public abstract class Instrument implements Serializable {

    private int id;
    private String alias;
    private String number;
    private String typeName;
    private String issuerName;

    protected Instrument(int id, String alias, String number) {
        this.id = id;
        this.alias = alias;
        this.number = number;
    }

    public int getId() {
        return id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Who issued the instrument, as shown to the user.
     */
    public String getIssuerName() {
        return issuerName;
    }

    protected void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
    }

    /**
     * The kind of instrument, for example the card circuit.
     */
    public String getTypeName() {
        return typeName;
    }

    protected void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
