/*
 * Stand-in for the XPay card-gateway SDK's card model (not served here): the card data of a
 * card check request.
 */
package it.evroza.xpay.Models;

public class Card {

    private final String pan;
    private final int expiryMonth;
    private final int expiryYear;
    private final String cvv;

    public Card(String pan, int expiryMonth, int expiryYear, String cvv) {
        this.pan = pan;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
    }
}
