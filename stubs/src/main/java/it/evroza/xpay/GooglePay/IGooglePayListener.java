/*
 * Stand-in for the XPay card-gateway SDK's Google Pay availability listener (not served here).
 */
package it.evroza.xpay.GooglePay;

public interface IGooglePayListener {

    void onGooglePayAvailable(boolean available);
}
