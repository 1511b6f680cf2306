/*
 * Builds the network body for adding a credit card. The constructor hands the request type and
 * authorization code to the pincode-validating session base, then converts the domain card into
 * the nested CreditCardJson that getCreditCard exposes. That conversion runs once and its fields
 * are final, so later edits to the CreditCard object do not reach the request. The pan list pairs
 * the single stripe id with each illustration index, in the order of the index array.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionPincodeValidationRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.CucpeJson;
import com.dravitro.wallet.api.messages.responses.ResponseAddCreditCard;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Stripe;

import java.util.ArrayList;

/**
 * Represents the request to add a credit card into a user's wallet
 */
public class AddCreditCard extends ApiSessionPincodeValidationRequest<ResponseAddCreditCard> {
    private final CreditCardJson creditCard;

    public AddCreditCard(final CreditCard creditCard, final Integer[] illustrationIndexes, final Stripe stripeAuthority,
                         final AuthorizationCode authorizationCode) {
        super(RequestType.ADD_PAYMENT_METHOD_TYPE_CC, authorizationCode);
        this.creditCard = new CreditCardJson(creditCard, illustrationIndexes, stripeAuthority);
    }

    public CreditCardJson getCreditCard() {
        return this.creditCard;
    }

    /**
     * Holds the card fields in the shape the request sends; it has no setters, so its values are
     * fixed once built.
     */
    private static class CreditCardJson {
        private final String cardAlias;
        private final String cardExpirationDate;
        private final ArrayList<CucpeJson> pan = new ArrayList<>();
        private final String cardHolder;
        private final int cardType;

        /**
         * Represents a credit card using a network format
         *
         * @param creditCard            credit card
         * @param illustrationIndexes   the illustration indexes
         * @param stripeAuthority       the stripe
         */
        private CreditCardJson(final CreditCard creditCard, final Integer[] illustrationIndexes, final Stripe stripeAuthority) {
            this.cardAlias = creditCard.getAlias();

            // The month is printed without padding and the year keeps everything after its first
            // two characters, so month 3 of 2027 gives "3/27" and month 11 gives "11/27".
            this.cardExpirationDate = String.format("%d/%s", creditCard.getExpireMonth(),
                    String.valueOf(creditCard.getExpireYear()).substring(2));

            this.cardHolder = creditCard.getHolder();

            this.cardType = creditCard.getTypeId();

            // An empty index array leaves pan empty, and a null array throws NullPointerException
            // here.
            for (final Integer illustrationIndex : illustrationIndexes) {
                this.pan.add(new CucpeJson(stripeAuthority.getId(), illustrationIndex));
            }
        }

        public ArrayList<CucpeJson> getPan() {
            return this.pan;
        }

        public String getCardHolder() {
            return this.cardHolder;
        }

        public String getCardExpirationDate() {
            return this.cardExpirationDate;
        }

        public int getCardType() {
            return this.cardType;
        }

        public String getCardAlias() {
            return this.cardAlias;
        }
    }
}
