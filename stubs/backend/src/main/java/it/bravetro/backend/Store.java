/*
 * Part of the backend stand-in (see BackendServer): the state the calls keep and change, in
 * memory for the life of the server: accounts, session tokens, issued card numbers and the mails
 * the server "sent" (kept in an outbox and printed, since no mail leaves this machine). Callers
 * hold the Store's lock (BackendServer answers one call at a time).
 */
package it.bravetro.backend;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Store {

    private record Session(String userId, long expiresAt) {
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> userIdByEmail = new HashMap<>();
    private final Map<String, String> userIdBySocialId = new HashMap<>();
    private final Map<String, String> userIdByCard = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<Mail> outbox = new ArrayList<>();
    private final byte[] signKey = new byte[32];
    private final long tokenTtlMillis;
    private long nextCardNumber = 1;
    boolean printMails;
    /** The counters' queues by store and counter (TicketingCalls), the collection codes used and the credits earned (SustainabilityCalls). */
    final Map<String, TicketingCalls.Queue> deskQueues = new HashMap<>();
    final Set<String> usedThunCodes = new HashSet<>();
    final Map<String, Long> earnedCredits = new HashMap<>();

    Store(long tokenTtlMillis) {
        this.tokenTtlMillis = tokenTtlMillis;
        RANDOM.nextBytes(signKey);
    }

    // Accounts

    Account newAccount() {
        Account account = new Account(UUID.randomUUID().toString());
        accounts.put(account.userId, account);
        return account;
    }

    Account byEmail(String email) {
        String userId = email == null ? null : userIdByEmail.get(normalize(email));
        return userId == null ? null : accounts.get(userId);
    }

    Iterable<Account> accounts() {
        return accounts.values();
    }

    void setEmail(Account account, String email) {
        String old = account.email();
        if (old != null) userIdByEmail.remove(normalize(old));
        account.profile.put("email", email);
        userIdByEmail.put(normalize(email), account.userId);
    }

    Account bySocialId(String socialId) {
        String userId = userIdBySocialId.get(socialId);
        return userId == null ? null : accounts.get(userId);
    }

    void linkSocialId(Account account, String socialId) {
        userIdBySocialId.put(socialId, account.userId);
    }

    /** Unlinks the account's social accounts of a provider ("google", "facebook"). */
    void unlinkSocialId(Account account, String provider) {
        userIdBySocialId.entrySet().removeIf(entry -> entry.getKey().startsWith(provider + ":") && entry.getValue().equals(account.userId));
    }

    /** Removes an account and what leads to it: its e-mail, social accounts, card and sessions. */
    void deleteAccount(Account account) {
        accounts.remove(account.userId);
        userIdByEmail.values().removeIf(account.userId::equals);
        userIdBySocialId.values().removeIf(account.userId::equals);
        userIdByCard.values().removeIf(account.userId::equals);
        sessions.values().removeIf(session -> session.userId().equals(account.userId));
    }

    // Cards

    Account byCard(String cardNumber) {
        String userId = userIdByCard.get(cardNumber);
        return userId == null ? null : accounts.get(userId);
    }

    void assignCard(Account account, String cardNumber) {
        account.profile.put("fidelityCard", cardNumber);
        userIdByCard.put(cardNumber, account.userId);
    }

    /** A new 13-digit EAN for a digital card: a running number and the EAN-13 check digit. */
    String newDigitalCardNumber() {
        String number;
        do {
            String body = String.format(Locale.ROOT, "04%010d", nextCardNumber++);
            number = body + ean13CheckDigit(body);
        } while (userIdByCard.containsKey(number));
        return number;
    }

    private static int ean13CheckDigit(String twelveDigits) {
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            int digit = twelveDigits.charAt(i) - '0';
            sum += (i % 2 == 0) ? digit : digit * 3;
        }
        return (10 - sum % 10) % 10;
    }

    /** The digital sign the server gives a checked card; a registration with that card must carry it. */
    String digitalSign(String cardNumber) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
            return HexFormat.of().formatHex(mac.doFinal(cardNumber.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // Sessions

    String newToken(Account account) {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        sessions.put(token, new Session(account.userId, System.currentTimeMillis() + tokenTtlMillis));
        return token;
    }

    /**
     * The account of a call's bearer token. No token, an unknown one (never issued, logged out or
     * replaced by a refresh) or an expired one is answered 401, which makes the app refresh once.
     */
    Account account(Request request) {
        String token = request.bearerToken();
        Session session = token == null ? null : sessions.get(token);
        if (session == null || session.expiresAt() < System.currentTimeMillis()) {
            throw new ApiError(401, "TOKEN_NOT_VALID_401");
        }
        return accounts.get(session.userId());
    }

    /** As account(), for calls that also answer without a session: no token gives null. */
    Account optionalAccount(Request request) {
        return request.bearerToken() == null ? null : account(request);
    }

    /** Replaces a token the server issued (expired or not) with a new one; null if it is unknown. */
    String refresh(String token) {
        Session session = token == null ? null : sessions.remove(token);
        Account account = session == null ? null : accounts.get(session.userId());
        return account == null ? null : newToken(account);
    }

    void revoke(Request request) {
        sessions.remove(request.bearerToken());
    }

    // Mail

    void sendMail(String to, String link) {
        Mail mail = new Mail(to, link);
        outbox.add(mail);
        if (printMails) System.out.println("[mail] to " + to + ": " + link);
    }

    List<Mail> outbox() {
        return List.copyOf(outbox);
    }

    static String normalize(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }
}
