/*
 * Part of the backend stand-in (see BackendServer): the customer's home, inbox, stores, coupons
 * and rewards.
 *   GET  spotlight                   SpotlightListResponse {bannerDataList}
 *   GET  banners                     (Bearer, or none for a guest) ?componentId&cooperativeName&anacanId -> BannerListResponse {list}
 *   GET  recommendations-tooltips    (Bearer) RecommendationsTooltipsResponse {tooltipList}: those not seen yet
 *   POST recommendations-tooltips    (Bearer) {tooltipId}: marks it seen -> the tooltips left
 *   GET  welcome-page                (Bearer) WelcomePageGetResponse {welcomePage}: the first one not seen yet
 *   POST welcome-page                (Bearer) {welcomePageId}: marks it seen
 *   GET  user-messages               (Bearer) ?counterOnly&notificationId -> NotificationHistoryResponse
 *                                    {messagesHistory, unreadMessagesCounter}
 *   PUT  user-messages               (Bearer) NotificationUpdateRequest {notificationId, read, deleted}
 *   GET  shop-search                 ?anacanId -> {shop}; else ?latitude&longitude&radius (km)&address -> {shopList}
 *                                    nearest first, each with its distance
 *   GET  petrol-stations-search      (Bearer) ?anacanId -> PetrolStationSearchResponse {station, serviceList}
 *   PUT  shop-search/wishlist        (Bearer) ShopWishlistRequest {wishlist}: the user's saved stores (wishlistStores)
 *   PUT  favorite-shop               (Bearer) {anacanId}: the user's favourite store (favoriteShop, cooperativeCode)
 *   POST proximity-notification      (Bearer) ProximityNotificationRequest {deviceId, shopList}: the stores near the user
 *   GET  v2/couponing                (Bearer) ?cooperativeCode -> CouponListResponse {cluster, coupons}
 *   GET  gifts                       ?anacanId -> [GiftGetItem] (the store's own list, else the default one)
 *   GET  mipremio/products-list      ?provinceCode&cooperativeCode -> MiPremioRewardListResponse {catalog, products}
 * Reference data comes from the catalogue files of the same names; dates in them are days from
 * today (dated()), so that they stay current. An unknown store is answered 404 <OP>_SHOP_NOT_FOUND_404.
 */
package it.bravetro.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CustomerCalls {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    private CustomerCalls() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Catalogue catalogue = server.catalogue;

        // Home

        server.on("GET", "spotlight", request -> Map.of("bannerDataList", catalogue.get("spotlight")));

        server.on("GET", "banners", request -> {
            // A guest has no session: the home page still shows the store's banners.
            store.optionalAccount(request);
            String component = request.query("componentId");
            String cooperative = request.query("cooperativeName");
            ArrayNode list = JsonNodeFactory.instance.arrayNode();
            for (JsonNode banner : catalogue.get("banners")) {
                if (!banner.path("componentId").asText().equalsIgnoreCase(component)) continue;
                if (banner.has("cooperativeCodes") && !contains(banner.path("cooperativeCodes"), cooperative)) continue;
                list.add(without(banner, "componentId", "cooperativeCodes"));
            }
            return Map.of("list", list);
        });

        server.on("GET", "recommendations-tooltips", request -> tooltips(catalogue, store.account(request)));

        server.on("POST", "recommendations-tooltips", request -> {
            Account account = store.account(request);
            String id = request.text("tooltipId");
            if (id == null) throw new ApiError(400, "RCMM_TLTP_POST_INVALID_REQUEST_400");
            account.customer.seenTooltips.add(id);
            return tooltips(catalogue, account);
        });

        server.on("GET", "welcome-page", request -> {
            Account account = store.account(request);
            for (JsonNode page : catalogue.get("welcome-pages")) {
                if (!account.customer.seenWelcomePages.contains(page.path("id").asText())) return Map.of("welcomePage", page);
            }
            return null;
        });

        server.on("POST", "welcome-page", request -> {
            Account account = store.account(request);
            String id = request.text("welcomePageId");
            if (id == null || !contains(ids(catalogue.get("welcome-pages"), "id"), id)) {
                throw new ApiError(404, "WLCM_PG_POST_WELCOME_PAGE_NOT_FOUND_404");
            }
            account.customer.seenWelcomePages.add(id);
            return null;
        });

        // Inbox

        server.on("GET", "user-messages", request -> {
            Account account = store.account(request);
            String only = request.query("notificationId");
            ArrayNode list = JsonNodeFactory.instance.arrayNode();
            int unread = 0;
            long now = System.currentTimeMillis();
            for (ObjectNode message : messages(catalogue, account)) {
                if (message.path("deleted").asBoolean() || message.path("validityStartDate").asLong() > now
                        || message.path("validityEndDate").asLong() < now) continue;
                if (!message.path("read").asBoolean()) unread++;
                if (only == null || only.equals(message.path("notificationId").asText())) list.add(message);
            }
            if (only != null && list.isEmpty()) throw new ApiError(404, "USR_MSG_GET_NOTIFICATION_NOT_FOUND_404");
            ObjectNode response = JsonNodeFactory.instance.objectNode();
            if (!"true".equals(request.query("counterOnly"))) response.set("messagesHistory", list);
            return response.put("unreadMessagesCounter", unread);
        });

        server.on("PUT", "user-messages", request -> {
            Account account = store.account(request);
            String id = request.text("notificationId");
            if (id == null || !contains(ids(catalogue.get("user-messages"), "notificationId"), id)) {
                throw new ApiError(404, "USR_MSG_PUT_NOTIFICATION_NOT_FOUND_404");
            }
            ObjectNode state = account.customer.messages.computeIfAbsent(id, key -> JsonNodeFactory.instance.objectNode());
            long now = System.currentTimeMillis();
            // A field left out (null) keeps its mark; a message can be marked unread again, not undeleted.
            if (request.body.hasNonNull("read") && request.flag("read") != state.path("read").asBoolean()) {
                state.put("read", request.flag("read"));
                if (request.flag("read")) state.put("readingDate", now); else state.remove("readingDate");
            }
            if (request.flag("deleted") && !state.path("deleted").asBoolean()) state.put("deleted", true).put("deletingDate", now);
            return null;
        });

        // Stores

        server.on("GET", "shop-search", request -> {
            String anacanId = request.query("anacanId");
            if (anacanId != null && !anacanId.isBlank()) {
                return Map.of("shop", shop(catalogue, anacanId, "SHP_SRCH_GET"));
            }
            return Map.of("shopList", nearby(catalogue, request));
        });

        server.on("GET", "petrol-stations-search", request -> {
            store.account(request);
            String anacanId = request.query("anacanId");
            ObjectNode shop = shop(catalogue, anacanId, "PTRL_STTN_SRCH_GET");
            for (JsonNode station : catalogue.get("petrol-stations")) {
                if (!contains(station.path("anacanIds"), anacanId)) continue;
                ObjectNode found = (ObjectNode) without(station, "anacanIds", "services");
                found.putArray("shopList").add(shop);
                ObjectNode response = JsonNodeFactory.instance.objectNode();
                response.set("station", found);
                response.set("serviceList", station.path("services"));
                return response;
            }
            throw new ApiError(404, "PTRL_STTN_SRCH_GET_STATION_NOT_FOUND_404");
        });

        server.on("PUT", "shop-search/wishlist", request -> {
            Account account = store.account(request);
            ArrayNode saved = JsonNodeFactory.instance.arrayNode();
            for (JsonNode item : request.body.path("wishlist")) {
                JsonNode shop = shop(catalogue, item.path("anacanId").asText(null), "SHP_SRCH_WSHLST_PUT");
                if (contains(ids(saved, "anacanId"), shop.path("anacanId").asText())) continue;
                saved.addObject()
                        .put("anacanId", shop.path("anacanId").asText())
                        .put("name", shop.path("companyName").asText())
                        .put("address", shop.path("address").asText() + ", " + shop.path("municipalityName").asText())
                        .put("cooperativeCode", shop.path("cooperativeCode").asText());
            }
            account.profile.set("wishlistStores", saved);
            return null;
        });

        server.on("PUT", "favorite-shop", request -> {
            Account account = store.account(request);
            ObjectNode shop = shop(catalogue, request.text("anacanId"), "FVRT_SHP_PUT");
            account.profile.set("favoriteShop", shop);
            account.profile.put("cooperativeCode", shop.path("cooperativeCode").asText());
            return null;
        });

        server.on("POST", "proximity-notification", request -> {
            Account account = store.account(request);
            String deviceId = request.text("deviceId");
            if (deviceId == null) throw new ApiError(400, "PRXMT_NTFCTN_POST_INVALID_REQUEST_400");
            Customer customer = account.customer;
            customer.nearbyShops.clear();
            for (JsonNode item : request.body.path("shopList")) {
                shop(catalogue, item.path("anacanId").asText(null), "PRXMT_NTFCTN_POST");
                customer.nearbyShops.put(item.path("anacanId").asText(), item.path("distance").asDouble());
            }
            customer.proximityDeviceId = deviceId;
            customer.proximityReportedAt = System.currentTimeMillis();
            return null;
        });

        // Coupons and rewards

        server.on("GET", "v2/couponing", request -> {
            store.account(request);
            String cooperative = request.query("cooperativeCode");
            if (cooperative == null || cooperative.isBlank()) throw new ApiError(400, "CPNNG_GET_INVALID_REQUEST_400");
            long now = System.currentTimeMillis();
            ArrayNode coupons = JsonNodeFactory.instance.arrayNode();
            for (JsonNode item : catalogue.get("coupons")) {
                String only = item.path("couponCooperativeCode").asText(null);
                if (only != null && !only.equalsIgnoreCase(cooperative)) continue;
                ObjectNode coupon = dated(item, "promotionStartingDate", "promotionEndingDate");
                long start = coupon.path("promotionStartingDate").asLong();
                long end = coupon.path("promotionEndingDate").asLong();
                coupon.put("expired", end < now);
                coupon.put("arriving", start > now);
                coupon.put("runningOut", end >= now && end - now < 3 * DAY);
                coupons.add(coupon);
            }
            ObjectNode response = JsonNodeFactory.instance.objectNode();
            response.put("cluster", "standard");
            response.set("coupons", coupons);
            return response;
        });

        server.on("GET", "gifts", request -> {
            String anacanId = request.query("anacanId");
            shop(catalogue, anacanId, "GFTS_GET");
            JsonNode gifts = catalogue.get("gifts");
            return gifts.has(anacanId) ? gifts.get(anacanId) : gifts.get("default");
        });

        server.on("GET", "mipremio/products-list", request -> {
            String cooperative = request.query("cooperativeCode");
            JsonNode mipremio = catalogue.get("mipremio-products");
            ArrayNode products = JsonNodeFactory.instance.arrayNode();
            for (JsonNode product : mipremio.path("products")) {
                JsonNode coops = product.path("cooperative");
                if (coops.isEmpty() || cooperative == null || contains(coops, cooperative)) products.add(product);
            }
            ObjectNode response = JsonNodeFactory.instance.objectNode();
            JsonNode catalog = cooperative == null ? null : mipremio.path("catalogs").get(cooperative.toUpperCase(Locale.ROOT));
            response.set("catalog", catalog != null ? catalog : mipremio.path("catalogs").path("default"));
            response.set("products", products);
            return response;
        });
    }

    private static ObjectNode tooltips(Catalogue catalogue, Account account) {
        ArrayNode list = JsonNodeFactory.instance.arrayNode();
        for (JsonNode tooltip : catalogue.get("recommendations-tooltips")) {
            if (!account.customer.seenTooltips.contains(tooltip.path("tooltipId").asText())) list.add(tooltip);
        }
        ObjectNode response = JsonNodeFactory.instance.objectNode();
        response.set("tooltipList", list);
        return response;
    }

    /** The inbox: the catalogue's messages with this user's read and deleted marks. */
    private static List<ObjectNode> messages(Catalogue catalogue, Account account) {
        List<ObjectNode> list = new ArrayList<>();
        for (JsonNode item : catalogue.get("user-messages")) {
            ObjectNode message = dated(item, "validityStartDate", "validityEndDate");
            String id = message.path("notificationId").asText();
            message.put("id", id).put("read", false).put("deleted", false);
            ObjectNode state = account.customer.messages.get(id);
            if (state != null) message.setAll(state);
            list.add(message);
        }
        return list;
    }

    /** The stores within radius km of latitude/longitude (all of them without a radius), or matching address. */
    private static ArrayNode nearby(Catalogue catalogue, Request request) {
        double latitude = parseDouble(request.query("latitude"));
        double longitude = parseDouble(request.query("longitude"));
        double radius = parseDouble(request.query("radius"));
        String address = request.query("address");
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode item : catalogue.get("stores")) {
            ObjectNode shop = item.deepCopy();
            boolean located = !Double.isNaN(latitude) && !Double.isNaN(longitude);
            double distance = located ? distanceKm(latitude, longitude, shop.path("latitude").asDouble(), shop.path("longitude").asDouble()) : 0;
            if (located) shop.put("distance", (float) distance);
            boolean matches = address != null && !address.isBlank() && (shop.path("address").asText() + " "
                    + shop.path("municipalityName").asText() + " " + shop.path("companyName").asText())
                    .toLowerCase(Locale.ROOT).contains(address.trim().toLowerCase(Locale.ROOT));
            boolean inRadius = Double.isNaN(radius) || radius <= 0 || !located || distance <= radius;
            if (matches || (inRadius && (address == null || address.isBlank() || located))) found.add(shop);
        }
        found.sort(Comparator.comparingDouble(shop -> shop.path("distance").asDouble()));
        ArrayNode list = JsonNodeFactory.instance.arrayNode();
        list.addAll(found);
        return list;
    }

    /** A store of stores.json (a copy), or 404 op_SHOP_NOT_FOUND_404. */
    static ObjectNode shop(Catalogue catalogue, String anacanId, String op) {
        JsonNode shop = anacanId == null ? null : catalogue.store(anacanId);
        if (shop == null) throw new ApiError(404, op + "_SHOP_NOT_FOUND_404");
        return shop.deepCopy();
    }

    /** A copy of a catalogue item whose date fields, given as days from today, become epoch ms (local midnight). */
    static ObjectNode dated(JsonNode item, String... fields) {
        ObjectNode copy = item.deepCopy();
        long midnight = LocalDate.now(CardCalls.ZONE).atStartOfDay(CardCalls.ZONE).toInstant().toEpochMilli();
        for (String field : fields) {
            JsonNode days = copy.get(field);
            if (days != null && days.isInt()) copy.put(field, midnight + days.asInt() * DAY);
        }
        return copy;
    }

    /** A copy of a catalogue item without the server's own fields. */
    static JsonNode without(JsonNode item, String... fields) {
        ObjectNode copy = item.deepCopy();
        copy.remove(List.of(fields));
        return copy;
    }

    static boolean contains(JsonNode values, String value) {
        for (JsonNode item : values) {
            if (value != null && item.asText().equalsIgnoreCase(value)) return true;
        }
        return false;
    }

    static ArrayNode ids(JsonNode items, String field) {
        ArrayNode ids = JsonNodeFactory.instance.arrayNode();
        for (JsonNode item : items) ids.add(item.path(field).asText());
        return ids;
    }

    private static double parseDouble(String text) {
        try {
            return text == null || text.isBlank() ? Double.NaN : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
