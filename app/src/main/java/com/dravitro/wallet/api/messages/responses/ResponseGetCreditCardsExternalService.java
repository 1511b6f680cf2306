/*
 * Holds two server lists and hides their absence: the service list falls back to an empty list and
 * the card list is converted card by card into a new list.
 */
package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.CardExternalService;
import com.dravitro.wallet.api.messages.models.CreditCardJson;
import com.dravitro.wallet.domain.CreditCard;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's cards an external card service knows: those it can still enrol and those already in
 * the wallet.
 */
public class ResponseGetCreditCardsExternalService extends ApiResponse {
    private List<CardExternalService> creditCardExternalServiceList;
    private List<CreditCardJson> creditCards;

    public List<CardExternalService> getCreditCardExternalServiceList() {
        // A missing list yields a fresh empty list each time, so items added to it are not kept.
        return creditCardExternalServiceList != null ? creditCardExternalServiceList : new ArrayList<CardExternalService>();
    }

    public List<CreditCard> getCreditCards() {
        List<CreditCard> cards = new ArrayList<>();
        if (creditCards != null) {
            for (CreditCardJson card : creditCards) {
                // Each call creates new CreditCard objects, in the server's order.
                cards.add(card.toCreditCard());
            }
        }
        return cards;
    }
}
