/*
 * Stand-in for the XPay card-gateway SDK's recurring-payment answer (not served here). The
 * stand-in gateway declines, so it never makes one.
 */
package it.evroza.xpay.Models.WebApi.Responses.Ricorrenze;

public class ApiPagamentoRicorrente3DSResponse {

    private String authCode;
    private String transactionType;

    public String getAuthCode() {
        return authCode;
    }

    public String getTransactionType() {
        return transactionType;
    }
}
