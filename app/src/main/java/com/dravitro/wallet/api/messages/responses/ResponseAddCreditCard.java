package com.dravitro.wallet.api.messages.responses;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.models.CreditCardJson;
import com.dravitro.wallet.api.messages.models.TerminalConfig;
import com.dravitro.wallet.domain.CreditCard;

/**
 * The card as the server added it and, when the card must be verified with the card gateway, the
 * gateway terminal to use.
 */
public class ResponseAddCreditCard extends ApiResponse {
    private CreditCardJson creditCard;
    private TerminalConfig terminalConfig;

    public ResponseAddCreditCard() {
    }

    public CreditCardJson getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(CreditCardJson creditCard) {
        this.creditCard = creditCard;
    }

    public TerminalConfig getTerminalConfig() {
        return terminalConfig;
    }

    /**
     * The added card for the wallet; a new object on every call.
     */
    public CreditCard getCreditCardParsed() {
        return creditCard.toCreditCard();
    }
}
