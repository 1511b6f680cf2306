/*
 * Stand-in for the XPay card-gateway SDK's request sender (not served here). A payment
 * gateway, so a plain stand-in: no request goes out and the callback gets a decline at once
 * (see StandInGateway).
 */
package it.evroza.xpay.WebApi.Utils;

import android.content.Context;

import it.evroza.xpay.CallBacks.GooglePayCallback;
import it.evroza.xpay.StandInGateway;
import it.evroza.xpay.Utils.EnvironmentUtils;

public final class ApiRequestUtils {

    private ApiRequestUtils() {
    }

    public static <T> void doRequest(Context context, int timeout, EnvironmentUtils.Environment environment,
                                     String uri, Object request, GooglePayCallback callback,
                                     Class<T> responseClass) {
        callback.onError(StandInGateway.declined(uri));
    }
}
