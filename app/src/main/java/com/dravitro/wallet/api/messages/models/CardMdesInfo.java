/*
 * Carries a card's mobile-payment token state as the server sends it inside CreditCardJson, where
 * toCreditCard passes it unchanged to the wallet's CreditCard. It is plain data with getters and
 * setters; the lock flags read false until they are set.
 */
package com.dravitro.wallet.api.messages.models;

import java.io.Serializable;

/**
 * The card's state for mobile (MDES/HCE) payments: the status code, the token reference and the
 * three locks that can stop the token.
 */
public class CardMdesInfo implements Serializable {

    /**
     * The status is kept as a raw number and is not interpreted in this class.
     */
    private long mdesCardStatus;
    private String tokenUniqueReference;
    private boolean issuerLocked;
    private boolean tokenRequestorLocked;
    private boolean mobilePinLocked;

    /**
     * Leaves every field at its default: status 0, a null reference and all three locks false.
     */
    public CardMdesInfo() {
    }

    /**
     * Sets only the status and the reference; the three lock flags stay false until their setters
     * run, so a card built this way reads as unlocked.
     */
    public CardMdesInfo(long mdesCardStatus, String tokenUniqueReference) {
        this.mdesCardStatus = mdesCardStatus;
        this.tokenUniqueReference = tokenUniqueReference;
    }

    public long getMdesCardStatus() {
        return mdesCardStatus;
    }

    public void setMdesCardStatus(long mdesCardStatus) {
        this.mdesCardStatus = mdesCardStatus;
    }

    public String getTokenUniqueReference() {
        return tokenUniqueReference;
    }

    public void setTokenUniqueReference(String tokenUniqueReference) {
        this.tokenUniqueReference = tokenUniqueReference;
    }

    public boolean isIssuerLocked() {
        return issuerLocked;
    }

    public void setIssuerLocked(boolean issuerLocked) {
        this.issuerLocked = issuerLocked;
    }

    public boolean isTokenRequestorLocked() {
        return tokenRequestorLocked;
    }

    public void setTokenRequestorLocked(boolean tokenRequestorLocked) {
        this.tokenRequestorLocked = tokenRequestorLocked;
    }

    public boolean isMobilePinLocked() {
        return mobilePinLocked;
    }

    public void setMobilePinLocked(boolean mobilePinLocked) {
        this.mobilePinLocked = mobilePinLocked;
    }
}
