/*
 * Part of the stand-in for the XPay card-gateway SDK (not served here): the one answer the
 * stand-in gateway gives. The gateway is not part of this build, so every request is declined.
 */
package it.evroza.xpay;

import it.evroza.xpay.Models.Error;
import it.evroza.xpay.Models.WebApi.Errors.ApiErrorResponse;

public final class StandInGateway {

    public static final String DECLINED_CODE = "DECLINED";

    private StandInGateway() {
    }

    public static ApiErrorResponse declined(String operation) {
        return new ApiErrorResponse(new Error(DECLINED_CODE,
                operation + " declined: the card gateway is not part of this build"));
    }
}
