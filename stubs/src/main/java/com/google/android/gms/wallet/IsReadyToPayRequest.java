/*
 * Stand-in for play-services-wallet's IsReadyToPayRequest (payment service, not served here):
 * holds the request JSON for the stand-in PaymentsClient, which answers "not ready" to any.
 */
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {

    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }
}
