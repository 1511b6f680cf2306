/*
 * Part of the backend stand-in (see BackendServer): the services menu and the partner sites
 * reached from it.
 *   GET    ecommerce/token                 (Bearer) EcommerceTokenGetResponse {ecommerceJwt}
 *   POST   v2/ecommerce/token              EcommerceTokenPost.Request {anacanId} -> {ecommerceJwt}; with or
 *                                          without Bearer (a guest gets a token for the store alone)
 *   GET    external-browser/token          (Bearer) ExternalBrowserTokenResponse {jwt}
 *   GET    ecommerce/orders/history        (Bearer) ?currentPage&pageSize&serviceType&statuses&time&sort
 *                                          -> EcommerceOrdersHistoryGetResponse {orders, pagination}
 *   GET    ecommerce/orders/code           (Bearer) ?code -> EcommerceOrdersCodeResponse (404 if unknown)
 *   GET    ecommerce/orders/code/receipt   (Bearer) ?code -> the order's receipt as a PDF (404 if it has none)
 *   GET    travel/booking                  (Bearer) TravelBookingsGetResponse {travelBookings}
 *   GET    travel/wishlists                (Bearer) TravelFavoritesGetResponse {travelWishlists}
 *   DELETE travel/wishlists                (Bearer) TravelWishlistDeleteRequest {wishListId}
 *   GET    discovery/insurance-policies    (Bearer) ?fidelityCard (the user's) -> {insurancePolicies}
 *   GET    textbooks-reservation           (Bearer) SchoolBooksInfoDescriptionResponse {text}
 *   GET    school-books/shop-search        (Bearer) ?latitude&longitude&radius -> ShopSearchGetResponse {shopList}
 * The tokens are JWTs the server signs (token()); orders, bookings, wishlists and policies are
 * catalogue files, each account keeping its own travel wishlists.
 */
package it.bravetro.backend;

import com.fasterxml.jackson.annotation.JsonRawValue;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class ServicesCalls {

    static final long TOKEN_TTL_MILLIS = 30 * 60 * 1000L;
    static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /** The key of the JWTs handed to the partner sites (e-commerce, travel, Aworld, gamification). */
    private static final byte[] TOKEN_KEY = new byte[32];

    static {
        new SecureRandom().nextBytes(TOKEN_KEY);
    }

    /** A body sent as it is, not as JSON text (the receipt's PDF, which is plain ASCII). */
    static final class Raw {
        private final String text;

        Raw(String text) {
            this.text = text;
        }

        @JsonValue
        @JsonRawValue
        String text() {
            return text;
        }
    }

    private ServicesCalls() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Catalogue catalogue = server.catalogue;

        // Token hand-off

        server.on("GET", "ecommerce/token", request ->
                Map.of("ecommerceJwt", token(store.account(request), "ecommerce", null)));
        server.on("POST", "v2/ecommerce/token", request -> {
            Account account = store.optionalAccount(request);
            String anacanId = request.text("anacanId");
            if (anacanId == null || catalogue.store(anacanId) == null) throw new ApiError(404, "ECMRC_TKN_POST_SHOP_NOT_FOUND_404");
            return Map.of("ecommerceJwt", token(account, "ecommerce", Map.of("anacanId", anacanId)));
        });
        server.on("GET", "external-browser/token", request -> Map.of("jwt", token(store.account(request), "external-browser", null)));

        // E-commerce orders

        server.on("GET", "ecommerce/orders/history", request -> {
            store.account(request);
            Set<String> statuses = new HashSet<>();
            if (request.query("statuses") != null && !request.query("statuses").isBlank()) {
                statuses.addAll(Arrays.asList(request.query("statuses").split(",")));
            }
            String serviceType = request.query("serviceType");
            long since = since(request.query("time"));
            List<ObjectNode> orders = new ArrayList<>();
            for (JsonNode order : catalogue.get("ecommerce-orders")) {
                ObjectNode detail = order(order);
                if (serviceType != null && !serviceType.isEmpty() && !serviceType.equals(detail.path("serviceType").asText())) continue;
                if (!statuses.isEmpty() && !statuses.contains(detail.path("status").asText())) continue;
                if (detail.path("created").asLong() < since) continue;
                ObjectNode summary = JsonNodeFactory.instance.objectNode();
                for (String field : new String[]{"code", "guid", "created", "status", "statusDisplay", "serviceType",
                        "paymentMode", "paymentInfo", "deliveryAddress", "deliveryAreaName", "timeSlot", "totalPrice"}) {
                    if (detail.has(field)) summary.set(field, detail.get(field));
                }
                orders.add(summary);
            }
            orders.sort(Comparator.comparingLong((ObjectNode order) -> order.path("created").asLong()).reversed());
            int pageSize = Math.max(1, parseInt(request.query("pageSize"), 10));
            int page = Math.max(0, parseInt(request.query("currentPage"), 0));
            int from = Math.min(orders.size(), page * pageSize);
            ObjectNode response = JsonNodeFactory.instance.objectNode();
            response.putArray("orders").addAll(orders.subList(from, Math.min(orders.size(), from + pageSize)));
            response.putObject("pagination").put("currentPage", page).put("pageSize", pageSize)
                    .put("totalResults", orders.size()).put("totalPages", (orders.size() + pageSize - 1) / pageSize)
                    .put("sort", "byDate");
            return response;
        });
        server.on("GET", "ecommerce/orders/code", request -> {
            store.account(request);
            for (JsonNode order : catalogue.get("ecommerce-orders")) {
                if (order.path("code").asText().equals(request.query("code"))) return order(order);
            }
            throw new ApiError(404, "ECMRC_ORD_CODE_GET_ORDER_NOT_FOUND_404");
        });
        server.on("GET", "ecommerce/orders/code/receipt", request -> {
            store.account(request);
            for (JsonNode order : catalogue.get("ecommerce-orders")) {
                if (order.path("code").asText().equals(request.query("code")) && order.path("hasReceipt").asBoolean()) {
                    return new Raw(receipt(order(order)));
                }
            }
            throw new ApiError(404, "ECMRC_ORD_RCPT_GET_RECEIPT_NOT_FOUND_404");
        });

        // Travel

        server.on("GET", "travel/booking", request -> {
            store.account(request);
            return Map.of("travelBookings", catalogue.get("travel-bookings"));
        });
        server.on("GET", "travel/wishlists", request ->
                Map.of("travelWishlists", travelWishlists(store.account(request), catalogue)));
        server.on("DELETE", "travel/wishlists", request -> {
            ArrayNode wishlists = travelWishlists(store.account(request), catalogue);
            Set<String> ids = RecipeCalls.texts(request.body.path("wishListId"));
            if (ids.isEmpty()) throw new ApiError(400, "TRVL_WSHLST_DEL_INVALID_REQUEST_400");
            boolean found = false;
            for (int i = wishlists.size() - 1; i >= 0; i--) {
                if (ids.contains(wishlists.get(i).path("id").asText())) {
                    wishlists.remove(i);
                    found = true;
                }
            }
            if (!found) throw new ApiError(404, "TRVL_WSHLST_DEL_NOT_FOUND_404");
            return null;
        });

        // Insurance

        server.on("GET", "discovery/insurance-policies", request -> {
            Account account = store.account(request);
            String card = account.profile.path("fidelityCard").asText(null);
            if (card == null || !card.equals(request.query("fidelityCard"))) throw new ApiError(404, "INSRNC_PLC_GET_CARD_NOT_FOUND_404");
            long now = System.currentTimeMillis();
            ArrayNode policies = JsonNodeFactory.instance.arrayNode();
            for (JsonNode policy : catalogue.get("insurance-policies")) {
                ObjectNode item = policy.deepCopy();
                item.put("isActive", item.path("fromDate").asLong() <= now && now <= item.path("toDate").asLong());
                policies.add(item);
            }
            return Map.of("insurancePolicies", policies);
        });

        // School books

        server.on("GET", "textbooks-reservation", request -> {
            store.account(request);
            return Map.of("text", catalogue.get("store-services").path("schoolBooks").path("text").asText());
        });
        server.on("GET", "school-books/shop-search", request -> {
            store.account(request);
            return Map.of("shopList", shopSearch(catalogue, request, "schoolBooks", "hasSchoolBooksBookingService"));
        });

    }

    // Tokens

    /** A signed JWT for a partner site: the user (or a guest), its card and store, and the given claims. */
    static String token(Account account, String audience, Map<String, Object> claims) {
        long now = System.currentTimeMillis();
        var builder = Jwts.builder().setAudience(audience).setId(UUID.randomUUID().toString())
                .setIssuedAt(new Date(now)).setExpiration(new Date(now + TOKEN_TTL_MILLIS));
        if (account != null) {
            builder.setSubject(account.userId).claim("email", account.email());
            if (account.profile.hasNonNull("fidelityCard")) builder.claim("fidelityCard", account.profile.get("fidelityCard").asText());
            if (account.profile.path("favoriteShop").hasNonNull("anacanId")) {
                builder.claim("anacanId", account.profile.path("favoriteShop").path("anacanId").asText());
            }
        } else {
            builder.setSubject("guest");
        }
        if (claims != null) claims.forEach(builder::claim);
        return builder.signWith(SignatureAlgorithm.HS256, TOKEN_KEY).compact();
    }

    /** The claims of a token() of this audience that belongs to the account; null if it isn't one. */
    static Claims claims(String token, String audience, Account account) {
        try {
            Claims claims = Jwts.parser().setSigningKey(TOKEN_KEY).requireAudience(audience).parseClaimsJws(token).getBody();
            return account.userId.equals(claims.getSubject()) ? claims : null;
        } catch (JwtException | IllegalArgumentException e) {
            return null;
        }
    }

    // Stores

    /**
     * The stores of store-services.json that offer a service, nearest first, within radius km of
     * latitude/longitude when given, each with the service's flag set and its distance in km.
     */
    static ArrayNode shopSearch(Catalogue catalogue, Request request, String service, String flag) {
        Set<String> ids = RecipeCalls.texts(catalogue.get("store-services").path(service).path("anacanIds"));
        Double latitude = parseDouble(request.query("latitude"));
        Double longitude = parseDouble(request.query("longitude"));
        Double radius = parseDouble(request.query("radius"));
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode shop : catalogue.get("stores")) {
            if (!ids.contains(shop.path("anacanId").asText())) continue;
            ObjectNode item = ((ObjectNode) shop.deepCopy()).put(flag, true);
            if (latitude != null && longitude != null) {
                double km = distanceKm(latitude, longitude, shop.path("latitude").asDouble(), shop.path("longitude").asDouble());
                if (radius != null && radius > 0 && km > radius) continue;
                item.put("distance", (float) km);
            }
            found.add(item);
        }
        found.sort(Comparator.comparingDouble(shop -> shop.path("distance").asDouble()));
        ArrayNode list = JsonNodeFactory.instance.arrayNode();
        list.addAll(found);
        return list;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // Orders

    /** An order of the catalogue as the app reads it: "createdDaysAgo" becomes the created time. */
    private static ObjectNode order(JsonNode order) {
        ObjectNode detail = order.deepCopy();
        detail.remove("createdDaysAgo");
        detail.put("created", System.currentTimeMillis() - order.path("createdDaysAgo").asLong() * DAY_MILLIS);
        return detail;
    }

    /** A one-page PDF receipt of an order: its code, date, lines and total. */
    private static String receipt(JsonNode order) {
        List<String> lines = new ArrayList<>();
        lines.add("Scontrino ordine " + order.path("code").asText());
        lines.add(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date(order.path("created").asLong())));
        lines.add("");
        for (JsonNode entry : order.path("entries")) {
            lines.add(entry.path("quantity").asInt() + " x " + entry.path("product").path("descrizioneArticoloDigital").asText()
                    + "   " + String.format(Locale.ITALY, "%.2f EUR", entry.path("totalPrice").path("value").asDouble()));
        }
        lines.add("");
        lines.add(String.format(Locale.ITALY, "Totale %.2f EUR", order.path("totalPrice").path("value").asDouble()));
        StringBuilder content = new StringBuilder("BT /F1 11 Tf 14 TL 50 800 Td\n");
        for (String line : lines) {
            String ascii = line.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            content.append('(').append(ascii).append(") Tj T*\n");
        }
        content.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString();
    }

    /** The oldest creation time the history's "time" filter lets through. */
    private static long since(String time) {
        long now = System.currentTimeMillis();
        if ("LAST_THREE_MONTH".equals(time)) return now - 91 * DAY_MILLIS;
        if ("LAST_SIX_MONTH".equals(time)) return now - 182 * DAY_MILLIS;
        if ("LAST_YEAR".equals(time)) return now - 365 * DAY_MILLIS;
        return Long.MIN_VALUE;
    }

    private static ArrayNode travelWishlists(Account account, Catalogue catalogue) {
        if (account.travelWishlists == null) account.travelWishlists = catalogue.get("travel-wishlists").deepCopy();
        return account.travelWishlists;
    }

    private static int parseInt(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Double parseDouble(String text) {
        try {
            return text == null || text.isBlank() ? null : Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
