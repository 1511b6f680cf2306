/*
 * Gathers app-wide constants in one singleton: response and error codes, status codes for two
 * ticket families, promo types and mechanisms, user types and states, in-app message ids, map
 * bounds and sample content. Most are plain strings or ints, and a string constant matches only
 * text equal to it character for character, case included. The one function rewrites legacy
 * cooperative codes to current ones, following the same links as renamedTo in Cooperative, so both
 * must change together.
 */
package it.bravetro.app.constants

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

object C {

    // DO NOT CHANGE THIS VALUES !!!
    const val RESPONSE_CODE_OK = 0
    const val RESPONSE_CODE_KO = -1
    /**
     * Sits apart from the 0/-1 pair as its own numeric code, so a check against RESPONSE_CODE_KO
     * does not catch it.
     */
    const val RESPONSE_DTD_TOKEN_INVALID = 440

    // CARD REQUEST STATE
    const val BRAVETRO_CARD_REQUEST_STATE_ERROR = "ER"

    // OFFLINE FORCED CODE
    const val RESPONSE_CODE_OFFLINE_FORCED = 99

    // COOKBOOK
    const val COOKBOOK_NAME_DEFAULT = "Ricettario 1"

    const val RECIPE_TYPE_DIGITAL = "DIGIT"
    const val RECIPE_TYPE_SAPORIE = "SAPORIE"
    const val RECIPE_TYPE_BRAVETRO = "BRAVETRO"

    // LOGIN
    const val LOGIN_MAXIMUM_RETRY_NUMBER = 3

    // LOCAL DB
    const val DATABASE_NAME = "Bravetro-App.db"

    // PROVIDER
    const val PROVIDER_FACEBOOK = "facebook"
    const val PROVIDER_GOOGLE = "google"

    // PARAMETERS
    const val DT_OS_REQ_PARAMETER = "android"

    // TICKET STATUS VALUES
    const val DT_TICKET_ACTIVE = "W"
    const val DT_TICKET_EXPIRING = "E"
    /**
     * The DT family marks a canceled ticket with "D", while the DTD family below uses "C"; "W" and
     * "U" appear in both under the same names, so the family must be known before a code is read.
     */
    const val DT_TICKET_CANCELED = "D"
    const val DT_TICKET_USED = "U"
    const val DT_TICKET_NEXT = "L"

    /**
     * Holds all five DT codes once each, in declaration order, as a read-only List, so callers can
     * test membership but cannot add codes through this reference.
     */
    val DT_TICKET_STATUS_LIST: List<String> =
        listOf(DT_TICKET_ACTIVE,
               DT_TICKET_EXPIRING,
               DT_TICKET_CANCELED,
               DT_TICKET_USED,
               DT_TICKET_NEXT)

    // DTD TICKET STATUS VALUES
    const val DTD_TICKET_ACTIVE = "W"
    const val DTD_TICKET_USED = "U"
    const val DTD_TICKET_CANCELED = "C"
    const val DTD_TICKET_ALMOST_YOUR_TURN = "L"
    /**
     * Differs from DTD_TICKET_ALMOST_YOUR_TURN only by the "_0" suffix: equality with "L" does not
     * match "L_0", but startsWith("L") matches both.
     */
    const val DTD_TICKET_YOUR_TURN = "L_0"
    const val DTD_TICKET_INVALID_STATUS = "Invalid"

    /**
     * Holds the five DTD codes with YOUR_TURN placed second and without DTD_TICKET_INVALID_STATUS;
     * it is a mutable ArrayList held by a singleton, so every caller sees one shared instance.
     */
    val DTD_TICKET_STATUS_LIST: ArrayList<String> =
        arrayListOf(DTD_TICKET_ACTIVE,
                    DTD_TICKET_YOUR_TURN,
                    DTD_TICKET_CANCELED,
                    DTD_TICKET_USED,
                    DTD_TICKET_ALMOST_YOUR_TURN)

    const val DTD_DESK_ACTIVE = "A"
    const val DTD_DESK_INACTIVE = "N"

    // ERROR CODES
    const val ERROR_CODE_CONNECTION = -909
    /**
     * The three error codes are negative and differ from each other and from RESPONSE_CODE_KO
     * (-1), so one comparison tells each apart.
     */
    const val ERROR_CODE_MP = -809
    const val ERROR_CODE_MP_USER_LOCKED = -808

    // USER ANTE-C PLUS
    const val USER_ANTE_C_PLUS_VALUE = "beforeCPlusUser"

    // ERROR LABEL
    const val ERROR_LABEL_GENERIC = "Not tracked Error"

    // LOGIN ERROR CODES
    const val ERROR_RETRY_TIMEOUT_LOGIN = -709

    // PROMO TYPE
    const val PROMO_TYPE_BRAVETRO_CARD = "CONADCARD"
    const val PROMO_TYPE_FIDELITY = "FIDELITY"
    /**
     * Each DEM type is its base string with "DEM" appended, e.g. "FIDELITY" to "FIDELITYDEM", so a
     * startsWith(PROMO_TYPE_FIDELITY) check also matches the DEM variant.
     */
    const val PROMO_TYPE_FIDELITY_DEM = "FIDELITYDEM"
    const val PROMO_TYPE_FIDELITY_ONLY = "CARTAINSIEME"
    const val PROMO_TYPE_FIDELITY_ONLY_DEM = "CARTAINSIEMEDEM"
    const val PROMO_TYPE_MASS = "MASS"

    // PROMO MECHANISM
    const val MECH_PROMO_BASSI_E_FISSI = "BassiFissi"
    const val MECH_PROMO_TUTTO_AL_COSTO = "AllToCost"
    const val MECH_PROMO_SOTTO_COSTO = "SotCos"
    const val MECH_PROMO_BIS = "BIS(MxN)"
    const val MECH_PROMO_BUONO_DEL_PAESE = "BuonPaese"

    // FAB ANIMATION
    const val FAB_ANIM_DURATION = 300L
    const val FAB_BLUR_BACKGROUND_RADIUS = 8.0f

    // SAMPLE POSITION AND ITALY BOUNDS
    val SAMPLE_POSITION = LatLng(41.8498292, 12.4924715)
    /**
     * LatLngBounds.Builder returns the smallest box holding every included point, so these two
     * corners give south-west (36.47, 6.5) and north-east (47.21, 18.61); swapping the include
     * calls yields the same bounds.
     */
    val ITALY_BOUNDS: LatLngBounds = LatLngBounds.Builder()
        .include(LatLng(47.210000, 18.610))
        .include(LatLng(36.470000, 6.500000))
        .build()

    // SAMPLE URL
    const val SAMPLE_LEAFLET_PDF_URL = "https://www.grocer.example/volantino.os_28_03_19.Volantino-City-Lazio-Tirreno-27-Marzo-7-Aprile-2019-7.html"
    const val SAMPLE_REDIRECTION_URL = "https://www.google.it/"
    const val SAMPLE_IMG_URL = "https://www.grocer.example/etc/designs/main/clientlib-css/img/logo-simple.png"

    // TOOLTIP
    const val TOOLTIP_DEFAULT_TYPE_ID = "SKIP"

    // LATITUDE AND LONGITUDE
    const val SAMPLE_LATITITUDE = 41.8498292
    const val SAMPLE_LONGITUDE = 12.4924715

    // SAMPLE LOREM IPSUM
    const val LOREM_IPSUM_SHORT = "Lorem ipsum dolor sit amet"
    const val LOREM_IPSUM_LONG =
        "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit anim id est laborum."

    // MAX NUMBER OF USER SAVED STORES
    const val MAX_USER_SAVED_STORES = 5

    // IN APP MESSAGES IDS
    const val IN_APP_MSG_ID_USER_NOT_CONFIRMED = "in_app_msg_id_user_not_confirmed"
    const val IN_APP_MSG_ID_PROXIMITY = "in_app_msg_id_proximity"
    const val IN_APP_MSG_ID_COUPON_COPIED = "in_app_msg_id_coupon_copied"
    const val IN_APP_MSG_ID_USER_ANTE_C_PLUS = "in_app_msg_id_user_ante_c_plus"
    const val IN_APP_MSG_ID_SV_GAMIFICATION_REMINDER_DICE =
        "in_app_msg_id_sv_gamification_reminder_dice"
    const val IN_APP_MSG_ID_SV_GAMIFICATION_REMINDER_COUPON =
        "in_app_msg_id_sv_gamification_reminder_coupon"
    const val IN_APP_MSG_ID_SV_GAMIFICATION_FIVE_SQUARES_LEFT =
        "in_app_msg_id_sv_gamification_five_squares_left"
    const val IN_APP_MSG_ID_SV_GAMIFICATION_PLUS_ONE_DICE =
        "in_app_msg_id_sv_gamification_plus_on_dice"
    const val IN_APP_MSG_ID_RECOMMENDATION = "in_app_msg_id_recommendation"
    const val IN_APP_MSG_ID_PRODUCT_ADDED_TO_SHOPPING_LIST =
        "in_app_msg_id_product_added_to_shopping_list"

    // TEXT CLICKABLE
    const val TEXT_CLICKABLE_URI = "internal://clickhere"

    // LABEL IN APP MESSAGES
    const val LABEL_IN_APP_MESSAGE_LINK_TYPE_OPEN = "CLICCA QUI E APRI"
    const val LABEL_IN_APP_MESSAGE_LINK_TYPE_PLAY = "CLICCA QUI E GIOCA"

    // USER TYPE
    const val USER_TYPE_ANTE_C_PLUS_LABEL = "AnteCPlus"
    const val USER_TYPE_BIMODAL_LABEL = "Bimodal"
    const val USER_TYPE_LIGHT_LABEL = "Light"
    const val USER_TYPE_GCC_LABEL = "gcc"

    /**
     * Codes are not declared in numeric order: 0 GUEST, 1 LIGHT, 2 BIMODAL, 3 ANTE_C_PLUS, 4 GCC;
     * only GUEST has no matching label constant above.
     */
    const val USER_TYPE_ANTE_C_PLUS = 3
    const val USER_TYPE_BIMODAL = 2
    const val USER_TYPE_LIGHT = 1
    const val USER_TYPE_GCC = 4
    const val USER_TYPE_GUEST = 0

    // USER CARD TYPE
    const val USER_CARD_TYPE_BRAVETRO_CARD = "user_card_type_bravetro_card"
    const val USER_CARD_TYPE_FIDELITY_CARD = "user_card_type_fidelity_card"

    // USER STATE
    const val USER_STATE_ACTIVE = "ACTIVE"
    const val USER_STATE_TO_BE_VALIDATED = "TO_BE_VALIDATED"
    const val USER_STATE_DISABLED = "DISABLED"
    /**
     * MIGRATED is a prefix of MIGRATED_NO_CARD, so only an equality check tells the two migrated
     * states apart.
     */
    const val USER_STATE_MIGRATED_CARD = "MIGRATED"
    const val USER_STATE_MIGRATED_NO_CARD = "MIGRATED_NO_CARD"

    // FILE PROVIDER
    const val FILE_PROVIDER_AUTHORITY = "it.bravetro.mobileapp.localstorage.fileprovider"

    /**
     * Codes come from each object's class name, so "SIC" becomes "PAC2000A" and "NOR" becomes
     * "CNO", while "PAC2000A", an unknown code or an empty string returns unchanged.
     * Cooperative[code].updatedValue.code gives the same result for every input.
     */
    fun toUpdatedCooperativeCode(cooperativeCode: String): String = when (cooperativeCode) {
        Cooperative.PAC.code, Cooperative.SIC.code -> Cooperative.PAC2000A.code
        Cooperative.NOR.code, Cooperative.CDT.code -> Cooperative.CNO.code
        else                                       -> cooperativeCode
    }
}
