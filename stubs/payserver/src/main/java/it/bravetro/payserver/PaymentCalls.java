/*
 * Part of the mobile-payment server stand-in (see PayServer): payment requests and their history.
 * A payment request is created by the admin call (PayServer.createTransaction), waits in
 * TO_BE_AUTHORIZED until the user pays, refuses or it expires. Paying with a card
 * (authorizeTransaction, PIN or fingerprint) through the card gateway leaves it
 * AUTHORIZED_PROCESSING until the client reports the gateway's outcome
 * (notifyUpdatedTransactions: EXECUTED or REFUSED); without the gateway it is EXECUTED at once.
 * Paying with a retailer card (submitPaymentExternalService, card PIN) spends the card's weekly
 * budget and is EXECUTED at once.
 */
package it.bravetro.payserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class PaymentCalls {

    /** Page size of the transaction list (the plugin's list asks by offsets of 5). */
    static final int PAGE_SIZE = 5;

    private PaymentCalls() {
    }

    static void register(PayServer server) {
        server.on(Pcp.Op.GET_PENDING_TRANSACTIONS_LIST, PaymentCalls::getPendingTransactionsList);
        server.on(Pcp.Op.GET_TRANSACTION_LIST, PaymentCalls::getTransactionList);
        server.on(Pcp.Op.GET_TRANSACTION_DETAIL, PaymentCalls::getTransactionDetail);
        server.on(Pcp.Op.AUTHORIZE_TRANSACTION, PaymentCalls::authorizeTransaction);
        server.on(Pcp.Op.SUBMIT_PAYMENT_EXTERNAL_SERVICE, PaymentCalls::submitPaymentExternalService);
        server.on(Pcp.Op.NOTIFY_UPDATED_TRANSACTIONS, PaymentCalls::notifyUpdatedTransactions);
        server.on(Pcp.Op.CANCEL_TRANSACTION, PaymentCalls::cancelTransaction);
        server.on(Pcp.Op.REPORT_ABUSE, PaymentCalls::reportAbuse);
        server.on(Pcp.Op.PRINT_LOG, PaymentCalls::printLog);
    }

    /** The user's payments in the status asked for (the app asks for TO_BE_AUTHORIZED). */
    private static ObjectNode getPendingTransactionsList(Call call) {
        Store.User user = call.walletUser();
        int status = (int) call.number("status");
        ArrayNode items = Views.MAPPER.createArrayNode();
        for (Store.Payment payment : payments(call, user)) {
            if (payment.status == status) items.add(Views.payment(payment, call.store));
        }
        ObjectNode answer = Views.object();
        answer.set("list", Views.list(items));
        return answer;
    }

    /**
     * A page of the user's history. external: only payments made with a retailer card; from: which
     * (0 all, 1 payments, 2 reversals); to: order (0 newest first, 1 oldest first); block: offset
     * of the page.
     */
    private static ObjectNode getTransactionList(Call call) {
        Store.User user = call.walletUser();
        boolean external = call.node("external").asBoolean(false);
        int field = (int) call.number("from");
        boolean oldestFirst = call.number("to") == 1;
        int offset = (int) Math.max(0, call.number("block"));
        List<Store.Payment> selected = new ArrayList<>();
        for (Store.Payment payment : payments(call, user)) {
            Store.Card card = payment.cardId != null ? call.store.cards.get(payment.cardId) : null;
            if (external && (card == null || card.externalType != Pcp.CARD_CUSTOMER)) continue;
            boolean reversal = payment.status == Pcp.WAITING_FOR_REVERSE || payment.status == Pcp.REVERSED_CUSTOMER
                    || payment.status == Pcp.REVERSED_INTERNATIONAL;
            if ((field == 1 && reversal) || (field == 2 && !reversal)) continue;
            selected.add(payment);
        }
        Comparator<Store.Payment> byTime = Comparator.comparingLong(payment -> payment.created);
        selected.sort(oldestFirst ? byTime : byTime.reversed());
        ArrayNode items = Views.MAPPER.createArrayNode();
        for (int i = offset; i < Math.min(selected.size(), offset + PAGE_SIZE); i++) {
            ObjectNode item = Views.payment(selected.get(i), call.store);
            // A retailer card's movements come as its own system keeps them: the amount in cents,
            // with no decimal digits (the plugin's list and detail format them as cents).
            if (external) item.put("decimalDigits", 0);
            items.add(item);
        }
        ObjectNode answer = Views.object();
        answer.set("list", Views.list(items));
        return answer;
    }

    /** A payment and the card it was paid with, if any. */
    private static ObjectNode getTransactionDetail(Call call) {
        Store.User user = call.walletUser();
        Store.Payment payment = payment(call, user, call.number("idTransaction"));
        ObjectNode answer = Views.object();
        answer.set("transaction", Views.payment(payment, call.store));
        Store.Card card = payment.cardId != null ? call.store.cards.get(payment.cardId) : null;
        if (card != null) answer.set("creditCard", Views.card(new Views.Card(card), call.baseUrl, call.now));
        return answer;
    }

    /**
     * Pays a pending request with a wallet card, authorized by PIN or fingerprint. Through the card
     * gateway (externalGateway) the answer names the gateway terminal and the card's expiry.
     */
    private static ObjectNode authorizeTransaction(Call call) {
        Store.User user = call.walletUser();
        Store.Payment payment = pending(call, user, call.number("idTransaction"));
        call.authorize(user, true);
        JsonNode info = call.node("creditPaymentInfo").path(0);
        Store.Card card = CardCalls.walletCard(call, user, info.path("creditCardId").asInt());
        payment.cardId = card.id;
        payment.updated = call.now;
        ObjectNode answer = Views.object();
        if (call.node("externalGateway").asBoolean(false)) {
            payment.status = Pcp.AUTHORIZED_PROCESSING;
            answer.set("terminalConfig", Views.terminal(call.store, null));
            answer.put("expireMonth", card.expireMonth);
            answer.put("expireYear", card.expireYear);
        } else {
            payment.status = Pcp.EXECUTED;
        }
        return answer;
    }

    /** Pays a pending request with a retailer card, authorized by the card PIN (or fingerprint). */
    private static ObjectNode submitPaymentExternalService(Call call) {
        Store.User user = call.walletUser();
        Store.Payment payment = pending(call, user, call.number("idTransaction"));
        Store.Card card = CardCalls.walletCard(call, user, (int) call.number("idCreditCard"));
        if (card.externalType != Pcp.CARD_CUSTOMER) throw new PcpError(Pcp.CREDIT_CARD_NOT_PRESENT, "Not a retailer card");
        JsonNode cucpe = call.node("pincode").path("cucpe");
        if (cucpe.isArray() && cucpe.size() > 0) {
            CardCalls.checkCardPin(card, call.digits(cucpe));
        } else {
            call.authorize(user, true);
        }
        if (payment.amount > card.weeklyResidual) {
            throw new PcpError(Pcp.EXTERNAL_NETS_SERVICE_ERROR_NOT_ENOUGH_CREDIT, "Weekly budget exceeded");
        }
        card.weeklyResidual -= payment.amount;
        payment.cardId = card.id;
        payment.status = Pcp.EXECUTED;
        payment.updated = call.now;
        return Views.object()
                .put("oldAmount", String.valueOf(payment.amount))
                .put("newAmount", String.valueOf(payment.amount));
    }

    /** The card gateway's outcome of a payment authorized through it, as the client reports it. */
    private static ObjectNode notifyUpdatedTransactions(Call call) {
        Store.User user = call.user();
        if (call.node("transactionId").isNumber()) {
            Store.Payment payment = payment(call, user, call.number("transactionId"));
            int outcome = (int) call.number("transactionStatus");
            if (payment.status == Pcp.AUTHORIZED_PROCESSING && (outcome == Pcp.XPAY_SUCCESS || outcome == Pcp.XPAY_KO)) {
                payment.status = outcome == Pcp.XPAY_SUCCESS ? Pcp.EXECUTED : Pcp.REFUSED;
                payment.updated = call.now;
            }
        }
        return Views.object();
    }

    /** The user refuses a pending request. */
    private static ObjectNode cancelTransaction(Call call) {
        Store.User user = call.walletUser();
        Store.Payment payment = pending(call, user, call.number("idTransaction"));
        payment.status = Pcp.CANCELLED;
        payment.updated = call.now;
        return Views.object();
    }

    /** The user refuses a pending request and reports it. */
    private static ObjectNode reportAbuse(Call call) {
        Store.User user = call.walletUser();
        Store.Payment payment = pending(call, user, call.number("idTransaction"));
        call.authorize(user, false);
        payment.status = Pcp.REFUSED;
        payment.report = call.number("refuseType") + " " + call.text("description");
        payment.updated = call.now;
        return Views.object();
    }

    /** A log line of the client (the card-gateway steps of a payment), printed by the process run. */
    private static ObjectNode printLog(Call call) {
        call.session();
        if (call.store.verbose) System.out.println("[client log] " + call.text("log"));
        return Views.object();
    }

    /** The user's payment with this id (its expiry applied); TRANSACTION_UNKNOWN otherwise. */
    static Store.Payment payment(Call call, Store.User user, long id) {
        Store.Payment payment = call.store.payments.get(id);
        if (payment == null || !payment.userId.equals(user.id)) {
            throw new PcpError(Pcp.TRANSACTION_UNKNOWN, "Transaction unknown");
        }
        call.store.expireIfDue(payment, call.now);
        return payment;
    }

    /** The payment, still waiting for the user. */
    private static Store.Payment pending(Call call, Store.User user, long id) {
        Store.Payment payment = payment(call, user, id);
        if (payment.status == Pcp.EXPIRED) throw new PcpError(Pcp.TRANSACTION_EXPIRED, "Transaction expired");
        if (payment.status != Pcp.TO_BE_AUTHORIZED) {
            throw new PcpError(Pcp.GENERIC_ERROR, "Transaction no longer pending (status " + payment.status + ")");
        }
        return payment;
    }

    private static List<Store.Payment> payments(Call call, Store.User user) {
        List<Store.Payment> list = new ArrayList<>();
        for (Store.Payment payment : call.store.payments.values()) {
            if (payment.userId.equals(user.id)) {
                call.store.expireIfDue(payment, call.now);
                list.add(payment);
            }
        }
        return list;
    }
}
