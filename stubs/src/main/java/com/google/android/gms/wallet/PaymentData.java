/*
 * Stand-in for play-services-wallet's PaymentData (payment service, not served here). The
 * stand-in PaymentsClient never pays, so no result intent carries payment data.
 */
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {

    private PaymentData() {
    }

    /** Always null: the stand-in produces no payment data. */
    public static PaymentData getFromIntent(Intent data) {
        return null;
    }
}
