/*
 * Stand-in for the XPay card-gateway SDK's card-check nonce answer (not served here). The
 * stand-in gateway declines, so it never makes one.
 */
package it.evroza.xpay.Models.WebApi.Responses.PrimiPagamentiRecurring;

public class ApiCreaNonceVerificaCartaResponse {

    private String nonce;

    public String getNonce() {
        return nonce;
    }
}
