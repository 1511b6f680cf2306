/*
 * Stand-in for the XPay card-gateway SDK's Google Pay answer (not served here). The stand-in
 * gateway declines, so it never makes one.
 */
package it.evroza.xpay.Models.WebApi.Responses.GooglePay;

public class ApiGooglePayResponse {
}
