/*
 * Stand-in for play-services-wallet's PaymentDataRequest (payment service, not served here):
 * holds the request JSON for the stand-in PaymentsClient, which pays none.
 */
package com.google.android.gms.wallet;

public final class PaymentDataRequest {

    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }
}
