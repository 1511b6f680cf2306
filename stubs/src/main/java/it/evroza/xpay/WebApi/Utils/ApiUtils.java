/*
 * Stand-in for the XPay card-gateway SDK's ApiUtils (not served here): reads the @URI path of
 * an API method.
 */
package it.evroza.xpay.WebApi.Utils;

import it.evroza.xpay.WebApi.Annotations.URI;

public final class ApiUtils {

    private ApiUtils() {
    }

    /** The uriName of the method's @URI, or null when the method or the annotation is missing. */
    public static String getURIByAPI(Class<?> apiClass, String methodName, Class<?>[] parameterTypes) {
        try {
            URI uri = apiClass.getDeclaredMethod(methodName, parameterTypes).getAnnotation(URI.class);
            return uri == null ? null : uri.uriName();
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
