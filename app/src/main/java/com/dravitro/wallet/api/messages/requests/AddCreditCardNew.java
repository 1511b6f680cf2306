/*
 * Builds the add-credit-card request in one of two shapes stored in the same Object field. The
 * four-argument constructor builds a full CreditCardJson with holder, type, billing address and a
 * pan list pairing the stripe id with each illustration index. The single-argument constructor
 * builds a CreditCardJsonReduced holding only alias, expiry and the card's existing id. Both
 * shapes zero-pad a one-digit month so the expiry reads MM/YY. getCreditCard returns the full
 * shape only, so callers must know which constructor was used.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiSessionPincodeValidationRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.CucpeJson;
import com.dravitro.wallet.api.messages.responses.ResponseAddCreditCard;
import com.dravitro.wallet.domain.AuthorizationCode;
import com.dravitro.wallet.domain.BillingAddress;
import com.dravitro.wallet.domain.CreditCard;
import com.dravitro.wallet.domain.Stripe;

import java.util.ArrayList;

/**
 * Represents the request to add a credit card into a user's wallet
 */
public class AddCreditCardNew extends ApiSessionPincodeValidationRequest<ResponseAddCreditCard> {
    /**
     * Typed as Object because it holds either CreditCardJson or CreditCardJsonReduced, depending
     * on the constructor.
     */
    private Object creditCard;

    public AddCreditCardNew(final CreditCard creditCard, final Integer[] illustrationIndexes, final Stripe stripeAuthority,
                         final AuthorizationCode authorizationCode) {
        super(RequestType.ADD_CREDIT_CARD, authorizationCode);
        this.creditCard = new CreditCardJson(creditCard, illustrationIndexes, stripeAuthority);
    }

    public AddCreditCardNew(final CreditCard creditCard) {
        // Passes an authorization code built from an empty string instead of taking one from the
        // caller.
        super(RequestType.ADD_CREDIT_CARD, new AuthorizationCode(""));
        this.creditCard = new CreditCardJsonReduced(creditCard);
    }

    public CreditCardJson getCreditCard() {
        // The cast succeeds only for the four-argument constructor; on an instance holding
        // CreditCardJsonReduced it throws ClassCastException.
        return (CreditCardJson) this.creditCard;
    }

    private static class CreditCardJson {
        private final String cardAlias;
        private String cardExpirationDate;
        private final ArrayList<CucpeJson> pan = new ArrayList<>();
        private String cardHolder;
        private int cardType;
        private BillingAddress billingAddress;

        /**
         * Represents a credit card using a network format
         *
         * @param creditCard            credit card
         * @param illustrationIndexes   the illustration indexes
         * @param stripeAuthority       the stripe
         */
        private CreditCardJson(final CreditCard creditCard, final Integer[] illustrationIndexes, final Stripe stripeAuthority) {
            this.cardAlias = creditCard.getAlias();

            this.cardExpirationDate = String.format("%d/%s", creditCard.getExpireMonth(),
                    String.valueOf(creditCard.getExpireYear()).substring(2));
            // "%d/%s" leaves a one-digit month unpadded, so "3/27" has length 4 and becomes
            // "03/27", while "12/27" already has length 5 and is kept.
            if (this.cardExpirationDate.length() == 4) {
                this.cardExpirationDate = "0" + this.cardExpirationDate;
            }

            this.cardHolder = creditCard.getHolder();

            this.cardType = creditCard.getTypeId();

            // Stores the card's own BillingAddress object, not a copy made here.
            this.billingAddress = creditCard.getBillingAddress();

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

        public BillingAddress getBillingAddress() { return this.billingAddress; }
    }

    private static class CreditCardJsonReduced {
        private final String cardAlias;
        private String cardExpirationDate;
        /**
         * Filled from creditCard.getId(); the reduced shape has no getters, unlike CreditCardJson.
         */
        private final int oldCreditCardId;

        /**
         * Represents a credit card using a reduced network format
         *
         * @param creditCard            credit card
         */
        private CreditCardJsonReduced(final CreditCard creditCard) {
            this.cardAlias = creditCard.getAlias();

            this.cardExpirationDate = String.format("%d/%s", creditCard.getExpireMonth(),
                    String.valueOf(creditCard.getExpireYear()).substring(2));
            // Same padding rule as CreditCardJson: a length-4 result gains a leading zero.
            if (this.cardExpirationDate.length() == 4) {
                this.cardExpirationDate = "0" + this.cardExpirationDate;
            }

            this.oldCreditCardId = creditCard.getId();
        }
    }
}
