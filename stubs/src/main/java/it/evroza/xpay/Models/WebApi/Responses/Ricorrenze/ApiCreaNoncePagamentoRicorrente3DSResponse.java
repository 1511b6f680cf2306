/*
 * Stand-in for the XPay card-gateway SDK's recurring-payment nonce answer (not served here).
 * The stand-in gateway declines, so it never makes one.
 */
package it.evroza.xpay.Models.WebApi.Responses.Ricorrenze;

public class ApiCreaNoncePagamentoRicorrente3DSResponse {

    private String nonce;

    public String getNonce() {
        return nonce;
    }
}
