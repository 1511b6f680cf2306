/*
 * Part of the backend stand-in (see BackendServer): profile, settings, consents and the refresh
 * campaign.
 *   PUT    user                  (Bearer) UserPutRequest: changes the user's data and consents; a phone or
 *                                mobile phone that is not a number is answered 400 USR_PUT_INVALID_REQUEST_400
 *   DELETE user                  (Bearer) UserDeleteRequest: deletes the account, which ends its sessions
 *   PUT    change-mail           (Bearer) ChangeEmailPutRequest {email, password, updateGccMail},
 *                                header Notification-Url: mails a confirmation link to the new address
 *   PUT    v2/change-mail        (Bearer) the same without the password
 *   PUT    v3/change-password    (Bearer) ChangePasswordPutRequest {password, currentPassword}
 *   PUT    v2/change-password    (Bearer) ChangePasswordV2PutRequest {password}: sets a password without the
 *                                current one (a user who unlinks the last social account)
 *   GET    regulations           ?cooperativeCode -> RegulationGet.Response {regulations}
 *   GET    informatives          ?cooperativeCode -> InformativeGet.Response {informatives}
 *   GET    privacy               ?cooperativeCode&userTypology -> PrivacyResponse {singleUserPrivacy}
 *   POST   refresh-coupon-choice (Bearer) RefreshCouponChoicePost.Request {refreshCouponTipology}
 *   DELETE redis-cache           (Bearer) RedisCacheDeleteRequest {keys}: drops the cached label files
 *   PUT    mobile-payment/phone-number (Bearer) PaymentModifyPhoneNumberRequest {phoneNumber}: the
 *                                number of the mobile payment, GET user's mobilePaymentPhoneNumber
 * The link of an e-mail change is the Notification-Url with the query the app's
 * ChangeEmailConfirmation route reads (cce, da, a, updateGccMail); following it makes the app send
 * PUT email with toAddress, which RegistrationCalls hands to confirmNewEmail. A wrong current
 * password is answered 400 CHNG_PWD_RQST_V3_PUT_INVALID_CREDENTIALS_400, and five in a row block
 * the account for 15 minutes (403 CHNG_PWD_RQST_V3_PUT_USER_TEMPORARY_BLOCK_403), as at login.
 */
package it.bravetro.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

final class ProfileCalls {

    /** The UserPutRequest fields that are the user's own data (ipAddress, userAgent and the security token are not). */
    private static final String[] USER_FIELDS = {
            "address", "birthDate", "birthDateChild1", "birthDateChild2", "birthDateChild3", "birthPlace",
            "birthPlaceCode", "city", "cityCode", "civicNumber", "bravetroCardAccountBalanceMailSend",
            "bravetroCardOnlineServiceActivation", "bravetroCardReporting", "countryCode", "digitalSign",
            "familyEatingHabits", "familyHobbies", "familyMembersNumber", "fiscalCode", "geolocationConsent",
            "gender", "minisiteAccess", "mobilePhone", "name", "newsletterCommunicationPreferences", "ocdbMail",
            "onlineShopping", "onlyforyouCommunicationPreferences", "pets", "phone", "postalCode",
            "privacyInformationVersion", "privacyList", "contactPointsList", "provinceCode",
            "pushNotificationConsent", "spouseBirthDate", "surname", "digitalPreferences",
    };

    /** Redis keys of the app's test menu -> the catalogue files they cache. */
    private static final Map<String, String> CACHE_KEYS = Map.of(
            "0:route:aem:aem-labels-retrieve", "labels",
            "0:route:aem:aem-labels-error-retrieve", "labels-error");

    private ProfileCalls() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Catalogue catalogue = server.catalogue;

        server.on("PUT", "user", request -> {
            Account account = store.account(request);
            for (String phone : new String[]{"phone", "mobilePhone"}) {
                String number = request.text(phone);
                if (number != null && !number.isBlank() && !number.matches("\\+?[0-9 ]{6,16}")) {
                    throw new ApiError(400, "USR_PUT_INVALID_REQUEST_400");
                }
            }
            for (String field : USER_FIELDS) {
                JsonNode value = request.body.get(field);
                if (value != null && !value.isNull()) account.profile.set(field, value);
            }
            account.profile.put("dateOfLastUpdate", System.currentTimeMillis());
            return null;
        });

        server.on("PUT", "mobile-payment/phone-number", request -> {
            String phoneNumber = request.text("phoneNumber");
            if (phoneNumber == null || phoneNumber.isBlank()) throw new ApiError(400, "MBL_PYMNT_PHN_NMBR_PUT_INVALID_REQUEST_400");
            store.account(request).profile.put("mobilePaymentPhoneNumber", phoneNumber);
            return null;
        });

        server.on("DELETE", "user", request -> {
            store.deleteAccount(store.account(request));
            return null;
        });

        server.on("PUT", "change-mail", request -> {
            Account account = store.account(request);
            if (!account.checkPassword(request.text("password"))) throw new ApiError(400, "CHNG_MAIL_PUT_INVALID_CREDENTIALS_400");
            requestNewEmail(store, account, request, "CHNG_MAIL_PUT");
            return null;
        });

        server.on("PUT", "v2/change-mail", request -> {
            requestNewEmail(store, store.account(request), request, "CHNG_MAIL_V2_PUT");
            return null;
        });

        server.on("PUT", "v3/change-password", request -> {
            Account account = store.account(request);
            String password = request.text("password");
            if (password == null) throw new ApiError(400, "CHNG_PWD_RQST_V3_PUT_INVALID_REQUEST_400");
            long now = System.currentTimeMillis();
            if (account.blockedUntil > now) throw new ApiError(403, "CHNG_PWD_RQST_V3_PUT_USER_TEMPORARY_BLOCK_403");
            if (!account.checkPassword(request.text("currentPassword"))) {
                if (++account.failedLogins >= SessionCalls.MAX_FAILED_LOGINS) {
                    account.failedLogins = 0;
                    account.blockedUntil = now + SessionCalls.BLOCK_MILLIS;
                    throw new ApiError(403, "CHNG_PWD_RQST_V3_PUT_USER_TEMPORARY_BLOCK_403");
                }
                throw new ApiError(400, "CHNG_PWD_RQST_V3_PUT_INVALID_CREDENTIALS_400");
            }
            account.failedLogins = 0;
            account.setPassword(password);
            return null;
        });

        server.on("PUT", "v2/change-password", request -> {
            Account account = store.account(request);
            String password = request.text("password");
            if (password == null) throw new ApiError(400, "CHNG_PWD_RQST_V2_PUT_INVALID_REQUEST_400");
            account.setPassword(password);
            return null;
        });

        server.on("GET", "regulations", request ->
                Map.of("regulations", forCooperative(catalogue.get("regulations"), request.query("cooperativeCode"))));
        server.on("GET", "informatives", request ->
                Map.of("informatives", forCooperative(catalogue.get("informatives"), request.query("cooperativeCode"))));

        server.on("GET", "privacy", request -> {
            String typology = request.query("userTypology");
            JsonNode privacy = typology == null ? null : catalogue.get("privacy").get(typology);
            if (privacy == null) throw new ApiError(400, "PRVC_GET_INVALID_REQUEST_400");
            String cooperative = request.query("cooperativeCode") == null ? "" : request.query("cooperativeCode");
            ObjectNode single = JsonNodeFactory.instance.objectNode();
            single.put("userTypology", typology);
            single.set("privacyList", privacy.get("privacyList"));
            ArrayNode cooperatives = single.putArray("cooperativeList");
            for (JsonNode item : privacy.path("cooperativeList")) {
                if (item.path("cooperative").asText().equals(cooperative)) cooperatives.add(item);
            }
            // A cooperative with no text of its own gets the general one (cooperative "").
            if (cooperatives.isEmpty()) {
                for (JsonNode item : privacy.path("cooperativeList")) {
                    if (item.path("cooperative").asText().isEmpty()) cooperatives.add(item);
                }
            }
            return Map.of("singleUserPrivacy", single);
        });

        server.on("POST", "refresh-coupon-choice", request -> {
            Account account = store.account(request);
            String choice = request.text("refreshCouponTipology");
            if (choice == null) throw new ApiError(400, "RFRSH_CPN_CHC_POST_INVALID_REQUEST_400");
            if (account.refreshCouponChoice != null) throw new ApiError(409, "RFRSH_CPN_CHC_POST_ALREADY_CHOSEN_409");
            account.refreshCouponChoice = choice;
            return null;
        });

        server.on("DELETE", "redis-cache", request -> {
            store.account(request);
            JsonNode keys = request.body.path("keys");
            if (!keys.isArray() || keys.isEmpty()) throw new ApiError(400, "RDS_CCH_DEL_INVALID_REQUEST_400");
            for (JsonNode key : keys) {
                String file = CACHE_KEYS.get(key.asText());
                if (file != null) catalogue.evict(file);
            }
            return null;
        });
    }

    /** Mails the link that confirms a new e-mail address (PUT change-mail, v2/change-mail). */
    private static void requestNewEmail(Store store, Account account, Request request, String op) {
        String email = request.text("email");
        if (email == null || !email.contains("@")) throw new ApiError(400, op + "_INVALID_REQUEST_400");
        Account owner = store.byEmail(email);
        if (owner != null) throw new ApiError(409, op + "_EMAIL_ALREADY_USED_409");
        account.newEmail = email.trim();
        account.newEmailCode = UUID.randomUUID().toString().replace("-", "");
        boolean updateGccMail = request.flag("updateGccMail");
        String query = "cce=" + account.newEmailCode
                + "&da=" + URLEncoder.encode(account.email(), StandardCharsets.UTF_8)
                + "&a=" + URLEncoder.encode(account.newEmail, StandardCharsets.UTF_8)
                + "&updateGccMail=" + updateGccMail;
        String page = request.header("Notification-Url");
        store.sendMail(account.newEmail, page == null ? query : page + (page.contains("?") ? "&" : "?") + query);
    }

    /** PUT email with toAddress: the link of an e-mail change was followed. */
    static void confirmNewEmail(Store store, Account account, String code, String toAddress, boolean updateGccMail) {
        if (account.newEmailCode == null || !account.newEmailCode.equals(code)
                || !Store.normalize(account.newEmail).equals(Store.normalize(toAddress))) {
            throw new ApiError(400, "EMAIL_PUT_CODE_NOT_VALID_400");
        }
        if (store.byEmail(toAddress) != null) throw new ApiError(409, "EMAIL_PUT_EMAIL_ALREADY_USED_409");
        store.setEmail(account, account.newEmail);
        if (updateGccMail) account.profile.put("ocdbMail", account.newEmail);
        account.newEmail = null;
        account.newEmailCode = null;
    }

    /** The entries of regulations/informatives for a cooperative: "{cooperative}" in their text and link filled in. */
    private static ArrayNode forCooperative(JsonNode entries, String cooperative) {
        if (cooperative == null) throw new ApiError(400, "INVALID_REQUEST_400");
        ArrayNode list = JsonNodeFactory.instance.arrayNode();
        for (JsonNode entry : entries) {
            ObjectNode item = entry.deepCopy();
            for (Iterator<Map.Entry<String, JsonNode>> it = entry.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> field = it.next();
                item.put(field.getKey(), field.getValue().asText().replace("{cooperative}", cooperative));
            }
            list.add(item);
        }
        return list;
    }
}
