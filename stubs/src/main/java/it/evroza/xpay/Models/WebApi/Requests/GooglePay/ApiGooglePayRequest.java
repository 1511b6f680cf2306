/*
 * Stand-in for the XPay card-gateway SDK's Google Pay payment request (not served here): the
 * payment and the Google Pay payment data to send to the gateway.
 */
package it.evroza.xpay.Models.WebApi.Requests.GooglePay;

import com.google.android.gms.wallet.PaymentData;

import it.evroza.xpay.GooglePay.GooglePayRequest;

public class ApiGooglePayRequest {

    private final GooglePayRequest googlePayRequest;
    private PaymentData googlePayPayload;

    public ApiGooglePayRequest(GooglePayRequest googlePayRequest) {
        this.googlePayRequest = googlePayRequest;
    }

    public void setGooglePayPayload(PaymentData googlePayPayload) {
        this.googlePayPayload = googlePayPayload;
    }
}
