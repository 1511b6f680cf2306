/*
 * Stand-in for the XPay card-gateway SDK's environments (not served here). The app names only
 * PROD; the stand-in gateway reaches no host in any environment.
 */
package it.evroza.xpay.Utils;

public final class EnvironmentUtils {

    private EnvironmentUtils() {
    }

    public enum Environment {
        PROD
    }
}
