/*
 * Part of the mobile-payment server stand-in (see PayServer): one PCP call as the handlers see it
 * (the operation, its session and its JSON taken out of the root element), with the checks the
 * operations share: who the session belongs to, whether the request comes from the user's enrolled
 * device, and the user's authorization by PIN (positions on an issued keypad) or fingerprint token.
 */
package it.bravetro.payserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.MissingNode;

import java.util.ArrayList;
import java.util.List;

final class Call {

    final Pcp.Op op;
    final Store.Session session;
    final JsonNode body;
    final Store store;
    final String baseUrl;
    final long now = System.currentTimeMillis();

    Call(Pcp.Op op, Store.Session session, JsonNode body, Store store, String baseUrl) {
        this.op = op;
        this.session = session;
        this.body = body == null ? MissingNode.getInstance() : body;
        this.store = store;
        this.baseUrl = baseUrl;
    }

    JsonNode node(String field) {
        return body.path(field);
    }

    /** A field as text; null when absent, null or blank. */
    String text(String field) {
        return text(body, field);
    }

    static String text(JsonNode node, String field) {
        JsonNode value = node.path(field);
        if (value.isMissingNode() || value.isNull()) return null;
        String text = value.asText();
        return text.isBlank() ? null : text;
    }

    long number(String field) {
        return body.path(field).asLong(0);
    }

    Store.Session session() {
        if (session == null) throw new PcpError(Pcp.AUTH_SESSION_NOT_PRESENT, "No PCP session: start one first");
        return session;
    }

    /** The user the session was logged in for. */
    Store.User user() {
        Store.Session session = session();
        if (session.userId == null) throw new PcpError(Pcp.AUTH_SESSION_NOT_PRESENT, "The session is not logged in");
        Store.User user = store.users.get(session.userId);
        if (user == null) throw new PcpError(Pcp.USER_NOT_PRESENT, "User unknown");
        return user;
    }

    /** The session's user, when the request carries the validation of the user's enrolled device. */
    Store.User walletUser() {
        return onEnrolledDevice(user());
    }

    /** The user, when the request carries the validation of the user's enrolled device. */
    Store.User onEnrolledDevice(Store.User user) {
        String deviceValidation = text(node("deviceValidation"), "hash");
        if (user.device == null || !user.device.validation.equals(deviceValidation)) {
            throw new PcpError(Pcp.DEVICE_UNKNOWN, "The wallet is not active on this device");
        }
        return user;
    }

    /**
     * Checks the authorization the request carries: the PIN (pincode.cucpe) or a fingerprint token.
     * With neither, a required authorization fails with PINCODE_NOT_PRESENT.
     */
    void authorize(Store.User user, boolean required) {
        JsonNode cucpe = node("pincode").path("cucpe");
        String fingerprintToken = text("fingerprintToken");
        if (cucpe.isArray() && cucpe.size() > 0) {
            checkPin(user, cucpe);
        } else if (fingerprintToken != null) {
            if (Pcp.LOCKED.equals(user.status)) throw locked();
            if (!user.fingerprintTokens.contains(fingerprintToken)) {
                throw new PcpError(Pcp.PINCODE_VALIDATION_FAILED, "Fingerprint not recognised");
            }
        } else if (required) {
            throw new PcpError(Pcp.PINCODE_NOT_PRESENT, "Authorization required");
        }
    }

    /** Reads the PIN through the keypads it was typed on and compares it with the user's. */
    void checkPin(Store.User user, JsonNode cucpe) {
        if (Pcp.LOCKED.equals(user.status)) throw locked();
        if (user.pin == null) throw new PcpError(Pcp.PINCODE_NOT_PRESENT, "No PIN set");
        String typed = store.keypad.decode(taps(cucpe), now);
        if (user.pin.equals(typed)) {
            user.pinErrors = 0;
            return;
        }
        user.pinErrors++;
        if (user.pinErrors >= Store.MAX_PIN_ERRORS) {
            user.status = Pcp.LOCKED;
            throw locked();
        }
        throw new PcpError(Pcp.PINCODE_VALIDATION_FAILED, "Wrong PIN");
    }

    /** The digits of a secret sent as positions; null when the keypad is unknown or expired. */
    String digits(JsonNode cucpe) {
        return store.keypad.decode(taps(cucpe), now);
    }

    private static List<long[]> taps(JsonNode cucpe) {
        List<long[]> taps = new ArrayList<>();
        for (JsonNode tap : cucpe) {
            taps.add(new long[] {tap.path("id").asLong(-1), tap.path("position").asLong(-1)});
        }
        return taps;
    }

    static PcpError locked() {
        return new PcpError(Pcp.USER_ID_LOCKED, "User locked after too many wrong PINs");
    }
}
