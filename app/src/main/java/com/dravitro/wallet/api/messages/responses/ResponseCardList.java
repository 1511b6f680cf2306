package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.CreditCardJson;
import com.dravitro.wallet.domain.CreditCard;

import java.util.ArrayList;

/**
 * The user's cards.
 */
public class ResponseCardList extends ApiResponse {
    private ArrayList<CreditCardJson> creditCards;

    /**
     * The cards for the wallet, in the server's order; empty when the server sent none.
     */
    public ArrayList<CreditCard> getCreditCards() {
        ArrayList<CreditCard> cards = new ArrayList<>();
        if (creditCards != null) {
            for (CreditCardJson card : creditCards) {
                cards.add(card.toCreditCard());
            }
        }
        return cards;
    }
}
