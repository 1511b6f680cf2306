/*
 * Stand-in for the XPay card-gateway SDK's 3-D Secure card-check answer (not served here). The
 * stand-in gateway declines, so it never makes one.
 */
package it.evroza.xpay.Models.WebApi.Responses.PrimiPagamentiRecurring;

public class ApiVerificaCarta3DSResponse {
}
