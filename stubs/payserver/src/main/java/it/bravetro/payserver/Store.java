/*
 * Part of the mobile-payment server stand-in (see PayServer): what the server keeps, in memory for
 * the life of the server. PCP sessions and their keys, wallet users with their PIN, enrolled
 * device, pending one-time code, fingerprint tokens and address book, cards, payment requests, the
 * stores they come from, restaurant tables (TableCalls) and the text messages the server would have sent.
 */
package it.bravetro.payserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    /** How long a one-time code sent by text message stays valid. */
    static final long OTP_TTL_MILLIS = 5 * 60 * 1000L;
    /** Wrong PINs in a row that lock the user (and wrong card PINs that lock a retailer card). */
    static final int MAX_PIN_ERRORS = 3;

    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Integer, Card> cards = new LinkedHashMap<>();
    final Map<Long, Payment> payments = new LinkedHashMap<>();
    /** The stores payment requests come from, by name (a request's merchant): whether each takes the retailer card. */
    final Map<String, Boolean> pointsOfSale = new HashMap<>();
    final List<Sms> outbox = new ArrayList<>();
    final TableCalls.Tables tables = new TableCalls.Tables();
    final Keypad keypad;
    /** The card-gateway terminal handed out with card and payment operations. */
    final String terminalSecretKey = Pcp.token(16);
    /** Print text messages and client log lines (the process run). */
    boolean verbose;
    private int nextCardId = 1;
    private long nextPaymentId = 1;
    private int nextAddressId = 1;

    Store(boolean scrambledKeypad) {
        keypad = new Keypad(scrambledKeypad);
    }

    /** A PCP session: its id, the key its payloads are ciphered with and, once logged, its user. */
    static final class Session {
        final String id;
        final byte[] key;
        String userId;
        String authId;
        long authTimestamp;

        Session(String id, byte[] key) {
            this.id = id;
            this.key = key;
        }
    }

    static final class User {
        final String id;
        String externalId;
        String password;
        String cellCountry;
        String cellNumber;
        String status = Pcp.ACTIVE_WEB;
        /** The PIN digits, set at activation; null until then and after a reset. */
        String pin;
        int pinErrors;
        final String userValidation = Pcp.token(16);
        String pincodeValidation;
        String passwordValidationCode;
        /** The one device the wallet is enrolled on, null when none. */
        Device device;
        Otp otp;
        final Set<String> fingerprintTokens = new HashSet<>();
        /** The address book (AddressCalls): shipping and billing addresses by id, in the order added. */
        final Map<Integer, ObjectNode> shippingAddresses = new LinkedHashMap<>();
        final Map<Integer, ObjectNode> billingAddresses = new LinkedHashMap<>();

        User(String id) {
            this.id = id;
        }
    }

    static final class Device {
        final String uuid;
        final String model;
        String notificationToken;
        final String validation = Pcp.token(16);

        Device(String uuid, String model, String notificationToken) {
            this.uuid = uuid;
            this.model = model;
            this.notificationToken = notificationToken;
        }
    }

    static final class Otp {
        final String code;
        final String deviceUuid;
        final long expiresAt;

        Otp(String code, String deviceUuid, long expiresAt) {
            this.code = code;
            this.deviceUuid = deviceUuid;
            this.expiresAt = expiresAt;
        }
    }

    static final class Card {
        final int id;
        final String userId;
        final String pan;
        final int externalType;
        String alias;
        String holder;
        int expireMonth;
        int expireYear;
        boolean isDefault;
        boolean verified;
        String contract = Pcp.token(8);
        JsonNode billingAddress;
        /** Retailer cards only: in the wallet yet, card PIN, its errors, status "A" (active) or "B". */
        boolean enrolled = true;
        String cardPin;
        int cardPinErrors;
        String cardStatus;
        String name;
        String surname;
        long weeklySpendingLimit;
        long weeklyResidual;

        Card(int id, String userId, String pan, int externalType) {
            this.id = id;
            this.userId = userId;
            this.pan = pan;
            this.externalType = externalType;
        }
    }

    static final class Payment {
        final long id;
        final String userId;
        final long amount;
        final int decimalDigits;
        final String currency;
        final String merchant;
        final String description;
        final long created;
        final long expiresAt;
        int status = Pcp.TO_BE_AUTHORIZED;
        long updated;
        Integer cardId;
        String report;

        Payment(long id, String userId, long amount, int decimalDigits, String currency, String merchant,
                String description, long created, long expiresAt) {
            this.id = id;
            this.userId = userId;
            this.amount = amount;
            this.decimalDigits = decimalDigits;
            this.currency = currency;
            this.merchant = merchant;
            this.description = description;
            this.created = created;
            this.updated = created;
            this.expiresAt = expiresAt;
        }
    }

    Session newSession() {
        Session session = new Session(Pcp.token(Pcp.SESSION_ID_LENGTH / 2), Pcp.newKey());
        sessions.put(session.id, session);
        return session;
    }

    Card newCard(String userId, String pan, int externalType) {
        Card card = new Card(nextCardId++, userId, pan, externalType);
        cards.put(card.id, card);
        return card;
    }

    Payment newPayment(String userId, long amount, int decimalDigits, String currency, String merchant,
                       String description, long now, long expiresAt) {
        Payment payment = new Payment(nextPaymentId++, userId, amount, decimalDigits, currency, merchant,
                description, now, expiresAt);
        payments.put(payment.id, payment);
        return payment;
    }

    int newAddressId() {
        return nextAddressId++;
    }

    /** The user's cards in the wallet, in the order they were added. */
    List<Card> walletCards(String userId) {
        List<Card> list = new ArrayList<>();
        for (Card card : cards.values()) {
            if (card.userId.equals(userId) && card.enrolled) list.add(card);
        }
        return list;
    }

    /** A pending payment whose time is up becomes EXPIRED when next looked at. */
    void expireIfDue(Payment payment, long now) {
        if (payment.status == Pcp.TO_BE_AUTHORIZED && now >= payment.expiresAt) {
            payment.status = Pcp.EXPIRED;
            payment.updated = payment.expiresAt;
        }
    }

    /** Sends a new 6-digit code for enrolling the given device to the user's phone. */
    Otp sendOtp(User user, String deviceUuid, long now) {
        String code = String.format("%06d", Pcp.randomInt(1_000_000));
        user.otp = new Otp(code, deviceUuid, now + OTP_TTL_MILLIS);
        String to = (user.cellCountry != null ? user.cellCountry + " " : "") + user.cellNumber;
        Sms sms = new Sms(to, "Codice di verifica del wallet: " + code, code);
        outbox.add(sms);
        if (verbose) System.out.println("[sms] to " + sms.to() + ": " + sms.text());
        return user.otp;
    }

    void removeUser(User user) {
        users.remove(user.id);
        cards.values().removeIf(card -> card.userId.equals(user.id));
        payments.values().removeIf(payment -> payment.userId.equals(user.id));
        for (Session session : sessions.values()) {
            if (user.id.equals(session.userId)) session.userId = null;
        }
    }
}
