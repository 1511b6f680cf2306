/*
 * Part of the mobile-payment server stand-in (see PayServer): a restaurant's shared tables, for the
 * wallet SDK's table service (com.dravitro.wallet.table). A table is put on the server by an admin
 * call (PayServer.createTable) with its code, its number, the restaurant and its items with their
 * prices. Wallet users find it by its code (getTable) and join it (joinTable); on it (updateTable)
 * they select items, or divide the bill into equal shares and select one, and confirm their
 * selection; paying it (payTable) makes a payment request for the selection's total, which the user
 * then pays with a wallet card and the PIN (PaymentCalls: getTransactionDetail, authorizeTransaction);
 * the selection's items count as paid once that payment is EXECUTED. getTableTransaction reads such
 * a payment; leaveTable takes the user off the table, releasing the items they had selected and not
 * confirmed.
 */
package it.bravetro.payserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TableCalls {

    // com.dravitro.wallet.api.messages.enums.ErrorCode (the table service's codes)
    static final String TABLE_CLOSED = "15001";
    static final String USER_NOT_FOUND = "15002";
    static final String USER_ALREADY_JOINED = "15003";
    static final String ITEM_ALREADY_SELECTED = "15004";
    static final String ITEM_ALREADY_CONFIRMED = "15005";
    static final String ITEM_NO_SELECTION_FOUND = "15006";

    // com.dravitro.wallet.table.apis.requests.UpdateTable.Action (codes)
    static final int SELECT_ITEM = 0;
    static final int UNSELECT_ITEM = 1;
    static final int CONFIRM_SELECTION = 2;
    static final int CANCEL_CONFIRM_SELECTION = 3;
    static final int DIVIDE_ITEMS = 4;
    static final int CANCEL_DIVIDE_ITEMS = 5;
    static final int SELECT_ALL_AND_CONFIRM_SELECTION = 8;

    /** Table.status: the whole bill, or divided into equal shares (the only state items are selected in). */
    static final int WHOLE = 0;
    static final int DIVIDED = 1;

    private TableCalls() {
    }

    /** The tables the server keeps. */
    static final class Tables {
        final Map<Long, Table> byId = new LinkedHashMap<>();
        long nextId = 1;
        long nextItemId = 1;
        int nextSelection = 1;
    }

    static final class Table {
        final long id;
        final String code;
        final String number;
        final String storeName;
        final String storeAddress;
        final long created;
        long updated;
        int status = WHOLE;
        boolean closed;
        final List<Item> items = new ArrayList<>();
        /** The users joined, in the order they joined (the first is the table's master). */
        final Set<String> users = new LinkedHashSet<>();
        /** Confirmed selections by id: the user and the payment request made for it. */
        final Map<String, Selection> selections = new LinkedHashMap<>();

        Table(long id, String code, String number, String storeName, String storeAddress, long now) {
            this.id = id;
            this.code = code;
            this.number = number;
            this.storeName = storeName;
            this.storeAddress = storeAddress;
            this.created = now;
            this.updated = now;
        }
    }

    static final class Item {
        final long id;
        final String title;
        final long amount;
        /** A share of a divided bill (the items are hidden meanwhile). */
        final boolean share;
        boolean hidden;
        /** Who selected it, and the confirmed selection it is in. */
        String userId;
        String selectionId;

        Item(long id, String title, long amount, boolean share) {
            this.id = id;
            this.title = title;
            this.amount = amount;
            this.share = share;
        }
    }

    static final class Selection {
        final String id;
        final String userId;
        Long paymentId;

        Selection(String id, String userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    static void register(PayServer server) {
        server.on(Pcp.Op.GET_TABLE, TableCalls::getTable);
        server.on(Pcp.Op.JOIN_TABLE, TableCalls::joinTable);
        server.on(Pcp.Op.UPDATE_TABLE, TableCalls::updateTable);
        server.on(Pcp.Op.PAY_TABLE, TableCalls::payTable);
        server.on(Pcp.Op.LEAVE_TABLE, TableCalls::leaveTable);
        server.on(Pcp.Op.GET_TABLE_TRANSACTION, TableCalls::getTableTransaction);
    }

    /** A new table with its items (title to price in cents); returns its id. */
    static long create(Store store, String code, String number, String storeName, String storeAddress,
                       Map<String, Long> items, long now) {
        Table table = new Table(store.tables.nextId++, code, number, storeName, storeAddress, now);
        for (Map.Entry<String, Long> item : items.entrySet()) {
            table.items.add(new Item(store.tables.nextItemId++, item.getKey(), item.getValue(), false));
        }
        store.tables.byId.put(table.id, table);
        return table.id;
    }

    /** The table by its id or by its code (externalId), as the user may see it. */
    private static ObjectNode getTable(Call call) {
        call.walletUser();
        return answer(call, table(call));
    }

    private static ObjectNode joinTable(Call call) {
        Store.User user = call.walletUser();
        Table table = table(call);
        if (!table.users.add(user.id)) throw new PcpError(USER_ALREADY_JOINED, "Sei già al tavolo");
        table.updated = call.now;
        return answer(call, table);
    }

    private static ObjectNode updateTable(Call call) {
        Store.User user = call.walletUser();
        Table table = joined(call, user, call.node("table").path("id").asLong(-1));
        List<Item> items = new ArrayList<>();
        for (JsonNode id : call.node("table").path("items")) items.add(item(table, id.path("id").asLong(-1)));
        JsonNode params = call.node("params");
        switch ((int) call.number("action")) {
            case SELECT_ITEM:
                for (Item item : items) {
                    if (item.userId != null || item.selectionId != null || item.hidden) {
                        throw new PcpError(ITEM_ALREADY_SELECTED, "Voce già scelta");
                    }
                    item.userId = user.id;
                }
                break;
            case UNSELECT_ITEM:
                for (Item item : items) {
                    if (!user.id.equals(item.userId)) throw new PcpError(ITEM_NO_SELECTION_FOUND, "Voce non scelta");
                    if (item.selectionId != null) throw new PcpError(ITEM_ALREADY_CONFIRMED, "Voce già confermata");
                    item.userId = null;
                }
                break;
            case SELECT_ALL_AND_CONFIRM_SELECTION:
                for (Item item : table.items) {
                    if (item.userId == null && item.selectionId == null && !item.hidden) item.userId = user.id;
                }
                confirm(call, table, user);
                break;
            case CONFIRM_SELECTION:
                confirm(call, table, user);
                break;
            case CANCEL_CONFIRM_SELECTION: {
                Selection selection = table.selections.get(Call.text(params, "externalSelectionId"));
                if (selection == null || !selection.userId.equals(user.id) || paid(call, selection)) {
                    throw new PcpError(ITEM_NO_SELECTION_FOUND, "Selezione non trovata");
                }
                table.selections.remove(selection.id);
                for (Item item : table.items) {
                    if (selection.id.equals(item.selectionId)) item.selectionId = null;
                }
                break;
            }
            case DIVIDE_ITEMS: {
                int shares = params.path("divisionNumber").asInt(0);
                if (shares < 2) throw new PcpError(Pcp.GENERIC_ERROR, "Numero di persone non valido");
                if (table.status == DIVIDED || taken(table)) throw new PcpError(ITEM_ALREADY_SELECTED, "Il conto è già diviso");
                long total = 0;
                for (Item item : table.items) {
                    item.hidden = true;
                    total += item.amount;
                }
                for (int i = 1; i <= shares; i++) {
                    long amount = total / shares + (i == 1 ? total % shares : 0);
                    table.items.add(new Item(call.store.tables.nextItemId++, "Quota " + i + " di " + shares, amount, true));
                }
                table.status = DIVIDED;
                break;
            }
            case CANCEL_DIVIDE_ITEMS:
                if (table.status != DIVIDED || taken(table)) throw new PcpError(ITEM_ALREADY_SELECTED, "Quote già scelte");
                table.items.removeIf(item -> item.share);
                for (Item item : table.items) item.hidden = false;
                table.status = WHOLE;
                break;
            default:
                throw new PcpError(Pcp.GENERIC_ERROR, "Unknown action");
        }
        table.updated = call.now;
        return answer(call, table);
    }

    /** A payment request for the user's confirmed selection, which the user then pays (PaymentCalls). */
    private static ObjectNode payTable(Call call) {
        Store.User user = call.walletUser();
        Table table = joined(call, user, call.number("idTable"));
        Selection selection = table.selections.get(Call.text(call.node("params"), "externalSelectionId"));
        if (selection == null || !selection.userId.equals(user.id) || paid(call, selection)) {
            throw new PcpError(ITEM_NO_SELECTION_FOUND, "Selezione non trovata");
        }
        Store.Payment payment = selection.paymentId != null ? call.store.payments.get(selection.paymentId) : null;
        if (payment != null) call.store.expireIfDue(payment, call.now);
        if (payment == null || payment.status != Pcp.TO_BE_AUTHORIZED) {
            long total = 0;
            for (Item item : table.items) {
                if (selection.id.equals(item.selectionId)) total += item.amount;
            }
            payment = call.store.newPayment(user.id, total, 2, "EUR", table.storeName, "Tavolo " + table.number,
                    call.now, call.now + PayServer.DEFAULT_TRANSACTION_TTL_SECONDS * 1000L);
            selection.paymentId = payment.id;
        }
        return Views.object().put("idTable", table.id).put("idTransaction", payment.id);
    }

    private static ObjectNode leaveTable(Call call) {
        Store.User user = call.walletUser();
        Table table = joined(call, user, call.number("idTable"));
        table.users.remove(user.id);
        for (Item item : table.items) {
            if (user.id.equals(item.userId) && item.selectionId == null) item.userId = null;
        }
        table.updated = call.now;
        return Views.object();
    }

    /** A payment made at a table. */
    private static ObjectNode getTableTransaction(Call call) {
        Store.User user = call.walletUser();
        Store.Payment payment = PaymentCalls.payment(call, user, call.number("idTransaction"));
        ObjectNode transaction = Views.payment(payment, call.store);
        // What the payment was made with: the card charged (none yet while pending), no loyalty cards or coupons.
        ObjectNode details = transaction.putObject("details");
        ArrayNode cards = details.putArray("creditCardList");
        Store.Card card = payment.cardId != null ? call.store.cards.get(payment.cardId) : null;
        if (card != null) {
            cards.addObject().put("alias", card.alias).put("pan", "**** **** **** " + card.pan.substring(card.pan.length() - 4))
                    .put("amount", String.valueOf(payment.amount)).put("currency", payment.currency)
                    .put("decimalDigits", payment.decimalDigits);
        }
        details.putArray("loyaltyList");
        details.putArray("couponList");
        ObjectNode answer = Views.object();
        answer.set("transaction", transaction);
        return answer;
    }

    /* Helpers ***********************************************************************************/

    private static Table table(Call call) {
        String code = call.text("externalId");
        Table found = null;
        for (Table table : call.store.tables.byId.values()) {
            if (code != null ? table.code.equalsIgnoreCase(code.trim()) : table.id == call.number("idTable")) found = table;
        }
        if (found == null) throw new PcpError(Pcp.GENERIC_ERROR, "Tavolo non trovato");
        if (found.closed) throw new PcpError(TABLE_CLOSED, "Il tavolo è stato chiuso");
        return found;
    }

    private static Table joined(Call call, Store.User user, long id) {
        Table table = call.store.tables.byId.get(id);
        if (table == null) throw new PcpError(Pcp.GENERIC_ERROR, "Tavolo non trovato");
        if (table.closed) throw new PcpError(TABLE_CLOSED, "Il tavolo è stato chiuso");
        if (!table.users.contains(user.id)) throw new PcpError(USER_NOT_FOUND, "Non sei al tavolo");
        return table;
    }

    private static Item item(Table table, long id) {
        for (Item item : table.items) {
            if (item.id == id) return item;
        }
        throw new PcpError(ITEM_NO_SELECTION_FOUND, "Voce non trovata");
    }

    /** The user's selected items become one confirmed selection. */
    private static void confirm(Call call, Table table, Store.User user) {
        String id = "SEL" + call.store.tables.nextSelection;
        boolean any = false;
        for (Item item : table.items) {
            if (user.id.equals(item.userId) && item.selectionId == null) {
                item.selectionId = id;
                any = true;
            }
        }
        if (!any) throw new PcpError(ITEM_NO_SELECTION_FOUND, "Nessuna voce scelta");
        call.store.tables.nextSelection++;
        table.selections.put(id, new Selection(id, user.id));
    }

    /** Whether any item is selected or paid (the bill can't be divided or put back then). */
    private static boolean taken(Table table) {
        for (Item item : table.items) {
            if (item.userId != null || item.selectionId != null) return true;
        }
        return false;
    }

    private static boolean paid(Call call, Selection selection) {
        Store.Payment payment = selection.paymentId != null ? call.store.payments.get(selection.paymentId) : null;
        return payment != null && payment.status == Pcp.EXECUTED;
    }

    private static ObjectNode price(long amount) {
        return Views.object().put("amount", amount).put("decimalDigits", 2).put("currencyCode", "EUR");
    }

    /** {"table": Table} as com.dravitro.wallet.table.apis.models.Table reads it. */
    private static ObjectNode answer(Call call, Table table) {
        ObjectNode json = Views.object()
                .put("id", table.id)
                .put("externalId", table.code)
                .put("tableNumber", table.number)
                .put("status", table.status)
                .put("creationDate", table.created)
                .put("updateDate", table.updated);
        json.putObject("store").put("name", table.storeName).put("address", table.storeAddress);
        long total = 0;
        ArrayNode items = json.putArray("items");
        for (Item item : table.items) {
            if (!item.hidden) total += item.amount;
            Selection selection = item.selectionId != null ? table.selections.get(item.selectionId) : null;
            boolean paid = selection != null && paid(call, selection);
            ObjectNode node = items.addObject()
                    .put("id", item.id)
                    .put("externalId", "I" + item.id)
                    .put("status", selection != null && !paid ? 1 : 0)
                    .put("quantity", 1)
                    .put("type", item.hidden ? "hidden" : "article")
                    .put("title", item.title)
                    .put("externalStatus", paid ? "paid" : "not-paid");
            if (item.selectionId != null) node.put("externalSelectionId", item.selectionId);
            if (item.userId != null) node.putObject("user").put("id", item.userId);
            node.set("price", price(item.amount));
        }
        json.set("total", price(total));
        ArrayNode users = json.putArray("users");
        boolean first = true;
        for (String userId : table.users) {
            users.addObject().put("id", userId).put("status", first ? 1 : 0);
            first = false;
        }
        ObjectNode answer = Views.object();
        answer.set("table", json);
        return answer;
    }
}
