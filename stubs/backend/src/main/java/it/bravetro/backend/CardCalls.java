/*
 * Part of the backend stand-in (see BackendServer): the loyalty card calls (add a card, Carta
 * Insieme Plus, card detail) and the territory lookups of their forms.
 *   POST card-check                          CardCheckPostRequest {cardCode, name, surname, birthDate}
 *                                            -> CardCheckPostResponse {digitalSign, anacanId, cooperativeCode,
 *                                            lastVisitedShop, privacyList, beforeCPlusCardUser}
 *   PUT  associate-card                      (Bearer) AssociateCardLightPutRequest: gives the user a physical
 *                                            card that passed the check (its digitalSign)
 *   PUT  associate-card-check                CardDematerializedRequestCheck: may these data get a digital card?
 *   POST associate-dematerialized-card       (Bearer) AssociateDematerializedCardPostRequest -> {cardCode}, a new
 *                                            digital card for the user
 *   PUT  card-plus-check                     CardPlusCheckPutRequest {email, bravetroCard, process}
 *                                            -> CardPlusCheckPutResponse {bravetroCard, updatable}
 *   PUT  iban-verify                         (Bearer) IbanVerifyRequestBody {cooperativeCode, iban}
 *   POST associate-dematerialized-card-plus  (Bearer) AssociateDematerializedCardPlusPostRequest: issues the user's
 *                                            Carta Insieme Plus (User.bravetroCard next to its fidelityCard)
 *   GET  together-card-points                (Bearer) ?startDate&endDate (epoch ms) -> {movementsList}
 *   GET  together-card-expenses              (Bearer) ?startDate&endDate&yearTotal -> {expensesList, totalExpensesOfYear}
 *   GET  account-balance-pdf                 (Bearer) headers startDate, endDate (epoch ms) -> application/pdf, the
 *                                            card's statement of that interval (served on another host in the app's
 *                                            setup; the app's setting bravetro.balancePdfUrl points it here)
 *   GET  territory/provinces                 {provincesList}          (catalogue territory.json)
 *   GET  territory/municipalities            ?provinceCode -> {municipalitiesList}
 * A card number is an EAN-13; one held by a user is answered 409 CRD_CHK_POST_ALREADY_REGISTERED_CARD_409.
 * There are no tills here, so a card's movements are its welcome points (WELCOME_POINTS, given when
 * the card is first seen) and nothing else; the balance is kept in the user's balancePoints.
 */
package it.bravetro.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigInteger;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Map;
import java.util.Set;

final class CardCalls {

    static final long WELCOME_POINTS = 100;
    static final ZoneId ZONE = ZoneId.of("Europe/Rome");

    /** Request field -> User field, for the personal data a new digital card copies into the profile. */
    private static final String[][] CARD_PROFILE_FIELDS = {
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
    };

    /** The bank codes (ABI) of an Italian IBAN that a Carta Insieme Plus can be paid from. */
    private static final Set<String> PLUS_BANKS = Set.of("03069", "02008", "05034", "03111", "01030", "05387", "07601");

    private CardCalls() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Catalogue catalogue = server.catalogue;

        server.on("POST", "card-check", request -> {
            String cardCode = request.text("cardCode");
            if (request.text("name") == null || request.text("surname") == null || request.body.path("birthDate").asLong() == 0) {
                throw new ApiError(400, "CRD_CHK_POST_INVALID_REQUEST_400");
            }
            if (!isCardNumber(cardCode)) throw new ApiError(400, "CRD_CHK_POST_CARD_NOT_VALID_400");
            if (store.byCard(cardCode) != null) throw new ApiError(409, "CRD_CHK_POST_ALREADY_REGISTERED_CARD_409");
            // The store that issued the card (the stand-in has no card register: one per number).
            JsonNode stores = catalogue.get("stores");
            JsonNode shop = stores.get(Math.floorMod(cardCode.hashCode(), stores.size()));
            ObjectNode response = JsonNodeFactory.instance.objectNode();
            response.put("digitalSign", store.digitalSign(cardCode));
            response.put("anacanId", shop.path("anacanId").asText());
            response.put("cooperativeCode", shop.path("cooperativeCode").asText());
            response.set("lastVisitedShop", shop.deepCopy());
            response.putArray("privacyList");
            response.put("beforeCPlusCardUser", false);
            return response;
        });

        server.on("PUT", "associate-card", request -> {
            Account account = store.account(request);
            String cardCode = request.text("cardCode");
            if (account.profile.hasNonNull("fidelityCard")) throw new ApiError(409, "ASSC_CRD_PUT_USER_WITH_ALREADY_ASSOCIATED_CARD_409");
            if (!isCardNumber(cardCode) || !store.digitalSign(cardCode).equals(request.text("digitalSign"))) {
                throw new ApiError(400, "ASSC_CRD_PUT_DIGITAL_SIGN_NOT_VALID_400");
            }
            if (store.byCard(cardCode) != null) throw new ApiError(409, "ASSC_CRD_PUT_CARD_ALREADY_USED_409");
            if (request.text("password") != null && account.hasPassword() && !account.checkPassword(request.text("password"))) {
                throw new ApiError(400, "ASSC_CRD_PUT_INVALID_CREDENTIALS_400");
            }
            ObjectNode profile = account.profile;
            for (String field : new String[]{"name", "surname", "privacyInformationVersion"}) {
                if (request.text(field) != null) profile.put(field, request.text(field));
            }
            if (request.body.path("birthDate").asLong() != 0) profile.put("birthDate", request.body.path("birthDate").asLong());
            if (request.body.has("privacyList")) profile.set("privacyList", privacyList(request.body.path("privacyList")));
            store.assignCard(account, cardCode);
            profile.put("digitalSign", request.text("digitalSign"));
            profile.put("dematerializedCard", false);
            welcome(account);
            return null;
        });

        server.on("PUT", "associate-card-check", request -> {
            checkDigitalCardData(store, request, "ASSC_CRD_CHK_PUT");
            return null;
        });

        server.on("POST", "associate-dematerialized-card", request -> {
            Account account = store.account(request);
            if (account.profile.hasNonNull("fidelityCard")) throw new ApiError(400, "ASSC_DMTRZ_CRD_POST_INCONGRUENT_DATA_400");
            checkDigitalCardData(store, request, "ASSC_DMTRZ_CRD_POST");
            ObjectNode profile = account.profile;
            for (String[] field : CARD_PROFILE_FIELDS) {
                JsonNode value = request.body.get(field[0]);
                if (value != null && !value.isNull()) profile.set(field[1], value);
            }
            if (request.body.has("privacyList")) profile.set("privacyList", privacyList(request.body.path("privacyList")));
            JsonNode shop = request.text("anacanId") == null ? null : catalogue.store(request.text("anacanId"));
            if (shop != null) {
                profile.set("favoriteShop", shop.deepCopy());
                profile.put("cooperativeCode", shop.path("cooperativeCode").asText());
            }
            String cardCode = store.newDigitalCardNumber();
            store.assignCard(account, cardCode);
            profile.put("dematerializedCard", true);
            welcome(account);
            return Map.of("cardCode", cardCode);
        });

        server.on("PUT", "card-plus-check", request -> {
            String card = request.text("bravetroCard");
            String email = request.text("email");
            Account holder = null;
            for (Account account : store.accounts()) {
                if (account.customer.gccMail != null && card != null && (card.equals(account.profile.path("bravetroCard").asText())
                        || card.equals(account.profile.path("fidelityCard").asText()))) {
                    holder = account;
                }
            }
            ObjectNode response = JsonNodeFactory.instance.objectNode();
            if (holder == null) {
                // Not a Carta Insieme Plus: no card e-mail to bring in line.
                return response.put("bravetroCard", false).put("updatable", false);
            }
            if (email != null && Store.normalize(email).equals(Store.normalize(holder.customer.gccMail))) {
                throw new ApiError(409, "CRD_PLUS_CHK_PUT_EMAIL_GCC_ALREADY_PRESENT_409");
            }
            return response.put("bravetroCard", true).put("updatable", true);
        });

        server.on("PUT", "iban-verify", request -> {
            store.account(request);
            verifyIban(request.text("iban"), "IBAN_VRFY_PUT");
            return null;
        });

        server.on("POST", "associate-dematerialized-card-plus", request -> {
            Account account = store.account(request);
            ObjectNode profile = account.profile;
            if (!profile.hasNonNull("fidelityCard")) throw new ApiError(400, "ASSC_DMTRZ_CRD_PLUS_POST_CARD_NOT_FOUND_400");
            if (profile.hasNonNull("bravetroCard")) throw new ApiError(409, "ASSC_DMTRZ_CRD_PLUS_POST_ALREADY_REQUESTED_409");
            if (request.text("fiscalCode") == null || request.body.path("birthDate").asLong() == 0) {
                throw new ApiError(400, "ASSC_DMTRZ_CRD_PLUS_POST_INVALID_REQUEST_400");
            }
            verifyIban(request.text("iban"), "ASSC_DMTRZ_CRD_PLUS_POST");
            for (String field : new String[]{"mobilePhone", "phone", "fiscalCode", "gender"}) {
                if (request.text(field) != null) profile.put(field, request.text(field));
            }
            // The bank approves at once here: the card is issued and every step of the request is done.
            profile.put("bravetroCard", store.newDigitalCardNumber());
            account.customer.gccMail = request.text("email") != null ? request.text("email") : account.email();
            ObjectNode state = profile.putObject("bravetroCardRequestState");
            state.put("stateCode", "ISSUED");
            ArrayNode steps = state.putArray("stepList");
            for (String step : new String[]{"request", "evaluation", "issue"}) {
                steps.addObject()
                        .put("actionLabel", "mobileapp_label_card_plus_step_" + step + "_title")
                        .put("completionLabel", "mobileapp_label_card_plus_step_" + step + "_description")
                        .put("isCurrent", false)
                        .put("isChecked", true);
            }
            return null;
        });

        server.on("GET", "together-card-points", request -> {
            Account account = store.account(request);
            welcome(account);
            ArrayNode list = JsonNodeFactory.instance.arrayNode();
            for (Customer.Movement movement : movements(account, request)) {
                if (movement.points() != 0) list.add(movement(account, movement));
            }
            return Map.of("movementsList", list);
        });

        server.on("GET", "together-card-expenses", request -> {
            Account account = store.account(request);
            welcome(account);
            ArrayNode list = JsonNodeFactory.instance.arrayNode();
            for (Customer.Movement movement : movements(account, request)) {
                if (movement.totalReceipt() != 0) list.add(movement(account, movement));
            }
            ObjectNode response = JsonNodeFactory.instance.objectNode();
            response.set("expensesList", list);
            if ("true".equals(request.query("yearTotal"))) {
                int year = Instant.now().atZone(ZONE).getYear();
                double total = 0;
                for (Customer.Movement movement : account.customer.cardMovements) {
                    if (Instant.ofEpochMilli(movement.date()).atZone(ZONE).getYear() == year) total += movement.totalReceipt();
                }
                response.put("totalExpensesOfYear", (float) total);
            }
            return response;
        });

        server.on("GET", "account-balance-pdf", request -> {
            Account account = store.account(request);
            long from = parseLong(request.header("startDate"), Long.MIN_VALUE);
            long to = parseLong(request.header("endDate"), Long.MAX_VALUE);
            java.util.List<String> lines = new java.util.ArrayList<>();
            lines.add("Carta Insieme Plus " + account.profile.path("bravetroCard").asText(""));
            double total = 0;
            for (Customer.Movement movement : account.customer.cardMovements) {
                if (movement.date() < from || movement.date() > to || movement.totalReceipt() == 0) continue;
                lines.add(Instant.ofEpochMilli(movement.date()).atZone(ZONE).toLocalDate() + " " + movement.cause()
                        + " " + String.format(java.util.Locale.ITALY, "%.2f", movement.totalReceipt()));
                total += movement.totalReceipt();
            }
            lines.add("Totale " + String.format(java.util.Locale.ITALY, "%.2f", total));
            return pdf(lines);
        });

        server.on("GET", "territory/provinces", request -> Map.of("provincesList", catalogue.get("territory").path("provinces")));

        server.on("GET", "territory/municipalities", request -> {
            String province = request.query("provinceCode");
            ArrayNode list = JsonNodeFactory.instance.arrayNode();
            for (JsonNode municipality : catalogue.get("territory").path("municipalities")) {
                if (province == null || province.equalsIgnoreCase(municipality.path("provinceCode").asText())) list.add(municipality);
            }
            return Map.of("municipalitiesList", list);
        });
    }

    /** Gives a card, the first time it is seen, its welcome points. */
    static void welcome(Account account) {
        String card = account.profile.path("fidelityCard").asText(null);
        Customer customer = account.customer;
        if (card == null || card.equals(customer.welcomedCard)) return;
        customer.welcomedCard = card;
        JsonNode shop = account.profile.path("favoriteShop");
        customer.cardMovements.add(new Customer.Movement(System.currentTimeMillis(), null, "Bonus di benvenuto",
                WELCOME_POINTS, 0, shop.path("companyName").asText(null)));
        account.profile.put("balancePoints", account.profile.path("balancePoints").asLong() + WELCOME_POINTS);
    }

    private static Iterable<Customer.Movement> movements(Account account, Request request) {
        long from = parseLong(request.query("startDate"), Long.MIN_VALUE);
        long to = parseLong(request.query("endDate"), Long.MAX_VALUE);
        return account.customer.cardMovements.stream().filter(m -> m.date() >= from && m.date() <= to)::iterator;
    }

    private static ObjectNode movement(Account account, Customer.Movement movement) {
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        node.put("cause", movement.cause());
        node.put("bravetroCard", account.profile.path("fidelityCard").asText(null));
        node.put("emissionDate", movement.date());
        node.put("pointOfSaleCompanyName", movement.shop());
        node.put("points", movement.points());
        node.put("totalReceipt", movement.totalReceipt());
        return node;
    }

    /** The personal data of a digital card request: all there, a well-formed fiscal code not held by a card holder. */
    private static void checkDigitalCardData(Store store, Request request, String op) {
        String fiscalCode = request.text("fiscalCode");
        if (request.text("name") == null || request.text("surname") == null || request.body.path("birthDate").asLong() == 0
                || fiscalCode == null) {
            throw new ApiError(400, op + "_INCONGRUENT_DATA_400");
        }
        if (!fiscalCode.toUpperCase().matches("[A-Z0-9]{16}")) throw new ApiError(400, op + "_REMOTE_FIELD_CHECK_400");
        Account caller = store.optionalAccount(request);
        for (Account account : store.accounts()) {
            if (account != caller && account.profile.hasNonNull("fidelityCard")
                    && fiscalCode.equalsIgnoreCase(account.profile.path("fiscalCode").asText())) {
                throw new ApiError(409, op + "_USER_WITH_ALREADY_ASSOCIATED_CARD_409");
            }
        }
    }

    /** An Italian IBAN (27 characters, ISO 7064 mod 97) of a bank that a Carta Insieme Plus accepts. */
    private static void verifyIban(String iban, String op) {
        String text = iban == null ? "" : iban.replace(" ", "").toUpperCase();
        if (!text.matches("IT[0-9]{2}[A-Z][0-9]{10}[0-9A-Z]{12}")) throw new ApiError(400, op + "_IBAN_NOT_VALID_400");
        StringBuilder digits = new StringBuilder();
        for (char c : (text.substring(4) + text.substring(0, 4)).toCharArray()) digits.append(Character.digit(c, 36));
        if (new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() != 1) {
            throw new ApiError(400, op + "_IBAN_NOT_VALID_400");
        }
        if (!PLUS_BANKS.contains(text.substring(5, 10))) throw new ApiError(400, op + "_IBAN_NOT_VALID_FOR_BRAVETRO_CARD_400");
    }

    private static boolean isCardNumber(String code) {
        if (code == null || !code.matches("[0-9]{13}")) return false;
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (code.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        return (10 - sum % 10) % 10 == code.charAt(12) - '0';
    }

    private static ArrayNode privacyList(JsonNode consents) {
        ArrayNode list = JsonNodeFactory.instance.arrayNode();
        for (JsonNode consent : consents) {
            list.addObject().put("id", consent.path("id").asText()).put("hasConsent", consent.path("hasConsent").asBoolean());
        }
        return list;
    }

    /** A one-page PDF document that shows [lines] of text, top to bottom. */
    private static byte[] pdf(java.util.List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1).length;
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1).length;
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    static long parseLong(String text, long otherwise) {
        try {
            return text == null || text.isBlank() ? otherwise : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
