package it.bravetro.app.constants

/**
 * Every value is the constant's own name in lower case, and no two values repeat, so each key maps
 * to exactly one constant. These are const val, so each string is inlined into its callers at
 * compile time. A changed value therefore reaches only code that is recompiled against it.
 */
object LabelConstants {
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_TITLE = "mobileapp_label_product_section_title"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_TAB_OVERVIEW = "mobileapp_label_product_section_tab_overview"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_TAB_CATEGORIES = "mobileapp_label_product_section_tab_categories"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_TAB_CATEGORIES_ALL = "mobileapp_label_product_section_tab_categories_all"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_TAB_CATEGORIES_MOST_VIEWED = "mobileapp_label_product_section_tab_categories_most_viewed"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_TAB_LEAFLET = "mobileapp_label_product_section_tab_leaflet"
    /**
     * The value follows the constant name letter for letter, as every entry here does. Any change
     * to the spelling has to be made in both the name and the string to keep that match.
     */
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_TAB_LEAFLET_LOEW_FIXED = "mobileapp_label_product_section_tab_leaflet_loew_fixed"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_TAB_LEAFLET_YOUR_SHOP = "mobileapp_label_product_section_tab_leaflet_your_shop"
    /**
     * This is a separate key from the leaflet tab entry above it. The two share neither name nor
     * value.
     */
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_BANNER_LOW_FIXED = "mobileapp_label_product_section_banner_low_fixed"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_BANNER_LOW_FIXED_TITLE = "mobileapp_label_product_section_banner_low_fixed_title"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_BANNER_LOW_FIXED_DESCRIPTION = "mobileapp_label_product_section_banner_low_fixed_description"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_BANNER_YOUR_SHOP = "mobileapp_label_product_section_banner_your_shop"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_BANNER_YOUR_SHOP_TITLE = "mobileapp_label_product_section_banner_your_shop_title"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_BANNER_YOUR_SHOP_DESCRIPTION = "mobileapp_label_product_section_banner_your_shop_description"
    const val MOBILEAPP_LABEL_PRODUCT_ON_THE_LIST_TITLE_DESCRIPTION = "mobileapp_label_product_on_the_list_title_description"
    const val MOBILEAPP_LABEL_RECIPES_BANNER_TITLE = "mobileapp_label_recipes_banner_title"
    const val MOBILEAPP_LABEL_PROFILE_SHOPPING_LIST = "mobileapp_label_profile_shopping_list"
    const val MOBILEAPP_LABEL_PROFILE_UPDATE_PRIVACY_DIALOG_TITLE = "mobileapp_label_profile_update_privacy_dialog_title"
    const val MOBILEAPP_LABEL_PROFILE_UPDATE_PRIVACY_DIALOG_DESCRIPTION = "mobileapp_label_profile_update_privacy_dialog_description"
    const val MOBILEAPP_LABEL_PROFILE_UPDATE_PRIVACY_DIALOG_FIRST_BUTTON = "mobileapp_label_profile_update_privacy_dialog_first_button"
    const val MOBILEAPP_LABEL_PROFILE_UPDATE_PRIVACY_DIALOG_SECOND_BUTTON = "mobileapp_label_profile_update_privacy_dialog_second_button"
    const val MOBILEAPP_LABEL_PROFILE_SAVE_CONFIRMATION_IV_AGREEMENT_DISCLAIMER = "mobileapp_label_profile_save_confirmation_iv_agreement_disclaimer"

    // Profile
    const val MOBILEAPP_LABEL_PROFILE_HELLO_FRIEND = "mobileapp_label_profile_hello_friend"
    const val MOBILEAPP_LABEL_PROFILE_PERSONAL_DATA = "mobileapp_label_profile_personal_data"
    const val MOBILEAPP_LABEL_PROFILE_SUCCESS_TITLE = "mobileapp_label_profile_success_title"
    const val MOBILEAPP_LABEL_PROFILE_SUCCESS_DESCRIPTION = "mobileapp_label_profile_success_description"
    const val MOBILEAPP_LABEL_PROFILE_SUCCESS_DESCRIPTION_LIGHT_CARD = "mobileapp_label_profile_success_description_light_card"
    const val MOBILEAPP_LABEL_PROFILE_FURTHER_DATA = "mobileapp_label_profile_further_data"
    const val MOBILEAPP_LABEL_PROFILE_FURTHER_DATA_DESCRIPTION = "mobileapp_label_profile_further_data_description"
    const val MOBILEAPP_LABEL_PROFILE_ACCESS_DATA = "mobileapp_label_profile_access_data"
    const val MOBILEAPP_LABEL_PROFILE_ITEM_YOUR_STORE = "mobileapp_label_profile_item_your_store"
    /**
     * The singular and plural store items are distinct keys, so each form is looked up on its own
     * rather than derived from the other.
     */
    const val MOBILEAPP_LABEL_PROFILE_ITEM_YOUR_STORES = "mobileapp_label_profile_item_your_stores"
    const val MOBILEAPP_LABEL_PROFILE_ITEM_YOUR_CARD = "mobileapp_label_profile_item_your_card"
    const val MOBILEAPP_LABEL_PROFILE_ITEM_COUPONING = "mobileapp_label_profile_item_couponing"
    const val MOBILEAPP_LABEL_RAPID_ACCESS_TITLE = "mobileapp_label_rapid_access_title"
    const val MOBILEAPP_LABEL_PROFILE_INSURANCE_PROTECTIONS_ITEM = "mobileapp_label_profile_insurance_protections_item"
    const val MOBILEAPP_LABEL_PROFILE_SUGGESTED_BRANDS = "mobileapp_label_profile_suggested_brands"
    const val MOBILEAPP_LABEL_PROFILE_FIND_BRANDS_FOR_YOU = "mobileapp_label_profile_find_brands_for_you"
    const val MOBILEAPP_LABEL_PROFILE_BRAVETRO_BRAND_INSPIRATION_TITLE = "mobileapp_label_profile_bravetro_brand_inspiration_title"
    const val MOBILEAPP_LABEL_PROFILE_YOUR_FAVORITES = "mobileapp_label_profile_your_favorites"
    const val MOBILEAPP_LABEL_PROFILE_OTHER_BRANDS = "mobileapp_label_profile_other_brands"
    const val MOBILEAPP_LABEL_PROFILE_FAILURE_TITLE = "mobileapp_label_profile_failure_title"
    const val MOBILEAPP_LABEL_PROFILE_FAILURE_DESCRIPTION = "mobileapp_label_profile_failure_description"

    // Refresh
    const val MOBILEAPP_LABEL_REFRESH_FIRST_DESCRIPTION = "mobileapp_label_refresh_first_description"
    const val MOBILEAPP_LABEL_REFRESH_SECOND_DESCRIPTION = "mobileapp_label_refresh_second_description"
    /**
     * The first and second flag keys are numbered independently of the first and second
     * description keys above them.
     */
    const val MOBILEAPP_LABEL_REFRESH_IV_AGREEMENT_FIRST_FLAG = "mobileapp_label_refresh_iv_agreement_first_flag"
    const val MOBILEAPP_LABEL_REFRESH_IV_AGREEMENT_SECOND_FLAG = "mobileapp_label_refresh_iv_agreement_second_flag"

    const val MOBILEAPP_LABEL_REFRESH_IV_AGREEMENT_FLAG_ERROR = "mobileapp_label_refresh_iv_agreement_flag_error"
    const val MOBILEAPP_LABEL_REFRESH_SAVE_BUTTON = "mobileapp_label_refresh_save_button"

    // Post update refresh
    const val MOBILEAPP_LABEL_REFRESH_POST_UPDATE_DESCRIPTION = "mobileapp_label_refresh_post_update_description"
    const val MOBILEAPP_LABEL_REFRESH_POST_UPDATE_EMAIL_DESCRIPTION = "mobileapp_label_refresh_post_update_email_description"
    const val MOBILEAPP_LABEL_REFRESH_POST_UPDATE_FIRST_LINK = "mobileapp_label_refresh_post_update_first_link"
    const val MOBILEAPP_LABEL_REFRESH_POST_UPDATE_SECOND_LINK = "mobileapp_label_refresh_post_update_second_link"
    const val MOBILEAPP_LABEL_REFRESH_POST_UPDATE_TITLE = "mobileapp_label_refresh_post_update_title"
    const val MOBILEAPP_LABEL_REFRESH_POST_UPDATE_OK_BUTTON = "mobileapp_label_refresh_post_update_ok_button"
    const val MOBILEAPP_LABEL_REFRESH_POST_UPDATE_VOUCHER_TRAVEL_CHOSEN = "mobileapp_label_refresh_post_update_voucher_travel_chosen"

    // Voucher Travel Refresh
    const val MOBILEAPP_LABEL_REFRESH_VOUCHER_TRAVEL_TITLE = "mobileapp_label_refresh_voucher_travel_title"
    const val MOBILEAPP_LABEL_REFRESH_VOUCHER_TRAVEL_DESCRIPTION = "mobileapp_label_refresh_voucher_travel_description"
    const val MOBILEAPP_LABEL_REFRESH_VOUCHER_TRAVEL_VALUE = "mobileapp_label_refresh_voucher_travel_value"
    const val MOBILEAPP_LABEL_REFRESH_COUPON_SHOPPING_TITLE = "mobileapp_label_refresh_coupon_shopping_title"
    const val MOBILEAPP_LABEL_REFRESH_COUPON_SHOPPING_DESCRIPTION = "mobileapp_label_refresh_coupon_shopping_description"
    const val MOBILEAPP_LABEL_REFRESH_COUPON_SHOPPING_VALUE = "mobileapp_label_refresh_coupon_shopping_value"
    const val MOBILEAPP_LABEL_REFRESH_COUPON_CHOICE_TITLE = "mobileapp_label_refresh_coupon_choice_title"
    const val MOBILEAPP_LABEL_REFRESH_COUPON_CHOICE_BUTTON = "mobileapp_label_refresh_coupon_choice_button"

    // Typ
    const val MOBILEAPP_LABEL_REFRESH_TYP_TITLE = "mobileapp_label_refresh_typ_title"
    const val MOBILEAPP_LABEL_REFRESH_TYP_DESCRIPTION = "mobileapp_label_refresh_typ_description"
    const val MOBILEAPP_LABEL_REFRESH_TYP_EMAIL_DESCRIPTION = "mobileapp_label_refresh_typ_email_description"
    const val MOBILEAPP_LABEL_REFRESH_TYP_FIRST_LINK = "mobileapp_label_refresh_typ_first_link"
    const val MOBILEAPP_LABEL_REFRESH_TYP_SECOND_LINK = "mobileapp_label_refresh_typ_second_link"
    const val MOBILEAPP_LABEL_REFRESH_TYP_OK_BUTTON = "mobileapp_label_refresh_typ_ok_button"
    const val MOBILEAPP_LABEL_REFRESH_TYP_BACK = "mobileapp_label_refresh_typ_back"
    const val MOBILEAPP_LABEL_REFRESH_TYP_VOUCHER_TRAVEL_CHOSEN = "mobileapp_label_refresh_typ_voucher_travel_chosen"

    // Modal Exit Refresh
    const val MOBILEAPP_LABEL_REFRESH_MODAL_EXIT_TITLE = "mobileapp_label_refresh_modal_exit_title"
    const val MOBILEAPP_LABEL_REFRESH_MODAL_EXIT_DESCRIPTION = "mobileapp_label_refresh_modal_exit_description"
    const val MOBILEAPP_LABEL_REFRESH_MODAL_EXIT_FIRST_BUTTON = "mobileapp_label_refresh_modal_exit_first_button"
    const val MOBILEAPP_LABEL_REFRESH_MODAL_EXIT_SECOND_BUTTON = "mobileapp_label_refresh_modal_exit_second_button"
    const val MOBILEAPP_LABEL_REFRESH_MODAL_EXIT_OR = "mobileapp_label_refresh_modal_exit_or"

    // Bottom banner profile refresh
    const val MOBILEAPP_LABEL_REFRESH_BOTTOM_BANNER_TEXT = "mobileapp_label_refresh_bottom_banner_text"

    // Cta card request activation Refresh
    const val MOBILEAPP_LABEL_REFRESH_CARD_REQUEST_ACTIVATION_LABEL = "mobileapp_label_refresh_card_request_activation_label"

    // Cta attivazione modale e download modale
    const val MOBILEAPP_LABEL_REFRESH_MODAL_TITLE = "mobileapp_label_refresh_modal_title"
    const val MOBILEAPP_LABEL_REFRESH_PHONE_NUMBER_PLACEHOLDER = "mobileapp_label_refresh_phone_number_placeholder"
    const val MOBILEAPP_LABEL_REFRESH_EMAIL_PLACEHOLDER = "mobileapp_label_refresh_email_placeholder"
    const val MOBILEAPP_LABEL_REFRESH_EMAIL_DESCRIPTION = "mobileapp_label_refresh_email_description"
    /**
     * The NOT_EMPTY variants are their own keys, separate from the plain phone and email
     * placeholders above.
     */
    const val MOBILEAPP_LABEL_REFRESH_PHONE_PLACEHOLDER_NOT_EMPTY = "mobileapp_label_refresh_phone_placeholder_not_empty"
    const val MOBILEAPP_LABEL_REFRESH_EMAIL_PLACEHOLDER_NOT_EMPTY = "mobileapp_label_refresh_email_placeholder_not_empty"
    const val MOBILEAPP_LABEL_REFRESH_PHONE_ERROR = "mobileapp_label_refresh_phone_error"

    // Reminder profilo refresh
    const val MOBILEAPP_LABEL_REFRESH_REMINDER_PROFILE_TEXT = "mobileapp_label_refresh_reminder_profile_text"

    // In app refresh
    const val MOBILEAPP_LABEL_REFRESH_PROFILE_IN_APP_MESSAGE = "mobileapp_label_refresh_profile_in_app_message"

    // RegisterFidelity
    const val MOBILEAPP_LABEL_REGISTER_FIDELITY_CARD = "mobileapp_label_register_fidelity_card"

    // Quick access settings
    const val MOBILEAPP_LABEL_QUICK_ACCESS_TITLE = "mobileapp_label_quick_access_title"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_BIOMETRICS_MESSAGE = "mobileapp_label_quick_access_biometrics_message"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_BUTTON = "mobileapp_label_quick_access_button"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_INSERT_CREDENTIALS = "mobileapp_label_quick_access_insert_credentials"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_GO_TO_SETTINGS = "mobileapp_label_quick_access_go_to_settings"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_AFTER = "mobileapp_label_quick_access_after"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_NOT_ACTIVE_MESSAGE = "mobileapp_label_quick_access_not_active_message"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_NOT_VALID_CREDENTIALS_TITLE = "mobileapp_label_quick_access_not_valid_credentials_title"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_NOT_VALID_CREDENTIALS_MESSAGE = "mobileapp_label_quick_access_not_valid_credentials_message"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_SAVE_PWD_TITLE = "mobileapp_label_quick_access_save_pwd_title"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_SAVE_PWD_SUBMIT_TEXT = "mobileapp_label_quick_access_save_pwd_submit_text"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_SAVE_PWD_DESCRIPTION = "mobileapp_label_quick_access_save_pwd_description"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_SAVE_PWD_PLACEHOLDER = "mobileapp_label_quick_access_save_pwd_placeholder"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_SAVE_PWD_RULES_TITLE = "mobileapp_label_quick_access_save_pwd_rules_title"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_SAVE_PWD_RULES_DESCRIPTION = "mobileapp_label_quick_access_save_pwd_rules_description"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_SETTINGS_TITLE = "mobileapp_label_quick_access_settings_title"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_SETTINGS_FOOTER = "mobileapp_label_quick_access_settings_footer"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_SETTINGS_FOOTER_BUTTON = "mobileapp_label_quick_access_settings_footer_button"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_SETTINGS_ENABLE = "mobileapp_label_quick_access_settings_enable"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_ENABLE = "mobileapp_label_quick_access_enable"

    // Protections
    const val MOBILEAPP_LABEL_PROTECT_EVERY_PURCHASE = "mobileapp_label_protect_every_purchase"
    const val MOBILEAPP_LABEL_PROTECT_EVERY_PURCHASE_DESCRIPTION = "mobileapp_label_protect_every_purchase_description"
    const val MOBILEAPP_LABEL_PURCHASES_SAFELY = "mobileapp_label_purchases_safely"
    const val MOBILEAPP_LABEL_PURCHASES_SAFELY_DESCRIPTION = "mobileapp_label_purchases_safely_description"

    // Reports and suggestions
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS = "mobileapp_label_reports_and_suggestions"
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_BRAVETRO_CARD = "mobileapp_label_reports_and_suggestions_bravetro_card"
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_BRANDED_PRODUCTS = "mobileapp_label_reports_and_suggestions_branded_products"

    // Registration
    const val MOBILEAPP_LABEL_REGISTRATION_CHANGE_EMAIL_ADDRESS_TITLE = "mobileapp_label_registration_change_email_address_title"
    const val MOBILEAPP_LABEL_REGISTRATION_CHANGE_EMAIL_ADDRESS_SUBTITLE = "mobileapp_label_registration_change_email_address_subtitle"
    const val MOBILEAPP_LABEL_REGISTRATION_CHANGE_EMAIL_ADDRESS_PARAGRAPH = "mobileapp_label_registration_change_email_address_paragraph"
    /**
     * The string sits on the next line only because of its length. It follows the same
     * name-to-value rule as the single-line entries.
     */
    const val MOBILEAPP_LABEL_REGISTRATION_CHANGE_EMAIL_ADDRESS_FIRST_BUTTON_TITLE =
        "mobileapp_label_registration_change_email_address_first_button_title"
    const val MOBILEAPP_LABEL_REGISTRATION_CHANGE_EMAIL_ADDRESS_SECOND_BUTTON_TITLE =
        "mobileapp_label_registration_change_email_address_second_button_title"
    const val MOBILEAPP_LABEL_REGISTRATION_FAILED_TITLE = "mobileapp_label_registration_failed_title"
    const val MOBILEAPP_LABEL_REGISTRATION_FAILED_DESCRIPTION = "mobileapp_label_registration_failed_description"
    const val MOBILEAPP_LABEL_REGISTRATION_FAILED_FIRST_BUTTON = "mobileapp_label_registration_failed_first_button"
    const val MOBILEAPP_LABEL_REGISTRATION_FAILED_SECOND_BUTTON = "mobileapp_label_registration_failed_second_button"
    const val MOBILEAPP_LABEL_REGISTRATION_CHOOSE_STORE_TITLE = "mobileapp_label_registration_choose_store_title"
    const val MOBILEAPP_LABEL_REGISTRATION_CHECK_DEM_REQUEST_TITLE = "mobileapp_label_registration_check_dem_request_title"
    const val MOBILEAPP_LABEL_REGISTRATION_CHECK_DEM_REQUEST_DESCRIPTION = "mobileapp_label_registration_check_dem_request_description"
    const val MOBILEAPP_LABEL_REGISTRATION_CHECK_DEM_REQUEST_BUTTON = "mobileapp_label_registration_check_dem_request_button"

    // Recipe tool
    const val MOBILEAPP_LABEL_RECIPE_TOOL_OVEN = "mobileapp_label_recipe_tool_oven"
    const val MOBILEAPP_LABEL_RECIPE_TOOL_PAN = "mobileapp_label_recipe_tool_pan"
    const val MOBILEAPP_LABEL_RECIPE_TOOL_FRIDGE = "mobileapp_label_recipe_tool_fridge"
    const val MOBILEAPP_LABEL_RECIPE_TOOL_BLENDER = "mobileapp_label_recipe_tool_blender"
    const val MOBILEAPP_LABEL_RECIPE_TOOL_SBATTER = "mobileapp_label_recipe_tool_sbatter"

    const val MOBILEAPP_LABEL_RECIPES_EMPTY_VIEW_TITLE = "mobileapp_label_recipes_empty_view_title"
    const val MOBILEAPP_LABEL_RECIPES_EMPTY_VIEW_DESCRIPTION = "mobileapp_label_recipes_empty_view_description"

    // Dialog
    const val MOBILEAPP_LABEL_RENAME_LIST = "mobileapp_label_rename_list"
    const val MOBILEAPP_LABEL_RENAME_COOKBOOK = "mobileapp_label_rename_cookbook"

    // Register fidelity feedback
    const val MOBILEAPP_LABEL_REGISTER_FIDELITY_FEEDBACK_TITLE = "mobileapp_label_register_fidelity_feedback_title"
    const val MOBILEAPP_LABEL_REGISTER_FIDELITY_FEEDBACK_DESCRIPTION = "mobileapp_label_register_fidelity_feedback_description"

    const val MOBILEAPP_LABEL_READ_ALL = "mobileapp_label_read_all"
}
