/*
 * Part of the mobile-payment server stand-in (see PayServer): a call refused with one of the SDK's
 * error codes (Pcp), answered as a FAILED message that carries the code and the text.
 */
package it.bravetro.payserver;

final class PcpError extends RuntimeException {

    final String code;

    PcpError(String code, String message) {
        super(message);
        this.code = code;
    }
}
