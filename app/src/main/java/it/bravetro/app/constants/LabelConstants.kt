package it.bravetro.app.constants

// String keys that identify localized labels.
object LabelConstants {
    //region generic label
    const val MOBILEAPP_BUTTON_AWORLD_SCANQR = "mobileapp_button_aworld_scanqr"
    /**
     * Every entry is a const val, so Kotlin copies the string into each place that uses it when
     * that code is compiled. After changing a value, recompile all callers, including those in
     * other modules, or they keep the old key.
     */
    const val MOBILEAPP_BUTTON_AWORLD_SCANQR_DIALOG_GO_TO_COMMUNITY = "mobileapp_button_aworld_scanqr_dialog_go_to_community"
    const val MOBILEAPP_BUTTON_AWORLD_SCANQR_ADD_MANUALLY = "mobileapp_button_aworld_scanqr_add_manually"
    const val MOBILEAPP_BUTTON_AWORLD_MANUAL_CODE_ADD_CODE = "mobileapp_button_aworld_manual_code_add_code"
    const val MOBILEAPP_BUTTON_AWORLD_MANUAL_CODE_DIALOG_GO_TO_COMMUNITY = "mobileapp_button_aworld_manual_code_dialog_go_to_community"
    const val MOBILEAPP_BUTTON_AWORLD_SEE_BALANCE = "mobileapp_button_aworld_see_balance"
    const val MOBILEAPP_BUTTON_GO = "mobileapp_button_go"
    const val MOBILEAPP_BUTTON_ERASE = "mobileapp_button_erase"
    const val MOBILEAPP_BUTTON_OK = "mobileapp_button_ok"
    /**
     * This is a separate key from MOBILEAPP_BUTTON_OK, so the longer acknowledgement text can
     * differ from the plain OK label.
     */
    const val MOBILEAPP_BUTTON_OK_I_UNDERSTOOD = "mobileapp_button_ok_i_understood"
    const val MOBILEAPP_BUTTON_CANCEL = "mobileapp_button_cancel"
    const val MOBILEAPP_BUTTON_DTD_QR_TUTORIAL2_DESCRIPTION =
        "mobileapp_button_dtd_qr_tutorial2_description"
    const val MOBILEAPP_BUTTON_CONFIRM = "mobileapp_button_confirm"
    const val MOBILEAPP_BUTTON_ACTIVE_GEO_LOCATION = "mobileapp_button_active_geo_location"
    const val MOBILEAPP_BUTTON_ADD_A_CARD = "mobileapp_button_add_a_card"
    const val MOBILEAPP_BUTTON_ALLOW = "mobileapp_button_allow"
    const val MOBILEAPP_BUTTON_APP_SETTINGS = "mobileapp_button_app_settings"
    const val MOBILEAPP_BUTTON_CLOSE = "mobileapp_button_close"
    const val MOBILEAPP_BUTTON_BACK_TO_THE_RECIPE = "mobileapp_button_back_to_the_recipe"
    const val MOBILEAPP_BUTTON_CUSTOMIZE_APP_SETTINGS_SET_DRESSING =
        "mobileapp_button_customize_app_settings_set_dressing"
    const val MOBILEAPP_BUTTON_CONTINUE = "mobileapp_button_continue"
    /**
     * CARRY_ON is a separate key from CONTINUE above. The two strings share no segment, so they
     * cannot fall back to each other.
     */
    const val MOBILEAPP_BUTTON_CARRY_ON = "mobileapp_button_carry_on"
    const val MOBILEAPP_GEO_LOCATION_LABEL_TITLE = "mobileapp_geo_location_label_title"
    const val MOBILEAPP_GEO_LOCATION_LABEL_DESCRIPTION = "mobileapp_geo_location_label_description"
    const val MOBILEAPP_BUTTON_CREATE = "mobileapp_button_create"
    const val MOBILEAPP_BUTTON_NOT_NOW = "mobileapp_button_not_now"
    const val MOBILEAPP_BUTTON_NO = "mobileapp_button_no"
    const val MOBILEAPP_BUTTON_YES = "mobileapp_button_yes"
    const val MOBILEAPP_BUTTON_SAVE = "mobileapp_button_save"
    const val MOBILEAPP_BUTTON_EDIT = "mobileapp_button_edit"
    const val MOBILEAPP_BUTTON_CHECK_CARD_NUMBER = "mobileapp_button_check_card_number"
    const val MOBILEAPP_BUTTON_DETAILS = "mobileapp_button_details"
    const val MOBILEAPP_BUTTON_ENTER_LIKE_GUEST = "mobileapp_button_enter_like_guest"
    /**
     * The value spells the key exactly as written here. Renaming the constant leaves the key
     * unchanged; editing the string changes the key being looked up. This key is separate from
     * MOBILEAPP_BUTTON_LOGIN below, so the two can map to different labels.
     */
    const val MOBILEAPP_BUTTON_SING_IN = "mobileapp_button_sing_in"
    const val MOBILEAPP_BUTTON_LOGIN = "mobileapp_button_login"
    const val MOBILEAPP_BUTTON_START_REGISTRATION_SIGN_UP = "mobileapp_button_start_registration_sign_up"
    const val MOBILEAPP_BUTTON_VERIFY_IBAN = "mobileapp_button_verify_iban"
    const val MOBILEAPP_BUTTON_DELETE = "mobileapp_button_delete"
    const val MOBILEAPP_BUTTON_LOGOUT = "mobileapp_button_logout"
    const val MOBILEAPP_BUTTON_DEACTIVATE = "mobileapp_button_deactivate"
    const val MOBILEAPP_BUTTON_SAVE_NEW_PASSWORD = "mobileapp_button_save_new_password"
    /**
     * This differs from MOBILEAPP_BUTTON_SAVE_NEW_PASSWORD only by "the". They are two distinct
     * keys, so pointing both users at one constant would merge two labels into one.
     */
    const val MOBILEAPP_BUTTON_SAVE_THE_NEW_PASSWORD = "mobileapp_button_save_the_new_password"
    /**
     * As with SING_IN above, the spelling inside the string is the key itself and must stay as it
     * is to keep matching the same label.
     */
    const val MOBILEAPP_BUTTON_START_REGISTRATION_SING_IN_CARD = "mobileapp_button_start_registration_sing_in_card"
    const val MOBILEAPP_BUTTON_CONTINUE_WITH_NAVIGATION = "mobileapp_button_continue_with_navigation"
    /**
     * This is a separate key from MOBILEAPP_BUTTON_CONTINUE_WITH_NAVIGATION above, even though the
     * names are close. Swapping them changes which label appears.
     */
    const val MOBILEAPP_BUTTON_CONTINUE_NAVIGATION = "mobileapp_button_continue_navigation"
    const val MOBILEAPP_BUTTON_START_THE_TEST = "mobileapp_button_start_the_test"
    const val MOBILEAPP_BUTTON_GO_ON_THE_SAPORIE_SITE = "mobileapp_button_go_on_the_saporie_site"
    /**
     * This key contains an img_url segment instead of button, although it sits among the button
     * keys. The string itself is a key like the rest, not an address.
     */
    const val MOBILEAPP_IMG_URL_TERMSANDCOND_LANDING = "mobileapp_img_url_termsandcond_landing"

    /**
     * Values follow the pattern "mobileapp_" + kind + "_" + feature + "_" + detail, written in
     * lowercase with underscores. New keys should keep the same form so they match the stored keys
     * character for character.
     */
    const val MOBILEAPP_BUTTON_SOCIAL_SHARING_MESSAGE = "mobileapp_button_social_sharing_message"
    const val MOBILEAPP_ADD_CARD_TEXTFIELD_ERROR = "mobileapp_add_card_textfield_error"
    const val MOBILEAPP_ADD_CARD_TITLE = "mobileapp_add_card_title"

    const val MOBILEAPP_BUTTON_CARD_SCANNER_ADD_MANUALLY = "mobileapp_button_card_scanner_add_manually"
    const val MOBILEAPP_BUTTON_YOUR_LIST_MANAGE_PRODUCTS_MOVE =
        "mobileapp_button_your_list_manage_products_move"
    const val MOBILEAPP_BUTTON_YOUR_LIST_MANAGE_PRODUCTS_DELETE =
        "mobileapp_button_your_list_manage_products_delete"
    const val MOBILEAPP_BUTTON_SEE_ALL = "mobileapp_button_see_all"
    /**
     * SEE_ALL and SHOW_ALL are separate keys. Using one in place of the other shows whatever text
     * is stored under the other key.
     */
    const val MOBILEAPP_BUTTON_SHOW_ALL = "mobileapp_button_show_all"

    //region generic errors
    const val MOBILEAPP_BUTTON_WEBVIEW_RETRY = "mobileapp_button_webview_retry"
    const val MOBILEAPP_BUTTON_CLICK_HERE = "mobileapp_button_click_here"
    //endregion generic errors

    //region dialog
    // region dress
    const val MOBILEAPP_BUTTON_DRESSING_POPUP_IGNORE = "mobileapp_button_dressing_popup_ignore"
    const val MOBILEAPP_BUTTON_DRESSING_POPUP_ENABLE = "mobileapp_button_dressing_popup_enable"
    //endregion dress
    //region login
    const val MOBILEAPP_BUTTON_DIALOG_RETRIEVE_PASSWORD =
        "mobileapp_button_dialog_retrieve_password"
    const val MOBILEAPP_BUTTON_DIALOG_FIDELITY_EMAIL_UPDATED =
        "mobileapp_button_dialog_fidelity_email_updated"
    const val MOBILEAPP_BUTTON_DIALOG_LOGIN = "mobileapp_button_dialog_login"
    const val MOBILEAPP_BUTTON_DIALOG_RETRIEVE_CREDENTIALS =
        "mobileapp_button_dialog_retrieve_credentials"
    const val MOBILEAPP_BUTTON_DIALOG_MOBILE_PHONE = "mobileapp_button_dialog_mobile_phone"
    const val MOBILEAPP_BUTTON_DIALOG_REGISTRATION_FAILED =
        "mobileapp_button_dialog_registration_failed"

    //endregion login
    const val MOBILEAPP_BUTTON_DT_CANCEL = "mobileapp_button_dt_cancel"
    //endregion dialog

    //region personal data
    const val MOBILEAPP_LABEL_ADDED_BY_YOU = "mobileapp_label_added_by_you"
    const val MOBILEAPP_LABEL_ADDITIONAL_INFO = "mobileapp_label_additional_info"
    const val MOBILEAPP_LABEL_ADD_A_PHONE_NUMBER = "mobileapp_label_add_a_phone_number"
    //endregion personal data

    //region app settings
    const val MOBILEAPP_BUTTON_GO_TO_THE_APP = "mobileapp_button_go_to_the_App"
    const val MOBILEAPP_BUTTON_GO_TO_THE_APPSTORE = "mobileapp_button_go_to_the_AppStore"
    //endregion app settings

    //region notifications
    const val MOBILEAPP_BUTTON_ACTIVATE_NOTIFICATIONS = "mobileapp_button_activate_notifications"
    const val MOBILEAPP_LABEL_ACTIVATE_NOTIFICATIONS = "mobileapp_label_activate_notifications"
    const val MOBILEAPP_LABEL_ACTIVATE_NOTIFICATIONS_DESCRIPTION =
        "mobileapp_label_activate_notifications_description"
    /**
     * This label and its description pair with MOBILEAPP_LABEL_ACTIVATE_NOTIFICATIONS and its
     * description above. They are four separate keys, not two.
     */
    const val MOBILEAPP_LABEL_ACTIVATE_TOGGLE = "mobileapp_label_activate_toggle"
    const val MOBILEAPP_LABEL_ACTIVATE_TOGGLE_DESCRIPTION = "mobileapp_label_activate_toggle_description"
    //endregion notifications

    //region stamps
    const val MOBILEAPP_BUTTON_DIGITAL_STAMPS_SEE_CATALOG = "mobileapp_button_digital_stamps_see_catalog"
    //endregion stamps

    //region preference
    const val MOBILEAPP_BUTTON_DIGITAL_PREFERENCES_LIGHT_ADD_CARD = "mobileapp_button_digital_preferences_light_add_card"
    const val MOBILEAPP_BUTTON_DIGITAL_PREFERENCES_TYP_GO_HOME = "mobileapp_button_digital_preferences_typ_go_home"

    /**
     * Although it sits inside the preference region, this key belongs to the merge-list flow, and
     * its string carries no "preferences" segment.
     */
    const val MOBILEAPP_BUTTON_MERGE_LIST_CONFIRM = "mobileapp_button_merge_list_confirm"
    //endregion preference

    //region lds
    const val MOBILEAPP_BUTTON_LDS_TUTORIAL_START = "mobileapp_button_lds_tutorial_start"
    const val MOBILEAPP_BUTTON_LDS_TUTORIAL_SKIP = "mobileapp_button_lds_tutorial_skip"

    //region card detail
    const val MOBILEAPP_BUTTON_CARD_DETAIL_GO_TO_MOVEMENTS =
        "mobileapp_button_card_detail_go_to_movements"
    const val MOBILEAPP_BUTTON_CARD_DETAIL_BACK_TO_CARD =
        "mobileapp_button_card_detail_back_to_card"
    const val MOBILEAPP_BUTTON_CARD_DETAIL_MOVEMENTS_POINTS =
        "mobileapp_button_card_detail_movements_points"
    const val MOBILEAPP_BUTTON_CARD_DETAIL_MOVEMENTS_EXPENSES =
        "mobileapp_button_card_detail_movements_expenses"
    /**
     * Every value in this object is unique. Adding a constant whose string repeats an existing one
     * would make both names resolve to the same label.
     */
    const val MOBILEAPP_BUTTON_CARD_DETAIL_LOAD_OTHERS = "mobileapp_button_card_detail_load_others"
    const val MOBILEAPP_BUTTON_CARD_DETAIL_DISCOVER_HOW_IT_WORKS =
            "mobileapp_button_card_detail_discover_how_it_works"
    //endregion card detail

    //region favorite
    const val MOBILEAPP_BUTTON_FAVORITE_SET = "mobileapp_button_favorite_set"
    //endregion favorite

    //region card request
    const val MOBILEAPP_BUTTON_CARD_REQUEST_STATUS_SERVER_ERROR_RETRY =
        "mobileapp_button_card_request_status_server_error_retry"
    const val MOBILEAPP_BUTTON_CARD_REQUEST_DIALOG_CANCEL =
        "mobileapp_button_card_request_dialog_cancel"
    const val MOBILEAPP_BUTTON_CARD_REQUEST_DIALOG_CONTINUE =
        "mobileapp_button_card_request_dialog_continue"
    const val MOBILEAPP_BUTTON_CARD_REQUEST_BOX_REQUEST_CARD =
        "mobileapp_button_card_request_box_request_card"
    /**
     * REQUEST_CARD_PLUS and CARD_REQUEST_BOX_REQUEST_CARD order their words differently. They are
     * separate strings, not variants of one key.
     */
    const val MOBILEAPP_BUTTON_REQUEST_CARD_PLUS = "mobileapp_button_request_card_plus"
    //endregion card request

    //region delete
    const val MOBILEAPP_DELETE_RECIPE_BOOK_TITLE = "mobileapp_delete_recipe_book_title"
    //endregion delete

    //region geo location
    const val MOBILEAPP_BUTTON_FIND_MORE = "mobileapp_button_find_more"
    //endregion geo location

    //region social
    const val MOBILEAPP_BUTTON_SCHOOL_BOOKS_SEARCH_STORES = "mobileapp_button_school_books_search_stores"
    /**
     * This value spells "schoolbooks" as one word, while the key above uses "school_books". Both
     * spellings are part of their keys and must stay as they are.
     */
    const val MOBILEAPP_BUTTON_SCHOOLBOOKS_BOOKING_ON_SITE = "mobileapp_button_schoolbooks_booking_on_site"
    //endregion social

    //region your list
    const val MOBILEAPP_BUTTON_YOUR_RECIPES_ORDER_MANUAL_UNDO = "mobileapp_button_your_recipes_order_manual_undo"
    const val MOBILEAPP_LABEL_ADD_ALL_THE_INGREDIENTS_TITLE = "mobileapp_label_add_all_the_ingredients_title"
    //endregion your list
    //endregion generic label

    //region generic labels
    const val MOBILEAPP_ADDRESS_SEARCH_HINT = "mobileapp_address_search_hint"
    const val MOBILEAPP_BUTTON_SEND_REQUEST = "mobileapp_button_send_request"

    //region store locator filter
    const val MOBILEAPP_BUTTON_STORE_LOCATOR_FILTER_SHOW_RESULT =
        "mobileapp_button_store_locator_filter_show_result"
    //endregion store locator filter

    //region digital stamps
    const val MOBILEAPP_BUTTON_FIND_OUT_MORE_SV_GAMIFICATION_DIALOG = "mobileapp_button_find_out_more_sv_gamification_dialog"
    const val MOBILEAPP_BUTTON_NOT_NOW_SV_GAMIFICATION_DIALOG = "mobileapp_button_not_now_sv_gamification_dialog"
    //endregion digital stamps

    //region store detail
    const val MOBILEAPP_BUTTON_STORE_DETAIL_OFFERS_CHANGE_STORE =
        "mobileapp_button_store_detail_offers_change_store"
    const val MOBILEAPP_BUTTON_STORE_DETAIL_ONLINE_GO_TO_SITE =
        "mobileapp_button_store_detail_online_go_to_site"
    const val MOBILEAPP_BUTTON_STORE_DETAIL_GO_TO_ONLINE_SHOPPING =
        "mobileapp_button_store_detail_go_to_online_shopping"
    //endregion store detail

    //region bravetro days
    const val MOBILEAPP_BUTTON_BRAVETRO_DAYS_DISCOVER_MORE = "mobileapp_button_bravetro_days_discover_more"
    //endregion bravetro days

    //region insurance
    const val MOBILEAPP_BUTTON_MY_INSURANCE_PROTECTIONS_EMPTY_SCREEN =
        "mobileapp_button_my_insurance_protections_empty_screen"
    const val MOBILEAPP_BUTTON_MY_INSURANCE_PROTECTIONS_GUEST_SCREEN =
        "mobileapp_button_my_insurance_protections_guest_screen"
    const val MOBILEAPP_BUTTON_MY_INSURANCE_PROTECTIONS_LIGHT_SCREEN =
        "mobileapp_button_my_insurance_protections_light_screen"
    //endregion insurance

    //region sustainability
    const val MOBILEAPP_BUTTON_SUSTAINABILITY_CREDITS_COMMUNITY_FOLLOW_TEAMS =
        "mobileapp_button_sustainability_credits_community_follow_teams"
    const val MOBILEAPP_BUTTON_SUSTAINABILITY_CREDITS_SHOW_TEAMS =
        "mobileapp_button_sustainability_credits_show_teams"
    const val MOBILEAPP_BUTTON_SUSTAINABILITY_GOTO_INITIATIVE =
        "mobileapp_button_sustainability_goto_initiative"
    //endregion sustainability

    //region 60th anniversary
    const val MOBILEAPP_BUTTON_60TH_ANNIVERSARY_BIMODAL_PLAY = "mobileapp_button_60th_anniversary_bimodal_play"
    /**
     * The 60th anniversary keys split by user state in their strings: guest, light and bimodal.
     * Each state reads its own title, subtitle and button key.
     */
    const val MOBILEAPP_BUTTON_60TH_ANNIVERSARY_GUEST_LOGIN = "mobileapp_button_60th_anniversary_guest_login"
    const val MOBILEAPP_BUTTON_60TH_ANNIVERSARY_LIGHT_REQUEST_CARD =
        "mobileapp_button_60th_anniversary_light_request_card"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_BIMODAL_AVAILABLE_POINTS =
        "mobileapp_label_60th_anniversary_bimodal_available_points"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_BIMODAL_CREDITS = "mobileapp_label_60th_anniversary_bimodal_credits"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_BIMODAL_NO_POINTS_TITLE =
        "mobileapp_label_60th_anniversary_bimodal_no_points_title"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_FOOTER_SUBTITLE = "mobileapp_label_60th_anniversary_footer_subtitle"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_FOOTER_TITLE = "mobileapp_label_60th_anniversary_footer_title"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_GUEST_SUBTITLE = "mobileapp_label_60th_anniversary_guest_subtitle"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_GUEST_TITLE = "mobileapp_label_60th_anniversary_guest_title"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_LIGHT_SUBTITLE = "mobileapp_label_60th_anniversary_light_subtitle"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_LIGHT_TITLE = "mobileapp_label_60th_anniversary_light_title"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_MENU_TITLE = "mobileapp_label_60th_anniversary_menu_title"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_SUBTITLE = "mobileapp_label_60th_anniversary_subtitle"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_TAB_INFO = "mobileapp_label_60th_anniversary_tab_info"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_TAB_INFO_CONTENT = "mobileapp_label_60th_anniversary_tab_info_content"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_TAB_PLAY = "mobileapp_label_60th_anniversary_tab_play"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_TITLE = "mobileapp_label_60th_anniversary_title"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_TOOLBAR_TITLE = "mobileapp_label_60th_anniversary_toolbar_title"
    //endregion 60th anniversary

    //region access
    const val MOBILEAPP_LABEL_ACCESS_BRIDGE_BOTTOM = "mobileapp_label_access_bridge_bottom"
    const val MOBILEAPP_LABEL_ACCESS_BRIDGE_OR = "mobileapp_label_access_bridge_or"
    const val MOBILEAPP_LABEL_ACCESS_OR_REGISTER_DESCRIPTION_LABEL =
        "mobileapp_label_access_or_register_description_label"
    const val MOBILEAPP_LABEL_ACCESS_OR_REGISTER_TITLE_LABEL = "mobileapp_label_access_or_register_title_label"
    //endregion access

    //region account activation
    const val MOBILEAPP_LABEL_ACCOUNT_ACTIVATION_CONTACT_US = "mobileapp_label_account_activation_contact_us"
    const val MOBILEAPP_LABEL_ACCOUNT_ACTIVATION_FIRST_BUTTON = "mobileapp_label_account_activation_first_button"
    /**
     * The activation descriptions and titles come in bimodal, light and light_card forms. Picking
     * the wrong suffix shows the text meant for another account state.
     */
    const val MOBILEAPP_LABEL_ACCOUNT_ACTIVATION_FIRST_DESCRIPTION_BIMODAL =
        "mobileapp_label_account_activation_first_description_bimodal"
    const val MOBILEAPP_LABEL_ACCOUNT_ACTIVATION_FIRST_DESCRIPTION_LIGHT =
        "mobileapp_label_account_activation_first_description_light"
    const val MOBILEAPP_LABEL_ACCOUNT_ACTIVATION_FIRST_DESCRIPTION_LIGHT_CARD =
        "mobileapp_label_account_activation_first_description_light_card"
    const val MOBILEAPP_LABEL_ACCOUNT_ACTIVATION_NEED_HELP = "mobileapp_label_account_activation_need_help"
    const val MOBILEAPP_LABEL_ACCOUNT_ACTIVATION_PRIVACY_TITLE = "mobileapp_label_account_activation_privacy_title"
    const val MOBILEAPP_LABEL_ACCOUNT_ACTIVATION_SECOND_BUTTON = "mobileapp_label_account_activation_second_button"
    const val MOBILEAPP_LABEL_ACCOUNT_ACTIVATION_SECOND_DESCRIPTION =
        "mobileapp_label_account_activation_second_description"
    const val MOBILEAPP_LABEL_ACCOUNT_ACTIVATION_SENT_EMAIL = "mobileapp_label_account_activation_sent_email"
    const val MOBILEAPP_LABEL_ACCOUNT_ACTIVATION_TITLE_BIMODAL = "mobileapp_label_account_activation_title_bimodal"
    const val MOBILEAPP_LABEL_ACCOUNT_ACTIVATION_TITLE_LIGHT = "mobileapp_label_account_activation_title_light"
    const val MOBILEAPP_LABEL_ACCOUNT_ACTIVATION_TITLE_LIGHT_CARD =
        "mobileapp_label_account_activation_title_light_card"
    const val MOBILEAPP_LABEL_ACTIVATION = "mobileapp_label_activation"
    const val MOBILEAPP_LABEL_ACTIVE_ACCOUNT_DESCRIPTION = "mobileapp_label_active_account_description"
    const val MOBILEAPP_LABEL_ACTIVE_ACCOUNT_INFO_EMAIL = "mobileapp_label_active_account_info_email"
    const val MOBILEAPP_LABEL_ACTIVE_ACCOUNT_TITLE = "mobileapp_label_active_account_title"
    //endregion account activation
    //endregion
}
