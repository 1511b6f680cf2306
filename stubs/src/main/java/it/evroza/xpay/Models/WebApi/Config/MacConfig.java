/*
 * Stand-in for the XPay card-gateway SDK's MAC settings (not served here). The stand-in gateway
 * sends nothing, so the settings are kept and no MAC is computed.
 */
package it.evroza.xpay.Models.WebApi.Config;

public class MacConfig {

    private final String secretKey;
    private boolean onlyValues;
    private String externalSeparator;
    private String internalSeparator;
    private String algorithm;
    private boolean uppercase;
    private boolean urlEncode;
    private boolean base64Encode;

    public MacConfig(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setOnlyValues(boolean onlyValues) {
        this.onlyValues = onlyValues;
    }

    public void setExternalSeparator(String externalSeparator) {
        this.externalSeparator = externalSeparator;
    }

    public void setInternalSeparator(String internalSeparator) {
        this.internalSeparator = internalSeparator;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public void setUppercase(boolean uppercase) {
        this.uppercase = uppercase;
    }

    public void setUrlEncode(boolean urlEncode) {
        this.urlEncode = urlEncode;
    }

    public void setBase64Encode(boolean base64Encode) {
        this.base64Encode = base64Encode;
    }
}
