/*
 * Stand-in for the XPay card-gateway SDK's card-check nonce request (not served here).
 */
package it.evroza.xpay.Models.WebApi.Requests.PrimiPagamentiRecurring;

import it.evroza.xpay.Models.Card;

public class ApiCreaNonceVerificaCartaRequest {

    private final String merchantAlias;
    private final Card card;

    public ApiCreaNonceVerificaCartaRequest(String merchantAlias, Card card) {
        this.merchantAlias = merchantAlias;
        this.card = card;
    }
}
