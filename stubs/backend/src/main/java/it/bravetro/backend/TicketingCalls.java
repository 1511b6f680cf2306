/*
 * Part of the backend stand-in (see BackendServer): digital ticketing at the store's counters.
 *   POST   digital-ticketing/department/start-session
 *                                          (Bearer) DTDStartSessionPostRequest {anacanId} -> {sessionToken, shop}
 *   GET    digital-ticketing/department/departments-list
 *                                          (Bearer) ?sessionToken -> DTDDepartementsListGetResponse {list}
 *   GET    digital-ticketing/department/ticket    (Bearer) ?departmentKey&sessionToken -> {ticket}: takes a number
 *   DELETE digital-ticketing/department/ticket    (Bearer) ?departmentKey&sessionToken: gives it back
 * The counters of a store are the catalogue's desks.json (stores.json flags those stores with
 * digitalTicketingDesksEnabled); each account keeps its session and tickets. A session lasts
 * two hours; an unknown or expired one is answered 440, the code the app reads as "start a new
 * session". A counter's queue moves on one number a minute while people
 * wait; a ticket is W (waiting), L (its turn is near or now), U (served) or C (given back).
 */
package it.bravetro.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;
import java.util.UUID;

final class TicketingCalls {

    static final long SESSION_MILLIS = 2 * 60 * 60 * 1000L;
    static final long QUEUE_STEP_MILLIS = 60 * 1000L;

    /** A counter's queue at a store: the last number taken and the number being served. */
    static final class Queue {
        int lastNumber;
        int servedNumber;
        long movedAt = System.currentTimeMillis();
    }

    private TicketingCalls() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Catalogue catalogue = server.catalogue;

        server.on("POST", "digital-ticketing/department/start-session", request -> {
            Account account = store.account(request);
            String anacanId = request.text("anacanId");
            JsonNode shop = anacanId == null ? null : catalogue.store(anacanId);
            if (shop == null) throw new ApiError(404, "DTD_STRT_SSN_POST_SHOP_NOT_FOUND_404");
            if (!catalogue.get("desks").has(anacanId)) throw new ApiError(400, "DTD_STRT_SSN_POST_SHOP_NOT_ENABLED_400");
            account.dtdSessionToken = UUID.randomUUID().toString();
            account.dtdAnacanId = anacanId;
            account.dtdExpiresAt = System.currentTimeMillis() + SESSION_MILLIS;
            account.dtdTickets.clear();
            ObjectNode response = JsonNodeFactory.instance.objectNode();
            response.put("sessionToken", account.dtdSessionToken);
            response.set("shop", ((ObjectNode) shop.deepCopy()).put("digitalTicketingDesksEnabled", true));
            return response;
        });
        server.on("GET", "digital-ticketing/department/departments-list", request -> {
            Account account = dtdAccount(store, request);
            ArrayNode list = JsonNodeFactory.instance.arrayNode();
            for (JsonNode desk : catalogue.get("desks").path(account.dtdAnacanId)) {
                String key = desk.path("key").asText();
                Queue queue = queue(store, account.dtdAnacanId, desk);
                ObjectNode item = list.addObject();
                item.put("key", key).put("description", desk.path("description").asText())
                        .put("type", desk.path("type").asText()).put("state", "A")
                        .put("lastNumber", queue.lastNumber).put("servedNumber", queue.servedNumber);
                ObjectNode ticket = ticket(account, key, queue);
                int before = queue.lastNumber - queue.servedNumber;
                if (ticket != null) {
                    item.set("ticket", ticket);
                    if (isWaiting(ticket)) before = Math.max(0, ticket.path("ticketNumber").asInt() - queue.servedNumber);
                }
                item.put("inQueueBefore", before);
            }
            return Map.of("list", list);
        });
        server.on("GET", "digital-ticketing/department/ticket", request -> {
            Account account = dtdAccount(store, request);
            JsonNode desk = desk(catalogue, account, request.query("departmentKey"));
            Queue queue = queue(store, account.dtdAnacanId, desk);
            ObjectNode ticket = ticket(account, desk.path("key").asText(), queue);
            if (ticket == null || !isWaiting(ticket)) {
                ticket = JsonNodeFactory.instance.objectNode();
                ticket.put("createDate", System.currentTimeMillis()).put("ticketNumber", ++queue.lastNumber).put("status", "W");
                account.dtdTickets.put(desk.path("key").asText(), ticket);
                ticket = ticket(account, desk.path("key").asText(), queue);
            }
            return Map.of("ticket", ticket);
        });
        server.on("DELETE", "digital-ticketing/department/ticket", request -> {
            Account account = dtdAccount(store, request);
            JsonNode desk = desk(catalogue, account, request.query("departmentKey"));
            ObjectNode ticket = ticket(account, desk.path("key").asText(), queue(store, account.dtdAnacanId, desk));
            if (ticket == null || !isWaiting(ticket)) throw new ApiError(404, "DTD_TCKT_DEL_TICKET_NOT_FOUND_404");
            ticket.put("status", "C");
            return null;
        });
    }

    /** The account of a counter call whose sessionToken is the account's live session; else 440. */
    private static Account dtdAccount(Store store, Request request) {
        Account account = store.account(request);
        String token = request.query("sessionToken");
        if (account.dtdSessionToken == null || !account.dtdSessionToken.equals(token)
                || account.dtdExpiresAt < System.currentTimeMillis()) {
            throw new ApiError(440, "DTD_SESSION_EXPIRED_440");
        }
        return account;
    }

    private static JsonNode desk(Catalogue catalogue, Account account, String key) {
        for (JsonNode desk : catalogue.get("desks").path(account.dtdAnacanId)) {
            if (desk.path("key").asText().equals(key)) return desk;
        }
        throw new ApiError(404, "DTD_DEPARTMENT_NOT_FOUND_404");
    }

    /** A counter's queue, moved on by the time passed since it was last looked at. */
    private static Queue queue(Store store, String anacanId, JsonNode desk) {
        Queue queue = store.deskQueues.computeIfAbsent(anacanId + "/" + desk.path("key").asText(), id -> {
            Queue created = new Queue();
            created.servedNumber = desk.path("servedNumber").asInt();
            created.lastNumber = desk.path("lastNumber").asInt();
            return created;
        });
        long now = System.currentTimeMillis();
        long steps = (now - queue.movedAt) / QUEUE_STEP_MILLIS;
        if (steps > 0) {
            queue.servedNumber = (int) Math.min(queue.lastNumber, queue.servedNumber + steps);
            queue.movedAt += steps * QUEUE_STEP_MILLIS;
        }
        return queue;
    }

    /** The account's ticket at a counter with its status brought up to date, or null. */
    private static ObjectNode ticket(Account account, String deskKey, Queue queue) {
        ObjectNode ticket = account.dtdTickets.get(deskKey);
        if (ticket == null || "C".equals(ticket.path("status").asText())) return ticket;
        int number = ticket.path("ticketNumber").asInt();
        ticket.put("status", number < queue.servedNumber ? "U" : number - queue.servedNumber <= 2 ? "L" : "W");
        return ticket;
    }

    private static boolean isWaiting(JsonNode ticket) {
        String status = ticket.path("status").asText();
        return status.equals("W") || status.equals("L");
    }
}
