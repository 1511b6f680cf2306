/*
 * Stand-in for the XPay card-gateway SDK's error model (not served here): a code and a message.
 */
package it.evroza.xpay.Models;

public class Error {

    private final String code;
    private final String message;

    public Error(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
