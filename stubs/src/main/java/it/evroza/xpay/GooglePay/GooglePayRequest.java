/*
 * Stand-in for the XPay card-gateway SDK's Google Pay payment data (not served here): what
 * GooglePayPresenter reads to ask for and send a Google Pay payment. The amount is in micros
 * (see PaymentsUtil.microsToString), the timeout is the gateway call's.
 */
package it.evroza.xpay.GooglePay;

import it.evroza.xpay.Utils.EnvironmentUtils;

import org.json.JSONObject;

public class GooglePayRequest {

    private long amount;
    private String merchantName;
    private String terminalId;
    private String secretKey;
    private JSONObject billingParameters;
    private JSONObject shippingParameters;
    private EnvironmentUtils.Environment selectedEnvironment;
    private int timeout;

    public long getAmount() {
        return amount;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public JSONObject getBillingParameters() {
        return billingParameters;
    }

    public JSONObject getShippingParameters() {
        return shippingParameters;
    }

    public EnvironmentUtils.Environment getSelectedEnvironment() {
        return selectedEnvironment;
    }

    public int getTimeout() {
        return timeout;
    }
}
