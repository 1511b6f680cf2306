package com.dravitro.wallet.api.messages.models;

import com.dravitro.wallet.domain.BillingAddress;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.ExternalCardDataDetails;
import com.google.gson.JsonObject;

/**
 * A card as the server sends it. The expiry travels as "MM/yy" text and the layout as a JSON
 * object; toCreditCard turns it into the wallet's card.
 */
public class CreditCardJson {

    private int id;
    private String cardAlias;
    private String cardHolder;
    private String cardNumber;
    private String cardExpirationDate;
    private int cardType;
    private String cardTypeName;
    private String imageUrl;
    private Boolean isVerified;
    private boolean isDefault;
    private boolean isExpiring;
    private boolean isExpired;
    private BillingAddress billingAddress;
    private CardMdesInfo mdesInfo;
    private JsonObject cardLayout;
    private String contract;
    private int ccType;
    private int externalCardType;
    private ExternalCardDataDetails externalCardDataDetails;

    public int getId() {
        return id;
    }

    public String getCardAlias() {
        return cardAlias;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public int getExternalCardType() {
        return externalCardType;
    }

    /**
     * The card for the wallet. An expiry that isn't "MM/yy" gives month and year 0; the CVV is
     * never sent, so it is left empty.
     */
    public CreditCard toCreditCard() {
        int month = 0;
        int year = 0;
        if (cardExpirationDate != null) {
            String[] parts = cardExpirationDate.trim().split("/");
            if (parts.length == 2) {
                try {
                    month = Integer.parseInt(parts[0].trim());
                    year = Integer.parseInt(parts[1].trim());
                    if (year < 100) {
                        year += 2000;
                    }
                } catch (NumberFormatException e) {
                    month = 0;
                    year = 0;
                }
            }
        }
        return new CreditCard(id, cardAlias, cardHolder, cardNumber, month, year, null, null, null,
                cardTypeName, cardType, imageUrl, billingAddress, isVerified, isDefault, mdesInfo,
                cardLayout != null ? cardLayout.toString() : null, contract, ccType,
                externalCardDataDetails, isExpiring, isExpired, cardExpirationDate);
    }
}
