/*
 * Part of the mobile-payment server stand-in (see PayServer): the user's cards. A card number
 * arrives as positions on an issued keypad and is read back through it; the answers carry it
 * masked. Retailer cards (the customer card of the external card service, type name BRAVETRO) are
 * put on the server by an admin call (PayServer.addRetailerCard) and join the wallet when the user
 * enrols one with its card PIN.
 */
package it.bravetro.payserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class CardCalls {

    private CardCalls() {
    }

    static void register(PayServer server) {
        server.on(Pcp.Op.GET_CARD_LIST_NEW, CardCalls::getCardList);
        server.on(Pcp.Op.GET_CARD_LIST_FOR_TRANSACTION, CardCalls::getCardListForTransaction);
        server.on(Pcp.Op.ADD_CREDIT_CARD, CardCalls::addCreditCard);
        server.on(Pcp.Op.ADD_PAYMENT_METHOD_TYPE_CC, CardCalls::addCreditCard);
        server.on(Pcp.Op.CANCEL_PAYMENT_METHOD_TYPE_CC, CardCalls::cancelCreditCard);
        server.on(Pcp.Op.UPDATE_CREDIT_CARD, CardCalls::updateCreditCard);
        server.on(Pcp.Op.SET_DEFAULT_USER_CREDIT_CARD, CardCalls::setDefaultCreditCard);
        server.on(Pcp.Op.CHECK_CC_VALIDITY, CardCalls::checkCcValidity);
        server.on(Pcp.Op.GET_CC_TYPE_INFO, CardCalls::getCcTypeInfo);
        server.on(Pcp.Op.NOTIFY_UPDATE_CARDS, CardCalls::notifyUpdateCards);
        server.on(Pcp.Op.GET_CREDIT_CARDS_EXTERNAL_SERVICE, CardCalls::getCreditCardsExternalService);
        server.on(Pcp.Op.CREDIT_CARD_EXTERNAL_SERVICE_ENROLLMENT, CardCalls::creditCardExternalServiceEnrollment);
    }

    private static ObjectNode getCardList(Call call) {
        Store.User user = call.walletUser();
        return cardList(call, call.store.walletCards(user.id));
    }

    /** The cards a pending payment can be paid with: those not expired and not blocked. */
    private static ObjectNode getCardListForTransaction(Call call) {
        Store.User user = call.walletUser();
        PaymentCalls.payment(call, user, call.number("idTransaction"));
        List<Store.Card> usable = new ArrayList<>();
        for (Store.Card card : call.store.walletCards(user.id)) {
            boolean expired = Views.card(new Views.Card(card), call.baseUrl, call.now).path("isExpired").asBoolean();
            boolean blocked = card.externalType == Pcp.CARD_CUSTOMER && !"A".equals(card.cardStatus);
            if (!expired && !blocked) usable.add(card);
        }
        return cardList(call, usable);
    }

    /**
     * A new card: number as keypad positions, holder, alias, expiry "MM/yy", billing address. The
     * short form (oldCreditCardId) renews a card already in the wallet with a new expiry; its
     * answer gives the card number back as terminalConfig.oldNumber for the gateway's card check.
     * Either way the card stays unverified until the client reports that check passed
     * (notifyUpdateCards).
     */
    private static ObjectNode addCreditCard(Call call) {
        Store.User user = call.walletUser();
        call.authorize(user, false);
        JsonNode json = call.node("creditCard");
        Store.Card card;
        String oldNumber = null;
        if (json.has("oldCreditCardId")) {
            card = walletCard(call, user, json.path("oldCreditCardId").asInt());
            oldNumber = card.pan;
            card.verified = false;
            card.contract = Pcp.token(8);
        } else {
            String pan = call.digits(json.path("pan"));
            if (!isValidNumber(pan)) throw new PcpError(Pcp.CREDIT_CARD_PAN_NOT_VALID, "Card number not valid");
            card = call.store.newCard(user.id, pan, Pcp.CARD_INTERNATIONAL);
            card.holder = Call.text(json, "cardHolder");
            card.billingAddress = json.path("billingAddress").isObject() ? json.get("billingAddress") : null;
            card.isDefault = call.store.walletCards(user.id).size() == 1;
        }
        if (Call.text(json, "cardAlias") != null) card.alias = Call.text(json, "cardAlias");
        int[] expiry = expiry(Call.text(json, "cardExpirationDate"));
        if (expiry != null) {
            card.expireMonth = expiry[0];
            card.expireYear = expiry[1];
        }
        ObjectNode answer = Views.object();
        answer.set("creditCard", Views.card(new Views.Card(card), call.baseUrl, call.now));
        answer.set("terminalConfig", Views.terminal(call.store, oldNumber));
        return answer;
    }

    /** Removes a card from the wallet; a retailer card goes back to the cards the user can enrol. */
    private static ObjectNode cancelCreditCard(Call call) {
        Store.User user = call.walletUser();
        call.authorize(user, true);
        long id = call.number("idCreditCard") != 0 ? call.number("idCreditCard") : call.node("creditCard").path("id").asLong();
        Store.Card card = walletCard(call, user, (int) id);
        if (card.externalType == Pcp.CARD_CUSTOMER) {
            card.enrolled = false;
        } else {
            call.store.cards.remove(card.id);
        }
        if (card.isDefault) {
            card.isDefault = false;
            List<Store.Card> left = call.store.walletCards(user.id);
            if (!left.isEmpty()) left.get(0).isDefault = true;
        }
        return Views.object();
    }

    /** A card's details; a new name alone needs no PIN (the plugin renames a card without one). */
    private static ObjectNode updateCreditCard(Call call) {
        Store.User user = call.walletUser();
        call.authorize(user, false);
        Store.Card card = walletCard(call, user, (int) call.number("idCreditCard"));
        if (call.text("alias") != null) card.alias = call.text("alias");
        if (call.text("holder") != null) card.holder = call.text("holder");
        if (call.number("expireYear") > 0) {
            card.expireMonth = (int) call.number("expireMonth");
            card.expireYear = (int) call.number("expireYear");
        }
        return Views.object();
    }

    private static ObjectNode setDefaultCreditCard(Call call) {
        Store.User user = call.walletUser();
        Store.Card card = walletCard(call, user, (int) call.number("idCreditCard"));
        for (Store.Card other : call.store.walletCards(user.id)) other.isDefault = other == card;
        return Views.object();
    }

    /** Whether a card number typed on a keypad can be added (length and check digit). */
    private static ObjectNode checkCcValidity(Call call) {
        call.walletUser();
        String pan = call.digits(call.node("partialCc").path("pan"));
        return Views.object().put("ok", isValidNumber(pan));
    }

    /** The circuit of the first digits typed, as the image of its logo. */
    private static ObjectNode getCcTypeInfo(Call call) {
        call.walletUser();
        String digits = call.digits(call.node("partialCc").path("pan"));
        if (digits == null) throw new PcpError(Pcp.CREDIT_CARD_PAN_NOT_VALID, "Card number not readable");
        ObjectNode answer = Views.object();
        answer.putObject("partialCreditCard")
                .put("imageUrl", call.baseUrl + "/images/" + Views.Circuit.of(digits).name().toLowerCase() + ".png");
        return answer;
    }

    /** The cards whose check with the card gateway passed, by contract. */
    private static ObjectNode notifyUpdateCards(Call call) {
        Store.User user = call.walletUser();
        Set<String> contracts = new HashSet<>();
        for (JsonNode contract : call.node("contracts")) contracts.add(contract.asText());
        for (Store.Card card : call.store.walletCards(user.id)) {
            if (contracts.contains(card.contract)) card.verified = true;
        }
        return Views.object();
    }

    /** The user's retailer cards not yet in the wallet. */
    private static ObjectNode getCreditCardsExternalService(Call call) {
        Store.User user = call.walletUser();
        List<Store.Card> cards = new ArrayList<>();
        for (Store.Card card : call.store.cards.values()) {
            if (card.userId.equals(user.id) && card.externalType == Pcp.CARD_CUSTOMER && !card.enrolled) cards.add(card);
        }
        ObjectNode answer = cardList(call, cards);
        ArrayNode services = answer.putArray("creditCardExternalServiceList");
        for (Store.Card card : cards) {
            services.addObject()
                    .put("pan", Views.masked(card.pan))
                    .put("name", card.name)
                    .put("surname", card.surname)
                    .put("cellphone", user.cellNumber)
                    .put("type", Pcp.CARD_CUSTOMER);
        }
        return answer;
    }

    /** Enrols a retailer card with its 5-digit card PIN; three wrong PINs block the card. */
    private static ObjectNode creditCardExternalServiceEnrollment(Call call) {
        Store.User user = call.walletUser();
        Store.Card card = call.store.cards.get((int) call.number("idCreditCard"));
        if (card == null || !card.userId.equals(user.id) || card.externalType != Pcp.CARD_CUSTOMER) {
            throw new PcpError(Pcp.CREDIT_CARD_NOT_PRESENT, "Card unknown");
        }
        checkCardPin(card, call.text("pinCard"));
        card.enrolled = true;
        if (call.text("aliasCard") != null) card.alias = call.text("aliasCard");
        if (call.store.walletCards(user.id).size() == 1) card.isDefault = true;
        return Views.card(new Views.Card(card), call.baseUrl, call.now);
    }

    /** The retailer card's own PIN (card enrolment, payments with the card). */
    static void checkCardPin(Store.Card card, String pin) {
        if (!"A".equals(card.cardStatus)) throw new PcpError(Pcp.EXTERNAL_NETS_SERVICE_ERROR_CARD_LOCK, "Card blocked");
        if (card.cardPin.equals(pin)) {
            card.cardPinErrors = 0;
            return;
        }
        card.cardPinErrors++;
        if (card.cardPinErrors >= Store.MAX_PIN_ERRORS) {
            card.cardStatus = "B";
            throw new PcpError(Pcp.EXTERNAL_NETS_SERVICE_ERROR_CARD_LOCK, "Card blocked after too many wrong PINs");
        }
        throw new PcpError(Pcp.EXTERNAL_NETS_SERVICE_ERROR_PINCODE, "Wrong card PIN");
    }

    static Store.Card walletCard(Call call, Store.User user, int id) {
        Store.Card card = call.store.cards.get(id);
        if (card == null || !card.userId.equals(user.id) || !card.enrolled) {
            throw new PcpError(Pcp.CREDIT_CARD_NOT_PRESENT, "Card unknown");
        }
        return card;
    }

    private static ObjectNode cardList(Call call, List<Store.Card> cards) {
        ObjectNode answer = Views.object();
        answer.set("creditCards", Views.cards(cards, call.baseUrl, call.now));
        return answer;
    }

    /** 13 to 19 digits with a valid check digit (Luhn). */
    static boolean isValidNumber(String pan) {
        if (pan == null || pan.length() < 13 || pan.length() > 19) return false;
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int digit = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** "MM/yy" (or "M/yy") as {month, year}; null when it isn't one. */
    private static int[] expiry(String text) {
        if (text == null) return null;
        String[] parts = text.trim().split("/");
        if (parts.length != 2) return null;
        try {
            int month = Integer.parseInt(parts[0].trim());
            int year = Integer.parseInt(parts[1].trim());
            return new int[] {month, year < 100 ? 2000 + year : year};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
