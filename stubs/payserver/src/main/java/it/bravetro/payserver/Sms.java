/*
 * Part of the mobile-payment server stand-in (see PayServer): a text message the server would have
 * sent (the one-time codes of device enrolment): the number, the text and the code it carries.
 */
package it.bravetro.payserver;

public record Sms(String to, String text, String code) {
}
