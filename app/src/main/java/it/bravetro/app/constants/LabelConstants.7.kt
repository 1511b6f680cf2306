package it.bravetro.app.constants

/**
 * Holds lookup keys as string constants, so callers share one spelling instead of repeating
 * literals. Each value is a key, not display text. Because these are `const val`, the compiler
 * copies the string into every caller at build time. A changed value only reaches code that is
 * recompiled against it.
 */
object LabelConstants {

    const val MOBILEAPP_LABEL_MERGE_LIST_DESCRIPTION = "mobileapp_label_merge_list_description"
    const val MOBILEAPP_LABEL_MERGE_LIST_DETAIL_TITLE = "mobileapp_label_merge_list_detail_title"
    const val MOBILEAPP_LABEL_MERGE_LIST_PRODUCT_DELETED = "mobileapp_label_merge_list_product_deleted"
    const val MOBILEAPP_LABEL_MERGE_LIST_TITLE = "mobileapp_label_merge_list_title"
    const val MOBILEAPP_LABEL_MI_PREMIO = "mobileapp_label_mi_premio"
    const val MOBILEAPP_LABEL_MI_PREMIO_BALANCE_POINTS = "mobileapp_label_mi_premio_balance_points"
    const val MOBILEAPP_LABEL_MI_PREMIO_CAD_DESCRIPTION = "mobileapp_label_mi_premio_cad_description"
    const val MOBILEAPP_LABEL_MI_PREMIO_CAD_FOOTER_DESCRIPTION = "mobileapp_label_mi_premio_cad_footer_description"
    const val MOBILEAPP_LABEL_MI_PREMIO_CAD_FOOTER_TITLE = "mobileapp_label_mi_premio_cad_footer_title"
    const val MOBILEAPP_LABEL_MI_PREMIO_CAD_TITLE = "mobileapp_label_mi_premio_cad_title"
    const val MOBILEAPP_LABEL_MI_PREMIO_CATALOG_TITLE = "mobileapp_label_mi_premio_catalog_title"
    const val MOBILEAPP_LABEL_MI_PREMIO_COOPERATIVE = "mobileapp_label_mi_premio_cooperative"
    const val MOBILEAPP_LABEL_MI_PREMIO_DETAIL_DELIVERY_MODE_EMAIL = "mobileapp_label_mi_premio_detail_delivery_mode_email"
    const val MOBILEAPP_LABEL_MI_PREMIO_DETAIL_DELIVERY_MODE_HOME = "mobileapp_label_mi_premio_detail_delivery_mode_home"
    const val MOBILEAPP_LABEL_MI_PREMIO_DETAIL_DELIVERY_MODE_SHOP = "mobileapp_label_mi_premio_detail_delivery_mode_shop"
    const val MOBILEAPP_LABEL_MI_PREMIO_DETAIL_LOCAL_BUTTON = "mobileapp_label_mi_premio_detail_local_button"
    const val MOBILEAPP_LABEL_MI_PREMIO_DETAIL_NATIONAL_BUTTON = "mobileapp_label_mi_premio_detail_national_button"
    const val MOBILEAPP_LABEL_MI_PREMIO_DETAIL_NOTES = "mobileapp_label_mi_premio_detail_notes"
    const val MOBILEAPP_LABEL_MI_PREMIO_DETAIL_TECHNICAL_SPECIFICATIONS = "mobileapp_label_mi_premio_detail_technical_specifications"
    const val MOBILEAPP_LABEL_MI_PREMIO_DISCOVER_CATALOG = "mobileapp_label_mi_premio_discover_catalog"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_CATEGORY = "mobileapp_label_mi_premio_filter_category"
    /**
     * From here on, several values keep camelCase in their last segment (amiciAnimali,
     * casaEDesign, cucinaETavola, hobbyETempoLibero, modaEAccessori, piccoliElettrodomestici),
     * while the constant names are all upper case. Lowercasing the name does not give the value.
     * Copy the value exactly, because a key that differs only in case is a different key.
     */
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_CATEGORY_AMICIANIMALI = "mobileapp_label_mi_premio_filter_category_amiciAnimali"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_CATEGORY_BAGNO = "mobileapp_label_mi_premio_filter_category_bagno"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_CATEGORY_BIMBI = "mobileapp_label_mi_premio_filter_category_bimbi"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_CATEGORY_CASAEDESIGN = "mobileapp_label_mi_premio_filter_category_casaEDesign"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_CATEGORY_CUCINAETAVOLA = "mobileapp_label_mi_premio_filter_category_cucinaETavola"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_CATEGORY_HOBBYETEMPOLIBERO = "mobileapp_label_mi_premio_filter_category_hobbyETempoLibero"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_CATEGORY_LETTO = "mobileapp_label_mi_premio_filter_category_letto"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_CATEGORY_MODAEACCESSORI = "mobileapp_label_mi_premio_filter_category_modaEAccessori"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_CATEGORY_PICCOLIELETTRODOMESTICI = "mobileapp_label_mi_premio_filter_category_piccoliElettrodomestici"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_CATEGORY_SOLIDARIETA = "mobileapp_label_mi_premio_filter_category_solidarieta"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_CATEGORY_VOUCHER = "mobileapp_label_mi_premio_filter_category_voucher"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_POINTS = "mobileapp_label_mi_premio_filter_points"
    /**
     * The points filter has three separate keys: fromTo, over and upTo. The first and last are
     * mixed case, and none is built from another.
     */
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_POINTS_FROMTO = "mobileapp_label_mi_premio_filter_points_fromTo"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_POINTS_OVER = "mobileapp_label_mi_premio_filter_points_over"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_POINTS_UPTO = "mobileapp_label_mi_premio_filter_points_upTo"
    /**
     * The names differ only by "N". They are two separate keys, and neither is derived from the
     * other.
     */
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_SHOW_N_RESULTS = "mobileapp_label_mi_premio_filter_show_n_results"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_SHOW_RESULTS = "mobileapp_label_mi_premio_filter_show_results"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_TITLE = "mobileapp_label_mi_premio_filter_title"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_TOPIC = "mobileapp_label_mi_premio_filter_topic"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_TOPIC_AMBIENTE = "mobileapp_label_mi_premio_filter_topic_ambiente"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_TOPIC_DESIDERI = "mobileapp_label_mi_premio_filter_topic_desideri"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_TOPIC_ESPERIENZE = "mobileapp_label_mi_premio_filter_topic_esperienze"
    /**
     * personeEComunita keeps its inner capitals like the category keys above. Lowercasing it gives
     * a different key.
     */
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_TOPIC_PERSONEECOMUNITA = "mobileapp_label_mi_premio_filter_topic_personeEComunita"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_TOPIC_TERRITORIO = "mobileapp_label_mi_premio_filter_topic_territorio"
    const val MOBILEAPP_LABEL_MI_PREMIO_GUEST_BUTTON = "mobileapp_label_mi_premio_guest_button"
    const val MOBILEAPP_LABEL_MI_PREMIO_GUEST_DESCRIPTION = "mobileapp_label_mi_premio_guest_description"
    const val MOBILEAPP_LABEL_MI_PREMIO_LIGHT_BUTTON = "mobileapp_label_mi_premio_light_button"
    const val MOBILEAPP_LABEL_MI_PREMIO_LIGHT_DESCRIPTION = "mobileapp_label_mi_premio_light_description"
    const val MOBILEAPP_LABEL_MI_PREMIO_LIGHT_SECONDARY_DESCRIPTION = "mobileapp_label_mi_premio_light_secondary_description"
    /**
     * The one-code case has its own key. The two-codes case has separate keys for the first and
     * second description. A caller picks among three keys, not one key with a count.
     */
    const val MOBILEAPP_LABEL_MI_PREMIO_LOCAL_ONE_EAN_CODE_DESCRIPTION = "mobileapp_label_mi_premio_local_one_ean_code_description"
    const val MOBILEAPP_LABEL_MI_PREMIO_LOCAL_ONLY_POINTS = "mobileapp_label_mi_premio_local_only_points"
    const val MOBILEAPP_LABEL_MI_PREMIO_LOCAL_POINTS_AND_EURO = "mobileapp_label_mi_premio_local_points_and_euro"
    const val MOBILEAPP_LABEL_MI_PREMIO_LOCAL_TWO_EAN_CODES_FIRST_DESCRIPTION = "mobileapp_label_mi_premio_local_two_ean_codes_first_description"
    const val MOBILEAPP_LABEL_MI_PREMIO_LOCAL_TWO_EAN_CODES_SECOND_DESCRIPTION = "mobileapp_label_mi_premio_local_two_ean_codes_second_description"
    const val MOBILEAPP_LABEL_MI_PREMIO_POINTS = "mobileapp_label_mi_premio_points"
    const val MOBILEAPP_LABEL_MI_PREMIO_POINTS_AND_EURO = "mobileapp_label_mi_premio_points_and_euro"
    const val MOBILEAPP_LABEL_MI_PREMIO_POINTS_REQUIREMENT = "mobileapp_label_mi_premio_points_requirement"
    const val MOBILEAPP_LABEL_MI_PREMIO_SEE_CATALOG = "mobileapp_label_mi_premio_see_catalog"
    const val MOBILEAPP_LABEL_MOBILE_PAYMENT = "mobileapp_label_mobile_payment"
    const val MOBILEAPP_LABEL_MOBILE_PAYMENT_DEACTIVATE_DESCRIPTION = "mobileapp_label_mobile_payment_deactivate_description"
    const val MOBILEAPP_LABEL_MOBILE_PAYMENT_DEACTIVATE_TITLE = "mobileapp_label_mobile_payment_deactivate_title"
    const val MOBILEAPP_LABEL_MOBILE_PAYMENT_DESCRIPTION = "mobileapp_label_mobile_payment_description"
    const val MOBILEAPP_LABEL_MOBILE_PAYMENT_LOGIN_ERROR_BLOCKED_USER_LABEL = "mobileapp_label_mobile_payment_login_error_blocked_user_label"
    const val MOBILEAPP_LABEL_MOBILE_PAYMENT_TRANSACTION_POPUP_DESCRIPTION = "mobileapp_label_mobile_payment_transaction_popup_description"
    const val MOBILEAPP_LABEL_MOBILE_PAYMENT_TRANSACTION_POPUP_TITLE = "mobileapp_label_mobile_payment_transaction_popup_title"
    const val MOBILEAPP_LABEL_MOBILE_PHONE_PAYMENT = "mobileapp_label_mobile_phone_payment"
    const val MOBILEAPP_LABEL_MOBILE_PHONE_PAYMENT_DESCRIPTION = "mobileapp_label_mobile_phone_payment_description"
    const val MOBILEAPP_LABEL_MOST_CLICKED_CATEGORIES = "mobileapp_label_most_clicked_categories"
    const val MOBILEAPP_LABEL_MOVE_INTO = "mobileapp_label_move_into"
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_EMPTY_DESCRIPTION = "mobileapp_label_my_insurance_protections_empty_description"
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_EMPTY_TITLE = "mobileapp_label_my_insurance_protections_empty_title"
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_FILLED_CARD_ACTIVE = "mobileapp_label_my_insurance_protections_filled_card_active"
    /**
     * Wrapped only for line length. The value is a single literal with nothing joined at runtime.
     */
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_FILLED_CARD_NOT_ACTIVE =
        "mobileapp_label_my_insurance_protections_filled_card_not_active"
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_FILLED_HEADER = "mobileapp_label_my_insurance_protections_filled_header"
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_FILLED_HEADER_ACTIVE_PRODUCTS =
        "mobileapp_label_my_insurance_protections_filled_header_active_products"
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_FILLED_HEADER_NOT_ACTIVE_PRODUCTS =
        "mobileapp_label_my_insurance_protections_filled_header_not_active_products"
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_GUEST_DESCRIPTION = "mobileapp_label_my_insurance_protections_guest_description"
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_GUEST_TITLE = "mobileapp_label_my_insurance_protections_guest_title"
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_LIGHT_DESCRIPTION = "mobileapp_label_my_insurance_protections_light_description"
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_LIGHT_TITLE = "mobileapp_label_my_insurance_protections_light_title"
    /**
     * This is a different key from the menu services top bar key further down. The two values
     * differ in the "menu_services" segment, so one cannot stand in for the other.
     */
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_TOP_BAR = "mobileapp_label_my_insurance_protections_top_bar"
    const val MOBILEAPP_LABEL_NAVBAR_COUPONING = "mobileapp_label_navbar_couponing"
    const val MOBILEAPP_LABEL_NAVBAR_DIGITAL_TICKETING = "mobileapp_label_navbar_digital_ticketing"
    const val MOBILEAPP_LABEL_NAVBAR_GAMIFICATION = "mobileapp_label_navbar_gamification"
    const val MOBILEAPP_LABEL_NAVBAR_HOMEPAGE = "mobileapp_label_navbar_homepage"
    const val MOBILEAPP_LABEL_NAVBAR_OFFERS = "mobileapp_label_navbar_offers"
    const val MOBILEAPP_LABEL_NAVBAR_PROFILE = "mobileapp_label_navbar_profile"
    const val MOBILEAPP_LABEL_NAVBAR_RECIPES = "mobileapp_label_navbar_recipes"
    const val MOBILEAPP_LABEL_NAVBAR_SERVICES = "mobileapp_label_navbar_services"
    const val MOBILEAPP_LABEL_NAVBAR_SHOPPING_LISTS = "mobileapp_label_navbar_shopping_lists"
    const val MOBILEAPP_LABEL_NAVBAR_YOUR_CARDS = "mobileapp_label_navbar_your_cards"
    const val MOBILEAPP_LABEL_NEARBY = "mobileapp_label_nearby"
    const val MOBILEAPP_LABEL_NECESSARY_TOOLS = "mobileapp_label_necessary_tools"
    const val MOBILEAPP_LABEL_NEWS = "mobileapp_label_news"
    const val MOBILEAPP_LABEL_NEW_BRAND = "mobileapp_label_new_brand"
    const val MOBILEAPP_LABEL_NEW_OFFER_INAPPMESSAGE = "mobileapp_label_new_offer_inappmessage"
    const val MOBILEAPP_LABEL_NOTIFICATIONS_AND_MESSAGES_TITLE = "mobileapp_label_notifications_and_messages_title"
    const val MOBILEAPP_LABEL_NOT_ACTIVE_PROFILE_EMAIL_RESENT = "mobileapp_label_not_active_profile_email_resent"
    const val MOBILEAPP_LABEL_NOT_ACTIVE_PROFILE_EMAIL_SENT = "mobileapp_label_not_active_profile_email_sent"
    const val MOBILEAPP_LABEL_NOT_ACTIVE_PROFILE_MESSAGE = "mobileapp_label_not_active_profile_message"
    const val MOBILEAPP_LABEL_NOT_ACTIVE_PROFILE_TITLE = "mobileapp_label_not_active_profile_title"
    const val MOBILEAPP_LABEL_NOT_VALID_CREDENTIALS_MESSAGE = "mobileapp_label_not_valid_credentials_message"
    const val MOBILEAPP_LABEL_NOT_VALID_CREDENTIALS_TITLE = "mobileapp_label_not_valid_credentials_title"
    const val MOBILEAPP_LABEL_NO_CONSENT_ALERT_DESCRIPTION = "mobileapp_label_no_consent_alert_description"
    const val MOBILEAPP_LABEL_NO_CONSENT_ALERT_TITLE = "mobileapp_label_no_consent_alert_title"
    const val MOBILEAPP_LABEL_NO_GEO_LOCATION_TITLE = "mobileapp_label_no_geo_location_title"
    const val MOBILEAPP_LABEL_NO_NOTIFICATION = "mobileapp_label_no_notification"
    const val MOBILEAPP_LABEL_NO_NOTIFICATION_DESCRIPTION = "mobileapp_label_no_notification_description"
    const val MOBILEAPP_LABEL_NO_PRODUCT_FOUND = "mobileapp_label_no_product_found"
    const val MOBILEAPP_LABEL_NO_PRODUCT_FOUND_DESCRIPTION = "mobileapp_label_no_product_found_description"
    const val MOBILEAPP_LABEL_NO_RECIPE_FOUND = "mobileapp_label_no_recipe_found"
    const val MOBILEAPP_LABEL_NUMBER_CARD_INSIEMEPIU_TITLE = "mobileapp_label_number_card_insiemepiu_title"
    const val MOBILEAPP_LABEL_NWL_CONTACT_POINT = "mobileapp_label_nwl_contact_point"
    const val MOBILEAPP_LABEL_OFFERS_LEAFLETS = "mobileapp_label_offers_leaflets"
    const val MOBILEAPP_LABEL_OFFERS_MAIN_TITLE = "mobileapp_label_offers_main_title"
    const val MOBILEAPP_LABEL_OFFER_TYPE = "mobileapp_label_offer_type"
    const val MOBILEAPP_LABEL_OFFLINE_ERROR_DILAG_RETRY_LATER_TEXT = "mobileapp_label_offline_error_dilag_retry_later_text"
    const val MOBILEAPP_LABEL_OFFLINE_FORCED_DIALOG_DESCRIPTION_CASE_3 = "mobileapp_label_offline_forced_dialog_description_case_3"
    const val MOBILEAPP_LABEL_OF_CO2_LABEL = "mobileapp_label_of_co2_label"
    const val MOBILEAPP_LABEL_ONBOARDING_CHIP_FEATURES = "mobileapp_label_onboarding_chip_features"
    const val MOBILEAPP_LABEL_ONBOARDING_CHIP_NEWS = "mobileapp_label_onboarding_chip_news"
    const val MOBILEAPP_LABEL_ONBOARDING_DISCOVER_APP_FEATURES = "mobileapp_label_onboarding_discover_app_features"
    const val MOBILEAPP_LABEL_ONBOARDING_DISCOVER_APP_NEWS = "mobileapp_label_onboarding_discover_app_news"
    const val MOBILEAPP_LABEL_ONBOARDING_HOME_DISCOVER_OUR_APP_DESCRIPTION = "mobileapp_label_onboarding_home_discover_our_app_description"
    const val MOBILEAPP_LABEL_ONBOARDING_SKIP = "mobileapp_label_onboarding_skip"
    const val MOBILEAPP_LABEL_ONBOARDING_SPLASH_DISCOVER_OUR_APP_DESCRIPTION = "mobileapp_label_onboarding_splash_discover_our_app_description"
    const val MOBILEAPP_LABEL_ONBOARDING_SPLASH_DISCOVER_OUR_APP_TITLE = "mobileapp_label_onboarding_splash_discover_our_app_title"
    const val MOBILEAPP_LABEL_ONLINE_SHOPPING = "mobileapp_label_online_shopping"
    const val MOBILEAPP_LABEL_ONLINE_SHOPPING_DESCRIPTION = "mobileapp_label_online_shopping_description"
    const val MOBILEAPP_LABEL_ONLINE_SHOPPING_DIALOG_FIND_WHERE = "mobileapp_label_online_shopping_dialog_find_where"
    const val MOBILEAPP_LABEL_OPTICIAN_SUBTITLE = "mobileapp_label_optician_subtitle"
    const val MOBILEAPP_LABEL_OPTICIAN_TITLE = "mobileapp_label_optician_title"
    const val MOBILEAPP_LABEL_OPTIONAL_STEP = "mobileapp_label_optional_step"
    const val MOBILEAPP_LABEL_OR = "mobileapp_label_or"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_CARTA_INSIEME = "mobileapp_label_orders_detail_carta_insieme"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_COUPON_CODE = "mobileapp_label_orders_detail_coupon_code"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_DELIVERY_DISCOUNT = "mobileapp_label_orders_detail_delivery_discount"

    // Insurance Protections
    const val MOBILEAPP_LABEL_MENU_SERVICES_INSURANCE_PROTECTIONS_ITEM: String = "mobileapp_label_menu_services_insurance_protections_item"
    /**
     * This group sits outside the alphabetical order of the rest. Placement has no effect, because
     * each constant is referenced by name and its value does not depend on position.
     */
    const val MOBILEAPP_LABEL_MENU_SERVICES_INSURANCE_PROTECTIONS_TOP_BAR = "mobileapp_label_menu_services_insurance_protections_top_bar"
    const val MOBILEAPP_LABEL_MENU_SERVICES_INSURANCE_PROTECTIONS_DESCRIPTION = "mobileapp_label_menu_services_insurance_protections_description"


}
