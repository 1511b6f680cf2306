/*
 * Stand-in for the XPay card-gateway SDK's Google Pay helper (not served here): builds the
 * Google Pay API request JSON (format of the public Google Pay API, version 2) and the payments
 * client, here the stand-in PaymentsClient, which is never ready and never pays.
 */
package it.evroza.xpay.GooglePay;

import android.app.Activity;

import com.google.android.gms.wallet.PaymentsClient;

import it.evroza.xpay.Utils.EnvironmentUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class PaymentsUtil {

    private PaymentsUtil() {
    }

    public static PaymentsClient createPaymentsClient(Activity activity, EnvironmentUtils.Environment environment) {
        return new PaymentsClient(activity);
    }

    /** The isReadyToPay request for cards with the given card parameters, or null without them. */
    public static JSONObject getIsReadyToPayRequest(JSONObject cardParameters) {
        if (cardParameters == null) {
            return null;
        }
        try {
            return baseRequest().put("allowedPaymentMethods", new JSONArray()
                    .put(new JSONObject().put("type", "CARD").put("parameters", cardParameters)));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The payment data request for a final price in euro, tokenized for the gateway terminal.
     * Billing and shipping addresses are asked for when their parameters are given.
     */
    public static JSONObject getPaymentDataRequest(String price, String merchantName, String terminalId,
                                                   JSONObject billingParameters, JSONObject shippingParameters) {
        try {
            JSONObject cardParameters = new JSONObject()
                    .put("billingAddressRequired", billingParameters != null)
                    .putOpt("billingAddressParameters", billingParameters);
            JSONObject tokenization = new JSONObject()
                    .put("type", "PAYMENT_GATEWAY")
                    .put("parameters", new JSONObject().put("gatewayMerchantId", terminalId));
            return baseRequest()
                    .put("allowedPaymentMethods", new JSONArray().put(new JSONObject()
                            .put("type", "CARD")
                            .put("parameters", cardParameters)
                            .put("tokenizationSpecification", tokenization)))
                    .put("transactionInfo", new JSONObject()
                            .put("totalPrice", price)
                            .put("totalPriceStatus", "FINAL")
                            .put("currencyCode", "EUR"))
                    .put("merchantInfo", new JSONObject().put("merchantName", merchantName))
                    .put("shippingAddressRequired", shippingParameters != null)
                    .putOpt("shippingAddressParameters", shippingParameters);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Micros as a price with two decimals, e.g. 12340000 gives "12.34". */
    public static String microsToString(long micros) {
        return new BigDecimal(micros).divide(new BigDecimal(1_000_000)).setScale(2, RoundingMode.HALF_EVEN).toString();
    }

    private static JSONObject baseRequest() throws JSONException {
        return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
    }
}
