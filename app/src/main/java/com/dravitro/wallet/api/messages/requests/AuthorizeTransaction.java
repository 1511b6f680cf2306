package com.dravitro.wallet.api.messages.requests;

import com.dravitro.wallet.api.messages.base.ApiResponse;
import com.dravitro.wallet.api.messages.base.ApiSessionPincodeValidationRequest;
import com.dravitro.wallet.api.messages.enums.RequestType;
import com.dravitro.wallet.api.messages.models.Coordinate;
import com.dravitro.wallet.domain.AuthorizationCode;

import java.util.List;

/**
 * Authorizes a payment with the given cards and the user's PIN. With externalGateway the server
 * only prepares the payment and answers with the card gateway terminal the client pays through.
 */
public class AuthorizeTransaction<R extends ApiResponse> extends ApiSessionPincodeValidationRequest<R> {
    private final long idTransaction;
    private final List<CreditPaymentInfo> creditPaymentInfo;
    private final Coordinate coordinate;
    private final boolean externalGateway;

    public AuthorizeTransaction(long idTransaction, List<CreditPaymentInfo> creditPaymentInfo, Coordinate coordinate,
                                AuthorizationCode authorizationCode, boolean externalGateway) {
        super(RequestType.AUTHORIZE_TRANSACTION, authorizationCode);
        this.idTransaction = idTransaction;
        this.creditPaymentInfo = creditPaymentInfo;
        this.coordinate = coordinate;
        this.externalGateway = externalGateway;
    }

    /**
     * The part of a payment charged on one card: the card, its CVV when asked, the validation the
     * card needs and the amount in minor units with its decimal digits and currency.
     */
    public static class CreditPaymentInfo {
        private long creditCardId;
        private String cvv2;
        private DataJson creditcardValidation;
        private long amount;
        private int decimalDigits;
        private String currency;

        public CreditPaymentInfo() {
        }

        public long getCreditCardId() {
            return creditCardId;
        }

        public void setCreditCardId(long creditCardId) {
            this.creditCardId = creditCardId;
        }

        public String getCvv2() {
            return cvv2;
        }

        public void setCvv2(String cvv2) {
            this.cvv2 = cvv2;
        }

        public void setCreditcardValidation(DataJson creditcardValidation) {
            this.creditcardValidation = creditcardValidation;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setDecimalDigits(int decimalDigits) {
            this.decimalDigits = decimalDigits;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public static class DataJson {
            private String data;

            public DataJson() {
            }

            public void setData(String data) {
                this.data = data;
            }
        }
    }
}
