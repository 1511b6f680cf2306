package com.dravitro.wallet.domain;

import com.dravitro.wallet.domain.base.BaseAddress;

/**
 * An address the user has goods shipped to, with the person who receives them.
 */
public class ShippingAddressMarketplace extends BaseAddress {

    private String recipientName;
    private String recipientPhone;

    public ShippingAddressMarketplace() {
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }
}
