/*
 * Part of the backend stand-in (see BackendServer): one registered user. The profile holds the
 * user as GET user returns it, under the field names of the app's model/remote/data/User.kt; the
 * other fields are the server's own (password hash, pending e-mail confirmation, login attempts,
 * linked social accounts).
 */
package it.bravetro.backend;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

final class Account {

    static final String STATE_TO_BE_VALIDATED = "TO_BE_VALIDATED";
    static final String STATE_ACTIVE = "ACTIVE";

    private static final SecureRandom RANDOM = new SecureRandom();

    final String userId;
    final ObjectNode profile = JsonNodeFactory.instance.objectNode();

    private byte[] salt;
    private byte[] passwordHash;

    /** Code of the pending e-mail confirmation (the link's "cce"), null once confirmed. */
    String confirmationCode;
    /** Page the confirmation link opens, as the registration's Notification-Url header gave it. */
    String notificationUrl;
    boolean updateGccMail;

    int failedLogins;
    long blockedUntil;
    /** A requested social association (SocialCalls): the social account and the code of its link, until confirmed. */
    String socialAssociationId;
    String socialAssociationCode;

    /** What the customer calls keep for this account (Customer). */
    final Customer customer = new Customer();

    // Profile, recipes, services and sustainability (ProfileCalls, RecipeCalls, ServicesCalls, TicketingCalls, SustainabilityCalls)
    /** A requested e-mail change: the new address and the code of its link, until the link is followed. */
    String newEmail;
    String newEmailCode;
    String refreshCouponChoice;
    final Map<String, RecipeCalls.Cookbook> cookbooks = new LinkedHashMap<>();
    final Map<String, ObjectNode> digitalRecipes = new LinkedHashMap<>();
    /** The travel wishlists, copied from the catalogue at first use (null until then). */
    ArrayNode travelWishlists;
    String dtdSessionToken;
    String dtdAnacanId;
    long dtdExpiresAt;
    /** Tickets of the counter session, by counter key. */
    final Map<String, ObjectNode> dtdTickets = new HashMap<>();
    final Set<String> aworldSubscriptions = new HashSet<>();
    /** Sustainability credits earned, by initiative code, and plays won with codes. */
    final Map<String, Long> credits = new HashMap<>();
    int plays;

    Account(String userId) {
        this.userId = userId;
        profile.put("userId", userId);
        // The password the app signs the user in to the mobile-payment server with.
        profile.put("passwordToken", new BigInteger(96, RANDOM).toString(36));
    }

    String email() {
        return profile.path("email").asText(null);
    }

    String state() {
        return profile.path("state").asText(null);
    }

    void setPassword(String password) {
        salt = new byte[16];
        RANDOM.nextBytes(salt);
        passwordHash = hash(password, salt);
    }

    boolean hasPassword() {
        return passwordHash != null;
    }

    boolean checkPassword(String password) {
        return passwordHash != null && password != null
                && MessageDigest.isEqual(passwordHash, hash(password, salt));
    }

    private static byte[] hash(String password, byte[] salt) {
        try {
            KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10_000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
