package com.dravitro.wallet.api.messages.models;

import java.io.Serializable;

/**
 * The card gateway terminal the server assigns for a card operation: the merchant alias, its
 * group, the secret key the gateway's MAC is computed with and, after a card was added, the
 * card's previous masked number.
 */
public class TerminalConfig implements Serializable {

    private String merchantAlias;
    private String group;
    private String secretKey;
    private String oldNumber;

    public String getMerchantAlias() {
        return merchantAlias;
    }

    public String getGroup() {
        return group;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getOldNumber() {
        return oldNumber;
    }
}
