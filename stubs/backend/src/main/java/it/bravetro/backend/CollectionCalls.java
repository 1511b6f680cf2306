/*
 * Part of the backend stand-in (see BackendServer): the digital stamps collections, the school
 * vouchers (credits given to a school or sports association) and the balances of the other
 * initiatives (BravetroDays credits).
 *   GET  user/balance-recovery                    (Bearer) ?fidelityCard&initiativeCode -> UserBalanceGet.Response
 *                                                 {initiativeCode, cumulativeBalance, spentBalance, lastUpdate}
 *   GET  digital-stamps/catalog                   (Bearer) ?collection -> DigitalStampCatalogGet.Response {properties, prizes}
 *   GET  digital-stamps/user/collections/history  (Bearer) ?collection -> {movementsList}, one a movement, newest first
 *                                                 (a collection is named by its id or its initiativeCode)
 *   GET  digital-stamps/anacan                    (Bearer) {pdvList}: the stores taking part
 *   POST user/digital-stamps/donation             (Bearer) DigitalStampDonationPost.Request: gives stamps to another card
 *   GET  sustainability/v2/credits                (Bearer) ?initiativeCodes -> {totalCommunityCredits,
 *                                                 totalUserCredits, structuresCredits}
 *   GET  asd/search                               ?datasetReference -> ASDSearchGet.Response {data}: the schools
 *   POST asd/donation                             (Bearer) ASDDonationPost.Request: gives credits to a school
 *   GET  favorite-asd                             (Bearer) {asdId}
 *   PUT  favorite-asd                             (Bearer) {asdId}
 * Collections are catalogue digital-stamps.json (by collection id, each with its initiativeCode);
 * a card gets WELCOME_STAMPS of a collection the first time it looks at it (there are no tills here
 * to collect them at). Credits are the user's sustainability credits (Account.credits, earned with
 * SustainabilityCalls); a donation spends them. Schools are catalogue asd.json. The other initiatives
 * are catalogue initiatives.json (by initiativeCode): a card starts with its startingBalance, as it
 * starts a collection with its welcome stamps.
 */
package it.bravetro.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

final class CollectionCalls {

    static final long WELCOME_STAMPS = 20;

    private CollectionCalls() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Catalogue catalogue = server.catalogue;

        server.on("GET", "user/balance-recovery", request -> {
            Account account = store.account(request);
            String card = request.query("fidelityCard");
            String initiative = request.query("initiativeCode");
            if (card == null || !card.equals(account.profile.path("fidelityCard").asText()) || initiative == null) {
                throw new ApiError(404, "USR_BLNC_RCV_GET_ESB_NOTFOUND_404");
            }
            ObjectNode response = JsonNodeFactory.instance.objectNode().put("initiativeCode", initiative);
            JsonNode collection = collectionOf(catalogue, initiative);
            JsonNode other = catalogue.get("initiatives").get(initiative);
            if (collection != null || other != null) {
                List<Customer.Movement> movements = collection != null ? ledger(account, collection)
                        : ledger(account, initiative, "Saldo iniziale", other.path("startingBalance").asLong());
                long earned = 0;
                long spent = 0;
                long last = 0;
                for (Customer.Movement movement : movements) {
                    if (movement.points() > 0) earned += movement.points();
                    else spent -= movement.points();
                    last = Math.max(last, movement.date());
                }
                return response.put("cumulativeBalance", earned).put("spentBalance", spent).put("lastUpdate", last);
            }
            Long credits = account.credits.get(initiative);
            Long spent = account.customer.spentCredits.get(initiative);
            if (credits == null && spent == null) throw new ApiError(404, "USR_BLNC_RCV_GET_ESB_NOTFOUND_404");
            long balance = credits == null ? 0 : credits;
            long used = spent == null ? 0 : spent;
            return response.put("cumulativeBalance", balance + used).put("spentBalance", used).put("lastUpdate", System.currentTimeMillis());
        });

        server.on("GET", "digital-stamps/catalog", request -> {
            store.account(request);
            JsonNode collection = collection(catalogue, request.query("collection"), "DIGITAL_STAMPS_CATALOG_GET");
            ObjectNode response = JsonNodeFactory.instance.objectNode();
            response.set("properties", CustomerCalls.dated(collection.path("properties"),
                    "visibilityFrom", "visibilityTo", "validityFrom", "validityTo"));
            response.set("prizes", collection.path("prizes"));
            return response;
        });

        server.on("GET", "digital-stamps/user/collections/history", request -> {
            Account account = store.account(request);
            JsonNode collection = collection(catalogue, request.query("collection"), "DIGITAL_STAMPS_HISTORY_GET");
            TreeMap<Long, ArrayNode> days = new TreeMap<>();
            for (Customer.Movement movement : ledger(account, collection)) {
                days.computeIfAbsent(movement.date(), key -> JsonNodeFactory.instance.arrayNode()).addObject()
                        .put("labelKey", "mobileapp_label_digital_stamps_cause_" + movement.code())
                        .put("code", movement.code())
                        .put("cause", movement.cause())
                        .put("points", movement.points());
            }
            ArrayNode list = JsonNodeFactory.instance.arrayNode();
            for (Map.Entry<Long, ArrayNode> day : days.descendingMap().entrySet()) {
                list.addObject().put("date", day.getKey()).set("details", day.getValue());
            }
            return Map.of("movementsList", list);
        });

        server.on("GET", "digital-stamps/anacan", request -> {
            store.account(request);
            return Map.of("pdvList", catalogue.get("digital-stamps").path("anacanIds"));
        });

        server.on("POST", "user/digital-stamps/donation", request -> {
            Account account = store.account(request);
            String op = "DIGITAL_STAMPS_DONATION_POST";
            if (!account.profile.hasNonNull("fidelityCard")) throw new ApiError(404, op + "_USER_NOT_FOUND_404");
            JsonNode collection = collection(catalogue, request.text("collection"), op);
            String target = request.text("fidelityCardTarget");
            long points = CardCalls.parseLong(request.text("points"), 0);
            if (target == null || points <= 0) throw new ApiError(400, op + "_REMOTE_FIELD_CHECK_400");
            if (target.equals(account.profile.path("fidelityCard").asText())) throw new ApiError(400, op + "_FIDELITY_INCONGRUENT_DATA_400");
            for (Account other : store.accounts()) {
                if (target.equals(other.profile.path("bravetroCard").asText())) throw new ApiError(400, op + "_BRAVETRO_CARD_NOT_ALLOWED_400");
            }
            Account receiver = store.byCard(target);
            if (receiver == null) throw new ApiError(404, op + "_FIDELITY_CARD_NOT_FOUND_404");
            if (!Account.STATE_ACTIVE.equals(receiver.state())) throw new ApiError(404, op + "_USER_NOT_ACTIVE_404");
            List<Customer.Movement> from = ledger(account, collection);
            long balance = from.stream().mapToLong(Customer.Movement::points).sum();
            if (points > balance) throw new ApiError(400, op + "_REMOTE_FIELD_CHECK_400");
            List<Customer.Movement> to = ledger(receiver, collection);
            long now = System.currentTimeMillis();
            from.add(new Customer.Movement(now, "BDD", "Bollini donati", -points, 0, null));
            to.add(new Customer.Movement(now, "BDR", "Bollini ricevuti", points, 0, null));
            return null;
        });

        server.on("GET", "sustainability/v2/credits", request -> {
            Account account = store.account(request);
            String codes = request.query("initiativeCodes");
            JsonNode community = catalogue.get("sustainability").path("communityCredits");
            ObjectNode response = JsonNodeFactory.instance.objectNode();
            ArrayNode communityCredits = response.putArray("totalCommunityCredits");
            ArrayNode userCredits = response.putArray("totalUserCredits");
            for (String code : codes == null ? new String[0] : codes.split(",")) {
                String initiative = code.trim();
                if (initiative.isEmpty()) continue;
                communityCredits.addObject().put("sustainabilityInitiativeCode", initiative)
                        .put("credits", community.path(initiative).asLong() + store.earnedCredits.getOrDefault(initiative, 0L));
                userCredits.addObject().put("sustainabilityInitiativeCode", initiative)
                        .put("credits", account.credits.getOrDefault(initiative, 0L));
            }
            ArrayNode structures = response.putArray("structuresCredits");
            for (JsonNode school : catalogue.get("asd").path("data")) {
                String id = school.path("itemCode").asText();
                long all = 0;
                for (Account other : store.accounts()) all += other.customer.donations.getOrDefault(id, 0L);
                if (all == 0) continue;
                structures.addObject().put("structureId", id)
                        .put("userCredits", account.customer.donations.getOrDefault(id, 0L))
                        .put("communityCredits", all);
            }
            return response;
        });

        server.on("GET", "asd/search", request -> {
            JsonNode asd = catalogue.get("asd");
            String reference = request.query("datasetReference");
            if (reference != null && !reference.isBlank() && !reference.equals(asd.path("datasetReference").asText())) {
                throw new ApiError(404, "ASD_SRCH_GET_DATASET_NOT_FOUND_404");
            }
            ObjectNode response = JsonNodeFactory.instance.objectNode();
            response.put("datasetLength", asd.path("data").size());
            response.put("datasetReference", asd.path("datasetReference").asText());
            response.put("statusCode", 200);
            response.set("data", asd.path("data"));
            return response;
        });

        server.on("POST", "asd/donation", request -> {
            Account account = store.account(request);
            String beneficiary = request.text("beneficiary");
            String initiative = request.text("initiativeCode");
            long amount = request.body.path("amount").asLong();
            if (initiative == null || amount <= 0) throw new ApiError(400, "ASD_DNTN_POST_INVALID_REQUEST_400");
            if (!CustomerCalls.contains(CustomerCalls.ids(catalogue.get("asd").path("data"), "itemCode"), beneficiary)) {
                throw new ApiError(404, "ASD_DNTN_POST_BENEFICIARY_NOT_FOUND_404");
            }
            long balance = account.credits.getOrDefault(initiative, 0L);
            if (amount > balance) throw new ApiError(400, "ASD_DNTN_POST_INSUFFICIENT_CREDITS_400");
            account.credits.put(initiative, balance - amount);
            account.customer.spentCredits.merge(initiative, amount, Long::sum);
            account.customer.donations.merge(beneficiary, amount, Long::sum);
            ObjectNode data = JsonNodeFactory.instance.objectNode();
            data.put("statusMessage", "OK");
            data.put("responseDate", Instant.now().toString());
            data.put("responseId", UUID.randomUUID().toString());
            data.put("amount", amount);
            data.put("beneficiary", beneficiary);
            return Map.of("data", data);
        });

        server.on("GET", "favorite-asd", request -> {
            Account account = store.account(request);
            ObjectNode response = JsonNodeFactory.instance.objectNode();
            if (account.customer.favoriteAsd != null) response.put("asdId", account.customer.favoriteAsd);
            return response;
        });

        server.on("PUT", "favorite-asd", request -> {
            Account account = store.account(request);
            String id = request.text("asdId");
            if (!CustomerCalls.contains(CustomerCalls.ids(catalogue.get("asd").path("data"), "itemCode"), id)) {
                throw new ApiError(404, "FVRT_ASD_PUT_ASD_NOT_FOUND_404");
            }
            account.customer.favoriteAsd = id;
            return null;
        });
    }

    private static JsonNode collection(Catalogue catalogue, String id, String op) {
        JsonNode collection = id == null ? null : catalogue.get("digital-stamps").path("collections").get(id);
        // The app names a collection by its id (catalogue) or by its initiative code (history).
        if (collection == null && id != null) collection = collectionOf(catalogue, id);
        if (collection == null) throw new ApiError(404, op + "_COLLECTION_NOT_FOUND_404");
        return collection;
    }

    private static JsonNode collectionOf(Catalogue catalogue, String initiativeCode) {
        for (JsonNode collection : catalogue.get("digital-stamps").path("collections")) {
            if (collection.path("properties").path("initiativeCode").asText().equals(initiativeCode)) return collection;
        }
        return null;
    }

    /** The stamps of a collection on the user's card, starting with the welcome stamps. */
    private static List<Customer.Movement> ledger(Account account, JsonNode collection) {
        String initiative = collection.path("properties").path("initiativeCode").asText();
        return ledger(account, initiative, "Bollini di benvenuto", WELCOME_STAMPS);
    }

    /** The balance of an initiative on the user's card, starting with its first movement of start points. */
    private static List<Customer.Movement> ledger(Account account, String initiative, String cause, long start) {
        if (!account.profile.hasNonNull("fidelityCard")) return new ArrayList<>();
        return account.customer.ledgers.computeIfAbsent(initiative, key -> {
            List<Customer.Movement> movements = new ArrayList<>();
            movements.add(new Customer.Movement(System.currentTimeMillis(), "BAS", cause, start, 0, null));
            return movements;
        });
    }
}
