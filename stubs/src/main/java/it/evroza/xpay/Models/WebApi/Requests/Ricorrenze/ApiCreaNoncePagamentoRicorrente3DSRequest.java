/*
 * Stand-in for the XPay card-gateway SDK's recurring-payment nonce request (not served here).
 * The amount is in cents, the currency an ISO 4217 numeric code.
 */
package it.evroza.xpay.Models.WebApi.Requests.Ricorrenze;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApiCreaNoncePagamentoRicorrente3DSRequest {

    private final String merchantAlias;
    private final String contract;
    private final String transactionCode;
    private final long amount;
    private final int currency;
    private final int expiryMonth;
    private final int expiryYear;
    private final String group;
    private final Map<String, String> extraKeys = new LinkedHashMap<>();

    public ApiCreaNoncePagamentoRicorrente3DSRequest(String merchantAlias, String contract, String transactionCode,
                                                     long amount, int currency, int expiryMonth, int expiryYear,
                                                     String group) {
        this.merchantAlias = merchantAlias;
        this.contract = contract;
        this.transactionCode = transactionCode;
        this.amount = amount;
        this.currency = currency;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.group = group;
    }

    public void addExtraKey(String key, String value) {
        extraKeys.put(key, value);
    }
}
