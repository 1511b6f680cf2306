/*
 * Stand-in for the XPay card-gateway SDK's error answer (not served here).
 */
package it.evroza.xpay.Models.WebApi.Errors;

import it.evroza.xpay.Models.Error;

public class ApiErrorResponse {

    private final Error error;

    public ApiErrorResponse(Error error) {
        this.error = error;
    }

    public Error getError() {
        return error;
    }
}
