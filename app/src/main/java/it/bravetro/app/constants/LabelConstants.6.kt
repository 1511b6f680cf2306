package it.bravetro.app.constants

/**
 * Keys of the UI labels shown by the app.
 */
object LabelConstants {
    /**
     * Each value is the lower-case form of its constant name, apart from the few entries noted
     * below. The string value, not the constant name, is the key. Renaming a constant leaves its
     * key unchanged, while editing the string produces a different key.
     */
    const val MOBILEAPP_LABEL_INCREASING_PERCENT = "mobileapp_label_increasing_percent"

    const val MOBILEAPP_LABEL_GUEST_SECTION_TITLE = "mobileapp_label_guest_section_title"
    const val MOBILEAPP_LABEL_GUEST_SECTION_DESCRIPTION =
        "mobileapp_label_guest_section_description"
    const val MOBILEAPP_LABEL_GUEST_SECTION_BUTTON = "mobileapp_label_guest_section_button"

    const val MOBILEAPP_LABEL_HP_HEYCONAD_WIDGET_INSURANCE_TITLE =
        "mobileapp_label_hp_heyconad_widget_insurance_title"
    const val MOBILEAPP_LABEL_HP_HEYCONAD_WIDGET_INSURANCE_ASSISTANCE =
        "mobileapp_label_hp_heyconad_widget_insurance_assistance"
    const val MOBILEAPP_LABEL_HP_HEYCONAD_WIDGET_INSURANCE_MY_PROTECTIONS =
        "mobileapp_label_hp_heyconad_widget_insurance_my_protections"
    const val MOBILEAPP_LABEL_HP_HEYCONAD_WIDGET_INSURANCE_GO_TO_WEBSITE =
        "mobileapp_label_hp_heyconad_widget_insurance_go_to_website"
    const val MOBILEAPP_LABEL_HP_HEYCONAD_WIDGET_INSURANCE_PROTECT_ME =
        "mobileapp_label_hp_heyconad_widget_insurance_protect_me"
    const val MOBILEAPP_LABEL_HP_HEYCONAD_WIDGET_INSURANCE_PROMOTIONS =
        "mobileapp_label_hp_heyconad_widget_insurance_promotions"

    const val MOBILEAPP_LABEL_MENU_SERVICES_INSURANCE_PROTECTIONS_CARD_BUTTON =
        "mobileapp_label_menu_services_insurance_protections_card_button"
    const val MOBILEAPP_LABEL_MENU_SERVICES_INSURANCE_PROTECTIONS_CARD_TITLE =
        "mobileapp_label_menu_services_insurance_protections_card_title"

    const val MOBILEAPP_LABEL_HP_SHORTCUT_CONTACT_US =
        "mobileapp_label_hp_shortcut_contact_us"
    const val MOBILEAPP_LABEL_HP_SHORTCUT_SEARCH_STORES =
        "mobileapp_label_hp_shortcut_search_stores"
    const val MOBILEAPP_LABEL_HP_SHORTCUT_ONLINE_SHOPPING =
        "mobileapp_label_hp_shortcut_online_shopping"
    const val MOBILEAPP_LABEL_HP_SHORTCUT_SUSTAINABILITY =
        "mobileapp_label_hp_shortcut_sustainability"

    const val MOBILEAPP_LABEL_VIEW_RECIPE_APRIL_FOOLS = "mobileapp_label_view_recipe_april_fools"
    const val MOBILEAPP_LABEL_FLYER_FILTER_REMOVE_ALL_FILTERS = "mobileapp_label_flyer_filter_remove_all_filters"
    const val MOBILEAPP_LABEL_FLYER_PRODUCTS_LIST = "mobileapp_label_flyer_products_list"
    const val MOBILEAPP_LABEL_FLYER_FILTER_BUTTON = "mobileapp_label_flyer_filter_button"
    const val MOBILEAPP_LABEL_FLYER_CATEGORY_ALL_PRODUCTS = "mobileapp_label_flyer_category_all_products"
    /**
     * The key ending in "together_plus" begins with the full key ending in "together". Both are
     * separate entries.
     */
    const val MOBILEAPP_LABEL_FLYER_FILTER_BRAVETRO_CARDS = "mobileapp_label_flyer_filter_bravetro_cards"
    const val MOBILEAPP_LABEL_FLYER_FILTER_BRAVETRO_CARD_TOGETHER = "mobileapp_label_flyer_filter_bravetro_card_together"
    const val MOBILEAPP_LABEL_FLYER_FILTER_BRAVETRO_CARD_TOGETHER_PLUS = "mobileapp_label_flyer_filter_bravetro_card_together_plus"
    const val MOBILEAPP_LABEL_FLYER_SHOP_NOT_SAVED_TITLE = "mobileapp_label_flyer_shop_not_saved_title"
    const val MOBILEAPP_LABEL_FLYER_SHOP_NOT_SAVED_DESCRIPTION = "mobileapp_label_flyer_shop_not_saved_description"
    const val MOBILEAPP_LABEL_FLYER_SHOP_NOT_SAVED_BUTTON = "mobileapp_label_flyer_shop_not_saved_button"
    const val MOBILEAPP_LABEL_FLYER_SAVE_FAVORITE_PRODUCT_GUEST_TITLE = "mobileapp_label_flyer_save_favorite_product_guest_title"
    const val MOBILEAPP_LABEL_FLYER_SAVE_FAVORITE_PRODUCT_GUEST_DESCRIPTION = "mobileapp_label_flyer_save_favorite_product_guest_description"
    const val MOBILEAPP_LABEL_FLYER_SAVE_FAVORITE_PRODUCT_GUEST_BUTTON = "mobileapp_label_flyer_save_favorite_product_guest_button"
    const val MOBILEAPP_LABEL_FLYER_FAVORITE_MAX_SHOPS_TITLE = "mobileapp_label_flyer_favorite_max_shops_title"
    const val MOBILEAPP_LABEL_FLYER_FAVORITE_MAX_SHOPS_DESCRIPTION = "mobileapp_label_flyer_favorite_max_shops_description"
    const val MOBILEAPP_LABEL_FLYER_FAVORITE_MAX_SHOPS_BUTTON = "mobileapp_label_flyer_favorite_max_shops_button"
    const val MOBILEAPP_LABEL_FOLLOW_SOCIAL = "mobileapp_label_follow_social"

    const val MOBILEAPP_LABEL_LIST_HINT = "mobileapp_label_list_hint"
    /**
     * LIST and LIST1 are two distinct keys whose values differ only by the digit.
     */
    const val MOBILEAPP_LABEL_LIST1_HINT = "mobileapp_label_list1_hint"
    /**
     * The spelling inside a key is part of the key itself. Changing even one letter yields a
     * different key, so keep the string exactly as written.
     */
    const val MOBILEAPP_LABEL_INSERT_THE_PRODUTCS = "mobileapp_label_insert_the_produtcs"
    const val MOBILEAPP_LABEL_LIST_DETAIL_EXPLORE_RECEIPTS = "mobileapp_label_list_detail_explore_receipts"
    const val MOBILEAPP_LABEL_LIST_DETAIL_EXPLORE_RECEIPTS_SEE_ALL = "mobileapp_label_list_detail_explore_receipts_see_all"
    /**
     * As with the key above, keep this string exactly as it is spelled.
     */
    const val MOBILEAPP_LABEL_LIST_DETAIL_RECCOMENDED_PRODUCTS = "mobileapp_label_list_detail_reccomended_products"
    const val MOBILEAPP_LABEL_INSERT_DESCRIPTION = "mobileapp_label_insert_description"
    const val MOBILEAPP_LABEL_INSERT = "mobileapp_label_insert"
    const val MOBILEAPP_LABEL_FILTER_NO_ORDER= "mobileapp_label_filter_no_order"
    const val MOBILEAPP_LABEL_MANY_TIMES = "mobileapp_label_many_times"
    const val MOBILEAPP_LABEL_FOOD_TYPE_ORDER = "mobileapp_label_food_type_order"
    const val MOBILEAPP_LABEL_MANUAL_ORDER = "mobileapp_label_manual_order"
    const val MOBILEAPP_LABEL_AVAILABLE_FOR_ALL = "mobileapp_label_available_for_all"
    const val MOBILEAPP_LABEL_AVAILABLE_FOR_CARDHOLDERS = "mobileapp_label_available_for_cardholders"

    const val MOBILEAPP_LABEL_INVITE_SCHOOL_SMS = "mobileapp_label_invite_school_sms"

    const val MOBILEAPP_LABEL_LTERMSANDCOND_LANDING_MAIN_TITLE =
        "mobileapp_label_ltermsandcond_landing_main_title"

    const val MOBILEAPP_LABEL_MASTERPASS_DESCRIPTION = "mobileapp_label_masterpass_description"
    const val MOBILEAPP_LABEL_MASTERPASS_ADDITIONAL_DESCRIPTION =
        "mobileapp_label_masterpass_additional_description"
    const val MOBILEAPP_LABEL_MASTERPASS_ASSISTANCE = "mobileapp_label_masterpass_assistance"

    const val MOBILEAPP_LABEL_GENERIC_PROBLEM_DESCRIPTION = "mobileapp_label_generic_problem_description"

    const val MOBILEAPP_LABEL_LEAVE_YOUR_CARD_SAFE = "mobileapp_label_leave_your_card_safe"
    const val MOBILEAPP_LABEL_INFO_POINTS_LAST_YEAR = "mobileapp_label_info_points_last_year"
    const val MOBILEAPP_LABEL_INFO_ENTER_LIKE_GUEST = "mobileapp_label_info_enter_like_guest"

    const val MOBILEAPP_LABEL_INAPPMESSAGE_COOKBOOK_DELETE = "mobileapp_label_inappmessage_cookbook_delete"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_RECIPE_DELETE = "mobileapp_label_inappmessage_recipe_delete"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_RECIPE_ADD = "mobileapp_label_inappmessage_recipe_add"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_COUPON_CODE_COPIED = "mobileapp_label_inappmessage_coupon_code_copied"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_RECIPE_GO_TO_COOKBOOK = "mobileapp_label_inappmessage_recipe_go_to_cookbook"

    const val MOBILEAPP_LABEL_INFORMATIVE_TERMS_TITLE =
        "mobileapp_label_informative_terms_title"
    const val MOBILEAPP_LABEL_INFORMATIVE_TERMS_TEXT =
        "mobileapp_label_informative_terms_text"
    const val MOBILEAPP_LABEL_INFORMATIVE_TERMS_CTA =
        "mobileapp_label_informative_terms_cta"
    const val MOBILEAPP_LABEL_INITIATIVES_TITLE =
        "mobileapp_label_initiatives_title"

    const val MOBILEAPP_LABEL_MENU_RECIPES_TITLE =
        "mobileapp_label_menu_recipes_title"
    const val MOBILEAPP_LABEL_MANAGE_RECIPES =
        "mobileapp_label_manage_recipes"
    const val MOBILEAPP_LABEL_MANAGE_RECIPES_DESCRIPTION =
        "mobileapp_label_manage_recipes_description"

    const val MOBILEAPP_LABEL_MANUAL_CODE_TITLE_LABEL =
        "mobileapp_label_manual_code_title_label"
    const val MOBILEAPP_LABEL_MANUAL_CODE_DESCRIPTION_LABEL =
        "mobileapp_label_manual_code_description_label"
    const val MOBILEAPP_LABEL_MANUAL_CODE_FORM_EMPTY_LABEL =
        "mobileapp_label_manual_code_form_empty_label"
    const val MOBILEAPP_LABEL_MANUAL_CODE_FORM_PLACEHOLDER_LABEL =
        "mobileapp_label_manual_code_form_placeholder_label"
    const val MOBILEAPP_LABEL_MANUAL_CODE_FORM_INVALID_CODE_LABEL =
        "mobileapp_label_manual_code_form_invalid_code_label"
    const val MOBILEAPP_LABEL_MANUAL_CODE_FORM_VALID_CODE_LABEL =
        "mobileapp_label_manual_code_form_valid_code_label"
    const val MOBILEAPP_LABEL_MANUAL_CODE_VERIFY_CODE_BUTTON =
        "mobileapp_label_manual_code_verify_code_button"
    const val MOBILEAPP_LABEL_MANUAL_CODE_ADD_CODE_BUTTON =
        "mobileapp_label_manual_code_add_code_button"
    const val MOBILEAPP_LABEL_LATEST_RECIPES_LOADED = "mobileapp_label_latest_recipes_loaded"
    const val MOBILEAPP_LABEL_FIDELITY_EMAIL_TITLE = "mobileapp_label_fidelity_email_title"
    const val MOBILEAPP_LABEL_FIDELITY_EMAIL_ERROR = "mobileapp_label_fidelity_email_error"

    const val MOBILEAPP_LABEL_LEAFLET_FOR_EVERYONE = "mobileapp_label_leaflet_for_everyone"
    const val MOBILEAPP_LABEL_LEAFLET_RESERVED_FOR_OWNERS = "mobileapp_label_leaflet_reserved_for_owners"
    /**
     * The two keys differ only by "only" before "dem", so they are separate entries.
     */
    const val MOBILEAPP_LABEL_LEAFLET_RESERVED_FOR_OWNERS_FIDELITY_ONLY_DEM = "mobileapp_label_leaflet_reserved_for_owners_fidelity_only_dem"
    const val MOBILEAPP_LABEL_LEAFLET_RESERVED_FOR_OWNERS_FIDELITY_DEM = "mobileapp_label_leaflet_reserved_for_owners_fidelity_dem"
    const val MOBILEAPP_LABEL_LEAFLET_SEARCH_PRODUCT = "mobileapp_label_leaflet_search_product"
    const val MOBILEAPP_LABEL_LEAFLET_TAB_TITLE = "mobileapp_label_leaflet_tab_title"
    const val MOBILEAPP_LABEL_LEAFLET_TITLE = "mobileapp_label_leaflet_title"
    /**
     * Steps 1 to 4 each come as a title and description pair that share the step number in the
     * key.
     */
    const val MOBILEAPP_LABEL_LEAFLET_TUTORIAL_1_TITLE = "mobileapp_label_leaflet_tutorial_1_title"
    const val MOBILEAPP_LABEL_LEAFLET_TUTORIAL_1_DESCRIPTION = "mobileapp_label_leaflet_tutorial_1_description"
    const val MOBILEAPP_LABEL_LEAFLET_TUTORIAL_2_TITLE = "mobileapp_label_leaflet_tutorial_2_title"
    const val MOBILEAPP_LABEL_LEAFLET_TUTORIAL_2_DESCRIPTION = "mobileapp_label_leaflet_tutorial_2_description"
    const val MOBILEAPP_LABEL_LEAFLET_TUTORIAL_3_TITLE = "mobileapp_label_leaflet_tutorial_3_title"
    const val MOBILEAPP_LABEL_LEAFLET_TUTORIAL_3_DESCRIPTION = "mobileapp_label_leaflet_tutorial_3_description"
    const val MOBILEAPP_LABEL_LEAFLET_TUTORIAL_4_TITLE = "mobileapp_label_leaflet_tutorial_4_title"
    const val MOBILEAPP_LABEL_LEAFLET_TUTORIAL_4_DESCRIPTION = "mobileapp_label_leaflet_tutorial_4_description"
    const val MOBILEAPP_LABEL_LOGIN_GUEST_GAMIFICATION = "mobileapp_label_login_guest_gamification"
    const val MOBILEAPP_LABEL_GO_TO_LIST_INAPPMESSAGE = "mobileapp_label_go_to_list_inappmessage"
    /**
     * Steps 1 to 5 follow the same title and description pairing as the leaflet tutorial above,
     * with the step number inside each key.
     */
    const val MOBILEAPP_LABEL_LDS_TUTORIAL_1_TITLE = "mobileapp_label_lds_tutorial_1_title"
    const val MOBILEAPP_LABEL_LDS_TUTORIAL_1_DESCRIPTION = "mobileapp_label_lds_tutorial_1_description"
    const val MOBILEAPP_LABEL_LDS_TUTORIAL_2_TITLE = "mobileapp_label_lds_tutorial_2_title"
    const val MOBILEAPP_LABEL_LDS_TUTORIAL_2_DESCRIPTION = "mobileapp_label_lds_tutorial_2_description"
    const val MOBILEAPP_LABEL_LDS_TUTORIAL_3_TITLE = "mobileapp_label_lds_tutorial_3_title"
    const val MOBILEAPP_LABEL_LDS_TUTORIAL_3_DESCRIPTION = "mobileapp_label_lds_tutorial_3_description"
    const val MOBILEAPP_LABEL_LDS_TUTORIAL_4_TITLE = "mobileapp_label_lds_tutorial_4_title"
    const val MOBILEAPP_LABEL_LDS_TUTORIAL_4_DESCRIPTION = "mobileapp_label_lds_tutorial_4_description"
    const val MOBILEAPP_LABEL_LDS_TUTORIAL_5_TITLE = "mobileapp_label_lds_tutorial_5_title"
    const val MOBILEAPP_LABEL_LDS_TUTORIAL_5_DESCRIPTION = "mobileapp_label_lds_tutorial_5_description"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_PRODUCT_ADD = "mobileapp_label_inappmessage_product_add"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_PRODUCT_DELETED = "mobileapp_label_inappmessage_product_deleted"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_PRODUCT_DELETED_GROUP = "mobileapp_label_inappmessage_product_deleted_group"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_PRODUCT_MOVED = "mobileapp_label_inappmessage_product_moved"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_RECIPE_MOVE = "mobileapp_label_inappmessage_recipe_move"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_LIST_DELETED = "mobileapp_label_inappmessage_list_deleted"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_BARCODE_ERROR = "mobileapp_label_inappmessage_barcode_error"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_OFFER_LOADING = "mobileapp_label_inappmessage_offer_loading"
    const val MOBILEAPP_LABEL_MAP_ALERT_NO_STORES = "mobileapp_label_map_alert_no_stores"
    const val MOBILEAPP_LABEL_INCREASING_OFFER = "mobileapp_label_increasing_offer"
    const val MOBILEAPP_LABEL_INCREASING_PRICE = "mobileapp_label_increasing_price"
    /**
     * The key ends in "left_of" exactly as written; it must not be altered to match the constant
     * name's wording.
     */
    const val MOBILEAPP_LABEL_GO_BACK_WHERE_YOU_LEFT_OF = "mobileapp_label_go_back_where_you_left_of"
    const val MOBILEAPP_LABEL_FROM = "mobileapp_label_from"
    const val MOBILEAPP_LABEL_LEAFLET_LOW_FIXED_TITLE = "mobileapp_label_leaflet_low_fixed_title"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_STORES_FOUND = "mobileapp_label_inappmessage_stores_found"
    /**
     * As with the other keys here, this string is kept exactly as spelled.
     */
    const val MOBILEAPP_LABEL_INAPPMESSAGE_SUGGESTED_RECEIPE_FOUND = "mobileapp_label_inappmessage_suggested_receipe_found"

    /**
     * In the keys, the suffixes 1x1, nx1, 1xn and mxn are lower case, while the constant names
     * spell them in upper case.
     */
    const val MOBILEAPP_LABEL_LEAFLET_BOLLINI_1X1 = "mobileapp_label_leaflet_bollini_1x1"
    const val MOBILEAPP_LABEL_LEAFLET_BOLLINI_NX1 = "mobileapp_label_leaflet_bollini_nx1"
    const val MOBILEAPP_LABEL_LEAFLET_BOLLINI_1XN = "mobileapp_label_leaflet_bollini_1xn"
    const val MOBILEAPP_LABEL_LEAFLET_BOLLINI_MXN = "mobileapp_label_leaflet_bollini_mxn"

    const val MOBILEAPP_LABEL_LEAFLET_ACTIVE_PROMOTION = "mobileapp_label_leaflet_active_promotion"
    const val MOBILEAPP_LABEL_LEAFLET_ACTIVE_PROMOTION_FROM = "mobileapp_label_leaflet_active_promotion_from"
    const val MOBILEAPP_LABEL_LEAFLET_ACTIVE_PROMOTION_TO = "mobileapp_label_leaflet_active_promotion_to"
    const val MOBILEAPP_LABEL_LEAFLET_AND_PROMOTION_TITLE = "mobileapp_label_leaflet_and_promotion_title"

    const val MOBILEAPP_LABEL_GO_BUTTON_LABEL = "mobileapp_label_go_button_label"
    const val MOBILEAPP_LABEL_LEAFLET_AGGREGATED_PRODUCTS_NUM_VARIANTS = "mobileapp_label_leaflet_aggregated_products_num_variants"
    const val MOBILEAPP_LABEL_INFORMATIVE_WARNING_TEXT_COUPONS = "mobileapp_label_informative_warning_text_coupons"
    const val MOBILEAPP_LABEL_LEAFLET_SHOP = "mobileapp_label_leaflet_shop"
    const val MOBILEAPP_LABEL_INAPPRATING_TITLE = "mobileapp_label_inapprating_title"
    const val MOBILEAPP_LABEL_INAPPRATING_DESCRIPTION = "mobileapp_label_inapprating_description"
    const val MOBILEAPP_LABEL_INAPPRATING_CANCEL_ACTION = "mobileapp_label_inapprating_cancel_action"
    const val MOBILEAPP_LABEL_INAPPRATING_OK_ACTION = "mobileapp_label_inapprating_ok_action"

    const val MOBILEAPP_LABEL_LEAFLET_PROMOTION_FROM_TO = "mobileapp_label_leaflet_promotion_from_to"
    const val MOBILEAPP_LABEL_LEAFLET_PROMOTION_UNTIL = "mobileapp_label_leaflet_promotion_until"
    const val MOBILEAPP_LABEL_LEAFLET_PRODUCT_PROMO_EXPIRED = "mobileapp_label_leaflet_product_promo_expired"

    const val MOBILEAPP_LABEL_GO_TO_COUPONS_LABEL = "mobileapp_label_go_to_coupons_label"
    const val MOBILEAPP_LABEL_INFO_BOX_CARD_NUMBER_TITLE = "mobileapp_label_info_box_card_number_title"
    const val MOBILEAPP_LABEL_INFO_BOX_CARD_NUMBER_BRAVETRO_CARD = "mobileapp_label_info_box_card_number_bravetro_card"
    const val MOBILEAPP_LABEL_INFO_BOX_CARD_NUMBER_CARTA_INSIEME = "mobileapp_label_info_box_card_number_carta_insieme"
    const val MOBILEAPP_LABEL_INFO_BOX_CARD_NUMBER_CONTACT_US = "mobileapp_label_info_box_card_number_contact_us"

    const val MOBILEAPP_LABEL_MISSION_DETAIL_COMPLETE = "mobileapp_label_mission_detail_complete"

    const val MOBILEAPP_LABEL_MISSION_DETAIL_PRODUCT_COMPLETE = "mobileapp_label_mission_detail_product_complete"
    const val MOBILEAPP_LABEL_MISSION_DETAIL_PACK_COMPLETE = "mobileapp_label_mission_detail_pack_complete"

    const val MOBILEAPP_LABEL_MISSION_DETAIL_ADD_TROPHY = "mobileapp_label_mission_detail_add_trophy"
    const val MOBILEAPP_LABEL_MISSION_DETAIL_ADD_TROPHY_MES = "mobileapp_label_mission_detail_add_trophy_mes"

    const val MOBILEAPP_LABEL_MISSION_DETAIL_ADD_TROPHY_MES_SMALL = "mobileapp_label_mission_detail_add_trophy_mes_small"

    /**
     * These are the plural counterparts of ADD_TROPHY_MES and ADD_TROPHY_MES_SMALL above. Singular
     * and plural are separate keys, so each form needs its own entry.
     */
    const val MOBILEAPP_LABEL_MISSION_DETAIL_ADD_TROPHY_MES_PLURAL = "mobileapp_label_mission_detail_add_trophy_mes_plural"
    const val MOBILEAPP_LABEL_MISSION_DETAIL_ADD_TROPHY_MES_SMALL_PLURAL = "mobileapp_label_mission_detail_add_trophy_mes_small_plural"

    /**
     * The numeric suffixes 001, 002 and 003 are fixed parts of these key strings.
     */
    const val MOBILEAPP_LABEL_MISSION_COMPLETED_WITH_PTS_001 = "mobileapp_label_mission_completed_with_pts_001"
    const val MOBILEAPP_LABEL_MISSION_COMPLETED_WITHOUT_PTS_002 = "mobileapp_label_mission_completed_without_pts_002"
    const val MOBILEAPP_LABEL_MISSION_COMPLETED_NO_MORE_MISSION_003 = "mobileapp_label_mission_completed_no_more_mission_003"
    const val MOBILEAPP_LABEL_MISSION_BUY_PRODUCT = "mobileapp_label_mission_buy_product"
    const val MOBILEAPP_LABEL_MISSION_BUY_ANY_PRODUCT = "mobileapp_label_mission_buy_any_product"
    /**
     * This key ends in "trophies_points", one word longer than the constant name suggests. Keep
     * the string as it is if the constant is renamed.
     */
    const val MOBILEAPP_LABEL_MISSION_DETAIL_TROPHIES = "mobileapp_label_mission_detail_trophies_points"
    const val MOBILEAPP_LABEL_MISSION_DETAIL_COMPLETE_PRODUCT = "mobileapp_label_mission_detail_complete_product"

    //QRCODE
    const val MOBILEAPP_LABEL_QRCODE_MISSION_TAB = "mobileapp_label_qrcode_mission_tab"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_PRODUCT_CODE_LABEL = "mobileapp_label_qrcode_mission_product_code_label"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_PART_CODE_LABEL = "mobileapp_label_qrcode_mission_part_code_label"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_CAMERA_PERMISSION_TITLE = "mobileapp_label_qrcode_mission_camera_permission_title"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_CAMERA_PERMISSION_DESCRIPTION = "mobileapp_label_qrcode_mission_camera_permission_description"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_CAMERA_PERMISSION_CTA = "mobileapp_label_qrcode_mission_camera_permission_cta"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_READ_QRCODE_TITLE = "mobileapp_label_qrcode_mission_read_qrcode_title"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_READ_QRCODE_TITLE_ERROR = "mobileapp_label_qrcode_mission_read_qrcode_title_error"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_READ_QRCODE_TITLE_PLACEHOLDER = "mobileapp_label_qrcode_mission_read_qrcode_title_placeholder"

    const val MOBILEAPP_LABEL_QRCODE_MISSION_PRODUCT_CODE_PLACEHOLDER = "mobileapp_label_qrcode_mission_product_code_placeholder"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_PRODUCT_CODE_BUTTON_VERIFY = "mobileapp_label_qrcode_mission_product_code_button_verify"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_PRODUCT_CODE_BUTTON_INFORMATION = "mobileapp_label_qrcode_mission_product_code_button_information"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_PRODUCT_CODE_BUTTON_INFORMATION_SAFETY = "mobileapp_label_qrcode_mission_product_code_button_information_safety"
    /**
     * These four form keys mirror the MANUAL_CODE_FORM keys above, but with the "qrcode_mission"
     * prefix. The two sets are distinct keys.
     */
    const val MOBILEAPP_LABEL_QRCODE_MISSION_FORM_VALID_CODE_LABEL = "mobileapp_label_qrcode_mission_form_valid_code_label"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_FORM_EMPTY_LABEL = "mobileapp_label_qrcode_mission_form_empty_label"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_FORM_INVALID_CODE_LABEL = "mobileapp_label_qrcode_mission_form_invalid_code_label"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_FORM_PLACEHOLDER_LABEL = "mobileapp_label_qrcode_mission_form_placeholder_label"

    const val MOBILEAPP_LABEL_QRCODE_GUEST_SCAN_TITLE = "mobileapp_label_qrcode_guest_scan_title"
    const val MOBILEAPP_LABEL_QRCODE_GUEST_SCAN_DESCRIPTION = "mobileapp_label_qrcode_guest_scan_description"
    const val MOBILEAPP_LABEL_QRCODE_GUEST_SCAN_ACTION = "mobileapp_label_qrcode_guest_scan_action"

    /**
     * These two keys leave out the word "disabled" that appears in their constant names. The
     * strings as written are the keys, so they must not be rebuilt from the names.
     */
    const val MOBILEAPP_LABEL_QRCODE_SCAN_GUEST_DISABLED_CARD_TITLE = "mobileapp_label_qrcode_scan_guest_card_title"
    const val MOBILEAPP_LABEL_QRCODE_SCAN_GUEST_DISABLED_CARD_SUBTITLE = "mobileapp_label_qrcode_scan_guest_card_subtitle"

    const val MOBILEAPP_LABEL_QRCODE_SCAN_MANUAL = "mobileapp_label_qrcode_scan_manual"
    const val MOBILEAPP_LABEL_QRCODE_SCAN_CODE = "mobileapp_label_qrcode_scan_code"

    // DAY OF WEEK
    const val MOBILEAPP_LABEL_MONDAY = "mobileapp_label_monday"
    const val MOBILEAPP_LABEL_TUESDAY = "mobileapp_label_tuesday"
    const val MOBILEAPP_LABEL_WEDNESDAY = "mobileapp_label_wednesday"
    const val MOBILEAPP_LABEL_THURSDAY = "mobileapp_label_thursday"
    const val MOBILEAPP_LABEL_SATURDAY = "mobileapp_label_saturday"
    const val MOBILEAPP_LABEL_SUNDAY = "mobileapp_label_sunday"
    const val MOBILEAPP_LABEL_TEMPERATURE_3Q = "mobileapp_label_temperature_3q"

    //TTT
    const val MOBILEAPP_LABEL_TIPS_AND_TRICKS = "mobileapp_label_tips_and_tricks"

    // Dairy
    const val MOBILEAPP_LABEL_DAIRY_GROUP = "mobileapp_label_dairy_group"
    const val MOBILEAPP_LABEL_DAIRY_INPUT_RECEIPT_HEADER = "mobileapp_label_dairy_input_receipt_header"
    const val MOBILEAPP_LABEL_INGREDIENT = "mobileapp_label_ingredient"

    // Top ingrediet
    const val MOBILEAPP_LABEL_TOP_INGREDIENT_RECIPE = "mobileapp_label_top_ingredient_recipe"
    const val MOBILEAPP_LABEL_TOP_INGREDIENT_RECIPE_SUBTITLE = "mobileapp_label_top_ingredient_recipe_subtitle"

    const val MOBILEAPP_LABEL_TOP_INGREDIENT_EXPLORE_ALTER_TITLE = "mobileapp_label_top_ingredient_explore_alter_title"
    const val MOBILEAPP_LABEL_TOP_INGREDIENT_EXPLORE_ALTER_BUTTON_EXPLORE = "mobileapp_label_top_ingredient_explore_alter_button_explore"

    /**
     * This key has no "_title" suffix, unlike its constant name.
     */
    const val MOBILEAPP_LABEL_TOP_INGREDIENT_RECIPE_ON_TITLE = "mobileapp_label_top_ingredient_recipe_on"
    const val MOBILEAPP_LABEL_INGREDIENTS_FOR =  "mobileapp_label_ingredients_for"
    const val MOBILEAPP_LABEL_INGREDIENTS_TIMES_AND_PREPARATION_METHODS = "mobileapp_label_ingredients_times_and_preparation_methods"

    /**
     * These two keys use the "referral_msg" prefix rather than "mobileapp_label". A search by the
     * shared prefix will not find them, even though their constant names carry the same
     * MOBILEAPP_LABEL prefix as the rest.
     */
    const val MOBILEAPP_LABEL_TWITTER_CARD = "referral_msg_twitter_card"
    const val MOBILEAPP_LABEL_TWITTER_CARD_FB = "referral_msg_twitter_card_fb"

    const val MOBILEAPP_LABEL_PRIVACY_PDF_HOWTO_DOC = "mobileapp_label_privacy_pdf_howto_doc"

    // Passive Points
    const val MOBILEAPP_LABEL_PASSIVE_POINTS_CARD_NUMBER = "mobileapp_label_passive_points_card_number"
    const val MOBILEAPP_LABEL_VOUCHER_PASSIVE_CARD = "mobileapp_label_voucher_passive_card"
    const val MOBILEAPP_LABEL_PASSIVE_POINTS_CARD_NUMBER_COPY = "mobileapp_label_passive_points_card_number_copy"
    const val MOBILEAPP_LABEL_INFO_BARCODE = "mobileapp_label_info_barcode"

    // TOP CAMPAIGN
    const val MOBILEAPP_LABEL_TOP_CAMPAIGNS_LOYALTY_TAB = "mobileapp_label_top_campaigns_loyalty_tab" // Fidelity Tab

    // must buy together
    const val MOBILEAPP_LABEL_MUST_BUY_TOGETHER = "mobileapp_label_must_buy_together"
    const val MOBILEAPP_LABEL_MUST_BUY_ANOTHER_PRODUCT_LABEL = "mobileapp_label_must_buy_another_product_label"
    const val MOBILEAPP_LABEL_MUST_BUY_TOGETHER_LABEL = "mobileapp_label_must_buy_together_label"
    const val MOBILEAPP_LABEL_BRAVETRO_CARD_OFFERS = "mobileapp_label_bravetro_card_offers"

}
