/*
 * Stand-in for the XPay card-gateway SDK's answer callback (not served here).
 */
package it.evroza.xpay.CallBacks;

import it.evroza.xpay.Models.WebApi.Errors.ApiErrorResponse;

public interface ApiResponseCallback<T> {

    void onSuccess(T response);

    void onError(ApiErrorResponse error);
}
