/*
 * Part of the backend stand-in (see BackendServer): what the customer calls (CustomerCalls,
 * CardCalls, LeafletCalls, CollectionCalls) keep for one account besides its profile: card
 * movements, the balances of the collections (stamps, credits), the state of the inbox messages,
 * seen welcome pages and tooltips, favourite leaflet products, the e-commerce wishlists,
 * proximity reports and the favourite school.
 */
package it.bravetro.backend;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Customer {

    /** A movement of the card (points, a receipt) or of a collection's balance (stamps, credits). */
    record Movement(long date, String code, String cause, long points, double totalReceipt, String shop) {
    }

    /** When the account first used these calls (the inbox's messages start then). */
    final long since = System.currentTimeMillis();

    final List<Movement> cardMovements = new ArrayList<>();
    /** Card number the welcome points were given to, null before. */
    String welcomedCard;
    /** Initiative code -> the movements of its balance (digital stamps, school credits, BravetroDays credits). */
    final Map<String, List<Movement>> ledgers = new HashMap<>();
    /** Initiative code -> credits this account spent (its balance is Account.credits). */
    final Map<String, Long> spentCredits = new HashMap<>();
    /** School (ASD item code) -> credits this account gave it. */
    final Map<String, Long> donations = new HashMap<>();
    String favoriteAsd;

    /** Notification id -> {read, readingDate, deleted, deletingDate}. */
    final Map<String, ObjectNode> messages = new HashMap<>();
    final Set<String> seenWelcomePages = new HashSet<>();
    final Set<String> seenTooltips = new HashSet<>();

    /** Favourite leaflet products, as LeafletFavoriteProductLSFInfo (with their userShopProductId). */
    final List<ObjectNode> favouriteProducts = new ArrayList<>();
    /** The e-commerce wishlists (FavoriteProductsGetResponse.wishlists), made on first read. */
    ArrayNode wishlists;

    /** Last proximity report: anacanId -> distance (km), and when and from which device it came. */
    final Map<String, Double> nearbyShops = new LinkedHashMap<>();
    String proximityDeviceId;
    long proximityReportedAt;

    /** E-mail of the Carta Insieme Plus holder (the GCC mail), null without one. */
    String gccMail;
}
