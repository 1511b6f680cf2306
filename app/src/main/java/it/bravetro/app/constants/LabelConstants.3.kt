package it.bravetro.app.constants

// String keys of the mobile app labels: card scanner, email, Bravetro days, Coripet, cookbook and dialogs.
object LabelConstants {

    /**
     * Each value is the constant's name in lower case, with the same words, order and underscores.
     * Keep that pairing when adding a key, so a string met at runtime leads straight back to its
     * constant.
     */
    const val MOBILEAPP_LABEL_DEFAULT_DRESSING_NAME = "mobileapp_label_default_dressing_name"

    /**
     * These are const val, so Kotlin copies each string into the calling code at compile time.
     * After editing a value, every module that reads it must be rebuilt, or it keeps looking up
     * the old string.
     */
    const val MOBILEAPP_LABEL_CHANGE_PASSWORD_FOOTER_TITLE =
        "mobileapp_label_change_password_footer_title"
    const val MOBILEAPP_LABEL_CHANGE_PASSWORD_FOOTER_DESCRIPTION =
        "mobileapp_label_change_password_footer_description"
    /**
     * The BIMODAL and LIGHT descriptions are separate keys that differ only in their suffix.
     * Dropping or swapping the suffix selects the other text, not a fallback.
     */
    const val MOBILEAPP_LABEL_DELETE_PROFILE_DESCRIPTION_BIMODAL =
        "mobileapp_label_delete_profile_description_bimodal"
    const val MOBILEAPP_LABEL_DATA_IS_CORRECT = "mobileapp_label_data_is_correct"
    const val MOBILEAPP_LABEL_DELETE_PROFILE_DESCRIPTION_LIGHT =
        "mobileapp_label_delete_profile_description_light"

    const val MOBILEAPP_LABEL_CONFIRM_CHANGE_PASSWORD_TITLE =
        "mobileapp_label_confirm_change_password_title"
    const val MOBILEAPP_LABEL_CONFIRM_CHANGE_PASSWORD_DESCRIPTION =
        "mobileapp_label_confirm_change_password_description"
    const val MOBILEAPP_LABEL_CHANGE_EMAIL_SUCCESS_TITLE =
        "mobileapp_label_change_email_success_title"
    const val MOBILEAPP_LABEL_CHANGE_EMAIL_SUCCESS_DESCRIPTION =
        "mobileapp_label_change_email_success_description"
    const val MOBILEAPP_LABEL_CHANGE_EMAIL_FAILURE_TITLE =
        "mobileapp_label_change_email_failure_title"
    const val MOBILEAPP_LABEL_CHANGE_EMAIL_FAILURE_DESCRIPTION =
        "mobileapp_label_change_email_failure_description"

    const val MOBILEAPP_LABEL_DELETED_PROFILE_TITLE =
        "mobileapp_label_deleted_profile_title"
    const val MOBILEAPP_LABEL_DELETED_PROFILE_DESCRIPTION =
        "mobileapp_label_deleted_profile_description"


    /**
     * The string, not the constant name, is what identifies a label. Renaming a constant alone
     * changes no lookup, while editing the quoted text points the code at a different entry.
     */
    const val MOBILEAPP_LABEL_CHANGE_SHARED_LIST_INAPPMESSAGE =
        "mobileapp_label_change_shared_list_inappmessage"
    const val MOBILEAPP_LABEL_CONFIRM_EMAIL_COOPERATIVE =
        "mobileapp_label_confirm_email_cooperative"

    const val MOBILEAPP_LABEL_CHANGE_OWNERSHIP_DIALOG_TITLE =
        "mobileapp_label_change_ownership_dialog_title"
    const val MOBILEAPP_LABEL_CHANGE_OWNERSHIP_DIALOG_DISCLAIMER =
        "mobileapp_label_change_ownership_dialog_disclaimer"

    const val MOBILEAPP_LABEL_CARD_SCANNER_ERROR_TITLE =
        "mobileapp_label_card_scanner_error_title"
    const val MOBILEAPP_LABEL_CARD_SCANNER_ERROR_DESCRIPTION =
        "mobileapp_label_card_scanner_error_description"
    const val MOBILEAPP_LABEL_CARD_SCANNER_ERROR_BUTTON =
        "mobileapp_label_card_scanner_error_button"


    const val MOBILEAPP_LABEL_DIALOG_ACCOUNT_NOT_ACTIVE_TITLE =
        "mobileapp_label_dialog_account_not_active_title"
    const val MOBILEAPP_LABEL_DIALOG_ACCOUNT_NOT_ACTIVE_DESCRIPTION =
        "mobileapp_label_dialog_account_not_active_description"
    const val MOBILEAPP_LABEL_DIALOG_CARD_ALREADY_REGISTERED_TITLE =
        "mobileapp_label_dialog_card_already_registered_title"
    const val MOBILEAPP_LABEL_DIALOG_CARD_ALREADY_REGISTERED_DESCRIPTION =
        "mobileapp_label_dialog_card_already_registered_description"

    const val MOBILEAPP_LABEL_DIALOG_CATALOG_OPTIONS_TITLE =
        "mobileapp_label_dialog_catalog_options_title"
    const val MOBILEAPP_LABEL_DIALOG_CATALOG_OPTIONS_BROWSE_CATALOG =
        "mobileapp_label_dialog_catalog_options_browse_catalog"
    const val MOBILEAPP_LABEL_DIALOG_CATALOG_OPTIONS_AWARD_WITH_PIN =
        "mobileapp_label_dialog_catalog_options_award_with_pin"
    const val MOBILEAPP_LABEL_DIALOG_CATALOG_OPTIONS_HOW_TO_PARTICIPATE =
        "mobileapp_label_dialog_catalog_options_how_to_participate"

    const val MOBILEAPP_LABEL_COUPONING_OFFER_DETAIL_TITLE =
        "mobileapp_label_couponing_offer_detail_title"

    const val MOBILEAPP_LABEL_COUPONING_DISCOUNT_DETAIL_TITLE =
        "mobileapp_label_couponing_discount_detail_title"

    const val MOBILEAPP_LABEL_COUPONING_USE_DETAIL_TITLE =
        "mobileapp_label_couponing_use_detail_title"

    const val MOBILEAPP_LABEL_COUPONING_HOME_BOX_TITLE =
        "mobileapp_label_couponing_home_box_title"


    const val MOBILEAPP_LABEL_COUPONING_DETAIL_CTA = "mobileapp_label_couponing_detail_cta"
    const val MOBILEAPP_LABEL_COUPONING_DETAIL_MORE_INFO =
        "mobileapp_label_couponing_detail_more_info"

    const val MOBILEAPP_LABEL_COUPONING_LIST_TITLE = "mobileapp_label_couponing_list_title"
    const val MOBILEAPP_LABEL_COUPONING_LIST_ITEM_TYPE_OFFER =
        "mobileapp_label_couponing_list_item_type_offer"
    const val MOBILEAPP_LABEL_COUPONING_LIST_ITEM_TYPE_DISCOUNT =
        "mobileapp_label_couponing_list_item_type_discount"
    const val MOBILEAPP_LABEL_COUPONING_LIST_ITEM_POINT_LABEL =
        "mobileapp_label_couponing_list_item_point_label"

    /**
     * The EMPTY and NO_CARD placeholders are two separate empty states, each with its own title
     * and description key. Both pairs have to be kept when one of them changes.
     */
    const val MOBILEAPP_LABEL_COUPONING_LIST_PLACEHOLDER_EMPTY_TITLE =
        "mobileapp_label_couponing_list_placeholder_empty_title"
    const val MOBILEAPP_LABEL_COUPONING_LIST_PLACEHOLDER_EMPTY_DESCRIPTION =
        "mobileapp_label_couponing_list_placeholder_empty_description"
    const val MOBILEAPP_LABEL_COUPONING_LIST_PLACEHOLDER_NO_CARD_TITLE =
        "mobileapp_label_couponing_list_placeholder_no_card_title"
    const val MOBILEAPP_LABEL_COUPONING_LIST_PLACEHOLDER_NO_CARD_DESCRIPTION =
        "mobileapp_label_couponing_list_placeholder_no_card_description"

    /**
     * Couponing tutorial steps are numbered with digits, and only step 2 carries the _B suffix. A
     * key built as step_N_title from a step number matches step 1 but not step 2.
     */
    const val MOBILEAPP_LABEL_COUPONING_TUTORIAL_STEP_1_TITLE =
        "mobileapp_label_couponing_tutorial_step_1_title"
    const val MOBILEAPP_LABEL_COUPONING_TUTORIAL_STEP_1_DESCRIPTION =
        "mobileapp_label_couponing_tutorial_step_1_description"
    /**
     * The trailing _b is part of the stored key string. Without it this is a different key that is
     * not declared in this object.
     */
    const val MOBILEAPP_LABEL_COUPONING_TUTORIAL_STEP_2_TITLE_B =
        "mobileapp_label_couponing_tutorial_step_2_title_b"
    const val MOBILEAPP_LABEL_COUPONING_TUTORIAL_STEP_2_DESCRIPTION_B =
        "mobileapp_label_couponing_tutorial_step_2_description_b"

    /**
     * The string is in lower case, like every other value, even though the constant name is in
     * upper case.
     */
    const val MOBILEAPP_LABEL_COUPONING_COUPON_FOREVER_VALID =
        "mobileapp_label_couponing_coupon_forever_valid"

    const val MOBILEAPP_LABEL_COPY_COUPON_CODE_BAR =
        "mobileapp_label_copy_coupon_code_bar"


    const val MOBILEAPP_LABEL_CONFIRM_EMAIL_ADDRESS_TITLE =
        "mobileapp_label_confirm_email_address_title"

    const val MOBILEAPP_LABEL_CONFIRM_EMAIL_ADDRESS_SUBTITLE =
        "mobileapp_label_confirm_email_address_subtitle"

    const val MOBILEAPP_LABEL_CONFIRM_EMAIL_ADDRESS_PARAGRAPH =
        "mobileapp_label_confirm_email_address_paragraph"

    /**
     * FIRST and SECOND name the two buttons by position in words, not by digits. Any code that
     * builds these keys must spell the ordinal out.
     */
    const val MOBILEAPP_LABEL_CONFIRM_EMAIL_ADDRESS_FIRST_BUTTON_TITLE =
        "mobileapp_label_confirm_email_address_first_button_title"

    const val MOBILEAPP_LABEL_CONFIRM_EMAIL_ADDRESS_SECOND_BUTTON_TITLE =
        "mobileapp_label_confirm_email_address_second_button_title"

    const val MOBILEAPP_LABEL_DIALOG_CONFIRM_EMAIL_TITLE =
        "mobileapp_label_dialog_confirm_email_title"

    const val MOBILEAPP_LABEL_DIALOG_CONFIRM_EMAIL_DESCRIPTION =
        "mobileapp_label_dialog_confirm_email_description"


    const val MOBILEAPP_LABEL_COMPLETE_YOUR_PROFILE_TITLE =
        "mobileapp_label_complete_your_profile_title"

    const val MOBILEAPP_LABEL_COMPLETE_YOUR_PROFILE_DESCRIPTION =
        "mobileapp_label_complete_your_profile_description"


    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_TOPBAR =
        "mobileapp_label_bravetro_days_topbar"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_TOP_DESCRIPTION =
        "mobileapp_label_bravetro_days_top_description"


    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_WELL_DONE =
        "mobileapp_label_bravetro_days_well_done"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_TO_THE_NEXT_COUPON =
        "mobileapp_label_bravetro_days_to_the_next_coupon"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_CREDITS =
        "mobileapp_label_bravetro_days_credits"

    /**
     * TOTAL_OF and EARNED_TOTAL_OF below are distinct keys. Merging them into one string would
     * make both constants resolve to the same label.
     */
    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_TOTAL_OF =
        "mobileapp_label_bravetro_days_total_of"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_EARNED =
        "mobileapp_label_bravetro_days_earned"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_DURING_EARNED =
        "mobileapp_label_bravetro_days_during_earned"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_EARNED_TOTAL_OF =
        "mobileapp_label_bravetro_days_earned_total_of"


    /**
     * No two constants here share a value. A new constant given an existing string would become an
     * alias of that key, not a new label.
     */
    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_EARNED_DESCRIPTION =
        "mobileapp_label_bravetro_days_earned_description"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_YOUR_CREDITS =
        "mobileapp_label_bravetro_days_your_credits"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_EMPTY_FIRST_DESCRIPTION =
        "mobileapp_label_bravetro_days_empty_first_description"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_EMPTY_SECOND_DESCRIPTION =
        "mobileapp_label_bravetro_days_empty_second_description"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_OK_I_UNDERSTOOD =
        "mobileapp_label_bravetro_days_ok_i_understood"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_INFO_TITLE =
        "mobileapp_label_bravetro_days_info_title"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_INFO_SUBTITLE =
        "mobileapp_label_bravetro_days_info_subtitle"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_INFO_DESCRIPTION =
        "mobileapp_label_bravetro_days_info_description"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_HELLO =
        "mobileapp_label_bravetro_days_hello"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_YOU_HAVE_EARNED =
        "mobileapp_label_bravetro_days_you_have_earned"


    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_MIN_SHOPPING_BOTTOM =
        "mobileapp_label_bravetro_days_min_shopping_bottom"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_SHOPPING_COUPONS =
        "mobileapp_label_bravetro_days_shopping_coupons"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_SEE_YOUR_COUPONS =
        "mobileapp_label_bravetro_days_see_your_coupons"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_EURO_PER_CREDITS =
        "mobileapp_label_bravetro_days_euro_per_credits"

    /**
     * BRAVETRO_DAYS_BRANDS and the BRAVETRO_BRANDS_ keys that follow differ only by the DAYS segment,
     * and each resolves to its own entry.
     */
    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_BRANDS =
        "mobileapp_label_bravetro_days_brands"

    const val MOBILEAPP_LABEL_BRAVETRO_BRANDS_HEADER =
        "mobileapp_label_bravetro_brands_header"

    const val MOBILEAPP_LABEL_BRAVETRO_BRANDS_TITLE =
        "mobileapp_label_bravetro_brands_title"

    const val MOBILEAPP_LABEL_BRAVETRO_BRANDS_PROFILE_TITLE =
        "mobileapp_label_bravetro_brands_profile_title"

    const val MOBILEAPP_LABEL_BRAVETRO_BRANDS_BUY_ONLINE =
        "mobileapp_label_bravetro_brands_buy_online"
    const val MOBILEAPP_LABEL_BRAVETRO_CARD_COOPERATIVE_TEXT =
        "mobileapp_label_bravetro_card_cooperative_text"

    const val MOBILEAPP_LABEL_CHOOSE_EMAIL =
        "mobileapp_label_choose_email"

    const val MOBILEAPP_LABEL_CATEGORY =
        "mobileapp_label_category"

    const val MOBILEAPP_LABEL_CHEF_SAPORIE =
        "mobileapp_label_chef_saporie"

    const val MOBILEAPP_LABEL_CLICK_ON_THE_HEART_ICON_AND_SAVE_THE_RECIPES =
        "mobileapp_label_click_on_the_heart_icon_and_save_the_recipes"

    const val MOBILEAPP_LABEL_COOKBOOK =
        "mobileapp_label_cookbook"

    const val MOBILEAPP_LABEL_COOKBOOK_HINT =
        "mobileapp_label_cookbook_hint"

    const val MOBILEAPP_LABEL_COOKBOOK_NAME =
        "mobileapp_label_cookbook_name"

    const val MOBILEAPP_LABEL_COOKBOOK_OPTIONS =
        "mobileapp_label_cookbook_options"

    const val MOBILEAPP_LABEL_CREATES_NEW_COOKBOOK =
        "mobileapp_label_creates_new_cookbook"

    const val MOBILEAPP_LABEL_DELETE_COOKBOOK =
        "mobileapp_label_delete_cookbook"

    const val MOBILEAPP_LABEL_DELETE_RECIPE_FROM_FAVORITES =
        "mobileapp_label_delete_recipe_from_favorites"

    const val MOBILEAPP_LABEL_CUSTOMIZE_APP_SETTINGS_TITLE =
        "mobileapp_label_customize_app_settings_title"

    const val MOBILEAPP_LABEL_CUSTOMIZE_DRESSING_SECTION_TITLE =
        "mobileapp_label_customize_dressing_section_title"

    const val MOBILEAPP_LABEL_DATE_ORDER =
        "mobileapp_label_date_order"

    const val MOBILEAPP_LABEL_DECREASING_OFFER =
        "mobileapp_label_decreasing_offer"

    const val MOBILEAPP_LABEL_DECREASING_PERCENT =
        "mobileapp_label_decreasing_percent"

    const val MOBILEAPP_LABEL_DECREASING_PRICE =
        "mobileapp_label_decreasing_price"

    const val MOBILEAPP_LABEL_DESCRIPTION_OF_PAYMENT =
        "mobileapp_label_description_of_payment"

    const val MOBILEAPP_LABEL_DETAILS_MASTERPASS =
        "mobileapp_label_details_masterpass"

    const val MOBILEAPP_LABEL_DEVICE_SECURITY =
        "mobileapp_label_device_security"

    const val MOBILEAPP_LABEL_DEVICE_SECURITY_DESCRIPTION =
        "mobileapp_label_device_security_description"

    const val MOBILEAPP_LABEL_BRAVETRO_NEWS =
        "mobileapp_label_bravetro_news"

    const val MOBILEAPP_LABEL_BRAVETRO_PAY_STORE_LOCATOR_TOOLBAR_TITLE =
        "mobileapp_label_bravetro_pay_store_locator_toolbar_title"

    const val MOBILEAPP_LABEL_CONTENTS_CORRELATES =
        "mobileapp_label_contents_correlates"

    const val MOBILEAPP_LABEL_CONTACTS =
        "mobileapp_label_contacts"

    const val MOBILEAPP_LABEL_CORPORATE_DATA =
        "mobileapp_label_corporate_data"

    const val MOBILEAPP_LABEL_CORPORATE_DATA_TITLE =
        "mobileapp_label_corporate_data_title"

    const val MOBILEAPP_LABEL_CORPORATE_DATA_DESCRIPTION =
        "mobileapp_label_corporate_data_description"

    const val MOBILEAPP_LABEL_CORPORATE_DATA_ADDRESS =
        "mobileapp_label_corporate_data_address"


    const val MOBILEAPP_LABEL_CONTACT_POINT_EXPANDABLE_CELL_TITLE =
        "mobileapp_label_contact_point_expandable_cell_title"

    const val MOBILEAPP_LABEL_CONTACT_POINT_EXPANDABLE_CELL_DESCRIPTION =
        "mobileapp_label_contact_point_expandable_cell_description"

    const val MOBILEAPP_LABEL_CORIPET_IN_APP_MESSAGE_LABEL =
        "mobileapp_label_coripet_in_app_message_label"

    const val MOBILEAPP_LABEL_CORIPET_LEGAL_INFORMATIVE_TITLE =
        "mobileapp_label_coripet_legal_informative_title"

    const val MOBILEAPP_LABEL_CORIPET_LEGAL_INFORMATIVE_DESCRIPTION =
        "mobileapp_label_coripet_legal_informative_description"

    /**
     * The tutorial below numbers its steps with the words FIRST, SECOND and THIRD, and every key
     * ends in _LABEL. Both differ from the couponing tutorial above, so the two sets cannot share
     * one key pattern.
     */
    const val MOBILEAPP_LABEL_CORIPET_TUTORIAL_FIRST_TITLE_LABEL =
        "mobileapp_label_coripet_tutorial_first_title_label"

    const val MOBILEAPP_LABEL_CORIPET_TUTORIAL_FIRST_DESCRIPTION_LABEL =
        "mobileapp_label_coripet_tutorial_first_description_label"
    const val MOBILEAPP_LABEL_CORIPET_TUTORIAL_SECOND_TITLE_LABEL =
        "mobileapp_label_coripet_tutorial_second_title_label"

    const val MOBILEAPP_LABEL_CORIPET_TUTORIAL_SECOND_DESCRIPTION_LABEL =
        "mobileapp_label_coripet_tutorial_second_description_label"
    const val MOBILEAPP_LABEL_CORIPET_TUTORIAL_THIRD_TITLE_LABEL =
        "mobileapp_label_coripet_tutorial_third_title_label"
    const val MOBILEAPP_LABEL_CORIPET_TUTORIAL_THIRD_DESCRIPTION_LABEL =
        "mobileapp_label_coripet_tutorial_third_description_label"


    /**
     * In this section every key ends in _label, on top of the mobileapp_label_ prefix. Leaving off
     * the final _label gives a string that no constant here declares.
     */
    const val MOBILEAPP_LABEL_CORIPET_SECTION_TITLE_LABEL =
        "mobileapp_label_coripet_section_title_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_YOUR_ACTIVITY_LABEL =
        "mobileapp_label_coripet_section_your_activity_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_GENERATED_COUPONS_TITLE_LABEL =
        "mobileapp_label_coripet_section_generated_coupons_title_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_PZ_LABEL =
        "mobileapp_label_coripet_section_pz_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_GAIN_COUPONS_BUTTON_LABEL =
        "mobileapp_label_coripet_section_gain_coupons_button_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_GAIN_COUPONS_NORMAL_LABEL =
        "mobileapp_label_coripet_section_gain_coupons_normal_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_GAIN_COUPONS_INCOMING_BUTTON_LABEL =
        "mobileapp_label_coripet_section_gain_coupons_incoming_button_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_GAIN_COUPONS_REQUESTED_LABEL =
        "mobileapp_label_coripet_section_gain_coupons_requested_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_ENVIRONMENT_TITLE_LABEL =
        "mobileapp_label_coripet_section_environment_title_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_ENVIRONMENT_DESCRIPTION_LABEL =
        "mobileapp_label_coripet_section_environment_description_label"



    /**
     * RECYCLED_BOTTLES and BOTTLES_RECYCLE are two separate title and description pairs with the
     * same words in a different order. Keep both when editing either pair.
     */
    const val MOBILEAPP_LABEL_CORIPET_SECTION_RECYCLED_BOTTLES_TITLE_LABEL =
        "mobileapp_label_coripet_section_recycled_bottles_title_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_RECYCLED_BOTTLES_DESCRIPTION_LABEL =
        "mobileapp_label_coripet_section_recycled_bottles_description_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_BOTTLES_RECYCLE_TITLE_LABEL =
        "mobileapp_label_coripet_section_bottles_recycle_title_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_BOTTLES_RECYCLE_DESCRIPTION_LABEL =
        "mobileapp_label_coripet_section_bottles_recycle_description_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_STORE_SEARCH_TITLE_LABEL =
        "mobileapp_label_coripet_section_store_search_title_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_STORE_SEARCH_DESCRIPTION_LABEL =
        "mobileapp_label_coripet_section_store_search_description_label"

}
