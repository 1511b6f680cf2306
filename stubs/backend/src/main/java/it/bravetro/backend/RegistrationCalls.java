/*
 * Part of the backend stand-in (see BackendServer): registration and e-mail confirmation.
 *   POST user                       UserPostRequest, header Notification-Url -> UserPostResponse {userId}
 *   POST social-signin              the same, for a user of the social token (Google/Facebook) the app signed
 *   PUT  email-verification         EmailVerificationRequest {email}: 200 if registered, else 404
 *                                   EMAIL_VRF_PUT_MAIL_NOT_FOUND_404
 *   PUT  email                      EmailPutRequest {fromAddress, cce}: confirms the registration
 *   PUT  resend-registration-email  (Bearer) ?updateGccMail: mails the confirmation link again
 * A new user is TO_BE_VALIDATED until the link of its confirmation mail is followed: the mail goes
 * to the Store's outbox (and is printed by the process), its link being the Notification-Url with
 * the query the app's EmailConfirmed route reads (cce, da, updateGccMail). The chosen store
 * (anacanId) must be one of stores.json; a card code needs the digital sign the server gave it at
 * the card check; a requested digital card gets a new card number.
 */
package it.bravetro.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

final class RegistrationCalls {

    /** The key the app signs its social tokens with (JJWT 0.9.1, HS256). */
    private static final String SOCIAL_TOKEN_KEY = "key_login_social";

    /** UserPostRequest field -> User field, for the fields that are copied as they come. */
    private static final String[][] PROFILE_FIELDS = {
            {"name", "name"},
            {"surname", "surname"},
            {"birthDate", "birthDate"},
            {"gender", "gender"},
            {"fiscalCode", "fiscalCode"},
            {"municipalityBirthPlace", "birthPlace"},
            {"municipalityBirthPlaceCode", "birthPlaceCode"},
            {"residenceAddress", "address"},
            {"civicNumber", "civicNumber"},
            {"postalCode", "postalCode"},
            {"residenceMunicipality", "city"},
            {"residenceMunicipalityCode", "cityCode"},
            {"residenceProvinceCode", "provinceCode"},
            {"residenceCountryCode", "countryCode"},
            {"mobilePhone", "mobilePhone"},
            {"privacyInformationVersion", "privacyInformationVersion"},
    };

    private RegistrationCalls() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Catalogue catalogue = server.catalogue;

        server.on("POST", "user", request -> {
            String password = request.text("password");
            if (password == null) throw new ApiError(400, "USR_POST_INVALID_REQUEST_400");
            Account account = newUser(store, catalogue, request, request.text("email"), "USR_POST");
            account.setPassword(password);
            return Map.of("userId", account.userId);
        });

        server.on("POST", "social-signin", request -> {
            Claims claims;
            try {
                claims = Jwts.parser().setSigningKey(SOCIAL_TOKEN_KEY)
                        .parseClaimsJws(String.valueOf(request.text("socialToken"))).getBody();
            } catch (JwtException | IllegalArgumentException e) {
                throw new ApiError(400, "SCL_SGIN_POST_INVALID_SOCIAL_TOKEN_400");
            }
            // Google tokens carry the account in "sub", Facebook ones in "id".
            String provider = claims.get("sub") != null ? "google" : claims.get("id") != null ? "facebook" : null;
            if (provider == null) throw new ApiError(400, "SCL_SGIN_POST_INVALID_SOCIAL_TOKEN_400");
            String socialId = provider + ":" + claims.get(provider.equals("google") ? "sub" : "id");
            if (store.bySocialId(socialId) != null) throw new ApiError(409, "SCL_SGIN_POST_SOCIAL_USER_ALREADY_REGISTERED_409");

            String email = request.text("email") != null ? request.text("email") : claims.get("email", String.class);
            Account account = newUser(store, catalogue, request, email, "SCL_SGIN_POST");
            if (request.text("password") != null) account.setPassword(request.text("password"));
            store.linkSocialId(account, socialId);
            account.profile.put(provider.equals("google") ? "hasGoogle" : "hasFacebook", true);
            return Map.of("userId", account.userId);
        });

        server.on("PUT", "email-verification", request -> {
            String email = request.text("email");
            if (email == null) throw new ApiError(400, "EMAIL_VRF_PUT_INVALID_REQUEST_400");
            if (store.byEmail(email) == null) throw new ApiError(404, "EMAIL_VRF_PUT_MAIL_NOT_FOUND_404");
            return null;
        });

        server.on("PUT", "email", request -> {
            Account account = store.byEmail(request.text("fromAddress"));
            if (account == null) throw new ApiError(404, "EMAIL_PUT_USER_NOT_FOUND_404");
            String code = request.text("cce");
            if (request.text("toAddress") != null) {
                // The link of an e-mail change (ProfileCalls), not of a registration.
                ProfileCalls.confirmNewEmail(store, account, code, request.text("toAddress"), request.flag("updateGccMail"));
                return null;
            }
            if (account.confirmationCode == null || !account.confirmationCode.equals(code)) {
                throw new ApiError(400, "EMAIL_PUT_CODE_NOT_VALID_400");
            }
            account.confirmationCode = null;
            account.profile.put("state", Account.STATE_ACTIVE);
            return null;
        });

        server.on("PUT", "resend-registration-email", request -> {
            Account account = store.account(request);
            if (account.confirmationCode == null) throw new ApiError(400, "RSND_REG_MAIL_PUT_USER_ALREADY_ACTIVE_400");
            account.updateGccMail = Boolean.parseBoolean(request.query("updateGccMail"));
            sendConfirmation(store, account);
            return null;
        });
    }

    /** Makes the account of a registration (POST user, POST social-signin) and mails its confirmation. */
    private static Account newUser(Store store, Catalogue catalogue, Request request, String email, String op) {
        String anacanId = request.text("anacanId");
        if (email == null || request.text("name") == null || request.text("surname") == null || anacanId == null) {
            throw new ApiError(400, op + "_INVALID_REQUEST_400");
        }
        if (store.byEmail(email) != null) throw new ApiError(409, op + "_EMAIL_ALREADY_USED_409");
        JsonNode shop = catalogue.store(anacanId);
        if (shop == null) throw new ApiError(404, op + "_SHOP_NOT_FOUND_404");

        String cardCode = request.text("cardCode");
        if (cardCode != null) {
            if (!store.digitalSign(cardCode).equals(request.text("digitalSign"))) {
                throw new ApiError(400, op + "_DIGITAL_SIGN_NOT_VALID_400");
            }
            if (store.byCard(cardCode) != null) throw new ApiError(409, op + "_CARD_ALREADY_USED_409");
        }

        Account account = store.newAccount();
        ObjectNode profile = account.profile;
        store.setEmail(account, email);
        for (String[] field : PROFILE_FIELDS) {
            JsonNode value = request.body.get(field[0]);
            if (value != null && !value.isNull()) profile.set(field[1], value);
        }
        ArrayNode privacyList = profile.putArray("privacyList");
        for (JsonNode consent : request.body.path("privacyList")) {
            privacyList.addObject().put("id", consent.path("id").asText()).put("hasConsent", consent.path("hasConsent").asBoolean());
        }
        profile.set("favoriteShop", shop.deepCopy());
        profile.put("cooperativeCode", shop.path("cooperativeCode").asText());
        if (cardCode != null) {
            store.assignCard(account, cardCode);
            profile.put("digitalSign", request.text("digitalSign"));
        } else if (request.flag("dematerializedCardRequired")) {
            store.assignCard(account, store.newDigitalCardNumber());
            profile.put("dematerializedCard", true);
        }
        profile.put("state", Account.STATE_TO_BE_VALIDATED);

        account.confirmationCode = UUID.randomUUID().toString().replace("-", "");
        account.notificationUrl = request.header("Notification-Url");
        account.updateGccMail = request.flag("updateGccMail");
        sendConfirmation(store, account);
        return account;
    }

    private static void sendConfirmation(Store store, Account account) {
        String query = "cce=" + account.confirmationCode
                + "&da=" + URLEncoder.encode(account.email(), StandardCharsets.UTF_8)
                + (account.updateGccMail ? "&updateGccMail=true" : "");
        String page = account.notificationUrl;
        store.sendMail(account.email(), page == null ? query : page + (page.contains("?") ? "&" : "?") + query);
    }
}
