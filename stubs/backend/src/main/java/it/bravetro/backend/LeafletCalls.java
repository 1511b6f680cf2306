/*
 * Part of the backend stand-in (see BackendServer): leaflets, their products and the user's
 * favourite products.
 *   GET    flyers-pdf                    ?anacanId&idFlyer -> LeafletListResponse {flyerPdfList}: the store's leaflets
 *   GET    flyers-page                   ?page -> {flyerPdfList}: the leaflets of a specialised department page
 *   POST   flyers/search                 LeafletDetailRequest {anacanId, idFlyer} -> LeafletListProductsResponse {leaflets}
 *   POST   flyers/search-fixed-low       LeafletLowFixedDetailRequest -> {leaflets}: the low and fixed prices
 *   GET    flyer-tutorial                LeafletTutorialResponse {flyerTutorialContents}
 *   GET    flyers/suggested-products     (Bearer) PersonalizedProductsResponse {products}: the recommended
 *                                        products of the favourite store's leaflets
 *   POST   user/flyers/products-retrieve (Bearer) {anacanId, idFlyer} -> {itemsFound, items}: the user's favourites
 *   POST   flyers/v2/search-products     (Bearer) {productList: [{idFlyer, lsfId}]} -> {products}
 *   POST   user/flyers/products          (Bearer) {products}: adds favourites -> {result} (risultato OK, or DSL_ERR91
 *                                        for a store that is neither the favourite nor a saved one)
 *   DELETE user/flyers/products          (Bearer) {products: [{userShopProductId}]} -> {result}
 *   GET    ecommerce/wishlists           (Bearer) FavoriteProductsGetResponse {wishlists}
 *   DELETE ecommerce/wishlists/entries   (Bearer) ?wishlistId&productId: 200, or 404 for an unknown entry
 * Leaflets are catalogue flyers.json (each with its stores, anacanIds, or a department page), the
 * low and fixed prices flyers-low-fixed.json; their validity is in days from today (from, to). A
 * product is found by its lsfId, the eanCode (or variantCode) within its leaflet. The e-commerce
 * wishlists are the web shop's (no call adds to them): copied from ecommerce-wishlists.json at first use.
 */
package it.bravetro.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class LeafletCalls {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy").withZone(CardCalls.ZONE);

    private LeafletCalls() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Catalogue catalogue = server.catalogue;

        server.on("GET", "flyers-pdf", request -> {
            String anacanId = request.query("anacanId");
            CustomerCalls.shop(catalogue, anacanId, "FLYRS_PDF_GET");
            String idFlyer = request.query("idFlyer");
            ArrayNode list = JsonNodeFactory.instance.arrayNode();
            for (ObjectNode leaflet : leaflets(catalogue)) {
                if (!CustomerCalls.contains(leaflet.path("anacanIds"), anacanId)) continue;
                if (idFlyer == null || idFlyer.equals(leaflet.path("idFlyer").asText())) list.add(pdf(leaflet));
            }
            return Map.of("flyerPdfList", list);
        });

        server.on("GET", "flyers-page", request -> {
            String page = request.query("page");
            ArrayNode list = JsonNodeFactory.instance.arrayNode();
            for (ObjectNode leaflet : leaflets(catalogue)) {
                if (page != null && page.equals(leaflet.path("page").asText(null))) list.add(pdf(leaflet));
            }
            return Map.of("flyerPdfList", list);
        });

        server.on("POST", "flyers/search", request -> {
            String anacanId = request.text("anacanId");
            String idFlyer = request.text("idFlyer");
            ArrayNode list = JsonNodeFactory.instance.arrayNode();
            for (ObjectNode leaflet : leaflets(catalogue)) {
                if (!leaflet.path("idFlyer").asText().equals(idFlyer)) continue;
                if (anacanId != null && leaflet.has("anacanIds") && !CustomerCalls.contains(leaflet.path("anacanIds"), anacanId)) continue;
                list.add(detail(catalogue, leaflet, anacanId));
            }
            return Map.of("leaflets", list);
        });

        server.on("POST", "flyers/search-fixed-low", request -> {
            ObjectNode leaflet = leaflet(catalogue.get("flyers-low-fixed"));
            return Map.of("leaflets", JsonNodeFactory.instance.arrayNode().add(detail(catalogue, leaflet, null)));
        });

        server.on("GET", "flyer-tutorial", request -> Map.of("flyerTutorialContents", catalogue.get("flyer-tutorial")));

        server.on("GET", "flyers/suggested-products", request -> {
            Account account = store.account(request);
            String anacanId = account.profile.path("favoriteShop").path("anacanId").asText(null);
            ArrayNode products = JsonNodeFactory.instance.arrayNode();
            for (ObjectNode leaflet : leaflets(catalogue)) {
                if (!CustomerCalls.contains(leaflet.path("anacanIds"), anacanId)) continue;
                for (JsonNode product : leaflet.path("products")) {
                    if (!product.path("recommendationTypes").isEmpty()) products.add(product);
                }
            }
            return Map.of("products", products);
        });

        // Favourite leaflet products

        server.on("POST", "user/flyers/products-retrieve", request -> {
            Account account = store.account(request);
            String anacanId = request.text("anacanId");
            String idFlyer = request.text("idFlyer");
            ArrayNode items = JsonNodeFactory.instance.arrayNode();
            for (ObjectNode favourite : account.customer.favouriteProducts) {
                if (anacanId != null && !anacanId.equals(favourite.path("anacanId").asText())) continue;
                if (idFlyer == null || idFlyer.equals(favourite.path("idFlyer").asText())) items.add(favourite);
            }
            ObjectNode response = JsonNodeFactory.instance.objectNode();
            response.put("itemsFound", items.size());
            response.set("items", items);
            return response;
        });

        server.on("POST", "flyers/v2/search-products", request -> {
            store.account(request);
            List<ObjectNode> leaflets = leaflets(catalogue);
            leaflets.add(leaflet(catalogue.get("flyers-low-fixed")));
            ArrayNode products = JsonNodeFactory.instance.arrayNode();
            for (JsonNode wanted : request.body.path("productList")) {
                JsonNode product = product(leaflets, wanted.path("idFlyer").asText(null), wanted.path("lsfId").asText(null));
                if (product != null) products.add(product);
            }
            return Map.of("products", products);
        });

        server.on("POST", "user/flyers/products", request -> {
            Account account = store.account(request);
            List<ObjectNode> leaflets = leaflets(catalogue);
            leaflets.add(leaflet(catalogue.get("flyers-low-fixed")));
            ArrayNode result = JsonNodeFactory.instance.arrayNode();
            for (JsonNode item : request.body.path("products")) {
                String anacanId = item.path("anacanId").asText(null);
                String lsfId = item.path("lsfId").asText(null);
                ObjectNode outcome = result.addObject().put("anacanId", anacanId).put("lsfid", lsfId).put("azione", "INSERIMENTO");
                if (!savedStore(account, anacanId)) {
                    outcome.put("risultato", "DSL_ERR91");
                    continue;
                }
                if (product(leaflets, item.path("idFlyer").asText(null), lsfId) == null) {
                    outcome.put("risultato", "DSL_ERR_PRODUCT_NOT_FOUND");
                    continue;
                }
                ObjectNode favourite = null;
                for (ObjectNode existing : account.customer.favouriteProducts) {
                    if (existing.path("anacanId").asText().equals(anacanId) && existing.path("lsfId").asText().equals(lsfId)
                            && existing.path("idFlyer").asText().equals(item.path("idFlyer").asText())) {
                        favourite = existing;
                    }
                }
                if (favourite == null) {
                    favourite = JsonNodeFactory.instance.objectNode();
                    favourite.put("lsfId", lsfId).put("anacanId", anacanId).put("idFlyer", item.path("idFlyer").asText(null));
                    if (item.hasNonNull("startValidityInMillis")) favourite.put("startValidityInMillis", item.path("startValidityInMillis").asLong());
                    if (item.hasNonNull("endValidityInMilllis")) favourite.put("endValidityInMilllis", item.path("endValidityInMilllis").asLong());
                    favourite.put("userShopProductId", UUID.randomUUID().toString());
                    account.customer.favouriteProducts.add(favourite);
                }
                outcome.put("risultato", "OK").put("idProdottoNegozioUtente", favourite.path("userShopProductId").asText());
            }
            return Map.of("result", result);
        });

        server.on("DELETE", "user/flyers/products", request -> {
            Account account = store.account(request);
            ArrayNode result = JsonNodeFactory.instance.arrayNode();
            for (JsonNode item : request.body.path("products")) {
                String id = item.path("userShopProductId").asText(null);
                ObjectNode outcome = result.addObject().put("idProdottoNegozioUtente", id).put("azione", "CANCELLAZIONE");
                outcome.put("risultato", "DSL_ERR_PRODUCT_NOT_FOUND");
                for (Iterator<ObjectNode> it = account.customer.favouriteProducts.iterator(); it.hasNext(); ) {
                    ObjectNode favourite = it.next();
                    if (favourite.path("userShopProductId").asText().equals(id)) {
                        it.remove();
                        outcome.put("risultato", "OK").put("anacanId", favourite.path("anacanId").asText())
                                .put("lsfid", favourite.path("lsfId").asText());
                    }
                }
            }
            return Map.of("result", result);
        });

        // E-commerce wishlists

        server.on("GET", "ecommerce/wishlists", request -> Map.of("wishlists", wishlists(catalogue, store.account(request))));

        server.on("DELETE", "ecommerce/wishlists/entries", request -> {
            Account account = store.account(request);
            for (JsonNode wishlist : wishlists(catalogue, account)) {
                if (!wishlist.path("wishlistId").asText().equals(request.query("wishlistId"))) continue;
                for (Iterator<JsonNode> it = wishlist.path("entries").iterator(); it.hasNext(); ) {
                    if (it.next().path("product").path("code").asText().equals(request.query("productId"))) {
                        it.remove();
                        return null;
                    }
                }
            }
            throw new ApiError(404, "ECMMRC_WSHLST_DELETE_ENTRY_NOT_FOUND_404");
        });
    }

    /** The leaflets of flyers.json, dated and with their products completed from the leaflet. */
    private static List<ObjectNode> leaflets(Catalogue catalogue) {
        List<ObjectNode> list = new ArrayList<>();
        for (JsonNode item : catalogue.get("flyers")) list.add(leaflet(item));
        return list;
    }

    private static ObjectNode leaflet(JsonNode item) {
        ObjectNode leaflet = CustomerCalls.dated(item, "from", "to");
        long from = leaflet.path("from").asLong();
        long to = leaflet.path("to").asLong() + 24 * 60 * 60 * 1000L - 1;
        leaflet.put("to", to);
        for (JsonNode node : leaflet.path("products")) {
            ObjectNode product = (ObjectNode) node;
            product.put("idFlyer", leaflet.path("idFlyer").asText());
            product.put("startValidityInMillis", from).put("endValidityInMilllis", to);
            product.put("onOfferFrom", from).put("onOfferTo", to);
        }
        return leaflet;
    }

    private static ObjectNode pdf(ObjectNode leaflet) {
        ObjectNode pdf = JsonNodeFactory.instance.objectNode();
        pdf.put("idPdf", leaflet.path("idFlyer").asText());
        pdf.put("name", leaflet.path("name").asText());
        pdf.put("pdfUrl", leaflet.path("pdfUrl").asText(null));
        pdf.put("imageUrl", leaflet.path("imageUrl").asText(null));
        pdf.put("fromDate", DATE.format(Instant.ofEpochMilli(leaflet.path("from").asLong())));
        pdf.put("toDate", DATE.format(Instant.ofEpochMilli(leaflet.path("to").asLong())));
        pdf.put("hasFlyerProducts", !leaflet.path("products").isEmpty());
        pdf.put("mainMechanic", leaflet.path("mainMechanic").asText(null));
        return pdf;
    }

    private static ObjectNode detail(Catalogue catalogue, ObjectNode leaflet, String anacanId) {
        JsonNode shop = anacanId == null ? null : catalogue.store(anacanId);
        ObjectNode detail = JsonNodeFactory.instance.objectNode();
        detail.put("idFlyer", leaflet.path("idFlyer").asText());
        if (shop != null) detail.put("anacanId", anacanId).put("cooperative", shop.path("cooperativeCode").asText());
        detail.put("startValidityInMillis", leaflet.path("from").asLong());
        detail.put("endValidityInMilllis", leaflet.path("to").asLong());
        detail.put("flyerPdfUrl", leaflet.path("pdfUrl").asText(null));
        detail.set("products", leaflet.path("products"));
        return detail;
    }

    private static JsonNode product(List<ObjectNode> leaflets, String idFlyer, String lsfId) {
        for (ObjectNode leaflet : leaflets) {
            if (idFlyer != null && !idFlyer.equals(leaflet.path("idFlyer").asText())) continue;
            for (JsonNode product : leaflet.path("products")) {
                if (lsfId != null && (lsfId.equals(product.path("eanCode").asText(null)) || lsfId.equals(product.path("variantCode").asText(null)))) {
                    return product;
                }
            }
        }
        return null;
    }

    /** The user's favourite store or one of its saved stores. */
    private static boolean savedStore(Account account, String anacanId) {
        if (anacanId == null) return false;
        if (anacanId.equals(account.profile.path("favoriteShop").path("anacanId").asText())) return true;
        return CustomerCalls.contains(CustomerCalls.ids(account.profile.path("wishlistStores"), "anacanId"), anacanId);
    }

    private static ArrayNode wishlists(Catalogue catalogue, Account account) {
        if (account.customer.wishlists == null) {
            ArrayNode wishlists = catalogue.get("ecommerce-wishlists").deepCopy();
            long now = System.currentTimeMillis();
            for (JsonNode wishlist : wishlists) {
                for (JsonNode entry : wishlist.path("entries")) ((ObjectNode) entry).put("addedDate", now);
            }
            account.customer.wishlists = wishlists;
        }
        return account.customer.wishlists;
    }
}
