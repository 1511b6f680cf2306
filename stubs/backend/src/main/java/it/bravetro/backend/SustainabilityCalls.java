/*
 * Part of the backend stand-in (see BackendServer): the sustainability hub and its partner
 * programmes.
 *   GET  sustainability/credits               (Bearer) ?initiativeCodes (comma separated)
 *                                             -> SustainabilityCreditsGetResponse
 *   POST initiatives-consent                  (Bearer) InitiativesConsentPostRequest {initiativesConsent}:
 *                                             the user's initiativesConsent becomes that list
 *   GET  aworld/token                         (Bearer) ?name&surname -> {aworldJwt}
 *   POST aworld/subscription                  (Bearer) ?campaignCode, header JwtAuth (an aworld token)
 *   GET  aworld/verify-subscription           (Bearer) the same -> {hasSubscription}
 *   GET  sustainability/coripet-shop-search   (Bearer) ?latitude&longitude&radius -> {shopList}
 *   POST sustainability/coripet-user-info     (Bearer) {bravetroCard} (the user's) -> {sustainabilityInfo}
 *   POST jakala/validate-key-and-add-play     (Bearer) ThunValidateAndAddPlayPost.Request: redeems a code
 *   GET  studiovatore/token                   (Bearer) headers name, fidelityCard, birthDate, regionName,
 *                                             anacanId, thresholdReached -> {studiovatoreJwt}
 *   GET  gamification/sv/profile              (Bearer) header studiovatoreJwt -> SVGamificationProfile
 *   GET  gamification/partners                SVGamificationPartnersResponse {marchiPartnerList}
 * The codes of a collection (catalogue sustainability.json) each count once across all users: an
 * unknown one is answered 404 JKL_VLDK_ADD_PLY_POST_RESOURCE_NOT_FOUND_404, a used one 409
 * JKL_VLDK_ADD_PLY_POST_CONFLICT_409; a redeemed code gives the user a play and a credit of the
 * initiative. Community credits are the catalogue's count plus the credits the users earned here.
 */
package it.bravetro.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.jsonwebtoken.Claims;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SustainabilityCalls {

    private SustainabilityCalls() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Catalogue catalogue = server.catalogue;

        server.on("GET", "sustainability/credits", request -> {
            Account account = store.account(request);
            String codes = request.query("initiativeCodes");
            JsonNode community = catalogue.get("sustainability").path("communityCredits");
            ObjectNode response = JsonNodeFactory.instance.objectNode();
            ArrayNode communityCredits = response.putArray("sustainabilityCommunityCredits");
            ArrayNode userCredits = response.putArray("sustainabilityUserCredits");
            List<String> wanted = new ArrayList<>();
            if (codes == null || codes.isBlank()) community.fieldNames().forEachRemaining(wanted::add);
            else wanted.addAll(List.of(codes.split(",")));
            for (String code : wanted) {
                String initiative = code.trim();
                communityCredits.addObject().put("sustainabilityInitiativeCode", initiative)
                        .put("credits", community.path(initiative).asLong() + store.earnedCredits.getOrDefault(initiative, 0L));
                userCredits.addObject().put("sustainabilityInitiativeCode", initiative)
                        .put("credits", account.credits.getOrDefault(initiative, 0L));
            }
            response.put("fiveMlnThresholdTimestamp", catalogue.get("sustainability").path("fiveMlnThresholdTimestamp").asLong());
            return response;
        });

        server.on("POST", "initiatives-consent", request -> {
            Account account = store.account(request);
            JsonNode consents = request.body.get("initiativesConsent");
            if (consents == null || !consents.isArray()) throw new ApiError(400, "INTV_CNST_POST_INVALID_REQUEST_400");
            account.profile.set("initiativesConsent", consents);
            return null;
        });

        // Aworld

        server.on("GET", "aworld/token", request -> {
            Account account = store.account(request);
            if (request.query("name") == null || request.query("surname") == null) throw new ApiError(400, "AWRLD_TKN_GET_INVALID_REQUEST_400");
            return Map.of("aworldJwt", ServicesCalls.token(account, "aworld",
                    Map.of("name", request.query("name"), "surname", request.query("surname"))));
        });
        server.on("POST", "aworld/subscription", request -> {
            Account account = aworldAccount(store, request);
            account.aworldSubscriptions.add(request.query("campaignCode"));
            return null;
        });
        server.on("GET", "aworld/verify-subscription", request -> {
            Account account = aworldAccount(store, request);
            return Map.of("hasSubscription", account.aworldSubscriptions.contains(request.query("campaignCode")));
        });

        // Coripet

        server.on("GET", "sustainability/coripet-shop-search", request -> {
            store.account(request);
            return Map.of("shopList", ServicesCalls.shopSearch(catalogue, request, "coripet", "coripetEnabled"));
        });
        server.on("POST", "sustainability/coripet-user-info", request -> {
            Account account = store.account(request);
            String card = account.profile.path("fidelityCard").asText(null);
            if (card == null || !card.equals(request.text("bravetroCard"))) throw new ApiError(404, "CRPT_USR_INF_POST_CARD_NOT_FOUND_404");
            // Bottles are counted by the recycling machines, which don't report here: a card starts at none.
            ObjectNode info = JsonNodeFactory.instance.objectNode();
            info.put("registeredUser", true).put("recycledBottles", 0).put("totalRequestedCoupons", 0).put("totalCO2Kgs", 0.0);
            return Map.of("sustainabilityInfo", info);
        });

        // Thun codes

        server.on("POST", "jakala/validate-key-and-add-play", request -> {
            Account account = store.account(request);
            String code = request.text("qrCode");
            String initiative = request.text("sustainabilityInitiativeCode");
            String card = account.profile.path("fidelityCard").asText(null);
            if (code == null || initiative == null || card == null || !card.equals(request.text("fidelityCard"))) {
                throw new ApiError(400, "JKL_VLDK_ADD_PLY_POST_INVALID_REQUEST_400");
            }
            if (!RecipeCalls.texts(catalogue.get("sustainability").path("thunCodes")).contains(code.trim())) {
                throw new ApiError(404, "JKL_VLDK_ADD_PLY_POST_RESOURCE_NOT_FOUND_404");
            }
            if (!store.usedThunCodes.add(code.trim())) throw new ApiError(409, "JKL_VLDK_ADD_PLY_POST_CONFLICT_409");
            account.plays++;
            account.credits.merge(initiative, 1L, Long::sum);
            store.earnedCredits.merge(initiative, 1L, Long::sum);
            return null;
        });

        // Gamification

        server.on("GET", "studiovatore/token", request -> {
            Account account = store.account(request);
            String card = account.profile.path("fidelityCard").asText(null);
            if (card == null || !card.equals(request.header("fidelityCard")) || request.header("name") == null) {
                throw new ApiError(400, "STDVTR_TKN_GET_INVALID_REQUEST_400");
            }
            String region = request.header("regionName") == null ? "" : request.header("regionName");
            return Map.of("studiovatoreJwt", ServicesCalls.token(account, "studiovatore",
                    Map.of("name", request.header("name"), "regionName", region)));
        });
        server.on("GET", "gamification/sv/profile", request -> {
            Account account = store.account(request);
            Claims claims = ServicesCalls.claims(String.valueOf(request.header("studiovatoreJwt")), "studiovatore", account);
            if (claims == null) throw new ApiError(403, "SV_PRFL_GET_INVALID_JWT_403");
            ObjectNode profile = catalogue.get("sustainability").path("gamificationEdition").deepCopy();
            profile.put("name", claims.get("name", String.class));
            profile.put("region", claims.get("regionName", String.class));
            profile.put("userState", "ONBOARDED");
            profile.put("numberOfPlays", account.plays);
            profile.put("creditsNumber", account.credits.values().stream().mapToLong(Long::longValue).sum());
            profile.put("todayInMillis", System.currentTimeMillis());
            return profile;
        });
        server.on("GET", "gamification/partners", request ->
                Map.of("marchiPartnerList", catalogue.get("sustainability").path("partners")));
    }

    /** The account of an Aworld call, whose JwtAuth header must be an aworld token of that account. */
    private static Account aworldAccount(Store store, Request request) {
        Account account = store.account(request);
        if (request.query("campaignCode") == null) throw new ApiError(400, "AWRLD_INVALID_REQUEST_400");
        if (ServicesCalls.claims(String.valueOf(request.header("JwtAuth")), "aworld", account) == null) {
            throw new ApiError(403, "AWRLD_INVALID_JWT_403");
        }
        return account;
    }
}
