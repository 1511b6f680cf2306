package it.bravetro.app.constants

// Keys of the localized labels shown across the app screens.
object LabelConstants {
    /**
     * Each entry is a const val, so the compiler copies the string into every place that uses it.
     * Code in other modules picks up a changed value only after it is recompiled. The compiler
     * checks that constant names are unique but not that values are. Two constants with the same
     * string would show the same label without any warning. Every value in this object is
     * currently distinct. Apart from the one entry noted below, each value is the constant name in
     * lowercase.
     */
    const val MOBILEAPP_LABEL_PRIVACY_SETTINGS_DELETE_PROFILE = "mobileapp_label_privacy_settings_delete_profile"
    const val MOBILEAPP_LABEL_PRIVACY_SETTINGS_GEO_CONSENSUS = "mobileapp_label_privacy_settings_geo_consensus"
    const val MOBILEAPP_LABEL_PRIVACY_SETTINGS_CONSENSUS_AND_PRIVACY = "mobileapp_label_privacy_settings_consensus_and_privacy"
    const val MOBILEAPP_LABEL_PRIVACY_SETTINGS_TERMS_AND_CONDITION = "mobileapp_label_privacy_settings_terms_and_condition"
    const val MOBILEAPP_LABEL_PRIVACY_SETTINGS_MANIFEST = "mobileapp_label_privacy_settings_manifest"
    const val MOBILEAPP_LABEL_PRIVACY_SETTINGS_PRIVACY_SECTION = "mobileapp_label_privacy_settings_privacy_section"
    const val MOBILEAPP_LABEL_PRIVACY_SETTINGS_NEWSLETTER_SECTION = "mobileapp_label_privacy_settings_newsletter_section"
    const val MOBILEAPP_LABEL_PRIVACY_SETTINGS_MANAGE_ACCOUNT_SECTION = "mobileapp_label_privacy_settings_manage_account_section"
    const val MOBILEAPP_LABEL_PRIVACY_POLICY = "mobileapp_label_privacy_policy"
    const val MOBILEAPP_LABEL_PRIVACY_SETTINGS = "mobileapp_label_privacy_settings"
    const val MOBILEAPP_LABEL_PRIVACY_AGREEMENT_REQUIRED = "mobileapp_label_privacy_agreement_required"
    /**
     * The first and second refresh texts are separate keys. Each part of the message has its own
     * string and can be changed on its own.
     */
    const val MOBILEAPP_LABEL_PRIVACY_REFRESH_FIRST_TEXT = "mobileapp_label_privacy_refresh_first_text"
    const val MOBILEAPP_LABEL_PRIVACY_REFRESH_REGISTRATION_FIRST_TEXT =
        "mobileapp_label_privacy_refresh_registration_first_text"
    const val MOBILEAPP_LABEL_PRIVACY_REFRESH_SECOND_TEXT = "mobileapp_label_privacy_refresh_second_text"
    /**
     * This key spells "condition" in the singular, like PRIVACY_SETTINGS_TERMS_AND_CONDITION.
     * Related keys must keep the same spelling for their strings to line up.
     */
    const val MOBILEAPP_LABEL_PRIVACY_MP_TERMS_AND_CONDITION = "mobileapp_label_privacy_mp_terms_and_condition"
    const val MOBILEAPP_LABEL_ORDERS_SECTION_TITLE = "mobileapp_label_orders_section_title"
    const val MOBILEAPP_LABEL_ORDERS_TRANSACTION_STATUS_ACCEPTED = "mobileapp_label_orders_transaction_status_accepted"
    const val MOBILEAPP_LABEL_ORDERS_TRANSACTION_STATUS_REJECTED = "mobileapp_label_orders_transaction_status_rejected"
    const val MOBILEAPP_LABEL_ORDERS_TRANSACTION_STATUS_ERROR = "mobileapp_label_orders_transaction_status_error"
    const val MOBILEAPP_LABEL_ORDERS_TRANSACTION_STATUS_REVIEW = "mobileapp_label_orders_transaction_status_review"
    const val MOBILEAPP_LABEL_ORDERS_INFO_DIALOG_TITLE = "mobileapp_label_orders_info_dialog_title"
    const val MOBILEAPP_LABEL_ORDERS_INFO_DIALOG_DESCRIPTION = "mobileapp_label_orders_info_dialog_description"
    const val MOBILEAPP_LABEL_ORDERS_FILTER_TITLE = "mobileapp_label_orders_filter_title"
    /**
     * These keys only name the filter periods (3 months, 6 months, one year). No duration value is
     * stored in this object.
     */
    const val MOBILEAPP_LABEL_ORDERS_FILTER_LAST_3_MONTHS = "mobileapp_label_orders_filter_last_3_months"
    const val MOBILEAPP_LABEL_ORDERS_FILTER_LAST_6_MONTHS = "mobileapp_label_orders_filter_last_6_months"
    const val MOBILEAPP_LABEL_ORDERS_FILTER_LAST_YEAR = "mobileapp_label_orders_filter_last_year"
    const val MOBILEAPP_LABEL_ORDERS_FILTER_BUTTON = "mobileapp_label_orders_filter_button"
    const val MOBILEAPP_LABEL_ORDERS_FILTER_RESET = "mobileapp_label_orders_filter_reset"
    const val MOBILEAPP_LABEL_ORDERS_TAB_ORDER_AND_PICKUP = "mobileapp_label_orders_tab_order_and_pickup"
    const val MOBILEAPP_LABEL_ORDERS_TAB_ORDER_AND_RECEIVE = "mobileapp_label_orders_tab_order_and_receive"
    const val MOBILEAPP_LABEL_ORDERS_TAB_ORDER_AND_PICKUP_HEADER = "mobileapp_label_orders_tab_order_and_pickup_header"
    const val MOBILEAPP_LABEL_ORDERS_TAB_ORDER_AND_RECEIVE_HEADER =
        "mobileapp_label_orders_tab_order_and_receive_header"
    const val MOBILEAPP_LABEL_ORDERS_TAB_ORDER_AND_PICKUP_EMPTY_FIRST_TEXT =
        "mobileapp_label_orders_tab_order_and_pickup_empty_first_text"
    const val MOBILEAPP_LABEL_ORDERS_TAB_ORDER_AND_PICKUP_EMPTY_SECOND_TEXT =
        "mobileapp_label_orders_tab_order_and_pickup_empty_second_text"
    const val MOBILEAPP_LABEL_ORDERS_TAB_ORDER_AND_RECEIVE_EMPTY_FIRST_TEXT =
        "mobileapp_label_orders_tab_order_and_receive_empty_first_text"
    const val MOBILEAPP_LABEL_ORDERS_TAB_ORDER_AND_RECEIVE_EMPTY_SECOND_TEXT =
        "mobileapp_label_orders_tab_order_and_receive_empty_second_text"
    const val MOBILEAPP_LABEL_ORDERS_GO_TO_ECOMMERCE_ORDER_AND_PICKUP =
        "mobileapp_label_orders_go_to_ecommerce_order_and_pickup"
    const val MOBILEAPP_LABEL_ORDERS_GO_TO_ECOMMERCE_ORDER_AND_RECEIVE =
        "mobileapp_label_orders_go_to_ecommerce_order_and_receive"
    const val MOBILEAPP_LABEL_ORDERS_PROFILE_TITLE = "mobileapp_label_orders_profile_title"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_TOTAL_ORDER = "mobileapp_label_orders_history_total_order"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_STORE_DETAILS = "mobileapp_label_orders_history_store_details"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_PLACED_ON = "mobileapp_label_orders_history_placed_on"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_PICKUP_POINT = "mobileapp_label_orders_history_pickup_point"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_PICKUP_DATE = "mobileapp_label_orders_history_pickup_date"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_PAYMENT_STATUS = "mobileapp_label_orders_history_payment_status"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_ORDER_SEE_DETAILS = "mobileapp_label_orders_history_order_see_details"
    /**
     * This key starts with "order_" rather than "orders_", as does ORDER_RECIPES below. It is a
     * different key from ORDERS_HISTORY_ORDER_TITLE on the next line.
     */
    const val MOBILEAPP_LABEL_ORDER_TITLE = "mobileapp_label_order_title"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_ORDER_TITLE = "mobileapp_label_orders_history_order_title"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_NUM_ORDERS = "mobileapp_label_orders_history_num_orders"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_ORDER_TOTAL = "mobileapp_label_orders_history_order_total"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_LOAD_OTHERS = "mobileapp_label_orders_history_load_others"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_DELIVERY_DATE = "mobileapp_label_orders_history_delivery_date"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_DELIVERY_ADDRESS = "mobileapp_label_orders_history_delivery_address"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_DELIVERY_ADDRESS_DETAILS =
        "mobileapp_label_orders_history_delivery_address_details"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_DELIVERY_FLOOR = "mobileapp_label_orders_history_delivery_floor"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_DELIVERY_LIFT_AND_RECEPTION =
        "mobileapp_label_orders_history_delivery_lift_and_reception"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_DELIVERY_LIFT_ONLY = "mobileapp_label_orders_history_delivery_lift_only"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_DELIVERY_RECEPTION_ONLY =
        "mobileapp_label_orders_history_delivery_reception_only"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_STAMPS = "mobileapp_label_orders_detail_stamps"
    /**
     * This is the one value here that is not all lowercase: it keeps the capital P in "miPremio".
     * Lowercasing the constant name would give a different string, so copy this value exactly as
     * written.
     */
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_MIPREMIO_POINTS = "mobileapp_label_orders_detail_miPremio_points"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_OF_CARTA_INSIEME = "mobileapp_label_orders_detail_of_carta_insieme"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_LOTTERY_CODE = "mobileapp_label_orders_detail_lottery_code"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_ORDER_PREPARATION_PDV =
        "mobileapp_label_orders_detail_order_preparation_pdv"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_ORDER_EDIT = "mobileapp_label_orders_detail_order_edit"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_PROMO_ON_TOTAL = "mobileapp_label_orders_detail_promo_on_total"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_HEAVY_PRODUCTS_EXTRA =
        "mobileapp_label_orders_detail_heavy_products_extra"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_SERVICE_COST = "mobileapp_label_orders_detail_service_cost"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_PREAUTHORIZATION = "mobileapp_label_orders_detail_preauthorization"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_PAYMENT_METHOD = "mobileapp_label_orders_detail_payment_method"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_PAYMENT_DETAILS = "mobileapp_label_orders_detail_payment_details"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_PAYMENT_RECEIPT = "mobileapp_label_orders_detail_payment_receipt"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_PAYMENT_RECEIPT_DOWNLOAD =
        "mobileapp_label_orders_detail_payment_receipt_download"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_PICKUP_PIN = "mobileapp_label_orders_detail_pickup_pin"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_DELIVERY_ON_FLOOR_WITHOUT_LIFT =
        "mobileapp_label_orders_detail_delivery_on_floor_without_lift"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_TOTAL_ORDER = "mobileapp_label_orders_detail_total_order"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_TOTAL_SAVED = "mobileapp_label_orders_detail_total_saved"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_SUBSTITUTION_PUNCTUAL =
        "mobileapp_label_orders_detail_substitution_punctual"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_SUBSTITUTION_AUTOMATIC =
        "mobileapp_label_orders_detail_substitution_automatic"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_STAY_FRESH_BAG = "mobileapp_label_orders_detail_stay_fresh_bag"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_SUBSTITUTION_SEMI_AUTOMATIC =
        "mobileapp_label_orders_detail_substitution_semi_automatic"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_STANDARD_DELIVERY = "mobileapp_label_orders_detail_standard_delivery"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_TOTAL_DELIVERY = "mobileapp_label_orders_detail_total_delivery"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_PRODUCTS = "mobileapp_label_orders_detail_products"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_PRODUCTS_SUBTOTAL = "mobileapp_label_orders_detail_products_subtotal"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_QUANTITY = "mobileapp_label_orders_detail_quantity"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_SECTION_TITLE = "mobileapp_label_orders_detail_section_title"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_REPORT_DESCRIPTION = "mobileapp_label_orders_detail_report_description"
    const val MOBILEAPP_LABEL_ORDERS_PAYMENT_METHOD_IN_PDV = "mobileapp_label_orders_payment_method_in_pdv"
    const val MOBILEAPP_LABEL_ORDERS_PAYMENT_METHOD_ONLINE = "mobileapp_label_orders_payment_method_online"
    const val MOBILEAPP_LABEL_ORDERS_STATUS_CONFIRMED = "mobileapp_label_orders_status_confirmed"
    const val MOBILEAPP_LABEL_ORDERS_STATUS_IN_PREPARATION = "mobileapp_label_orders_status_in_preparation"
    const val MOBILEAPP_LABEL_ORDERS_STATUS_READY_FOR_COLLECTION =
        "mobileapp_label_orders_status_ready_for_collection"
    const val MOBILEAPP_LABEL_ORDERS_STATUS_OUT_FOR_DELIVERY = "mobileapp_label_orders_status_out_for_delivery"
    const val MOBILEAPP_LABEL_ORDERS_STATUS_PICKED = "mobileapp_label_orders_status_picked"
    const val MOBILEAPP_LABEL_ORDERS_STATUS_DELIVERED = "mobileapp_label_orders_status_delivered"
    const val MOBILEAPP_LABEL_ORDERS_STATUS_DELIVERY_FAILED = "mobileapp_label_orders_status_delivery_failed"
    const val MOBILEAPP_LABEL_ORDERS_STATUS_DELIVERY_DELAYED = "mobileapp_label_orders_status_delivery_delayed"
    const val MOBILEAPP_LABEL_ORDERS_STATUS_CANCELLED = "mobileapp_label_orders_status_cancelled"
    const val MOBILEAPP_LABEL_PAY_FASTER = "mobileapp_label_pay_faster"
    const val MOBILEAPP_LABEL_PAY_SAFELY = "mobileapp_label_pay_safely"
    const val MOBILEAPP_LABEL_PAY_WITH_CARDS = "mobileapp_label_pay_with_cards"
    const val MOBILEAPP_LABEL_PAY_WITH_YOUR_MOBILE_PHONE = "mobileapp_label_pay_with_your_mobile_phone"
    const val MOBILEAPP_LABEL_PAY_FASTER_DESCRIPTION = "mobileapp_label_pay_faster_description"
    const val MOBILEAPP_LABEL_PAY_SAFELY_DESCRIPTION = "mobileapp_label_pay_safely_description"
    const val MOBILEAPP_LABEL_PAY_WITH_CARDS_DESCRIPTION = "mobileapp_label_pay_with_cards_description"
    const val MOBILEAPP_LABEL_PAY_WITH_YOUR_EXPENSE = "mobileapp_label_pay_with_your_expense"
    const val MOBILEAPP_LABEL_PAYMENTS_HISTORY = "mobileapp_label_payments_history"
    const val MOBILEAPP_LABEL_PARAPHARMACY_TITLE = "mobileapp_label_parapharmacy_title"
    const val MOBILEAPP_LABEL_PARAPHARMACY_SUBTITLE = "mobileapp_label_parapharmacy_subtitle"
    const val MOBILEAPP_LABEL_PLACEHOLDER_NO_PRODUCT_SECTION_TITLE =
        "mobileapp_label_placeholder_no_product_section_title"
    const val MOBILEAPP_LABEL_PLACEHOLDER_NO_PRODUCT_SECTION_LABEL =
        "mobileapp_label_placeholder_no_product_section_label"
    const val MOBILEAPP_LABEL_PLACEHOLDER_NO_TRANSACTION_INFO_SECTION_TITLE =
        "mobileapp_label_placeholder_no_transaction_info_section_title"
    const val MOBILEAPP_LABEL_PLACEHOLDER_NO_TRANSACTION_INFO_SECTION_LABEL =
        "mobileapp_label_placeholder_no_transaction_info_section_label"
    const val MOBILEAPP_LABEL_PLACEHOLDER_LEAFLET_LIST_EMPTY_SECTION_TITLE =
        "mobileapp_label_placeholder_leaflet_list_empty_section_title"
    /**
     * The leaflet-list placeholder uses a DESCRIPTION suffix where the other placeholders use
     * LABEL. A key built from the LABEL pattern would not match this one.
     */
    const val MOBILEAPP_LABEL_PLACEHOLDER_LEAFLET_LIST_EMPTY_SECTION_DESCRIPTION =
        "mobileapp_label_placeholder_leaflet_list_empty_section_description"
    const val MOBILEAPP_LABEL_PLACEHOLDER_NO_CHEF_INFO_SECTION_TITLE =
        "mobileapp_label_placeholder_no_chef_info_section_title"
    const val MOBILEAPP_LABEL_PLACEHOLDER_NO_CHEF_INFO_SECTION_LABEL =
        "mobileapp_label_placeholder_no_chef_info_section_label"
    const val MOBILEAPP_LABEL_PLACEHOLDER_NO_CATEGORY_PRODUCT_SECTION_TITLE =
        "mobileapp_label_placeholder_no_category_product_section_title"
    const val MOBILEAPP_LABEL_PLACEHOLDER_NO_CATEGORY_PRODUCT_SECTION_LABEL =
        "mobileapp_label_placeholder_no_category_product_section_label"
    /**
     * This generic placeholder pair declares LABEL before TITLE, the reverse of the pairs above.
     * Declaration order in this object has no effect on the values.
     */
    const val MOBILEAPP_LABEL_PLACEHOLDER_EMPTY_SECTION_LABEL = "mobileapp_label_placeholder_empty_section_label"
    const val MOBILEAPP_LABEL_PLACEHOLDER_EMPTY_SECTION_TITLE = "mobileapp_label_placeholder_empty_section_title"
    /**
     * This is the singular key. PRODUCT_DETAIL_POINTS further down is a separate key with its own
     * string, so the two cannot be swapped for each other.
     */
    const val MOBILEAPP_LABEL_PRODUCT_DETAIL_POINT = "mobileapp_label_product_detail_point"
    const val MOBILEAPP_LABEL_PRODUCT_DETAIL_ONLY_CARD = "mobileapp_label_product_detail_only_card"
    const val MOBILEAPP_LABEL_PRODUCT_DETAIL_INSTEAD = "mobileapp_label_product_detail_instead"
    const val MOBILEAPP_LABEL_PRODUCTS = "mobileapp_label_products"
    const val MOBILEAPP_LABEL_PERSONALIZED_PRODUCTS_HOME_TITLE = "mobileapp_label_personalized_products_home_title"
    const val MOBILEAPP_LABEL_PERSONALIZED_PRODUCTS_LABEL_CARD = "mobileapp_label_personalized_products_label_card"
    const val MOBILEAPP_LABEL_OWNERS_CARTA_INSIEME = "mobileapp_label_owners_carta_insieme"
    /**
     * This is the plural counterpart of PRODUCT_DETAIL_POINT. Both keys exist and differ only by
     * the trailing "s".
     */
    const val MOBILEAPP_LABEL_PRODUCT_DETAIL_POINTS = "mobileapp_label_product_detail_points"
    const val MOBILEAPP_LABEL_PRODUCT_ON_THE_LIST_TITLE = "mobileapp_label_product_on_the_list_title"
    const val MOBILEAPP_LABEL_PASSWORD_RULES_TITLE = "mobileapp_label_password_rules_title"
    const val MOBILEAPP_LABEL_PASSWORD_RULES_DESCRIPTION = "mobileapp_label_password_rules_description"
    const val MOBILEAPP_LABEL_PASSWORD_NEW_RULES_DESCRIPTION = "mobileapp_label_password_new_rules_description"
    const val MOBILEAPP_LABEL_POPULAR_RECIPES = "mobileapp_label_popular_recipes"
    const val MOBILEAPP_LABEL_ORDER_RECIPES = "mobileapp_label_order_recipes"
    const val MOBILEAPP_LABEL_PASSWORD_PAIR_SUCCESS_DIALOG_DESCRIPTION =
        "mobileapp_label_password_pair_success_dialog_description"
    const val MOBILEAPP_LABEL_PEOPLE_TEXT = "mobileapp_label_people_text"
    const val MOBILEAPP_LABEL_PENDING_REQUEST = "mobileapp_label_pending_request"
    const val MOBILEAPP_LABEL_PHONE_NUMBER = "mobileapp_label_phone_number"
    const val MOBILEAPP_LABEL_PATH = "mobileapp_label_path"
    const val MOBILEAPP_LABEL_OTHER_CONTENTS = "mobileapp_label_other_contents"
    const val MOBILEAPP_LABEL_OTHER_PROMOTION_TAB_TITLE = "mobileapp_label_other_promotion_tab_title"
    const val MOBILEAPP_LABEL_OST_CONTACT_POINT = "mobileapp_label_ost_contact_point"
}
