/*
 * Stand-in for the XPay card-gateway SDK's Google Pay callback (not served here).
 */
package it.evroza.xpay.CallBacks;

import it.evroza.xpay.Models.WebApi.Errors.ApiErrorResponse;

public interface GooglePayCallback {

    void onCancel();

    void onError(ApiErrorResponse error);
}
