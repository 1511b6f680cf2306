/*
 * Stand-in for the XPay card-gateway SDK's @URI annotation (not served here): the gateway path
 * of an API method, read back by ApiUtils.getURIByAPI.
 */
package it.evroza.xpay.WebApi.Annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface URI {
    String uriName();
}
