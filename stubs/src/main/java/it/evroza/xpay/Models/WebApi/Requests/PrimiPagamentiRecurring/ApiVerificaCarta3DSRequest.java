/*
 * Stand-in for the XPay card-gateway SDK's 3-D Secure card-check request (not served here).
 * The app passes null for the last three values.
 */
package it.evroza.xpay.Models.WebApi.Requests.PrimiPagamentiRecurring;

import java.util.Date;

public class ApiVerificaCarta3DSRequest {

    private final String merchantAlias;
    private final String nonce;
    private final String contract;
    private final String group;
    private final Date contractExpiry;
    private final String extra1;
    private final String extra2;
    private final String extra3;

    public ApiVerificaCarta3DSRequest(String merchantAlias, String nonce, String contract, String group,
                                      Date contractExpiry, String extra1, String extra2, String extra3) {
        this.merchantAlias = merchantAlias;
        this.nonce = nonce;
        this.contract = contract;
        this.group = group;
        this.contractExpiry = contractExpiry;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }
}
