/*
 * Builds the request that cancels a stored credit card. The constructor sends the type and
 * authorization code to the pincode-validating session base. It stores the card id twice, once as
 * the top-level idCreditCard and once inside a nested CreditCardJson, alongside the code string
 * wrapped as validation data. All fields are final and set only in the constructor.
 */
package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionPincodeValidationRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.domain.AuthorizationCode;

/**
 * Represents the request to remove a credit card from a user's wallet
 */
public class CancelCreditCard extends ApiSessionPincodeValidationRequest<ApiResponse> {
    private final CreditCardJson creditCard;
    private final long idCreditCard;
    private final CreditCardValidationJson creditCardValidation;

    public CancelCreditCard(final long idCreditCard, final String code, final AuthorizationCode authorizationCode) {
        super(RequestType.CANCEL_PAYMENT_METHOD_TYPE_CC, authorizationCode);
        this.creditCard = new CreditCardJson(idCreditCard);
        this.idCreditCard = idCreditCard;
        // The code string is stored unchanged as the validation object's data, with no check for
        // null or empty.
        this.creditCardValidation = new CreditCardValidationJson(code);
    }

    public long getIdCreditCard() {
        return this.idCreditCard;
    }

    public CreditCardJson getCreditCard() {
        return this.creditCard;
    }

    public CreditCardValidationJson getCreditCardValidation() { return this.creditCardValidation; }

    /**
     * Represents a credit card using its network format
     */
    private static class CreditCardJson {
        /**
         * Package-private, unlike the other fields, though getId also exposes it.
         */
        final long id;

        private CreditCardJson(final long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }

    /**
     * Represents the validation data for a credit card using its network format
     */
    private static class CreditCardValidationJson {
        private final String data;

        private CreditCardValidationJson(final String data) {
            this.data = data;
        }

        public String getData() {
            return this.data;
        }
    }
}
