package it.bravetro.app.view.routing

/**
 * Route strings used for internal navigation.
 */
object InternalRoute {
    const val ECOMMERCE = "internal://route/ecommerce"
    const val COUPONING_LANDING_N = "internal://route/couponing_landing"
    const val COUPON_DETAIL_N = "internal://route/couponing_detail"
    const val BRAVETRO_PAY_LANDING_WP = "internal://mobilepayment/landing"
    const val BRAVETRO_PAY_TRANSACTION = "internal://route/mobilepayment/transaction"
    const val FAVORITE_PRODUCTS = "internal://route/favoriteproducts"
    const val TRANSPARENT_MANIFEST_B = "internal://redirect/transparency_manifest"
    const val BRAVETRO_DAYS_B = "internal://route/bravetro_days"
    const val SPACE_ANNIVERSARY_B = "internal://route/space_anniversary"
    const val SUSTAINABILITY_2 = "internal://route/sustainability/home"
    const val SCHOOL_BOOKS_B = "internal://redirect/school_books"
    const val INSURANCES_SERVICES = "internal://route/insurances_services"
    const val INSURANCES_MY_PROTECTIONS = "internal://route/insurances_my_protections"
    const val TRAVEL = "internal://route/travel"
    const val ASD_INITIATIVE_B = "internal://route/asd_initiative"
    const val WEBVIEW_B = "auth://web"
    const val WEBVIEW2 = "internal://redirect/bravetro_url"
    const val RECIPES = "internal://route/recipes"
    const val STORE_DETAIL = "internal://route/store_detail"
    const val LEAFLET_LIST ="internal://route/leaflet_promotion"
    const val ONLINE_SHOPPING_MENU2 = "internal://route/online_shopping"
    const val DIGITAL_TICKETING_DESK = "internal://route/digital_desk_ticketing"
    const val LOGIN_BRIDGE = "internal://route/access_bridge"
    const val PROFILE = "internal://route/profile"
    const val UPDATE_PRIVACY = "internal://route/update_privacy"
    const val ADD_CARD = "internal://route/add_card"
    const val CARD_DETAIL = "internal://route/card_detail"
    const val C2_NOTIFICATION = "internal://route/c2notification"
    const val C3_NOTIFICATION = "internal://route/c3notification"
    const val REPORTS_AND_SUGGESTIONS = "internal://route/reports_and_suggestions"
    const val DIGITAL_PREFERENCES = "internal://route/digital_preferences"
    const val COUPONING_LANDING_WP = "internal://couponing_landing"
    const val SUSTAINABILITY_WP = "internal://sustainability"
    const val ONLINE_SHOPPING_MENU_WP = "internal://online_shopping"
    const val UPDATE_PRIVACY_WP = "internal://update_privacy"
    const val RECIPES_WP = "internal://recipes_landing"
    /**
     * The redirect entries begin here; most destinations in this run have no other form, but
     * couponing landing, mobile payment, sustainability and online shopping repeat ones above.
     */
    const val COUPONING_LANDING_B = "internal://redirect/couponing_landing"
    const val BRAVETRO_PAY_LANDING_B = "internal://redirect/mobilepayment/landing"
    const val SCHOOL_VOUCHERS = "internal://redirect/school_vouchers"
    const val SUSTAINABILITY_B = "internal://redirect/sustainability"
    const val ONLINE_SHOPPING_MENU_B = "internal://redirect/online_shopping"
    const val MIPREMIO = "internal://redirect/mipremio"
    const val DIGITAL_STAMPS = "internal://redirect/digital_stamp"
    const val DIGITAL_STAMPS_YOUR_STAMPS = "internal://redirect/digital_stamp_your_stamps"
    const val LEAFLET_LIST_B = "internal://redirect/volantini"
    const val LEAFLET_DETAIL_B = "internal://redirect/volantino"
    const val LEAFLET_DETAIL_N = "internal://volantino"
    /**
     * String equality in Kotlin is case-sensitive, so the capital letters in aggiuntaCarta and
     * dettaglioCarta are part of the value.
     */
    const val ADD_CARD_N = "internal://aggiuntaCarta"
    const val CARD_DETAIL_N = "internal://dettaglioCarta"
    const val RECIPES_N = "internal://ricetta"
    const val HUB_COLLECTION  = "internal://redirect/hub_collection"
    const val STORE_DETAIL_N = "internal://schedaPdv"
    const val LOW_FIXED_B="internal://redirect/volantinobassiefissi"
}
