/*
 * Part of the mobile-payment server stand-in (see PayServer): the JSON shapes the SDK reads, with
 * the field names of its model classes (com.dravitro.wallet.api.messages.models: UserJson,
 * SessionJson, ValidationJson, Device, CreditCardJson, TransactionJson, TerminalConfig, ListJson).
 */
package it.bravetro.payserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Collection;

/**
 * Builds the Jackson JSON trees the server sends back from its Store records: users, sessions,
 * login answers, cards, payments, ListJson wrappers and terminal settings, all made through the
 * one shared ObjectMapper. card counts months as year*12+month, so a card is expiring in its
 * expiry month or the month before and expired after it. An expiry year not above 0 leaves both
 * flags false and the date null. Circuit.of picks a card's circuit from the leading digits of its
 * number, while retailer cards (CARD_CUSTOMER) get BRAVETRO. payment looks up its card, and the
 * merchant's flag, in the Store passed in.
 */
final class Views {

    static final ObjectMapper MAPPER = new ObjectMapper();

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    private Views() {
    }

    static ObjectNode object() {
        return MAPPER.createObjectNode();
    }

    static ObjectNode validation(String hash) {
        return object().put("hash", hash);
    }

    static ObjectNode user(Store.User user, boolean withPassword) {
        ObjectNode json = object()
                .put("id", user.id)
                .put("externalId", user.externalId)
                .put("userStatus", user.status)
                // The phone the retailer sends with the sign-up counts as validated.
                .put("cellIsValidated", user.cellNumber != null)
                .put("emailIsValidated", false)
                .put("profileComplete", true);
        if (user.cellNumber != null) {
            json.putObject("cellphone").put("country", user.cellCountry).put("number", user.cellNumber);
        }
        if (withPassword) json.put("pwd", user.password);
        return json;
    }

    static ObjectNode session(Store.Session session) {
        return object()
                .put("authid", session.authId)
                .put("externalAuthId", session.authId)
                .put("timestamp", session.authTimestamp)
                .put("jiffyAuthorizationToken", Pcp.token(16));
    }

    /** The answer's fields of a login or device enrolment: session, user and validations. */
    static ObjectNode login(Store.Session session, Store.User user) {
        ObjectNode json = object();
        json.set("session", session(session));
        json.put("sessionId", session.id);
        json.put("sessionType", Pcp.SESSION_AUTH);
        json.set("userValidation", validation(user.userValidation));
        if (user.device != null) json.set("deviceValidation", validation(user.device.validation));
        json.set("user", user(user, false));
        return json;
    }

    static ObjectNode card(Card card, String baseUrl, long now) {
        Store.Card c = card.card;
        LocalDate today = LocalDate.ofInstant(Instant.ofEpochMilli(now), ZoneId.systemDefault());
        int current = today.getYear() * 12 + today.getMonthValue();
        int expiry = c.expireYear * 12 + c.expireMonth;
        boolean hasExpiry = c.expireYear > 0;
        ObjectNode json = object()
                .put("id", c.id)
                .put("cardAlias", c.alias)
                .put("cardHolder", c.holder)
                .put("cardNumber", masked(c.pan))
                .put("cardExpirationDate", hasExpiry ? String.format("%02d/%02d", c.expireMonth, c.expireYear % 100) : null)
                .put("cardType", card.circuit.id)
                .put("cardTypeName", card.circuit.label)
                .put("imageUrl", baseUrl + "/images/" + card.circuit.name().toLowerCase() + ".png")
                .put("isVerified", c.verified)
                .put("isDefault", c.isDefault)
                .put("isExpiring", hasExpiry && (expiry == current || expiry == current + 1))
                .put("isExpired", hasExpiry && expiry < current)
                .put("contract", c.contract)
                .put("ccType", c.externalType)
                .put("externalCardType", c.externalType);
        if (c.billingAddress != null) json.set("billingAddress", c.billingAddress);
        if (c.externalType == Pcp.CARD_CUSTOMER) {
            json.putObject("externalCardDataDetails")
                    .put("id", c.id)
                    .put("cardStatus", c.cardStatus)
                    .put("weeklySpendingLimit", String.valueOf(c.weeklySpendingLimit))
                    .put("weeklyResidual", String.valueOf(c.weeklyResidual));
        }
        return json;
    }

    static ArrayNode cards(Collection<Store.Card> cards, String baseUrl, long now) {
        ArrayNode array = MAPPER.createArrayNode();
        for (Store.Card card : cards) array.add(card(new Card(card), baseUrl, now));
        return array;
    }

    static ObjectNode payment(Store.Payment payment, Store store) {
        Store.Card card = payment.cardId != null ? store.cards.get(payment.cardId) : null;
        ZoneId zone = ZoneId.systemDefault();
        ObjectNode json = object()
                .put("id", payment.id)
                .put("creationTimestamp", payment.created)
                .put("lastUpdateTimestamp", payment.updated)
                .put("externalStatus", 0)
                .put("to", payment.merchant)
                .put("pdv", payment.merchant)
                .put("shortDescription", payment.description)
                .put("longDescription", payment.description)
                .put("amount", String.valueOf(payment.amount))
                .put("decimalDigits", payment.decimalDigits)
                .put("currency", payment.currency)
                .put("status", payment.status)
                .put("date", String.valueOf(payment.created))
                .put("time", TIME.format(Instant.ofEpochMilli(payment.created).atZone(zone)));
        // Where the request comes from: the channel of the order (0, a till in the store).
        json.putObject("orderData").putObject("orderChannel").put("orderChannel", 0);
        // The retailer card pays only in a store that takes it; a store the server doesn't know takes none.
        json.put("isEnableExternalPayment", store.pointsOfSale.getOrDefault(payment.merchant, false));
        if (card != null) {
            json.put("alias", card.alias);
            if (card.externalType == Pcp.CARD_CUSTOMER) json.put("aliasCarta", card.alias);
        }
        return json;
    }

    /** A ListJson: {"count": n, "item": [...]}. */
    static ObjectNode list(ArrayNode items) {
        ObjectNode json = object().put("count", items.size());
        json.set("item", items);
        return json;
    }

    static ObjectNode terminal(Store store, String oldNumber) {
        return object()
                .put("merchantAlias", "payserver_test")
                .put("group", "payserver")
                .put("secretKey", store.terminalSecretKey)
                .put("oldNumber", oldNumber);
    }

    static String masked(String pan) {
        return "**** **** **** " + pan.substring(Math.max(0, pan.length() - 4));
    }

    /** A card with its circuit, read from the number. */
    static final class Card {
        final Store.Card card;
        final Circuit circuit;

        Card(Store.Card card) {
            this.card = card;
            this.circuit = card.externalType == Pcp.CARD_CUSTOMER ? Circuit.BRAVETRO : Circuit.of(card.pan);
        }
    }

    /**
     * Card circuits by the number's first digits. The ids are the stand-in's own (the SDK only
     * carries them through); BRAVETRO is the type name the plugin recognises retailer cards by.
     */
    enum Circuit {
        OTHER(0, "CARTA", 0x607D8B),
        VISA(1, "VISA", 0x1A1F71),
        MASTERCARD(2, "MASTERCARD", 0xEB001B),
        AMEX(3, "AMEX", 0x2E77BB),
        MAESTRO(4, "MAESTRO", 0x009DDD),
        BRAVETRO(5, "BRAVETRO", 0x2E7D32);

        final int id;
        final String label;
        final int rgb;

        Circuit(int id, String label, int rgb) {
            this.id = id;
            this.label = label;
            this.rgb = rgb;
        }

        static Circuit of(String digits) {
            if (digits == null || digits.isEmpty()) return OTHER;
            int two = digits.length() >= 2 ? Integer.parseInt(digits.substring(0, 2)) : -1;
            int four = digits.length() >= 4 ? Integer.parseInt(digits.substring(0, 4)) : -1;
            if (digits.startsWith("4")) return VISA;
            if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) return MASTERCARD;
            if (two == 34 || two == 37) return AMEX;
            if (two == 50 || (two >= 56 && two <= 69)) return MAESTRO;
            return OTHER;
        }
    }
}
