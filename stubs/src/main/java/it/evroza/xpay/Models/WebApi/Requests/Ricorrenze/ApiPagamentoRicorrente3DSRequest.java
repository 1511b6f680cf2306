/*
 * Stand-in for the XPay card-gateway SDK's recurring-payment request (not served here). The
 * amount is in cents, the currency an ISO 4217 numeric code.
 */
package it.evroza.xpay.Models.WebApi.Requests.Ricorrenze;

public class ApiPagamentoRicorrente3DSRequest {

    private final String merchantAlias;
    private final String transactionCode;
    private final long amount;
    private final int currency;
    private final String nonce;

    public ApiPagamentoRicorrente3DSRequest(String merchantAlias, String transactionCode, long amount, int currency,
                                            String nonce) {
        this.merchantAlias = merchantAlias;
        this.transactionCode = transactionCode;
        this.amount = amount;
        this.currency = currency;
        this.nonce = nonce;
    }
}
