/*
 * Declares one singleton object of compile-time string constants, each naming the key under which
 * a localized label is looked up elsewhere in the app. Nothing here loads, formats or caches text:
 * a caller passes a constant's value to its own lookup, so the string value, not the Kotlin name,
 * has to match the entry in the label source. Each const val is inlined into its callers at
 * compile time. Most values are the name in lower case. A few differ in prefix, suffix or letter
 * case, and five end in %s placeholders that must be filled with String.format before lookup.
 */
package it.bravetro.app.constants

// String keys that identify localized labels.
object LabelConstants {
    //region generic label
    const val MOBILEAPP_BUTTON_AWORLD_SCANQR = "mobileapp_button_aworld_scanqr"
    /**
     * These aworld_scanqr button values begin mobileapp_button_aworld_, while the dialog texts
     * that share the aworld_scanqr segment further down begin mobileapp_label_aworld_. The two are
     * separate families of keys, even where the rest of the segment repeats word for word.
     */
    const val MOBILEAPP_BUTTON_AWORLD_SCANQR_DIALOG_GO_TO_COMMUNITY = "mobileapp_button_aworld_scanqr_dialog_go_to_community"
    /**
     * Distinct from MOBILEAPP_BUTTON_CARD_SCANNER_ADD_MANUALLY below. Both end in add_manually but
     * differ in the middle segment, and only the whole string works as the key.
     */
    const val MOBILEAPP_BUTTON_AWORLD_SCANQR_ADD_MANUALLY = "mobileapp_button_aworld_scanqr_add_manually"
    /**
     * The manual-code flow has two add-code keys: this button value and
     * MOBILEAPP_LABEL_MANUAL_CODE_ADD_CODE_BUTTON further down. They are different strings, so
     * swapping one constant for the other changes which entry is read.
     */
    const val MOBILEAPP_BUTTON_AWORLD_MANUAL_CODE_ADD_CODE = "mobileapp_button_aworld_manual_code_add_code"
    /**
     * Same dialog_go_to_community tail as the scanqr constant two lines above, but under
     * manual_code, so each of the two flows reads its own entry for that action.
     */
    const val MOBILEAPP_BUTTON_AWORLD_MANUAL_CODE_DIALOG_GO_TO_COMMUNITY = "mobileapp_button_aworld_manual_code_dialog_go_to_community"
    const val MOBILEAPP_BUTTON_AWORLD_SEE_BALANCE = "mobileapp_button_aworld_see_balance"
    /**
     * A short generic key like this one is shared by every screen that references the constant.
     * Because the value is inlined, changing it moves all of them to a different entry at the next
     * build.
     */
    const val MOBILEAPP_BUTTON_GO = "mobileapp_button_go"
    const val MOBILEAPP_BUTTON_ERASE = "mobileapp_button_erase"
    /**
     * mobileapp_button_ok and mobileapp_button_ok_i_understood on the next line are separate keys.
     * MOBILEAPP_LABEL_BRAVETRO_DAYS_OK_I_UNDERSTOOD is a third string with the same tail, so each
     * of the three texts is edited on its own.
     */
    const val MOBILEAPP_BUTTON_OK = "mobileapp_button_ok"
    const val MOBILEAPP_BUTTON_OK_I_UNDERSTOOD = "mobileapp_button_ok_i_understood"
    /**
     * One of several cancel keys. MOBILEAPP_BUTTON_DT_CANCEL,
     * MOBILEAPP_BUTTON_CARD_REQUEST_DIALOG_CANCEL and
     * MOBILEAPP_TEXT_FIELD_PROFILE_SAVE_CONFIRM_CANCEL hold other strings, so each resolves
     * independently of this generic one.
     */
    const val MOBILEAPP_BUTTON_CANCEL = "mobileapp_button_cancel"
    /**
     * Although its value starts with mobileapp_button_, the name marks the description of the
     * second DTD QR tutorial step. The title of that step and the texts of steps one and three are
     * label keys next to MOBILEAPP_LABEL_DTD_QR_TUTORIAL1_TITLE, so the three steps do not share
     * one prefix.
     */
    const val MOBILEAPP_BUTTON_DTD_QR_TUTORIAL2_DESCRIPTION =
        "mobileapp_button_dtd_qr_tutorial2_description"
    const val MOBILEAPP_BUTTON_CONFIRM = "mobileapp_button_confirm"
    /**
     * The geo-location keys do not share one prefix. This one starts mobileapp_button_, the two on
     * the lines just below start mobileapp_geo_location_label_, and
     * MOBILEAPP_LABEL_NO_GEO_LOCATION_TITLE starts mobileapp_label_.
     */
    const val MOBILEAPP_BUTTON_ACTIVE_GEO_LOCATION = "mobileapp_button_active_geo_location"
    const val MOBILEAPP_BUTTON_ADD_A_CARD = "mobileapp_button_add_a_card"
    const val MOBILEAPP_BUTTON_ALLOW = "mobileapp_button_allow"
    const val MOBILEAPP_BUTTON_APP_SETTINGS = "mobileapp_button_app_settings"
    const val MOBILEAPP_BUTTON_CLOSE = "mobileapp_button_close"
    const val MOBILEAPP_BUTTON_BACK_TO_THE_RECIPE = "mobileapp_button_back_to_the_recipe"
    /**
     * Shares the customize segment with MOBILEAPP_LABEL_CUSTOMIZE_APP_SETTINGS_TITLE and
     * MOBILEAPP_LABEL_CUSTOMIZE_DRESSING_SECTION_TITLE further down, which carry the label prefix
     * instead of button.
     */
    const val MOBILEAPP_BUTTON_CUSTOMIZE_APP_SETTINGS_SET_DRESSING =
        "mobileapp_button_customize_app_settings_set_dressing"
    /**
     * Two plain continue keys sit here, continue and carry_on, and two more,
     * continue_with_navigation and continue_navigation, a little lower. All four are different
     * strings, so each screen reads the one its constant names.
     */
    const val MOBILEAPP_BUTTON_CONTINUE = "mobileapp_button_continue"
    const val MOBILEAPP_BUTTON_CARRY_ON = "mobileapp_button_carry_on"
    /**
     * Here the segment order is geo_location_label rather than label_geo_location. A search for
     * values beginning mobileapp_label_ will not find this key or the description key on the next
     * line.
     */
    const val MOBILEAPP_GEO_LOCATION_LABEL_TITLE = "mobileapp_geo_location_label_title"
    const val MOBILEAPP_GEO_LOCATION_LABEL_DESCRIPTION = "mobileapp_geo_location_label_description"
    const val MOBILEAPP_BUTTON_CREATE = "mobileapp_button_create"
    const val MOBILEAPP_BUTTON_NOT_NOW = "mobileapp_button_not_now"
    /**
     * mobileapp_button_no and mobileapp_button_yes are the bare answer keys. The dialog keys
     * further down that end in FIRST_BUTTON or SECOND_BUTTON are separate strings and do not fall
     * back to these.
     */
    const val MOBILEAPP_BUTTON_NO = "mobileapp_button_no"
    const val MOBILEAPP_BUTTON_YES = "mobileapp_button_yes"
    const val MOBILEAPP_BUTTON_SAVE = "mobileapp_button_save"
    const val MOBILEAPP_BUTTON_EDIT = "mobileapp_button_edit"
    const val MOBILEAPP_BUTTON_CHECK_CARD_NUMBER = "mobileapp_button_check_card_number"
    const val MOBILEAPP_BUTTON_DETAILS = "mobileapp_button_details"
    const val MOBILEAPP_BUTTON_ENTER_LIKE_GUEST = "mobileapp_button_enter_like_guest"
    /**
     * The value keeps the sing_in spelling of the name, and the label source must hold an entry
     * under exactly that string for this button to get its text.
     * MOBILEAPP_BUTTON_START_REGISTRATION_SING_IN_CARD uses the same spelling.
     */
    const val MOBILEAPP_BUTTON_SING_IN = "mobileapp_button_sing_in"
    /**
     * Login and sign-in use different keys: this value is mobileapp_button_login, the line above
     * is mobileapp_button_sing_in, and MOBILEAPP_BUTTON_DIALOG_LOGIN is yet another string.
     */
    const val MOBILEAPP_BUTTON_LOGIN = "mobileapp_button_login"
    /**
     * The start_registration segment recurs in MOBILEAPP_BUTTON_START_REGISTRATION_SING_IN_CARD
     * and in the MOBILEAPP_LABEL_START_REGISTRATION_* keys. Each is its own entry, and sign_up
     * here differs from sing_in there.
     */
    const val MOBILEAPP_BUTTON_START_REGISTRATION_SIGN_UP = "mobileapp_button_start_registration_sign_up"
    const val MOBILEAPP_BUTTON_VERIFY_IBAN = "mobileapp_button_verify_iban"
    const val MOBILEAPP_BUTTON_DELETE = "mobileapp_button_delete"
    const val MOBILEAPP_BUTTON_LOGOUT = "mobileapp_button_logout"
    const val MOBILEAPP_BUTTON_DEACTIVATE = "mobileapp_button_deactivate"
    /**
     * The two save-password keys differ only by the word the in their values. They remain two
     * lookups, so changing the text of one leaves the other as it was.
     */
    const val MOBILEAPP_BUTTON_SAVE_NEW_PASSWORD = "mobileapp_button_save_new_password"
    const val MOBILEAPP_BUTTON_SAVE_THE_NEW_PASSWORD = "mobileapp_button_save_the_new_password"
    const val MOBILEAPP_BUTTON_START_REGISTRATION_SING_IN_CARD = "mobileapp_button_start_registration_sing_in_card"
    const val MOBILEAPP_BUTTON_CONTINUE_WITH_NAVIGATION = "mobileapp_button_continue_with_navigation"
    /**
     * Compare with the line above: continue_navigation and continue_with_navigation are distinct
     * values, and neither falls back to the plain MOBILEAPP_BUTTON_CONTINUE.
     */
    const val MOBILEAPP_BUTTON_CONTINUE_NAVIGATION = "mobileapp_button_continue_navigation"
    const val MOBILEAPP_BUTTON_START_THE_TEST = "mobileapp_button_start_the_test"
    const val MOBILEAPP_BUTTON_GO_ON_THE_SAPORIE_SITE = "mobileapp_button_go_on_the_saporie_site"
    /**
     * Unlike its neighbours, this value has img_url where the others have button. It is still only
     * a key string, and whatever the label source stores under it is what the caller receives.
     */
    const val MOBILEAPP_IMG_URL_TERMSANDCOND_LANDING = "mobileapp_img_url_termsandcond_landing"

    /**
     * mobileapp_button_social_sharing_message and MOBILEAPP_LABEL_SOCIAL_SHARING_MESSAGE further
     * down differ only in button versus label, yet each names its own entry.
     */
    const val MOBILEAPP_BUTTON_SOCIAL_SHARING_MESSAGE = "mobileapp_button_social_sharing_message"
    /**
     * These two values begin mobileapp_add_card_ with no button or label segment.
     * MOBILEAPP_LABEL_ADD_CARD_COMPLETED_TITLE and its description put the same add_card words
     * behind the label prefix, so the two sets do not share a prefix.
     */
    const val MOBILEAPP_ADD_CARD_TEXTFIELD_ERROR = "mobileapp_add_card_textfield_error"
    const val MOBILEAPP_ADD_CARD_TITLE = "mobileapp_add_card_title"

    /**
     * The card-scanner error keys further down, MOBILEAPP_LABEL_CARD_SCANNER_ERROR_*, carry the
     * label prefix, while this add-manually action uses button. Both must be written out in full
     * where they are used.
     */
    const val MOBILEAPP_BUTTON_CARD_SCANNER_ADD_MANUALLY = "mobileapp_button_card_scanner_add_manually"
    /**
     * The move and delete actions of the list product manager are two keys that differ only in the
     * last segment.
     */
    const val MOBILEAPP_BUTTON_YOUR_LIST_MANAGE_PRODUCTS_MOVE =
        "mobileapp_button_your_list_manage_products_move"
    const val MOBILEAPP_BUTTON_YOUR_LIST_MANAGE_PRODUCTS_DELETE =
        "mobileapp_button_your_list_manage_products_delete"
    /**
     * Three see-all style keys exist: this one, mobileapp_button_show_all on the next line and
     * MOBILEAPP_LABEL_SEE_ALL much later. Each is its own entry.
     */
    const val MOBILEAPP_BUTTON_SEE_ALL = "mobileapp_button_see_all"
    const val MOBILEAPP_BUTTON_SHOW_ALL = "mobileapp_button_show_all"

    //region generic errors
    const val MOBILEAPP_BUTTON_WEBVIEW_RETRY = "mobileapp_button_webview_retry"
    /**
     * Sits inside the generic errors region with the web-view retry button. Region markers only
     * fold code in the editor and have no effect on any value.
     */
    const val MOBILEAPP_BUTTON_CLICK_HERE = "mobileapp_button_click_here"
    //endregion generic errors

    //region dialog
    // region dress
    const val MOBILEAPP_BUTTON_DRESSING_POPUP_IGNORE = "mobileapp_button_dressing_popup_ignore"
    /**
     * The dressing popup has ignore and enable keys here, while its title and description,
     * MOBILEAPP_LABEL_DRESSING_POPUP_TITLE and MOBILEAPP_LABEL_DRESSING_POPUP_DESCRIPTION, sit
     * among the label keys. Only the prefix and the last segment separate them.
     */
    const val MOBILEAPP_BUTTON_DRESSING_POPUP_ENABLE = "mobileapp_button_dressing_popup_enable"
    //endregion dress
    //region login
    const val MOBILEAPP_BUTTON_DIALOG_RETRIEVE_PASSWORD =
        "mobileapp_button_dialog_retrieve_password"
    /**
     * The dialog_fidelity_email segment appears with the button prefix here and with the label
     * prefix in MOBILEAPP_LABEL_DIALOG_FIDELITY_EMAIL_TITLE and
     * MOBILEAPP_LABEL_DIALOG_FIDELITY_EMAIL_DESCRIPTION.
     */
    const val MOBILEAPP_BUTTON_DIALOG_FIDELITY_EMAIL_UPDATED =
        "mobileapp_button_dialog_fidelity_email_updated"
    /**
     * Not the same string as MOBILEAPP_BUTTON_LOGIN: the extra dialog segment makes it a separate
     * key.
     */
    const val MOBILEAPP_BUTTON_DIALOG_LOGIN = "mobileapp_button_dialog_login"
    /**
     * Retrieve credentials here and retrieve password a few lines up are two keys that differ only
     * in their final word.
     */
    const val MOBILEAPP_BUTTON_DIALOG_RETRIEVE_CREDENTIALS =
        "mobileapp_button_dialog_retrieve_credentials"
    /**
     * Shares the dialog_mobile_phone segment with MOBILEAPP_LABEL_DIALOG_MOBILE_PHONE_TITLE and
     * MOBILEAPP_LABEL_DIALOG_MOBILE_PHONE_DESCRIPTION further down.
     */
    const val MOBILEAPP_BUTTON_DIALOG_MOBILE_PHONE = "mobileapp_button_dialog_mobile_phone"
    /**
     * The registration-failed dialog has this button key plus
     * MOBILEAPP_LABEL_DIALOG_REGISTRATION_FAILED_FIRST_BUTTON and _SECOND_BUTTON. The keys without
     * dialog_, MOBILEAPP_LABEL_REGISTRATION_FAILED_*, are a further, separate set.
     */
    const val MOBILEAPP_BUTTON_DIALOG_REGISTRATION_FAILED =
        "mobileapp_button_dialog_registration_failed"

    //endregion login
    const val MOBILEAPP_BUTTON_DT_CANCEL = "mobileapp_button_dt_cancel"
    //endregion dialog

    //region personal data
    const val MOBILEAPP_LABEL_ADDED_BY_YOU = "mobileapp_label_added_by_you"
    /**
     * The personal-data keys use the label prefix even inside this mostly button block. The region
     * comment groups them in the editor, but the prefix is what a lookup sees.
     */
    const val MOBILEAPP_LABEL_ADDITIONAL_INFO = "mobileapp_label_additional_info"
    const val MOBILEAPP_LABEL_ADD_A_PHONE_NUMBER = "mobileapp_label_add_a_phone_number"
    //endregion personal data

    //region app settings
    const val MOBILEAPP_BUTTON_GO_TO_THE_APP = "mobileapp_button_go_to_the_App"
    /**
     * This value and the one on the line above keep capital letters, App and AppStore, that the
     * rest of the file writes in lower case. Kotlin string equality is case-sensitive, so a lookup
     * by equality or by hash map will only match an entry spelled with the same capitals.
     */
    const val MOBILEAPP_BUTTON_GO_TO_THE_APPSTORE = "mobileapp_button_go_to_the_AppStore"
    //endregion app settings

    //region notifications
    const val MOBILEAPP_BUTTON_ACTIVATE_NOTIFICATIONS = "mobileapp_button_activate_notifications"
    /**
     * Notifications have a button key and a label key that share activate_notifications. The
     * description key on the next line extends the label one only.
     */
    const val MOBILEAPP_LABEL_ACTIVATE_NOTIFICATIONS = "mobileapp_label_activate_notifications"
    const val MOBILEAPP_LABEL_ACTIVATE_NOTIFICATIONS_DESCRIPTION =
        "mobileapp_label_activate_notifications_description"
    /**
     * activate_toggle and its description form a pair that differs from the activate_notifications
     * pair only in the middle word.
     */
    const val MOBILEAPP_LABEL_ACTIVATE_TOGGLE = "mobileapp_label_activate_toggle"
    const val MOBILEAPP_LABEL_ACTIVATE_TOGGLE_DESCRIPTION = "mobileapp_label_activate_toggle_description"
    //endregion notifications

    //region stamps
    const val MOBILEAPP_BUTTON_DIGITAL_STAMPS_SEE_CATALOG = "mobileapp_button_digital_stamps_see_catalog"
    //endregion stamps

    //region preference
    const val MOBILEAPP_BUTTON_DIGITAL_PREFERENCES_LIGHT_ADD_CARD = "mobileapp_button_digital_preferences_light_add_card"
    /**
     * The digital_preferences_typ segment also begins
     * MOBILEAPP_LABEL_DIGITAL_PREFERENCES_TYP_TITLE and
     * MOBILEAPP_LABEL_DIGITAL_PREFERENCES_TYP_DESCRIPTION. The light_add_card button on the line
     * above matches MOBILEAPP_LABEL_DIGITAL_PREFERENCES_LIGHT_DESCRIPTION by segment.
     */
    const val MOBILEAPP_BUTTON_DIGITAL_PREFERENCES_TYP_GO_HOME = "mobileapp_button_digital_preferences_typ_go_home"

    /**
     * Listed under preference, but its merge_list segment matches the MOBILEAPP_LABEL_MERGE_LIST_*
     * keys further down, not the digital_preferences ones.
     */
    const val MOBILEAPP_BUTTON_MERGE_LIST_CONFIRM = "mobileapp_button_merge_list_confirm"
    //endregion preference

    //region lds
    const val MOBILEAPP_BUTTON_LDS_TUTORIAL_START = "mobileapp_button_lds_tutorial_start"
    /**
     * Start and skip are the two lds tutorial buttons. The five tutorial pages have
     * MOBILEAPP_LABEL_LDS_TUTORIAL_1_TITLE through MOBILEAPP_LABEL_LDS_TUTORIAL_5_DESCRIPTION,
     * with the page number placed before title or description.
     */
    const val MOBILEAPP_BUTTON_LDS_TUTORIAL_SKIP = "mobileapp_button_lds_tutorial_skip"

    //region card detail
    const val MOBILEAPP_BUTTON_CARD_DETAIL_GO_TO_MOVEMENTS =
        "mobileapp_button_card_detail_go_to_movements"
    /**
     * Names the return move that pairs with go_to_movements on the line above. The two are
     * separate keys, as are points and expenses below.
     */
    const val MOBILEAPP_BUTTON_CARD_DETAIL_BACK_TO_CARD =
        "mobileapp_button_card_detail_back_to_card"
    /**
     * Points and expenses are two keys that differ only in the last segment. The texts inside
     * those views use the MOBILEAPP_LABEL_CARD_DETAIL_MOVEMENTS_* keys, which carry the label
     * prefix.
     */
    const val MOBILEAPP_BUTTON_CARD_DETAIL_MOVEMENTS_POINTS =
        "mobileapp_button_card_detail_movements_points"
    const val MOBILEAPP_BUTTON_CARD_DETAIL_MOVEMENTS_EXPENSES =
        "mobileapp_button_card_detail_movements_expenses"
    /**
     * Same load_others tail as MOBILEAPP_LABEL_ORDERS_HISTORY_LOAD_OTHERS, but a different prefix
     * and middle, so the two texts are edited separately.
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
    /**
     * The card-request dialog buttons carry the card_request_dialog segment. They are therefore
     * separate from the generic MOBILEAPP_BUTTON_CANCEL and MOBILEAPP_BUTTON_CONTINUE, and
     * changing those does not touch these.
     */
    const val MOBILEAPP_BUTTON_CARD_REQUEST_DIALOG_CANCEL =
        "mobileapp_button_card_request_dialog_cancel"
    const val MOBILEAPP_BUTTON_CARD_REQUEST_DIALOG_CONTINUE =
        "mobileapp_button_card_request_dialog_continue"
    /**
     * box_request_card shares the card_request_box segment with
     * MOBILEAPP_LABEL_CARD_REQUEST_BOX_TITLE and MOBILEAPP_LABEL_CARD_REQUEST_BOX_DESCRIPTION
     * further down.
     */
    const val MOBILEAPP_BUTTON_CARD_REQUEST_BOX_REQUEST_CARD =
        "mobileapp_button_card_request_box_request_card"
    /**
     * request_card_plus also begins the long MOBILEAPP_LABEL_REQUEST_CARD_PLUS_* series. The word
     * order here is request_card, against card_request in the lines above, so a search on one
     * order misses the other.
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
     * Search stores uses school_books with an underscore, while booking on site uses schoolbooks
     * without one. The MOBILEAPP_LABEL_SCHOOLBOOKS_* keys follow the second form, and each value
     * must be copied as written.
     */
    const val MOBILEAPP_BUTTON_SCHOOLBOOKS_BOOKING_ON_SITE = "mobileapp_button_schoolbooks_booking_on_site"
    //endregion social

    //region your list
    const val MOBILEAPP_BUTTON_YOUR_RECIPES_ORDER_MANUAL_UNDO = "mobileapp_button_your_recipes_order_manual_undo"
    /**
     * Sits in the your list region next to a recipes-ordering button although its value uses the
     * label prefix. Region comments do not affect which key is read.
     */
    const val MOBILEAPP_LABEL_ADD_ALL_THE_INGREDIENTS_TITLE = "mobileapp_label_add_all_the_ingredients_title"
    //endregion your list
    //endregion generic label

    //region generic labels
    const val MOBILEAPP_ADDRESS_SEARCH_HINT = "mobileapp_address_search_hint"
    /**
     * send_request carries no screen segment, so every screen that names this constant reads the
     * same entry.
     */
    const val MOBILEAPP_BUTTON_SEND_REQUEST = "mobileapp_button_send_request"

    //region store locator filter
    const val MOBILEAPP_BUTTON_STORE_LOCATOR_FILTER_SHOW_RESULT =
        "mobileapp_button_store_locator_filter_show_result"
    //endregion store locator filter

    //region digital stamps
    const val MOBILEAPP_BUTTON_FIND_OUT_MORE_SV_GAMIFICATION_DIALOG = "mobileapp_button_find_out_more_sv_gamification_dialog"
    /**
     * The sv_gamification dialog has find out more and not now keys. MOBILEAPP_BUTTON_NOT_NOW is a
     * different, generic key, and editing one leaves the other unchanged.
     */
    const val MOBILEAPP_BUTTON_NOT_NOW_SV_GAMIFICATION_DIALOG = "mobileapp_button_not_now_sv_gamification_dialog"
    //endregion digital stamps

    //region store detail
    const val MOBILEAPP_BUTTON_STORE_DETAIL_OFFERS_CHANGE_STORE =
        "mobileapp_button_store_detail_offers_change_store"
    /**
     * Go to site and go to online shopping are two store-detail keys.
     * MOBILEAPP_LABEL_STORE_DETAIL_ONLINE_SHOPPING is a third string, with the label prefix.
     */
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
    /**
     * The insurance protections screen has three button keys that differ only in the last segment,
     * empty, guest and light. The MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_* texts use the same
     * three segments.
     */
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
    /**
     * goto is written as one word here, unlike go_to in most other keys, and the value has to be
     * matched letter for letter.
     */
    const val MOBILEAPP_BUTTON_SUSTAINABILITY_GOTO_INITIATIVE =
        "mobileapp_button_sustainability_goto_initiative"
    //endregion sustainability

    //region 60th anniversary
    const val MOBILEAPP_BUTTON_60TH_ANNIVERSARY_BIMODAL_PLAY = "mobileapp_button_60th_anniversary_bimodal_play"
    /**
     * The anniversary keys all begin mobileapp_button_60th_anniversary_ or
     * mobileapp_label_60th_anniversary_. The 60th segment is plain text inside the key, not a
     * number the code computes.
     */
    const val MOBILEAPP_BUTTON_60TH_ANNIVERSARY_GUEST_LOGIN = "mobileapp_button_60th_anniversary_guest_login"
    const val MOBILEAPP_BUTTON_60TH_ANNIVERSARY_LIGHT_REQUEST_CARD =
        "mobileapp_button_60th_anniversary_light_request_card"
    /**
     * The bimodal, guest and light segments in this block each get their own keys. One key with a
     * parameter is not used, so adding a variant means adding constants.
     */
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_BIMODAL_AVAILABLE_POINTS =
        "mobileapp_label_60th_anniversary_bimodal_available_points"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_BIMODAL_CREDITS = "mobileapp_label_60th_anniversary_bimodal_credits"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_BIMODAL_NO_POINTS_TITLE =
        "mobileapp_label_60th_anniversary_bimodal_no_points_title"
    /**
     * Footer title and subtitle form one pair. The guest and light keys below repeat the title and
     * subtitle tails for their own segment.
     */
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_FOOTER_SUBTITLE = "mobileapp_label_60th_anniversary_footer_subtitle"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_FOOTER_TITLE = "mobileapp_label_60th_anniversary_footer_title"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_GUEST_SUBTITLE = "mobileapp_label_60th_anniversary_guest_subtitle"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_GUEST_TITLE = "mobileapp_label_60th_anniversary_guest_title"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_LIGHT_SUBTITLE = "mobileapp_label_60th_anniversary_light_subtitle"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_LIGHT_TITLE = "mobileapp_label_60th_anniversary_light_title"
    /**
     * menu_title, toolbar_title and the plain title further down are three distinct values under
     * the same anniversary prefix.
     */
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_MENU_TITLE = "mobileapp_label_60th_anniversary_menu_title"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_SUBTITLE = "mobileapp_label_60th_anniversary_subtitle"
    /**
     * tab_info and tab_info_content differ only by the content suffix, and tab_play is the third
     * tab key. Each is read on its own.
     */
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_TAB_INFO = "mobileapp_label_60th_anniversary_tab_info"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_TAB_INFO_CONTENT = "mobileapp_label_60th_anniversary_tab_info_content"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_TAB_PLAY = "mobileapp_label_60th_anniversary_tab_play"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_TITLE = "mobileapp_label_60th_anniversary_title"
    const val MOBILEAPP_LABEL_60TH_ANNIVERSARY_TOOLBAR_TITLE = "mobileapp_label_60th_anniversary_toolbar_title"
    //endregion 60th anniversary

    //region access
    const val MOBILEAPP_LABEL_ACCESS_BRIDGE_BOTTOM = "mobileapp_label_access_bridge_bottom"
    /**
     * access_bridge and access_or_register are two key families. Several other keys also end in
     * _or, such as MOBILEAPP_LABEL_OR and MOBILEAPP_LABEL_DONATION_OR, and each of them is a
     * separate entry.
     */
    const val MOBILEAPP_LABEL_ACCESS_BRIDGE_OR = "mobileapp_label_access_bridge_or"
    const val MOBILEAPP_LABEL_ACCESS_OR_REGISTER_DESCRIPTION_LABEL =
        "mobileapp_label_access_or_register_description_label"
    const val MOBILEAPP_LABEL_ACCESS_OR_REGISTER_TITLE_LABEL = "mobileapp_label_access_or_register_title_label"
    //endregion access

    //region account activation
    const val MOBILEAPP_LABEL_ACCOUNT_ACTIVATION_CONTACT_US = "mobileapp_label_account_activation_contact_us"
    /**
     * Account activation texts are split by bimodal, light and light_card suffixes on the title
     * and first-description keys. The second description and second button have one key each.
     */
    const val MOBILEAPP_LABEL_ACCOUNT_ACTIVATION_FIRST_BUTTON = "mobileapp_label_account_activation_first_button"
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
    /**
     * activation alone and the active_account keys below are separate from the account_activation
     * keys above, because word order changes the string.
     */
    const val MOBILEAPP_LABEL_ACTIVATION = "mobileapp_label_activation"
    const val MOBILEAPP_LABEL_ACTIVE_ACCOUNT_DESCRIPTION = "mobileapp_label_active_account_description"
    const val MOBILEAPP_LABEL_ACTIVE_ACCOUNT_INFO_EMAIL = "mobileapp_label_active_account_info_email"
    const val MOBILEAPP_LABEL_ACTIVE_ACCOUNT_TITLE = "mobileapp_label_active_account_title"
    //endregion account activation
    //endregion

// Constant keys for mobile app labels, covering the names from the add-card and
// add-recipe screens through the AWorld, card detail and card request labels.

    const val MOBILEAPP_LABEL_ADD_CARD_COMPLETED_DESCRIPTION =
        "mobileapp_label_add_card_completed_description"
    /**
     * Add-card completed title and description use the label prefix. MOBILEAPP_ADD_CARD_TITLE near
     * the top is a different string with no label segment.
     */
    const val MOBILEAPP_LABEL_ADD_CARD_COMPLETED_TITLE =
        "mobileapp_label_add_card_completed_title"
    /**
     * The add-recipe keys start here. info_your_recipe_title, new_ingredient and new_step each
     * read their own entry.
     */
    const val MOBILEAPP_LABEL_ADD_INFO_YOUR_RECIPE_TITLE =
        "mobileapp_label_add_info_your_recipe_title"
    const val MOBILEAPP_LABEL_ADD_NEW_INGREDIENT =
        "mobileapp_label_add_new_ingredient"
    const val MOBILEAPP_LABEL_ADD_NEW_STEP =
        "mobileapp_label_add_new_step"
    /**
     * advise_me and its description form a pair that differs only by the _description suffix.
     */
    const val MOBILEAPP_LABEL_ADVISE_ME =
        "mobileapp_label_advise_me"
    const val MOBILEAPP_LABEL_ADVISE_ME_DESCRIPTION =
        "mobileapp_label_advise_me_description"
    /**
     * agreements_note and agreements_note_privacy differ only by the trailing privacy segment.
     */
    const val MOBILEAPP_LABEL_AGREEMENTS_NOTE =
        "mobileapp_label_agreements_note"
    const val MOBILEAPP_LABEL_AGREEMENTS_NOTE_PRIVACY =
        "mobileapp_label_agreements_note_privacy"
    const val MOBILEAPP_LABEL_ALL_FIELDS_ARE_REQUIRED =
        "mobileapp_label_all_fields_are_required"
    /**
     * ante_c_plus is split by underscores into ante, c and plus.
     * MOBILEAPP_LABEL_EDIT_PROFILE_COOPERATIVE_ANTE_C_PLUS uses the same split, while
     * MOBILEAPP_LABEL_UPDATE_DATA_ANTECPLUS_ALERT writes antecplus in one piece.
     */
    const val MOBILEAPP_LABEL_ANTE_C_PLUS_BLOCK_TEXT =
        "mobileapp_label_ante_c_plus_block_text"
    const val MOBILEAPP_LABEL_ANTE_C_PLUS_BLOCK_TITLE =
        "mobileapp_label_ante_c_plus_block_title"
    /**
     * Several contact_point keys exist, each with its own segment in front: app here, then nwl,
     * ost, sae and sms in later constants. MOBILEAPP_LABEL_CONTACT_POINT_EXPANDABLE_CELL_* is
     * another set again.
     */
    const val MOBILEAPP_LABEL_APP_CONTACT_POINT =
        "mobileapp_label_app_contact_point"
    /**
     * The tuday segment is copied as it stands in both the description and the title values.
     */
    const val MOBILEAPP_LABEL_APP_TUDAY_DESCRIPTION =
        "mobileapp_label_app_tuday_description"
    const val MOBILEAPP_LABEL_APP_TUDAY_TITLE =
        "mobileapp_label_app_tuday_title"
    /**
     * The app tutorial keys put the page number straight after the word, as in message1 or title4,
     * with no underscore. A key built from an index, such as "mobileapp_label_app_tutorial_title"
     * + 2, gives mobileapp_label_app_tutorial_title2 and matches. The leaflet and lds tutorial
     * keys instead put _2_ before title.
     */
    const val MOBILEAPP_LABEL_APP_TUTORIAL_MESSAGE1 =
        "mobileapp_label_app_tutorial_message1"
    const val MOBILEAPP_LABEL_APP_TUTORIAL_MESSAGE2 =
        "mobileapp_label_app_tutorial_message2"
    const val MOBILEAPP_LABEL_APP_TUTORIAL_MESSAGE3 =
        "mobileapp_label_app_tutorial_message3"
    const val MOBILEAPP_LABEL_APP_TUTORIAL_MESSAGE4 =
        "mobileapp_label_app_tutorial_message4"
    const val MOBILEAPP_LABEL_APP_TUTORIAL_TITLE1 =
        "mobileapp_label_app_tutorial_title1"
    const val MOBILEAPP_LABEL_APP_TUTORIAL_TITLE2 =
        "mobileapp_label_app_tutorial_title2"
    const val MOBILEAPP_LABEL_APP_TUTORIAL_TITLE3 =
        "mobileapp_label_app_tutorial_title3"
    const val MOBILEAPP_LABEL_APP_TUTORIAL_TITLE4 =
        "mobileapp_label_app_tutorial_title4"
    /**
     * arriving stands alone with no screen segment, so any caller naming it reads the same entry.
     */
    const val MOBILEAPP_LABEL_ARRIVING =
        "mobileapp_label_arriving"
    /**
     * The Facebook and Google association keys form two title and description pairs. The unpair
     * settings keys for the same two providers,
     * MOBILEAPP_LABEL_SETTINGS_SOCIAL_UNPAIR_FACEBOOK_ITEM and _GOOGLE_ITEM, are separate.
     */
    const val MOBILEAPP_LABEL_ASSOCIATE_FACEBOOK_DESCRIPTION =
        "mobileapp_label_associate_facebook_description"
    const val MOBILEAPP_LABEL_ASSOCIATE_FACEBOOK_TITLE =
        "mobileapp_label_associate_facebook_title"
    const val MOBILEAPP_LABEL_ASSOCIATE_GOOGLE_DESCRIPTION =
        "mobileapp_label_associate_google_description"
    const val MOBILEAPP_LABEL_ASSOCIATE_GOOGLE_TITLE =
        "mobileapp_label_associate_google_title"
    /**
     * The value has label twice, once in the mobileapp_label_ prefix and once at the end as
     * _label. Both occurrences are part of the key.
     */
    const val MOBILEAPP_LABEL_ASTERISK_LABEL =
        "mobileapp_label_asterisk_label"
    /**
     * Camera authorization has a title and description here. The QR mission camera permission
     * keys, MOBILEAPP_LABEL_QRCODE_MISSION_CAMERA_PERMISSION_*, are a separate set that also has a
     * CTA key.
     */
    const val MOBILEAPP_LABEL_AUTHORIZATION_CAMERA_DESCRIPTION =
        "mobileapp_label_authorization_camera_description"
    const val MOBILEAPP_LABEL_AUTHORIZATION_CAMERA_TITLE =
        "mobileapp_label_authorization_camera_title"
    /**
     * The number segment after aworld_ is part of the key string. The value without it,
     * MOBILEAPP_LABEL_AWORLD_INITIATIVE_ENVIRONMENT_MISSIONS_DESCRIPTION a few lines down, is a
     * different entry.
     */
    const val MOBILEAPP_LABEL_AWORLD_2023_INITIATIVE_ENVIRONMENT_MISSIONS_DESCRIPTION =
        "mobileapp_label_aworld_2023_initiative_environment_missions_description"
    const val MOBILEAPP_LABEL_AWORLD_COMMUNITY_INITIATIVES_TITLE =
        "mobileapp_label_aworld_community_initiatives_title"
    /**
     * The community CTA keys pair a title with a description. community_initiatives_title two
     * lines up is a separate heading key.
     */
    const val MOBILEAPP_LABEL_AWORLD_ENVIRONMENT_COMMUNITY_CTA_DESCRIPTION =
        "mobileapp_label_aworld_environment_community_cta_description"
    const val MOBILEAPP_LABEL_AWORLD_ENVIRONMENT_COMMUNITY_CTA_TITLE =
        "mobileapp_label_aworld_environment_community_cta_title"
    const val MOBILEAPP_LABEL_AWORLD_GUEST_USER_DESCRIPTION =
        "mobileapp_label_aworld_guest_user_description"
    /**
     * The aworld initiatives come as three title and description pairs: environment_missions,
     * plastic_free and sustainable_premiums. Each initiative segment sits between initiative_ and
     * the final word.
     */
    const val MOBILEAPP_LABEL_AWORLD_INITIATIVE_ENVIRONMENT_MISSIONS_DESCRIPTION =
        "mobileapp_label_aworld_initiative_environment_missions_description"
    const val MOBILEAPP_LABEL_AWORLD_INITIATIVE_ENVIRONMENT_MISSIONS_TITLE =
        "mobileapp_label_aworld_initiative_environment_missions_title"
    const val MOBILEAPP_LABEL_AWORLD_INITIATIVE_PLASTIC_FREE_DESCRIPTION =
        "mobileapp_label_aworld_initiative_plastic_free_description"
    const val MOBILEAPP_LABEL_AWORLD_INITIATIVE_PLASTIC_FREE_TITLE =
        "mobileapp_label_aworld_initiative_plastic_free_title"
    const val MOBILEAPP_LABEL_AWORLD_INITIATIVE_SUSTAINABLE_PREMIUMS_DESCRIPTION =
        "mobileapp_label_aworld_initiative_sustainable_premiums_description"
    const val MOBILEAPP_LABEL_AWORLD_INITIATIVE_SUSTAINABLE_PREMIUMS_TITLE =
        "mobileapp_label_aworld_initiative_sustainable_premiums_title"
    /**
     * The legal informative description comes as a base key plus nine variants, whose values end
     * in cad, ccn, cdt, cia, cnd, dao, nor, pac and sic. Appending the segment to the base gives
     * the variant, for example base + "_cia" equals the _CIA value.
     * MOBILEAPP_LABEL_DIALOG_COOPERATIVE_DESCRIPTION has a variant for each of the same nine
     * segments.
     */
    const val MOBILEAPP_LABEL_AWORLD_LEGAL_INFORMATIVE_DESCRIPTION =
        "mobileapp_label_aworld_legal_informative_description"
    const val MOBILEAPP_LABEL_AWORLD_LEGAL_INFORMATIVE_DESCRIPTION_CAD =
        "mobileapp_label_aworld_legal_informative_description_cad"
    const val MOBILEAPP_LABEL_AWORLD_LEGAL_INFORMATIVE_DESCRIPTION_CCN =
        "mobileapp_label_aworld_legal_informative_description_ccn"
    const val MOBILEAPP_LABEL_AWORLD_LEGAL_INFORMATIVE_DESCRIPTION_CDT =
        "mobileapp_label_aworld_legal_informative_description_cdt"
    const val MOBILEAPP_LABEL_AWORLD_LEGAL_INFORMATIVE_DESCRIPTION_CIA =
        "mobileapp_label_aworld_legal_informative_description_cia"
    const val MOBILEAPP_LABEL_AWORLD_LEGAL_INFORMATIVE_DESCRIPTION_CND =
        "mobileapp_label_aworld_legal_informative_description_cnd"
    const val MOBILEAPP_LABEL_AWORLD_LEGAL_INFORMATIVE_DESCRIPTION_DAO =
        "mobileapp_label_aworld_legal_informative_description_dao"
    const val MOBILEAPP_LABEL_AWORLD_LEGAL_INFORMATIVE_DESCRIPTION_NOR =
        "mobileapp_label_aworld_legal_informative_description_nor"
    const val MOBILEAPP_LABEL_AWORLD_LEGAL_INFORMATIVE_DESCRIPTION_PAC =
        "mobileapp_label_aworld_legal_informative_description_pac"
    const val MOBILEAPP_LABEL_AWORLD_LEGAL_INFORMATIVE_DESCRIPTION_SIC =
        "mobileapp_label_aworld_legal_informative_description_sic"
    /**
     * The legal informative title has a single key. Only the description is split by the nine
     * variant segments above.
     */
    const val MOBILEAPP_LABEL_AWORLD_LEGAL_INFORMATIVE_TITLE =
        "mobileapp_label_aworld_legal_informative_title"
    /**
     * The manual-code and scan-QR dialogs share four outcomes, already_scanned, not_detected,
     * not_valid and point_earned, each with a title and a description. The outcome sits in the
     * same place in both families, so swapping manual_code for scanqr in the value gives the
     * matching key.
     */
    const val MOBILEAPP_LABEL_AWORLD_MANUAL_CODE_DIALOG_ALREADY_SCANNED_DESCRIPTION =
        "mobileapp_label_aworld_manual_code_dialog_already_scanned_description"
    const val MOBILEAPP_LABEL_AWORLD_MANUAL_CODE_DIALOG_ALREADY_SCANNED_TITLE =
        "mobileapp_label_aworld_manual_code_dialog_already_scanned_title"
    const val MOBILEAPP_LABEL_AWORLD_MANUAL_CODE_DIALOG_NOT_DETECTED_DESCRIPTION =
        "mobileapp_label_aworld_manual_code_dialog_not_detected_description"
    const val MOBILEAPP_LABEL_AWORLD_MANUAL_CODE_DIALOG_NOT_DETECTED_TITLE =
        "mobileapp_label_aworld_manual_code_dialog_not_detected_title"
    const val MOBILEAPP_LABEL_AWORLD_MANUAL_CODE_DIALOG_NOT_VALID_DESCRIPTION =
        "mobileapp_label_aworld_manual_code_dialog_not_valid_description"
    const val MOBILEAPP_LABEL_AWORLD_MANUAL_CODE_DIALOG_NOT_VALID_TITLE =
        "mobileapp_label_aworld_manual_code_dialog_not_valid_title"
    const val MOBILEAPP_LABEL_AWORLD_MANUAL_CODE_DIALOG_POINT_EARNED_DESCRIPTION =
        "mobileapp_label_aworld_manual_code_dialog_point_earned_description"
    const val MOBILEAPP_LABEL_AWORLD_MANUAL_CODE_DIALOG_POINT_EARNED_TITLE =
        "mobileapp_label_aworld_manual_code_dialog_point_earned_title"
    /**
     * The plain scanqr description has no dialog segment, which sets it apart from the eight
     * scanqr_dialog keys that follow.
     */
    const val MOBILEAPP_LABEL_AWORLD_SCANQR_DESCRIPTION =
        "mobileapp_label_aworld_scanqr_description"
    const val MOBILEAPP_LABEL_AWORLD_SCANQR_DIALOG_ALREADY_SCANNED_DESCRIPTION =
        "mobileapp_label_aworld_scanqr_dialog_already_scanned_description"
    const val MOBILEAPP_LABEL_AWORLD_SCANQR_DIALOG_ALREADY_SCANNED_TITLE =
        "mobileapp_label_aworld_scanqr_dialog_already_scanned_title"
    const val MOBILEAPP_LABEL_AWORLD_SCANQR_DIALOG_NOT_DETECTED_DESCRIPTION =
        "mobileapp_label_aworld_scanqr_dialog_not_detected_description"
    const val MOBILEAPP_LABEL_AWORLD_SCANQR_DIALOG_NOT_DETECTED_TITLE =
        "mobileapp_label_aworld_scanqr_dialog_not_detected_title"
    const val MOBILEAPP_LABEL_AWORLD_SCANQR_DIALOG_NOT_VALID_DESCRIPTION =
        "mobileapp_label_aworld_scanqr_dialog_not_valid_description"
    const val MOBILEAPP_LABEL_AWORLD_SCANQR_DIALOG_NOT_VALID_TITLE =
        "mobileapp_label_aworld_scanqr_dialog_not_valid_title"
    const val MOBILEAPP_LABEL_AWORLD_SCANQR_DIALOG_POINT_EARNED_DESCRIPTION =
        "mobileapp_label_aworld_scanqr_dialog_point_earned_description"
    const val MOBILEAPP_LABEL_AWORLD_SCANQR_DIALOG_POINT_EARNED_TITLE =
        "mobileapp_label_aworld_scanqr_dialog_point_earned_title"
    /**
     * support_the_future is a title and description pair, the last aworld keys in this block.
     */
    const val MOBILEAPP_LABEL_AWORLD_SUPPORT_THE_FUTURE_DESCRIPTION =
        "mobileapp_label_aworld_support_the_future_description"
    const val MOBILEAPP_LABEL_AWORLD_SUPPORT_THE_FUTURE_TITLE =
        "mobileapp_label_aworld_support_the_future_title"
    /**
     * The key without a suffix and the one with _title on the next line are separate entries for
     * the new-version notice.
     */
    const val MOBILEAPP_LABEL_A_NEW_VERSION_IS_AVAILABLE =
        "mobileapp_label_a_new_version_is_available"
    const val MOBILEAPP_LABEL_A_NEW_VERSION_IS_AVAILABLE_TITLE =
        "mobileapp_label_a_new_version_is_available_title"
    /**
     * brands_title differs from MOBILEAPP_LABEL_BRAVETRO_BRANDS_TITLE, which has the bravetro
     * segment. The two are looked up independently.
     */
    const val MOBILEAPP_LABEL_BRANDS_TITLE =
        "mobileapp_label_brands_title"
    const val MOBILEAPP_LABEL_BROWSE_FLYER_PDF =
        "mobileapp_label_browse_flyer_pdf"
    /**
     * button_delete_profile carries button inside a label key.
     * MOBILEAPP_LABEL_PRIVACY_SETTINGS_DELETE_PROFILE and
     * MOBILEAPP_LABEL_SCREEN_DELETE_PROFILE_TITLE are other strings with the same words.
     */
    const val MOBILEAPP_LABEL_BUTTON_DELETE_PROFILE =
        "mobileapp_label_button_delete_profile"
    const val MOBILEAPP_LABEL_BUTTON_SEARCH_ZONE =
        "mobileapp_label_button_search_zone"
    /**
     * switch_to_list and switch_to_map are a pair that differs only in the last word.
     */
    const val MOBILEAPP_LABEL_BUTTON_VISUALIZATION_SWITCH_TO_LIST =
        "mobileapp_label_button_visualization_switch_to_list"
    const val MOBILEAPP_LABEL_BUTTON_VISUALIZATION_SWITCH_TO_MAP =
        "mobileapp_label_button_visualization_switch_to_map"
    const val MOBILEAPP_LABEL_CALL_CUSTOMER_SERVICE =
        "mobileapp_label_call_customer_service"
    const val MOBILEAPP_LABEL_CANCEL_STORE_SEARCH =
        "mobileapp_label_cancel_store_search"
    /**
     * The card barcode first-access dialog has a title and description pair. The switch_card and
     * switch_discount keys below are separate toggles by name.
     */
    const val MOBILEAPP_LABEL_CARD_BARCODE_FIRST_ACCESS_DIALOG_DESCRIPTION =
        "mobileapp_label_card_barcode_first_access_dialog_description"
    const val MOBILEAPP_LABEL_CARD_BARCODE_FIRST_ACCESS_DIALOG_TITLE =
        "mobileapp_label_card_barcode_first_access_dialog_title"
    const val MOBILEAPP_LABEL_CARD_BARCODE_ITEM_DISCOUNT_DETAIL_CTA =
        "mobileapp_label_card_barcode_item_discount_detail_cta"
    /**
     * switch_card and switch_discount differ only in the final word, so each side reads its own
     * entry.
     */
    const val MOBILEAPP_LABEL_CARD_BARCODE_SWITCH_CARD =
        "mobileapp_label_card_barcode_switch_card"
    const val MOBILEAPP_LABEL_CARD_BARCODE_SWITCH_DISCOUNT =
        "mobileapp_label_card_barcode_switch_discount"
    const val MOBILEAPP_LABEL_CARD_DETAIL_BRAVETRO_CARD_BULLET_LIST =
        "mobileapp_label_card_detail_bravetro_card_bullet_list"
    const val MOBILEAPP_LABEL_CARD_DETAIL_BRAVETRO_CARD_DESCRIPTION =
        "mobileapp_label_card_detail_bravetro_card_description"
    /**
     * empty_movements is separate from the placeholder keys further down, such as
     * MOBILEAPP_LABEL_PLACEHOLDER_EMPTY_SECTION_TITLE.
     */
    const val MOBILEAPP_LABEL_CARD_DETAIL_EMPTY_MOVEMENTS =
        "mobileapp_label_card_detail_empty_movements"
    const val MOBILEAPP_LABEL_CARD_DETAIL_EXPENSES_TITLE =
        "mobileapp_label_card_detail_expenses_title"
    /**
     * card_detail_go_to_the_app differs from MOBILEAPP_BUTTON_GO_TO_THE_APP, whose value also
     * keeps a capital A.
     */
    const val MOBILEAPP_LABEL_CARD_DETAIL_GO_TO_THE_APP =
        "mobileapp_label_card_detail_go_to_the_app"
    const val MOBILEAPP_LABEL_CARD_DETAIL_MOVEMENTS =
        "mobileapp_label_card_detail_movements"
    /**
     * The point balance view has four keys: accumulated_points, points_spent, title and
     * total_points_description, all under card_detail_movements_point_balance_.
     */
    const val MOBILEAPP_LABEL_CARD_DETAIL_MOVEMENTS_POINT_BALANCE_ACCUMULATED_POINTS =
        "mobileapp_label_card_detail_movements_point_balance_accumulated_points"
    const val MOBILEAPP_LABEL_CARD_DETAIL_MOVEMENTS_POINT_BALANCE_POINTS_SPENT =
        "mobileapp_label_card_detail_movements_point_balance_points_spent"
    const val MOBILEAPP_LABEL_CARD_DETAIL_MOVEMENTS_POINT_BALANCE_TITLE =
        "mobileapp_label_card_detail_movements_point_balance_title"
    const val MOBILEAPP_LABEL_CARD_DETAIL_MOVEMENTS_POINT_BALANCE_TOTAL_POINTS_DESCRIPTION =
        "mobileapp_label_card_detail_movements_point_balance_total_points_description"
    const val MOBILEAPP_LABEL_CARD_DETAIL_MOVEMENTS_SHOPPING_TOTAL_EXPENSES =
        "mobileapp_label_card_detail_movements_shopping_total_expenses"
    /**
     * card_detail_point_balance_points lacks the movements segment, so it is not one of the four
     * movement point balance keys above.
     */
    const val MOBILEAPP_LABEL_CARD_DETAIL_POINT_BALANCE_POINTS =
        "mobileapp_label_card_detail_point_balance_points"
    const val MOBILEAPP_LABEL_CARD_DETAIL_SHOW_YOUR_CARD =
        "mobileapp_label_card_detail_show_your_card"
    const val MOBILEAPP_LABEL_CARD_DETAIL_TEL_BARCODE_READER =
        "mobileapp_label_card_detail_tel_barcode_reader"
    const val MOBILEAPP_LABEL_CARD_DETAIL_TITLE =
        "mobileapp_label_card_detail_title"
    const val MOBILEAPP_LABEL_CARD_DETAIL_YOUR_CARD =
        "mobileapp_label_card_detail_your_card"
    /**
     * The annual points title and footer text share the your_card_annual_points segment. The other
     * your_card keys below each carry a single tail.
     */
    const val MOBILEAPP_LABEL_CARD_DETAIL_YOUR_CARD_ANNUAL_POINTS_FOOTER_TEXT =
        "mobileapp_label_card_detail_your_card_annual_points_footer_text"
    const val MOBILEAPP_LABEL_CARD_DETAIL_YOUR_CARD_ANNUAL_POINTS_TITLE =
        "mobileapp_label_card_detail_your_card_annual_points_title"
    const val MOBILEAPP_LABEL_CARD_DETAIL_YOUR_CARD_AVAILABLE_GIFTS =
        "mobileapp_label_card_detail_your_card_available_gifts"
    /**
     * The value repeats card twice, as card_detail_your_card_card_remaining. Both occurrences
     * belong to the key.
     */
    const val MOBILEAPP_LABEL_CARD_DETAIL_YOUR_CARD_CARD_REMAINING =
        "mobileapp_label_card_detail_your_card_card_remaining"
    const val MOBILEAPP_LABEL_CARD_DETAIL_YOUR_CARD_CATALOGUE_DESCRIPTION =
        "mobileapp_label_card_detail_your_card_catalogue_description"
    const val MOBILEAPP_LABEL_CARD_DETAIL_YOUR_CARD_CATALOGUE_TITLE =
        "mobileapp_label_card_detail_your_card_catalogue_title"
    const val MOBILEAPP_LABEL_CARD_DETAIL_YOUR_CARD_MAX_CARD_TITLE =
        "mobileapp_label_card_detail_your_card_max_card_title"
    /**
     * The card request box has a title and description here, and the request card button key is
     * MOBILEAPP_BUTTON_CARD_REQUEST_BOX_REQUEST_CARD.
     */
    const val MOBILEAPP_LABEL_CARD_REQUEST_BOX_DESCRIPTION =
        "mobileapp_label_card_request_box_description"
    const val MOBILEAPP_LABEL_CARD_REQUEST_BOX_TITLE =
        "mobileapp_label_card_request_box_title"
    /**
     * The card request dialog keys pair with the dialog cancel and continue buttons near the top
     * by their card_request_dialog segment.
     */
    const val MOBILEAPP_LABEL_CARD_REQUEST_DIALOG_DESCRIPTION =
        "mobileapp_label_card_request_dialog_description"
    const val MOBILEAPP_LABEL_CARD_REQUEST_DIALOG_TITLE =
        "mobileapp_label_card_request_dialog_title"
    /**
     * The card request status steps run 1 to 3 twice, once for action and once for completion. The
     * number is the last segment, so a key built by index,
     * "mobileapp_label_card_request_status_action_step_" + 2, gives the second action step.
     */
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_ACTION_STEP_1 =
        "mobileapp_label_card_request_status_action_step_1"
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_ACTION_STEP_2 =
        "mobileapp_label_card_request_status_action_step_2"
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_ACTION_STEP_3 =
        "mobileapp_label_card_request_status_action_step_3"
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_COMPLETION_STEP_1 =
        "mobileapp_label_card_request_status_completion_step_1"
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_COMPLETION_STEP_2 =
        "mobileapp_label_card_request_status_completion_step_2"
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_COMPLETION_STEP_3 =
        "mobileapp_label_card_request_status_completion_step_3"
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_DESCRIPTION =
        "mobileapp_label_card_request_status_description"
    /**
     * The error keys end in ca, pa or dr. ACTION keys exist for ca and pa, while LABEL and
     * STATUS_LABEL keys exist for ca, dr and pa. A variant code has to be one of those suffixes
     * for the built key to match a constant here.
     */
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_ERROR_ACTION_CA =
        "mobileapp_label_card_request_status_error_action_ca"
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_ERROR_ACTION_PA =
        "mobileapp_label_card_request_status_error_action_pa"
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_ERROR_LABEL_CA =
        "mobileapp_label_card_request_status_error_label_ca"
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_ERROR_LABEL_DR =
        "mobileapp_label_card_request_status_error_label_dr"
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_ERROR_LABEL_PA =
        "mobileapp_label_card_request_status_error_label_pa"
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_ERROR_STATUS_LABEL_CA =
        "mobileapp_label_card_request_status_error_status_label_ca"
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_ERROR_STATUS_LABEL_DR =
        "mobileapp_label_card_request_status_error_status_label_dr"
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_ERROR_STATUS_LABEL_PA =
        "mobileapp_label_card_request_status_error_status_label_pa"
    /**
     * The server-error title and description go with
     * MOBILEAPP_BUTTON_CARD_REQUEST_STATUS_SERVER_ERROR_RETRY, which uses the button prefix.
     */
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_SERVER_ERROR_DESCRIPTION =
        "mobileapp_label_card_request_status_server_error_description"
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_SERVER_ERROR_TITLE =
        "mobileapp_label_card_request_status_server_error_title"
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_TITLE =
        "mobileapp_label_card_request_status_title"
    /**
     * The scanner description is the plain key. The three scanner error keys further down add
     * error_ before title, description and button.
     */
    const val MOBILEAPP_LABEL_CARD_SCANNER_DESCRIPTION =
        "mobileapp_label_card_scanner_description"

// String keys of the mobile app labels: card scanner, email, Bravetro days, Coripet, cookbook and dialogs.

    const val MOBILEAPP_LABEL_DEFAULT_DRESSING_NAME = "mobileapp_label_default_dressing_name"

    /**
     * The change-password footer has a title and description with the label prefix.
     * MOBILEAPP_TEXT_CHANGE_PASSWORD_FOOTER is a separate string that uses the text prefix.
     */
    const val MOBILEAPP_LABEL_CHANGE_PASSWORD_FOOTER_TITLE =
        "mobileapp_label_change_password_footer_title"
    const val MOBILEAPP_LABEL_CHANGE_PASSWORD_FOOTER_DESCRIPTION =
        "mobileapp_label_change_password_footer_description"
    /**
     * The delete-profile description comes in bimodal and light variants with an unrelated key
     * between them. Only the strings matter, not their order in the object.
     */
    const val MOBILEAPP_LABEL_DELETE_PROFILE_DESCRIPTION_BIMODAL =
        "mobileapp_label_delete_profile_description_bimodal"
    const val MOBILEAPP_LABEL_DATA_IS_CORRECT = "mobileapp_label_data_is_correct"
    const val MOBILEAPP_LABEL_DELETE_PROFILE_DESCRIPTION_LIGHT =
        "mobileapp_label_delete_profile_description_light"

    /**
     * The confirm-change-password pair uses confirm_ before change_password, which sets it apart
     * from the change_password_footer keys above.
     */
    const val MOBILEAPP_LABEL_CONFIRM_CHANGE_PASSWORD_TITLE =
        "mobileapp_label_confirm_change_password_title"
    const val MOBILEAPP_LABEL_CONFIRM_CHANGE_PASSWORD_DESCRIPTION =
        "mobileapp_label_confirm_change_password_description"
    /**
     * Change email has success and failure outcomes, each with a title and description. The
     * outcome word sits before the final segment.
     */
    const val MOBILEAPP_LABEL_CHANGE_EMAIL_SUCCESS_TITLE =
        "mobileapp_label_change_email_success_title"
    const val MOBILEAPP_LABEL_CHANGE_EMAIL_SUCCESS_DESCRIPTION =
        "mobileapp_label_change_email_success_description"
    const val MOBILEAPP_LABEL_CHANGE_EMAIL_FAILURE_TITLE =
        "mobileapp_label_change_email_failure_title"
    const val MOBILEAPP_LABEL_CHANGE_EMAIL_FAILURE_DESCRIPTION =
        "mobileapp_label_change_email_failure_description"

    /**
     * deleted_profile, with the d, is a different key from delete_profile in the description keys
     * above.
     */
    const val MOBILEAPP_LABEL_DELETED_PROFILE_TITLE =
        "mobileapp_label_deleted_profile_title"
    const val MOBILEAPP_LABEL_DELETED_PROFILE_DESCRIPTION =
        "mobileapp_label_deleted_profile_description"


    /**
     * inappmessage is written as one word here, as in the other *_INAPPMESSAGE keys. The refresh
     * key MOBILEAPP_LABEL_REFRESH_PROFILE_IN_APP_MESSAGE writes in_app_message instead.
     */
    const val MOBILEAPP_LABEL_CHANGE_SHARED_LIST_INAPPMESSAGE =
        "mobileapp_label_change_shared_list_inappmessage"
    /**
     * confirm_email_cooperative is separate from the confirm_email_address keys further down,
     * which form a five-key set.
     */
    const val MOBILEAPP_LABEL_CONFIRM_EMAIL_COOPERATIVE =
        "mobileapp_label_confirm_email_cooperative"

    /**
     * The change-ownership dialog has a title and a disclaimer rather than a description. The tail
     * word is disclaimer.
     */
    const val MOBILEAPP_LABEL_CHANGE_OWNERSHIP_DIALOG_TITLE =
        "mobileapp_label_change_ownership_dialog_title"
    const val MOBILEAPP_LABEL_CHANGE_OWNERSHIP_DIALOG_DISCLAIMER =
        "mobileapp_label_change_ownership_dialog_disclaimer"

    /**
     * The scanner error set is title, description and button, all under card_scanner_error_, and
     * each is a separate lookup.
     */
    const val MOBILEAPP_LABEL_CARD_SCANNER_ERROR_TITLE =
        "mobileapp_label_card_scanner_error_title"
    const val MOBILEAPP_LABEL_CARD_SCANNER_ERROR_DESCRIPTION =
        "mobileapp_label_card_scanner_error_description"
    const val MOBILEAPP_LABEL_CARD_SCANNER_ERROR_BUTTON =
        "mobileapp_label_card_scanner_error_button"


    /**
     * The dialog_account_not_active pair is distinct from the MOBILEAPP_LABEL_NOT_ACTIVE_PROFILE_*
     * keys further down, which have no dialog segment.
     */
    const val MOBILEAPP_LABEL_DIALOG_ACCOUNT_NOT_ACTIVE_TITLE =
        "mobileapp_label_dialog_account_not_active_title"
    const val MOBILEAPP_LABEL_DIALOG_ACCOUNT_NOT_ACTIVE_DESCRIPTION =
        "mobileapp_label_dialog_account_not_active_description"
    /**
     * The card-already-registered dialog has a title and description pair, parallel by segment to
     * the email-already-registered dialog keys.
     */
    const val MOBILEAPP_LABEL_DIALOG_CARD_ALREADY_REGISTERED_TITLE =
        "mobileapp_label_dialog_card_already_registered_title"
    const val MOBILEAPP_LABEL_DIALOG_CARD_ALREADY_REGISTERED_DESCRIPTION =
        "mobileapp_label_dialog_card_already_registered_description"

    /**
     * The catalog options dialog has four keys: title, browse_catalog, award_with_pin and
     * how_to_participate.
     */
    const val MOBILEAPP_LABEL_DIALOG_CATALOG_OPTIONS_TITLE =
        "mobileapp_label_dialog_catalog_options_title"
    const val MOBILEAPP_LABEL_DIALOG_CATALOG_OPTIONS_BROWSE_CATALOG =
        "mobileapp_label_dialog_catalog_options_browse_catalog"
    const val MOBILEAPP_LABEL_DIALOG_CATALOG_OPTIONS_AWARD_WITH_PIN =
        "mobileapp_label_dialog_catalog_options_award_with_pin"
    const val MOBILEAPP_LABEL_DIALOG_CATALOG_OPTIONS_HOW_TO_PARTICIPATE =
        "mobileapp_label_dialog_catalog_options_how_to_participate"

    /**
     * The couponing detail titles come in three variants, offer, discount and use, each a separate
     * key ending in _detail_title.
     */
    const val MOBILEAPP_LABEL_COUPONING_OFFER_DETAIL_TITLE =
        "mobileapp_label_couponing_offer_detail_title"

    const val MOBILEAPP_LABEL_COUPONING_DISCOUNT_DETAIL_TITLE =
        "mobileapp_label_couponing_discount_detail_title"

    const val MOBILEAPP_LABEL_COUPONING_USE_DETAIL_TITLE =
        "mobileapp_label_couponing_use_detail_title"

    const val MOBILEAPP_LABEL_COUPONING_HOME_BOX_TITLE =
        "mobileapp_label_couponing_home_box_title"


    /**
     * detail_cta and detail_more_info are separate from the three detail title keys above.
     */
    const val MOBILEAPP_LABEL_COUPONING_DETAIL_CTA = "mobileapp_label_couponing_detail_cta"
    const val MOBILEAPP_LABEL_COUPONING_DETAIL_MORE_INFO =
        "mobileapp_label_couponing_detail_more_info"

    /**
     * The list item types reuse the words offer and discount from the detail titles, but under
     * list_item_type_, so they are different entries.
     */
    const val MOBILEAPP_LABEL_COUPONING_LIST_TITLE = "mobileapp_label_couponing_list_title"
    const val MOBILEAPP_LABEL_COUPONING_LIST_ITEM_TYPE_OFFER =
        "mobileapp_label_couponing_list_item_type_offer"
    const val MOBILEAPP_LABEL_COUPONING_LIST_ITEM_TYPE_DISCOUNT =
        "mobileapp_label_couponing_list_item_type_discount"
    const val MOBILEAPP_LABEL_COUPONING_LIST_ITEM_POINT_LABEL =
        "mobileapp_label_couponing_list_item_point_label"

    /**
     * The couponing list placeholders come in two cases, empty and no_card, each with a title and
     * description.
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
     * Couponing tutorial step 1 has plain title and description keys, while the step 2 values end
     * in _b. That suffix must be kept whenever the key is written or built.
     */
    const val MOBILEAPP_LABEL_COUPONING_TUTORIAL_STEP_1_TITLE =
        "mobileapp_label_couponing_tutorial_step_1_title"
    const val MOBILEAPP_LABEL_COUPONING_TUTORIAL_STEP_1_DESCRIPTION =
        "mobileapp_label_couponing_tutorial_step_1_description"
    const val MOBILEAPP_LABEL_COUPONING_TUTORIAL_STEP_2_TITLE_B =
        "mobileapp_label_couponing_tutorial_step_2_title_b"
    const val MOBILEAPP_LABEL_COUPONING_TUTORIAL_STEP_2_DESCRIPTION_B =
        "mobileapp_label_couponing_tutorial_step_2_description_b"

    /**
     * forever_valid sits under couponing_coupon_, a deeper segment than the other couponing keys.
     */
    const val MOBILEAPP_LABEL_COUPONING_COUPON_FOREVER_VALID =
        "mobileapp_label_couponing_coupon_forever_valid"

    /**
     * copy_coupon_code_bar is not the couponing prefix.
     * MOBILEAPP_LABEL_INAPPMESSAGE_COUPON_CODE_COPIED is a separate key for the copied message.
     */
    const val MOBILEAPP_LABEL_COPY_COUPON_CODE_BAR =
        "mobileapp_label_copy_coupon_code_bar"


    /**
     * The confirm-email-address screen has five keys, title, subtitle, paragraph,
     * first_button_title and second_button_title.
     * MOBILEAPP_LABEL_REGISTRATION_CHANGE_EMAIL_ADDRESS_* repeats the same five tails under
     * another prefix.
     */
    const val MOBILEAPP_LABEL_CONFIRM_EMAIL_ADDRESS_TITLE =
        "mobileapp_label_confirm_email_address_title"

    const val MOBILEAPP_LABEL_CONFIRM_EMAIL_ADDRESS_SUBTITLE =
        "mobileapp_label_confirm_email_address_subtitle"

    const val MOBILEAPP_LABEL_CONFIRM_EMAIL_ADDRESS_PARAGRAPH =
        "mobileapp_label_confirm_email_address_paragraph"

    const val MOBILEAPP_LABEL_CONFIRM_EMAIL_ADDRESS_FIRST_BUTTON_TITLE =
        "mobileapp_label_confirm_email_address_first_button_title"

    const val MOBILEAPP_LABEL_CONFIRM_EMAIL_ADDRESS_SECOND_BUTTON_TITLE =
        "mobileapp_label_confirm_email_address_second_button_title"

    /**
     * The dialog_confirm_email pair is a separate dialog, apart from the five
     * confirm_email_address keys above.
     */
    const val MOBILEAPP_LABEL_DIALOG_CONFIRM_EMAIL_TITLE =
        "mobileapp_label_dialog_confirm_email_title"

    const val MOBILEAPP_LABEL_DIALOG_CONFIRM_EMAIL_DESCRIPTION =
        "mobileapp_label_dialog_confirm_email_description"


    /**
     * complete_your_profile has a title and description pair only.
     */
    const val MOBILEAPP_LABEL_COMPLETE_YOUR_PROFILE_TITLE =
        "mobileapp_label_complete_your_profile_title"

    const val MOBILEAPP_LABEL_COMPLETE_YOUR_PROFILE_DESCRIPTION =
        "mobileapp_label_complete_your_profile_description"


    /**
     * The bravetro_days keys start here. topbar and top_description differ by one segment, and the
     * later keys add earned, credits and empty variants.
     */
    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_TOPBAR =
        "mobileapp_label_bravetro_days_topbar"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_TOP_DESCRIPTION =
        "mobileapp_label_bravetro_days_top_description"


    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_WELL_DONE =
        "mobileapp_label_bravetro_days_well_done"

    /**
     * to_the_next_coupon is one key, and any figure shown with it is not part of the string.
     */
    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_TO_THE_NEXT_COUPON =
        "mobileapp_label_bravetro_days_to_the_next_coupon"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_CREDITS =
        "mobileapp_label_bravetro_days_credits"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_TOTAL_OF =
        "mobileapp_label_bravetro_days_total_of"

    /**
     * earned, during_earned and earned_total_of are three separate keys. A caller that wants both
     * earned texts must look up both.
     */
    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_EARNED =
        "mobileapp_label_bravetro_days_earned"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_DURING_EARNED =
        "mobileapp_label_bravetro_days_during_earned"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_EARNED_TOTAL_OF =
        "mobileapp_label_bravetro_days_earned_total_of"


    /**
     * earned_description differs from the three earned keys above only by its final segment.
     */
    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_EARNED_DESCRIPTION =
        "mobileapp_label_bravetro_days_earned_description"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_YOUR_CREDITS =
        "mobileapp_label_bravetro_days_your_credits"

    /**
     * The empty state has a first and second description, read as two lookups.
     */
    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_EMPTY_FIRST_DESCRIPTION =
        "mobileapp_label_bravetro_days_empty_first_description"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_EMPTY_SECOND_DESCRIPTION =
        "mobileapp_label_bravetro_days_empty_second_description"

    /**
     * mobileapp_label_bravetro_days_ok_i_understood differs from MOBILEAPP_BUTTON_OK_I_UNDERSTOOD
     * in both prefix and the bravetro_days segment.
     */
    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_OK_I_UNDERSTOOD =
        "mobileapp_label_bravetro_days_ok_i_understood"

    /**
     * The info set has title, subtitle and description, all under bravetro_days_info_.
     */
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


    /**
     * min_shopping_bottom is a single key with no title or description partner.
     */
    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_MIN_SHOPPING_BOTTOM =
        "mobileapp_label_bravetro_days_min_shopping_bottom"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_SHOPPING_COUPONS =
        "mobileapp_label_bravetro_days_shopping_coupons"

    const val MOBILEAPP_LABEL_BRAVETRO_DAYS_SEE_YOUR_COUPONS =
        "mobileapp_label_bravetro_days_see_your_coupons"

    /**
     * euro_per_credits is plain text in the key, so no number is substituted into it.
     */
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

    /**
     * buy_online sits under bravetro_brands_, apart from the online_shopping keys elsewhere.
     */
    const val MOBILEAPP_LABEL_BRAVETRO_BRANDS_BUY_ONLINE =
        "mobileapp_label_bravetro_brands_buy_online"
    /**
     * bravetro_card_cooperative_text is separate from
     * MOBILEAPP_LABEL_EDIT_PROFILE_COOPERATIVE_TEXT, even though both end in cooperative_text.
     */
    const val MOBILEAPP_LABEL_BRAVETRO_CARD_COOPERATIVE_TEXT =
        "mobileapp_label_bravetro_card_cooperative_text"

    /**
     * choose_email has no screen segment, so any caller that names it reads the same entry.
     */
    const val MOBILEAPP_LABEL_CHOOSE_EMAIL =
        "mobileapp_label_choose_email"

    const val MOBILEAPP_LABEL_CATEGORY =
        "mobileapp_label_category"

    const val MOBILEAPP_LABEL_CHEF_SAPORIE =
        "mobileapp_label_chef_saporie"

    const val MOBILEAPP_LABEL_CLICK_ON_THE_HEART_ICON_AND_SAVE_THE_RECIPES =
        "mobileapp_label_click_on_the_heart_icon_and_save_the_recipes"

    /**
     * Cookbook keys are spread through the file: cookbook, hint, name and options here, plus
     * creates_new_cookbook, delete_cookbook, MOBILEAPP_LABEL_DUPLICATE_COOKBOOK,
     * MOBILEAPP_LABEL_RENAME_COOKBOOK and MOBILEAPP_LABEL_SCREEN_COOKBOOK_TITLE elsewhere.
     */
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

    /**
     * delete_recipe_from_favorites differs from the in-app recipe delete key
     * MOBILEAPP_LABEL_INAPPMESSAGE_RECIPE_DELETE.
     */
    const val MOBILEAPP_LABEL_DELETE_RECIPE_FROM_FAVORITES =
        "mobileapp_label_delete_recipe_from_favorites"

    /**
     * The customize keys, app settings title and dressing section title, share the customize
     * prefix with MOBILEAPP_BUTTON_CUSTOMIZE_APP_SETTINGS_SET_DRESSING.
     */
    const val MOBILEAPP_LABEL_CUSTOMIZE_APP_SETTINGS_TITLE =
        "mobileapp_label_customize_app_settings_title"

    const val MOBILEAPP_LABEL_CUSTOMIZE_DRESSING_SECTION_TITLE =
        "mobileapp_label_customize_dressing_section_title"

    /**
     * The sort-order keys are split: date_order and the three decreasing_ keys are here, while
     * increasing_percent, increasing_offer and increasing_price sit further down. Each direction
     * and field is its own string.
     */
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

    /**
     * device_security and its description form one pair.
     */
    const val MOBILEAPP_LABEL_DEVICE_SECURITY =
        "mobileapp_label_device_security"

    const val MOBILEAPP_LABEL_DEVICE_SECURITY_DESCRIPTION =
        "mobileapp_label_device_security_description"

    /**
     * bravetro_news is separate from MOBILEAPP_LABEL_NEWS, which has no bravetro segment.
     */
    const val MOBILEAPP_LABEL_BRAVETRO_NEWS =
        "mobileapp_label_bravetro_news"

    /**
     * bravetro_pay_store_locator_toolbar_title is distinct from
     * MOBILEAPP_LABEL_DT_STORELOCATOR_TOOLBAR_TITLE, where storelocator is one word.
     */
    const val MOBILEAPP_LABEL_BRAVETRO_PAY_STORE_LOCATOR_TOOLBAR_TITLE =
        "mobileapp_label_bravetro_pay_store_locator_toolbar_title"

    /**
     * contents_correlates is kept as written, and the key has no partner.
     */
    const val MOBILEAPP_LABEL_CONTENTS_CORRELATES =
        "mobileapp_label_contents_correlates"

    const val MOBILEAPP_LABEL_CONTACTS =
        "mobileapp_label_contacts"

    /**
     * The corporate data keys are corporate_data plus title, description and address variants,
     * four separate entries.
     */
    const val MOBILEAPP_LABEL_CORPORATE_DATA =
        "mobileapp_label_corporate_data"

    const val MOBILEAPP_LABEL_CORPORATE_DATA_TITLE =
        "mobileapp_label_corporate_data_title"

    const val MOBILEAPP_LABEL_CORPORATE_DATA_DESCRIPTION =
        "mobileapp_label_corporate_data_description"

    const val MOBILEAPP_LABEL_CORPORATE_DATA_ADDRESS =
        "mobileapp_label_corporate_data_address"


    /**
     * The expandable cell has a title and description. Its contact_point segment is not one of the
     * per-channel contact point keys.
     */
    const val MOBILEAPP_LABEL_CONTACT_POINT_EXPANDABLE_CELL_TITLE =
        "mobileapp_label_contact_point_expandable_cell_title"

    const val MOBILEAPP_LABEL_CONTACT_POINT_EXPANDABLE_CELL_DESCRIPTION =
        "mobileapp_label_contact_point_expandable_cell_description"

    /**
     * The coripet keys begin here: an in-app message key and a legal informative title and
     * description pair.
     */
    const val MOBILEAPP_LABEL_CORIPET_IN_APP_MESSAGE_LABEL =
        "mobileapp_label_coripet_in_app_message_label"

    const val MOBILEAPP_LABEL_CORIPET_LEGAL_INFORMATIVE_TITLE =
        "mobileapp_label_coripet_legal_informative_title"

    const val MOBILEAPP_LABEL_CORIPET_LEGAL_INFORMATIVE_DESCRIPTION =
        "mobileapp_label_coripet_legal_informative_description"

    /**
     * Each coripet tutorial step has a title_label and a description_label key, with the ordinal
     * written as a word, first, second or third, rather than a digit.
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
     * The coripet section keys all end in _label after the section_ segment, as in
     * section_title_label and section_your_activity_label.
     */
    const val MOBILEAPP_LABEL_CORIPET_SECTION_TITLE_LABEL =
        "mobileapp_label_coripet_section_title_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_YOUR_ACTIVITY_LABEL =
        "mobileapp_label_coripet_section_your_activity_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_GENERATED_COUPONS_TITLE_LABEL =
        "mobileapp_label_coripet_section_generated_coupons_title_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_PZ_LABEL =
        "mobileapp_label_coripet_section_pz_label"

    /**
     * Four gain_coupons keys are defined: button_label, normal_label, incoming_button_label and
     * requested_label. Each is a separate lookup.
     */
    const val MOBILEAPP_LABEL_CORIPET_SECTION_GAIN_COUPONS_BUTTON_LABEL =
        "mobileapp_label_coripet_section_gain_coupons_button_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_GAIN_COUPONS_NORMAL_LABEL =
        "mobileapp_label_coripet_section_gain_coupons_normal_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_GAIN_COUPONS_INCOMING_BUTTON_LABEL =
        "mobileapp_label_coripet_section_gain_coupons_incoming_button_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_GAIN_COUPONS_REQUESTED_LABEL =
        "mobileapp_label_coripet_section_gain_coupons_requested_label"

    /**
     * environment_title and environment_description are one pair in the coripet section.
     */
    const val MOBILEAPP_LABEL_CORIPET_SECTION_ENVIRONMENT_TITLE_LABEL =
        "mobileapp_label_coripet_section_environment_title_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_ENVIRONMENT_DESCRIPTION_LABEL =
        "mobileapp_label_coripet_section_environment_description_label"



    /**
     * recycled_bottles and bottles_recycle are two pairs whose word orders differ, so neither key
     * can be made from the other by swapping the final segment.
     */
    const val MOBILEAPP_LABEL_CORIPET_SECTION_RECYCLED_BOTTLES_TITLE_LABEL =
        "mobileapp_label_coripet_section_recycled_bottles_title_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_RECYCLED_BOTTLES_DESCRIPTION_LABEL =
        "mobileapp_label_coripet_section_recycled_bottles_description_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_BOTTLES_RECYCLE_TITLE_LABEL =
        "mobileapp_label_coripet_section_bottles_recycle_title_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_BOTTLES_RECYCLE_DESCRIPTION_LABEL =
        "mobileapp_label_coripet_section_bottles_recycle_description_label"

    /**
     * store_search_title and store_search_description are the last coripet section pair.
     */
    const val MOBILEAPP_LABEL_CORIPET_SECTION_STORE_SEARCH_TITLE_LABEL =
        "mobileapp_label_coripet_section_store_search_title_label"

    const val MOBILEAPP_LABEL_CORIPET_SECTION_STORE_SEARCH_DESCRIPTION_LABEL =
        "mobileapp_label_coripet_section_store_search_description_label"

// Holds the label key strings for cooperative, registration, dialog, donation, digital stamp and DTD screens.

    const val MOBILEAPP_LABEL_DIFFERENT_PASSWORD_TITLE = "mobileapp_label_different_password_title"
    /**
     * different_password has a title and description.
     * MOBILEAPP_TEXT_FIELD_DIFFERENT_PASSWORD_LABEL and its error variant are other strings with
     * the text prefix.
     */
    const val MOBILEAPP_LABEL_DIFFERENT_PASSWORD_DESCRIPTION = "mobileapp_label_different_password_description"

    /**
     * The email-already-registered dialog pair parallels the card-already-registered dialog keys
     * by segment.
     */
    const val MOBILEAPP_LABEL_DIALOG_EMAIL_ALREADY_REGISTERED_TITLE = "mobileapp_label_dialog_email_already_registered_title"
    const val MOBILEAPP_LABEL_DIALOG_EMAIL_ALREADY_REGISTERED_DESCRIPTION = "mobileapp_label_dialog_email_already_registered_description"

    /**
     * The cooperative dialog has a title, a base description and nine description variants, listed
     * below in another order than the legal informative ones. Only the suffix in each value
     * counts.
     */
    const val MOBILEAPP_LABEL_DIALOG_COOPERATIVE_TITLE = "mobileapp_label_dialog_cooperative_title"
    const val MOBILEAPP_LABEL_DIALOG_COOPERATIVE_DESCRIPTION = "mobileapp_label_dialog_cooperative_description"
    const val MOBILEAPP_LABEL_DIALOG_COOPERATIVE_DESCRIPTION_CIA =
        "mobileapp_label_dialog_cooperative_description_cia"
    const val MOBILEAPP_LABEL_DIALOG_COOPERATIVE_DESCRIPTION_CCN =
        "mobileapp_label_dialog_cooperative_description_ccn"
    const val MOBILEAPP_LABEL_DIALOG_COOPERATIVE_DESCRIPTION_CAD =
        "mobileapp_label_dialog_cooperative_description_cad"
    const val MOBILEAPP_LABEL_DIALOG_COOPERATIVE_DESCRIPTION_CND =
        "mobileapp_label_dialog_cooperative_description_cnd"
    const val MOBILEAPP_LABEL_DIALOG_COOPERATIVE_DESCRIPTION_NOR =
        "mobileapp_label_dialog_cooperative_description_nor"
    const val MOBILEAPP_LABEL_DIALOG_COOPERATIVE_DESCRIPTION_CDT =
        "mobileapp_label_dialog_cooperative_description_cdt"
    const val MOBILEAPP_LABEL_DIALOG_COOPERATIVE_DESCRIPTION_PAC =
        "mobileapp_label_dialog_cooperative_description_pac"
    const val MOBILEAPP_LABEL_DIALOG_COOPERATIVE_DESCRIPTION_DAO =
        "mobileapp_label_dialog_cooperative_description_dao"
    const val MOBILEAPP_LABEL_DIALOG_COOPERATIVE_DESCRIPTION_SIC =
        "mobileapp_label_dialog_cooperative_description_sic"


    /**
     * The fidelity email dialog title and description share the segment with
     * MOBILEAPP_BUTTON_DIALOG_FIDELITY_EMAIL_UPDATED, which uses the button prefix.
     */
    const val MOBILEAPP_LABEL_DIALOG_FIDELITY_EMAIL_TITLE =
        "mobileapp_label_dialog_fidelity_email_title"
    const val MOBILEAPP_LABEL_DIALOG_FIDELITY_EMAIL_DESCRIPTION =
        "mobileapp_label_dialog_fidelity_email_description"
    /**
     * The mobile phone dialog title and description go with MOBILEAPP_BUTTON_DIALOG_MOBILE_PHONE
     * by segment.
     */
    const val MOBILEAPP_LABEL_DIALOG_MOBILE_PHONE_TITLE =
        "mobileapp_label_dialog_mobile_phone_title"
    const val MOBILEAPP_LABEL_DIALOG_MOBILE_PHONE_DESCRIPTION =
        "mobileapp_label_dialog_mobile_phone_description"

    /**
     * The registration-failed dialog here has first and second button keys, while
     * MOBILEAPP_LABEL_REGISTRATION_FAILED_* without dialog_ repeats the four tails as a separate
     * set.
     */
    const val MOBILEAPP_LABEL_DIALOG_REGISTRATION_FAILED_TITLE =
        "mobileapp_label_dialog_registration_failed_title"
    const val MOBILEAPP_LABEL_DIALOG_REGISTRATION_FAILED_DESCRIPTION =
        "mobileapp_label_dialog_registration_failed_description"
    const val MOBILEAPP_LABEL_DIALOG_REGISTRATION_FAILED_FIRST_BUTTON =
        "mobileapp_label_dialog_registration_failed_first_button"
    const val MOBILEAPP_LABEL_DIALOG_REGISTRATION_FAILED_SECOND_BUTTON =
        "mobileapp_label_dialog_registration_failed_second_button"

    /**
     * The favorite-shop info dialog has a title and description pair.
     */
    const val MOBILEAPP_LABEL_DIALOG_REGISTRATION_INFO_FAVORITE_SHOP_TITLE =
        "mobileapp_label_dialog_registration_info_favorite_shop_title"
    const val MOBILEAPP_LABEL_DIALOG_REGISTRATION_INFO_FAVORITE_SHOP_DESCRIPTION =
        "mobileapp_label_dialog_registration_info_favorite_shop_description"

    /**
     * The dematerialization dialog has five keys: a title, two descriptions and two buttons,
     * numbered first and second in words.
     */
    const val MOBILEAPP_LABEL_DIALOG_SHOP_NO_CARD_DEMATERIALIZATION_TITLE =
        "mobileapp_label_dialog_shop_no_card_dematerialization_title"
    const val MOBILEAPP_LABEL_DIALOG_SHOP_NO_CARD_DEMATERIALIZATION_FIRST_DESCRIPTION =
        "mobileapp_label_dialog_shop_no_card_dematerialization_first_description"
    const val MOBILEAPP_LABEL_DIALOG_SHOP_NO_CARD_DEMATERIALIZATION_SECOND_DESCRIPTION =
        "mobileapp_label_dialog_shop_no_card_dematerialization_second_description"
    const val MOBILEAPP_LABEL_DIALOG_SHOP_NO_CARD_DEMATERIALIZATION_FIRST_BUTTON =
        "mobileapp_label_dialog_shop_no_card_dematerialization_first_button"
    const val MOBILEAPP_LABEL_DIALOG_SHOP_NO_CARD_DEMATERIALIZATION_SECOND_BUTTON =
        "mobileapp_label_dialog_shop_no_card_dematerialization_second_button"

    /**
     * see_detail and hide_detail are two keys for the same toggle by name, and each is looked up
     * separately.
     */
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_SEE_DETAIL =
        "mobileapp_label_digital_stamps_see_detail"
    /**
     * auto_donate has a title and description pair.
     */
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_AUTO_DONATE_TITLE =
        "mobileapp_label_digital_stamps_auto_donate_title"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_AUTO_DONATE_DESCRIPTION =
        "mobileapp_label_digital_stamps_auto_donate_description"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_HIDE_DETAIL =
        "mobileapp_label_digital_stamps_hide_detail"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_CAUSE_MULTIPLE =
        "mobileapp_label_digital_stamps_cause_multiple"

    /**
     * The donation block has title, description and button keys.
     */
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_DONATION_BLOCK_TITLE =
        "mobileapp_label_digital_stamps_donation_block_title"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_DONATION_BLOCK_DESCRIPTION =
        "mobileapp_label_digital_stamps_donation_block_description"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_DONATION_BLOCK_BUTTON =
        "mobileapp_label_digital_stamps_donation_block_button"

    /**
     * The digital stamp keys alternate between digital_stamp_ and digital_stamps_ in both name and
     * value. one_stamp_balance here uses the singular, only_points below uses the plural, and a
     * key has to be written with the form its constant uses.
     */
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_ONE_STAMP_BALANCE =
        "mobileapp_label_digital_stamp_one_stamp_balance"
    /**
     * mipremio appears as one lower-case word here, as mi_premio in the
     * MOBILEAPP_LABEL_MI_PREMIO_* keys and as miPremio in
     * MOBILEAPP_LABEL_ORDERS_DETAIL_MIPREMIO_POINTS. The three spellings are three different keys.
     */
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_MIPREMIO_POINTS =
        "mobileapp_label_digital_stamp_mipremio_points"
    /**
     * stamps_and_euros ends in the plural euros, while points_and_euro a few lines down ends in
     * euro. The endings must be copied exactly.
     */
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_STAMPS_AND_EUROS =
        "mobileapp_label_digital_stamp_stamps_and_euros"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_ONLY_POINTS = "mobileapp_label_digital_stamps_only_points"
    /**
     * regulation_button and your_stamps_button end in _button inside a label key, unlike the
     * MOBILEAPP_BUTTON_* keys.
     */
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_REGULATION_BUTTON =
        "mobileapp_label_digital_stamp_regulation_button"
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_YOUR_STAMPS_BUTTON =
        "mobileapp_label_digital_stamp_your_stamps_button"
    /**
     * stamp_stamps_balance is separate from MOBILEAPP_LABEL_YOUR_STAMPS_BALANCE further down.
     */
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_STAMPS_BALANCE =
        "mobileapp_label_digital_stamp_stamps_balance"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_POINTS_AND_EURO =
        "mobileapp_label_digital_stamps_points_and_euro"
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_TITLE =
        "mobileapp_label_digital_stamp_title"
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_OTHERWISE_FREE =
        "mobileapp_label_digital_stamp_otherwise_free"
    /**
     * requestable_reward has a single key with no partner.
     */
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_REQUESTABLE_REWARD =
        "mobileapp_label_digital_stamp_requestable_reward"
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_PROFILE =
        "mobileapp_label_digital_stamp_profile"
    /**
     * detail_suggestion and detail_continue are two keys under digital_stamp_detail_.
     */
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_DETAIL_SUGGESTION =
        "mobileapp_label_digital_stamp_detail_suggestion"
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_DETAIL_CONTINUE =
        "mobileapp_label_digital_stamp_detail_continue"

    const val MOBILEAPP_LABEL_DISCOUNT_TYPE = "mobileapp_label_discount_type"
    /**
     * dismissed_social has a title and description pair.
     */
    const val MOBILEAPP_LABEL_DISMISSED_SOCIAL_TITLE = "mobileapp_label_dismissed_social_title"
    const val MOBILEAPP_LABEL_DISMISSED_SOCIAL_DESCRIPTION = "mobileapp_label_dismissed_social_description"
    const val MOBILEAPP_LABEL_DISCOVER_ALL_THE_STORES = "mobileapp_label_discover_all_the_stores"
    const val MOBILEAPP_LABEL_DO_NOT_HAVE_ACCOUNT_YET = "mobileapp_label_do_not_have_account_yet"
    const val MOBILEAPP_LABEL_DO_YOU_NEED_HELP = "mobileapp_label_do_you_need_help"

    /**
     * The dressing keys are spread out: homepage banner title and popup title, description and
     * birthday pair here, plus MOBILEAPP_LABEL_RESET_DRESSING_BANNER and
     * MOBILEAPP_LABEL_DEFAULT_DRESSING_NAME elsewhere.
     */
    const val MOBILEAPP_LABEL_DRESSING_HOMEPAGE_BANNER_TITLE =
        "mobileapp_label_dressing_homepage_banner_title"
    const val MOBILEAPP_LABEL_DRESSING_POPUP_TITLE = "mobileapp_label_dressing_popup_title"
    const val MOBILEAPP_LABEL_DRESSING_POPUP_DESCRIPTION =
        "mobileapp_label_dressing_popup_description"
    const val MOBILEAPP_LABEL_DRESSING_POPUP_BIRTHDAY_TITLE =
        "mobileapp_label_dressing_popup_birthday_title"
    const val MOBILEAPP_LABEL_DRESSING_POPUP_BIRTHDAY_DESCRIPTION =
        "mobileapp_label_dressing_popup_birthday_description"

    /**
     * The donations keys are cta, caption, change_association, donate and page_title, all under
     * donations_, while the donation_ keys below use the singular.
     */
    const val MOBILEAPP_LABEL_DONATIONS_CTA = "mobileapp_label_donations_cta"
    const val MOBILEAPP_LABEL_DONATIONS_CAPTION = "mobileapp_label_donations_caption"
    const val MOBILEAPP_LABEL_DONATIONS_CHANGE_ASSOCIATION =
        "mobileapp_label_donations_change_association"
    const val MOBILEAPP_LABEL_DONATIONS_DONATE = "mobileapp_label_donations_donate"
    const val MOBILEAPP_LABEL_DONATIONS_PAGE_TITLE = "mobileapp_label_donations_page_title"
    /**
     * one_ean_code_description is the one-code case, and the two-code case has first and second
     * description keys below. MOBILEAPP_LABEL_MI_PREMIO_LOCAL_* repeats the same three under
     * mi_premio_local_.
     */
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_ONE_EAN_CODE_DESCRIPTION =
        "mobileapp_label_digital_stamps_one_ean_code_description"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_HUB_TOPBAR =
        "mobileapp_label_digital_stamps_hub_topbar"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_HUB_TEXT =
        "mobileapp_label_digital_stamps_hub_text"
    /**
     * The stamps hub has three title and description pairs: your_community_stamps, your_stamps and
     * catalog.
     */
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_HUB_YOUR_COMMUNITY_STAMPS_TITLE =
        "mobileapp_label_digital_stamps_hub_your_community_stamps_title"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_HUB_YOUR_COMMUNITY_STAMPS_DESCRIPTION =
        "mobileapp_label_digital_stamps_hub_your_community_stamps_description"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_HUB_YOUR_STAMPS_TITLE =
        "mobileapp_label_digital_stamps_hub_your_stamps_title"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_HUB_YOUR_STAMPS_DESCRIPTION =
        "mobileapp_label_digital_stamps_hub_your_stamps_description"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_HUB_CATALOG_TITLE =
        "mobileapp_label_digital_stamps_hub_catalog_title"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_HUB_CATALOG_DESCRIPTION =
        "mobileapp_label_digital_stamps_hub_catalog_description"
    /**
     * see_prize_code is a single key in the stamps family.
     */
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_SEE_PRIZE_CODE =
        "mobileapp_label_digital_stamps_see_prize_code"


    // Digital Stamps Modal Keys
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_TWO_EAN_CODES_FIRST_DESCRIPTION =
        "mobileapp_label_digital_stamps_two_ean_codes_first_description"
    /**
     * The second of the two-EAN-code descriptions, read as its own lookup.
     */
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_TWO_EAN_CODES_SECOND_DESCRIPTION =
        "mobileapp_label_digital_stamps_two_ean_codes_second_description"
    /**
     * The donate-stamps card entry has scan and insert buttons. scan_card_description and the card
     * field keys below belong to the same donate_stamps_ prefix.
     */
    const val MOBILEAPP_LABEL_DONATE_STAMPS_SCAN_CARD_BUTTON =
        "mobileapp_label_donate_stamps_scan_card_button"
    const val MOBILEAPP_LABEL_DONATE_STAMPS_INSERT_CARD_BUTTON =
        "mobileapp_label_donate_stamps_insert_card_button"

    const val MOBILEAPP_LABEL_DONATE_STAMPS_TITLE = "mobileapp_label_donate_stamps_title"
    const val MOBILEAPP_LABEL_DONATE_STAMPS_FIRST_TEXT = "mobileapp_label_donate_stamps_first_text"
    const val MOBILEAPP_LABEL_DONATE_STAMPS_SCAN_CARD_DESCRIPTION =
        "mobileapp_label_donate_stamps_scan_card_description"
    const val MOBILEAPP_LABEL_DONATE_STAMPS_CARD_FIRST_TEXT =
        "mobileapp_label_donate_stamps_card_first_text"
    /**
     * No space after the equals sign here and on the lines below. Kotlin ignores that spacing, so
     * the values are unaffected.
     */
    const val MOBILEAPP_LABEL_DONATE_STAMPS_CARD_FIELD_PLACEHOLDER ="mobileapp_label_donate_stamps_card_field_placeholder"
    const val MOBILEAPP_LABEL_DONATE_STAMPS_CARD_ERROR ="mobileapp_label_donate_stamps_card_error"
    const val MOBILEAPP_LABEL_DONATE_STAMPS_SECOND_TEXT ="mobileapp_label_donate_stamps_second_text"
    const val MOBILEAPP_LABEL_DONATE_STAMPS_DONATE_ALL_BUTTON ="mobileapp_label_donate_stamps_donate_all_button"
    const val MOBILEAPP_LABEL_DONATE_STAMPS_DONATE_BUTTON ="mobileapp_label_donate_stamps_donate_button"


    /**
     * The donation final screen has title, first_text and button keys.
     */
    const val MOBILEAPP_LABEL_DONATION_FINAL_TITLE = "mobileapp_label_donation_final_title"
    const val MOBILEAPP_LABEL_DONATION_FINAL_FIRST_TEXT ="mobileapp_label_donation_final_first_text"
    const val MOBILEAPP_LABEL_DONATION_FINAL_BUTTON ="mobileapp_label_donation_final_button"

    const val MOBILEAPP_LABEL_DONATION_OR ="mobileapp_label_donation_or"

    /**
     * The donation confirm dialog has title, description, first_button and second_button keys.
     */
    const val MOBILEAPP_LABEL_DONATION_CONFIRM_DIALOG_TITLE = "mobileapp_label_donation_confirm_dialog_title"
    const val MOBILEAPP_LABEL_DONATION_CONFIRM_DIALOG_DESCRIPTION ="mobileapp_label_donation_confirm_dialog_description"
    const val MOBILEAPP_LABEL_DONATION_CONFIRM_DIALOG_FIRST_BUTTON = "mobileapp_label_donation_confirm_dialog_first_button"
    const val MOBILEAPP_LABEL_DONATION_CONFIRM_DIALOG_SECOND_BUTTON = "mobileapp_label_donation_confirm_dialog_second_button"

    /**
     * Three donation error dialogs, generic, donator and receiver, each have title, description
     * and button keys, with the variant name in the same middle position. Replacing generic with
     * receiver in the value gives the receiver key.
     */
    const val MOBILEAPP_LABEL_DONATION_ERROR_DIALOG_GENERIC_TITLE = "mobileapp_label_donation_error_dialog_generic_title"
    const val MOBILEAPP_LABEL_DONATION_ERROR_DIALOG_GENERIC_DESCRIPTION ="mobileapp_label_donation_error_dialog_generic_description"
    /**
     * Two spaces before the equals sign here have no effect on the value.
     */
    const val MOBILEAPP_LABEL_DONATION_ERROR_DIALOG_GENERIC_BUTTON  ="mobileapp_label_donation_error_dialog_generic_button"

    const val MOBILEAPP_LABEL_DONATION_ERROR_DIALOG_DONATOR_TITLE ="mobileapp_label_donation_error_dialog_donator_title"
    const val MOBILEAPP_LABEL_DONATION_ERROR_DIALOG_DONATOR_DESCRIPTION ="mobileapp_label_donation_error_dialog_donator_description"
    const val MOBILEAPP_LABEL_DONATION_ERROR_DIALOG_DONATOR_BUTTON = "mobileapp_label_donation_error_dialog_donator_button"

    const val MOBILEAPP_LABEL_DONATION_ERROR_DIALOG_RECEIVER_TITLE ="mobileapp_label_donation_error_dialog_receiver_title"
    const val MOBILEAPP_LABEL_DONATION_ERROR_DIALOG_RECEIVER_DESCRIPTION ="mobileapp_label_donation_error_dialog_receiver_description"
    const val MOBILEAPP_LABEL_DONATION_ERROR_DIALOG_RECEIVER_BUTTON = "mobileapp_label_donation_error_dialog_receiver_button"

    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_TYP_TITLE = "mobileapp_label_digital_preferences_typ_title"
    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_TYP_DESCRIPTION = "mobileapp_label_digital_preferences_typ_description"

    /**
     * This value ends in %s, so it is a template:
     * String.format(MOBILEAPP_LABEL_DIGITAL_PREFERENCES_CARD_TITLE, "x") gives
     * mobileapp_label_digital_preferences_card_title_x. Looked up without formatting, the literal
     * %s stays in the key. Passing null as the argument fills in the text null.
     */
    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_CARD_TITLE= "mobileapp_label_digital_preferences_card_title_%s"
    /**
     * Same one-placeholder shape as the title on the line above, so formatting both with the same
     * argument gives keys that end in the same segment.
     */
    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_CARD_DESCRIPTION ="mobileapp_label_digital_preferences_card_description_%s"

    /**
     * bimodal_box and bimodal_description are plain keys with no placeholder, unlike the card keys
     * just above.
     */
    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_BIMODAL_BOX ="mobileapp_label_digital_preferences_bimodal_box"
    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_BIMODAL_DESCRIPTION ="mobileapp_label_digital_preferences_bimodal_description"

    /**
     * light_description has no placeholder.
     */
    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_LIGHT_DESCRIPTION ="mobileapp_label_digital_preferences_light_description"

    /**
     * bottom_label and topbar are plain keys for the digital preferences screen.
     */
    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_BOTTOM_LABEL = "mobileapp_label_digital_preferences_bottom_label"
    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_TOPBAR = "mobileapp_label_digital_preferences_topbar"


    // Digital Preference Info Modal
    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_INFO_TITLE = "mobileapp_label_digital_preferences_info_title_%s"
    /**
     * Two placeholders, filled in order: String.format(this, "a", "b") gives
     * mobileapp_label_digital_preferences_info_subtitle_a_b. With String.format, fewer arguments
     * than placeholders throw MissingFormatArgumentException, while extra arguments are ignored.
     */
    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_INFO_SUBTITLE = "mobileapp_label_digital_preferences_info_subtitle_%s_%s"
    /**
     * Same two-placeholder shape as the subtitle, so the same pair of arguments yields the
     * matching description key.
     */
    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_INFO_DESCRIPTION = "mobileapp_label_digital_preferences_info_description_%s_%s"

    // DTD -In Queue AlertDialog
    const val MOBILEAPP_LABEL_DTD_IN_QUEUE_ALERT = "mobileapp_label_dtd_in_queue_alert"

    // DTD ServedDesks - Desk Tab
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_DESKS_TAB_TITLE = "mobileapp_label_dtd_serveddesks_desks_tab_title"

    // DTD ServedDesks - NO_QUEUES card
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_NO_QUEUES_DESCRIPTION = "mobileapp_label_dtd_serveddesks_no_queues_description"

    // DTD ServedDesks - In Queue Suggestion Label
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_IN_QUEUE_SUGGESTION_LABEL = "mobileapp_label_dtd_serveddesks_in_queue_suggestion_label"

    /**
     * dtd_number_sign is separate from MOBILEAPP_LABEL_YOUR_CARD_NUMBER_SIGN, which sits under
     * your_card.
     */
    const val MOBILEAPP_LABEL_DTD_NUMBER_SIGN = "mobileapp_label_dtd_number_sign"

    // DTD ServedDesks - Book Ticket Dialog
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_BOOK_TICKET_DIALOG_TITLE =
        "mobileapp_label_dtd_serveddesks_book_ticket_dialog_title"
    /**
     * The served-desks book-ticket dialog writes book_ticket with an underscore, while
     * MOBILEAPP_LABEL_DT_STOREQUEUE_BOOKTICKET_DIALOG_* writes bookticket as one word.
     */
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_BOOK_TICKET_DIALOG_DESCRIPTION =
        "mobileapp_label_dtd_serveddesks_book_ticket_dialog_description"

    /**
     * The DTD QR tutorial uses a digit straight after tutorial, as in tutorial1_title and
     * tutorial3_description.
     */
    const val MOBILEAPP_LABEL_DTD_QR_TUTORIAL1_TITLE = "mobileapp_label_dtd_qr_tutorial1_title"
    const val MOBILEAPP_LABEL_DTD_QR_TUTORIAL1_DESCRIPTION = "mobileapp_label_dtd_qr_tutorial1_description"

    /**
     * Step 2 has only this title under the label prefix, and its description is
     * MOBILEAPP_BUTTON_DTD_QR_TUTORIAL2_DESCRIPTION near the top.
     */
    const val MOBILEAPP_LABEL_DTD_QR_TUTORIAL2_TITLE = "mobileapp_label_dtd_qr_tutorial2_title"

    const val MOBILEAPP_LABEL_DTD_QR_TUTORIAL3_TITLE = "mobileapp_label_dtd_qr_tutorial3_title"
    const val MOBILEAPP_LABEL_DTD_QR_TUTORIAL3_DESCRIPTION = "mobileapp_label_dtd_qr_tutorial3_description"

    /**
     * qrpage is one word in this value.
     */
    const val MOBILEAPP_LABEL_DTD_QRPAGE_DESCRIPTION_TEXT = "mobileapp_label_dtd_qrpage_description_text"

    /**
     * From here the constants carry an explicit String type. A const val initialised with a string
     * literal already has that type, so the annotation changes nothing.
     */
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_PEOPLE_IN_QUEUE_LABEL: String = "mobileapp_label_dtd_serveddesks_people_in_queue_label"
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_NO_SERVICE_DESCRIPTION: String = "mobileapp_label_dtd_serveddesks_no_service_description"
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_NO_QUEUES_TITLE: String = "mobileapp_label_dtd_serveddesks_no_queues_title"
    /**
     * The your_queues tab is separate from the desks tab title above, though both are served-desks
     * tab keys.
     */
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_YOUR_QUEUES_TAB_TITLE: String = "mobileapp_label_dtd_serveddesks_your_queues_tab_title"
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_YOUR_TICKET_LABEL: String = "mobileapp_label_dtd_serveddesks_your_ticket_label"
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_TITLE: String = "mobileapp_label_dtd_serveddesks_title"
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_SERVING_LABEL: String = "mobileapp_label_dtd_serveddesks_serving_label"
    /**
     * ticket_notification_suggestion_label is separate from the served-desks in_queue suggestion
     * key.
     */
    const val MOBILEAPP_LABEL_DTD_TICKET_NOTIFICATION_SUGGESTION_LABEL: String = "mobileapp_label_dtd_ticket_notification_suggestion_label"
    /**
     * The ticket delete dialog has a title and description pair.
     */
    const val MOBILEAPP_LABEL_DTD_TICKET_DELETE_DIALOG_TITLE: String = "mobileapp_label_dtd_ticket_delete_dialog_title"
    const val MOBILEAPP_LABEL_DTD_TICKET_DELETE_DIALOG_DESCRIPTION: String = "mobileapp_label_dtd_ticket_delete_dialog_description"
    /**
     * The DTD ticket alerts come as three title and description pairs: your_turn, expired and
     * almost_your_turn. almost_your_turn contains your_turn inside it, so a substring search for
     * your_turn matches both.
     */
    const val MOBILEAPP_LABEL_DTD_TICKET_YOUR_TURN_ALERT_TITLE: String = "mobileapp_label_dtd_ticket_your_turn_alert_title"
    const val MOBILEAPP_LABEL_DTD_TICKET_YOUR_TURN_ALERT_DESCRIPTION: String = "mobileapp_label_dtd_ticket_your_turn_alert_description"
    const val MOBILEAPP_LABEL_DTD_TICKET_EXPIRED_ALERT_TITLE: String = "mobileapp_label_dtd_ticket_expired_alert_title"
    const val MOBILEAPP_LABEL_DTD_TICKET_EXPIRED_ALERT_DESCRIPTION: String = "mobileapp_label_dtd_ticket_expired_alert_description"
    const val MOBILEAPP_LABEL_DTD_TICKET_ALMOST_YOUR_TURN_ALERT_TITLE: String = "mobileapp_label_dtd_ticket_almost_your_turn_alert_title"
    const val MOBILEAPP_LABEL_DTD_TICKET_ALMOST_YOUR_TURN_ALERT_DESCRIPTION: String = "mobileapp_label_dtd_ticket_almost_your_turn_alert_description"
    /**
     * valid_only_label is a single ticket key.
     */
    const val MOBILEAPP_LABEL_DTD_TICKET_VALID_ONLY_LABEL: String = "mobileapp_label_dtd_ticket_valid_only_label"
    const val MOBILEAPP_LABEL_DUPLICATE_COOKBOOK: String = "mobileapp_label_duplicate_cookbook"
    /**
     * dt_homepage_card writes homepage as one word, while the three keys after it write home_page
     * with an underscore. The only_dt, only_dtd and both_dt tails are separate keys.
     */
    const val MOBILEAPP_LABEL_DT_HOMEPAGE_CARD: String = "mobileapp_label_dt_homepage_card"
    const val MOBILEAPP_LABEL_DT_HOME_PAGE_CARD_ONLY_DT: String = "mobileapp_label_dt_home_page_card_only_dt"
    const val MOBILEAPP_LABEL_DT_HOME_PAGE_CARD_ONLY_DTD: String = "mobileapp_label_dt_home_page_card_only_dtd"
    const val MOBILEAPP_LABEL_DT_HOME_PAGE_CARD_BOTH_DT: String = "mobileapp_label_dt_home_page_card_both_dt"
    /**
     * The queue bridge title is followed by dtd_choose and dt_choose titles, which differ by one
     * letter. Only the dtd variant has a subtitle key.
     */
    const val MOBILEAPP_LABEL_DT_QUEUEBRIDGE_TITLE: String = "mobileapp_label_dt_queuebridge_title"
    const val MOBILEAPP_LABEL_DT_QUEUEBRIDGE_DTD_CHOOSE_TITLE: String = "mobileapp_label_dt_queuebridge_dtd_choose_title"
    const val MOBILEAPP_LABEL_DT_QUEUEBRIDGE_DT_CHOOSE_TITLE: String = "mobileapp_label_dt_queuebridge_dt_choose_title"
    const val MOBILEAPP_LABEL_DT_QUEUEBRIDGE_DTD_CHOOSE_SUBTITLE: String = "mobileapp_label_dt_queuebridge_dtd_choose_subtitle"
    /**
     * The queue widget has nowentering and peoplebefore titles, each written as one word.
     */
    const val MOBILEAPP_LABEL_DT_QUEUEWIDGET_NOWENTERING_TITLE: String = "mobileapp_label_dt_queuewidget_nowentering_title"
    const val MOBILEAPP_LABEL_DT_QUEUEWIDGET_PEOPLEBEFORE_TITLE: String = "mobileapp_label_dt_queuewidget_peoplebefore_title"
    /**
     * storelocator is one word in these dt keys, while MOBILEAPP_LABEL_STORE_LOCATOR_* elsewhere
     * uses store_locator.
     */
    const val MOBILEAPP_LABEL_DT_STORELOCATOR_TOOLBAR_TITLE: String = "mobileapp_label_dt_storelocator_toolbar_title"
    const val MOBILEAPP_LABEL_DT_STORELOCATOR_ITEM_PREFERRED_TITLE: String = "mobileapp_label_dt_storelocator_item_preferred_title"
    const val MOBILEAPP_LABEL_DT_STORELOCATOR_ITEM_PREFERRED_UNAVAILABLE_TITLE: String = "mobileapp_label_dt_storelocator_item_preferred_unavailable_title"
    const val MOBILEAPP_LABEL_DT_STORELOCATOR_ITEM_LAST_TITLE: String = "mobileapp_label_dt_storelocator_item_last_title"
    const val MOBILEAPP_LABEL_DT_STORELOCATOR_MAIN_CTA_BUTTON_TEXT: String = "mobileapp_label_dt_storelocator_main_cta_button_text"
    const val MOBILEAPP_LABEL_DT_STORELOCATOR_SHOP_SEARCH_DESC_TEXT: String = "mobileapp_label_dt_storelocator_shop_search_desc_text"
    /**
     * The storequeue keys mix shop and queue states. shop_closed_text, queue_shop_closed_text and
     * shop_open_text are three separate strings.
     */
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_TOOLBAR_TITLE: String = "mobileapp_label_dt_storequeue_toolbar_title"
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_SHOP_CLOSED_TEXT: String = "mobileapp_label_dt_storequeue_shop_closed_text"
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_QUEUE_NOT_ACTIVE_TITLE: String = "mobileapp_label_dt_storequeue_queue_not_active_title"
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_QUEUE_NOT_ACTIVE_TEXT: String = "mobileapp_label_dt_storequeue_queue_not_active_text"
    /**
     * queue_shop_closed_text differs from shop_closed_text three lines up only by the queue_
     * segment.
     */
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_QUEUE_SHOP_CLOSED_TEXT: String = "mobileapp_label_dt_storequeue_queue_shop_closed_text"
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_SHOP_OPEN_TEXT: String = "mobileapp_label_dt_storequeue_shop_open_text"
    /**
     * The bookticket dialog has title and text keys, ending in text rather than description.
     */
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_BOOKTICKET_DIALOG_TITLE: String = "mobileapp_label_dt_storequeue_bookticket_dialog_title"
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_BOOKTICKET_DIALOG_TEXT: String = "mobileapp_label_dt_storequeue_bookticket_dialog_text"
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_FROM_STORE_TEXT: String = "mobileapp_label_dt_storequeue_from_store_text"
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_MAIN_CTA_BUTTON_TEXT: String = "mobileapp_label_dt_storequeue_main_cta_button_text"
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_CHANGESTORE_CTA_BUTTON_TEXT: String = "mobileapp_label_dt_storequeue_changestore_cta_button_text"
    /**
     * The ticket page has states cancel, isnext, expiring and used, each with a title_card key and
     * a text key. The expiring state also has expiring_at.
     */
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_TOOLBAR_TITLE: String = "mobileapp_label_dt_ticketpage_toolbar_title"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_CANCEL_STATE_TITLE_CARD: String = "mobileapp_label_dt_ticketpage_cancel_state_title_card"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_CANCEL_STATE_TEXT: String = "mobileapp_label_dt_ticketpage_cancel_state_text"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_ISNEXT_STATE_TITLE_CARD: String = "mobileapp_label_dt_ticketpage_isnext_state_title_card"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_ISNEXT_STATE_TEXT: String = "mobileapp_label_dt_ticketpage_isnext_state_text"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_EXPIRING_STATE_TITLE_CARD: String = "mobileapp_label_dt_ticketpage_expiring_state_title_card"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_EXPIRING_STATE_TEXT: String = "mobileapp_label_dt_ticketpage_expiring_state_text"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_EXPIRING_AT: String = "mobileapp_label_dt_ticketpage_expiring_at"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_USED_STATE_TITLE_CARD: String = "mobileapp_label_dt_ticketpage_used_state_title_card"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_USED_STATE_TEXT: String = "mobileapp_label_dt_ticketpage_used_state_text"
    /**
     * cancel_ticket_cta_button_text uses cancel_ticket with an underscore, while the dialog keys
     * below write cancelticket as one word.
     */
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_CANCEL_TICKET_CTA_BUTTON_TEXT: String = "mobileapp_label_dt_ticketpage_cancel_ticket_cta_button_text"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_MAIN_CTA_BUTTON_TEXT: String = "mobileapp_label_dt_ticketpage_main_cta_button_text"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_TICKET_YOU_ARE_NUMBER_TITLE: String = "mobileapp_label_dt_ticketpage_ticket_you_are_number_title"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_CANCELTICKET_DIALOG_TITLE: String = "mobileapp_label_dt_ticketpage_cancelticket_dialog_title"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_CANCELTICKET_DIALOG_TEXT: String = "mobileapp_label_dt_ticketpage_cancelticket_dialog_text"
    /**
     * ticketregistered is one word in both dialog keys.
     */
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_TICKETREGISTERED_DIALOG_TITLE: String = "mobileapp_label_dt_ticketpage_ticketregistered_dialog_title"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_TICKETREGISTERED_DIALOG_TEXT: String = "mobileapp_label_dt_ticketpage_ticketregistered_dialog_text"
    /**
     * order_again and manage_order are the two ecommerce order actions.
     */
    const val MOBILEAPP_LABEL_ECOMMERCE_ORDERS_ORDER_AGAIN: String = "mobileapp_label_ecommerce_orders_order_again"
    const val MOBILEAPP_LABEL_ECOMMERCE_ORDERS_MANAGE_ORDER: String = "mobileapp_label_ecommerce_orders_manage_order"
    const val MOBILEAPP_LABEL_EDIT_BY_PRESSING_ON_THE_PENCIL: String = "mobileapp_label_edit_by_pressing_on_the_pencil"
    /**
     * The edit profile keys are a save button plus cooperative text, a modal title, text and
     * button, and ante_c_plus.
     */
    const val MOBILEAPP_LABEL_EDIT_PROFILE_SAVE_BUTTON: String = "mobileapp_label_edit_profile_save_button"
    const val MOBILEAPP_LABEL_EDIT_PROFILE_COOPERATIVE_TEXT: String = "mobileapp_label_edit_profile_cooperative_text"
    const val MOBILEAPP_LABEL_EDIT_PROFILE_COOPERATIVE_MODAL_TITLE: String = "mobileapp_label_edit_profile_cooperative_modal_title"
    const val MOBILEAPP_LABEL_EDIT_PROFILE_COOPERATIVE_MODAL_TEXT: String = "mobileapp_label_edit_profile_cooperative_modal_text"
    const val MOBILEAPP_LABEL_EDIT_PROFILE_COOPERATIVE_MODAL_BUTTON: String = "mobileapp_label_edit_profile_cooperative_modal_button"
    const val MOBILEAPP_LABEL_EDIT_PROFILE_COOPERATIVE_ANTE_C_PLUS: String = "mobileapp_label_edit_profile_cooperative_ante_c_plus"
    /**
     * The empty cookbooks view has a title and description pair.
     */
    const val MOBILEAPP_LABEL_EMPTY_VIEW_COOKBOOKS_TITLE: String = "mobileapp_label_empty_view_cookbooks_title"
    const val MOBILEAPP_LABEL_EMPTY_VIEW_COOKBOOKS_DESCRIPTION: String = "mobileapp_label_empty_view_cookbooks_description"
    /**
     * expired_offer_inappmessage differs from MOBILEAPP_LABEL_NEW_OFFER_INAPPMESSAGE only in the
     * first word.
     */
    const val MOBILEAPP_LABEL_EXPIRED_OFFER_INAPPMESSAGE: String = "mobileapp_label_expired_offer_inappmessage"
    /**
     * The enrichment data keys follow: do_shop_online, spouse_birthdate, pets with its choices,
     * online shopping frequencies, hobbies and eating habits.
     */
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_DO_SHOP_ONLINE: String = "mobileapp_label_enrichment_data_do_shop_online"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_SPOUSE_BIRTHDATE: String = "mobileapp_label_enrichment_data_spouse_birthdate"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_PETS: String = "mobileapp_label_enrichment_data_pets"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_PETS_NO_ONE: String = "mobileapp_label_enrichment_data_pets_no_one"
    /**
     * The online shopping frequency choices are never, rarely, regularly and often, each its own
     * key.
     */
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_ONLINE_SHOPPING_NEVER: String = "mobileapp_label_enrichment_data_online_shopping_never"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_ONLINE_SHOPPING_RARELY: String = "mobileapp_label_enrichment_data_online_shopping_rarely"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_ONLINE_SHOPPING_REGULARLY: String = "mobileapp_label_enrichment_data_online_shopping_regularly"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_ONLINE_SHOPPING_OFTEN: String = "mobileapp_label_enrichment_data_online_shopping_often"
    /**
     * The pet choices are cat, dog, birds, fish and rodents, plus pets_no_one above.
     */
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_PETS_CAT: String = "mobileapp_label_enrichment_data_pets_cat"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_PETS_DOG: String = "mobileapp_label_enrichment_data_pets_dog"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_PETS_BIRDS: String = "mobileapp_label_enrichment_data_pets_birds"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_PETS_FISH: String = "mobileapp_label_enrichment_data_pets_fish"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_PETS_RODENTS: String = "mobileapp_label_enrichment_data_pets_rodents"
    /**
     * enrichment_data_other carries no group segment, so any group that names this constant reads
     * the same entry.
     */
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_OTHER: String = "mobileapp_label_enrichment_data_other"
    /**
     * The hobbies heading is family_interests_and_hobbies, while each choice uses
     * interest_and_hobbies, with the singular interest and no family.
     */
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_FAMILY_INTERESTS_AND_HOBBIES: String = "mobileapp_label_enrichment_data_family_interests_and_hobbies"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_INTEREST_AND_HOBBIES_SPORT: String = "mobileapp_label_enrichment_data_interest_and_hobbies_sport"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_INTEREST_AND_HOBBIES_READING: String = "mobileapp_label_enrichment_data_interest_and_hobbies_reading"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_INTEREST_AND_HOBBIES_COOKING: String = "mobileapp_label_enrichment_data_interest_and_hobbies_cooking"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_INTEREST_AND_HOBBIES_MUSIC: String = "mobileapp_label_enrichment_data_interest_and_hobbies_music"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_INTEREST_AND_HOBBIES_CINEMA_AND_THEATER: String = "mobileapp_label_enrichment_data_interest_and_hobbies_cinema_and_theater"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_INTEREST_AND_HOBBIES_TRAVEL: String = "mobileapp_label_enrichment_data_interest_and_hobbies_travel"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_INTEREST_AND_HOBBIES_DIY: String = "mobileapp_label_enrichment_data_interest_and_hobbies_diy"
    /**
     * The eating heading is eating_habits_and_preferences, and its choices use eating_habits_
     * followed by the choice.
     */
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_EATING_HABITS_AND_PREFERENCES: String = "mobileapp_label_enrichment_data_eating_habits_and_preferences"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_EATING_HABITS_VEGETARIAN_VEGAN: String = "mobileapp_label_enrichment_data_eating_habits_vegetarian_vegan"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_EATING_HABITS_MEDITERRANEAN_DIET: String = "mobileapp_label_enrichment_data_eating_habits_mediterranean_diet"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_EATING_HABITS_GOURMET: String = "mobileapp_label_enrichment_data_eating_habits_gourmet"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_EATING_HABITS_FAIR_AND_SOLIDARITY: String = "mobileapp_label_enrichment_data_eating_habits_fair_and_solidarity"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_EATING_HABITS_READY_MEALS: String = "mobileapp_label_enrichment_data_eating_habits_ready_meals"
    /**
     * explains_the_preparation_title stands alone in the recipe wording.
     */
    const val MOBILEAPP_LABEL_EXPLAINS_THE_PREPARATION_TITLE: String = "mobileapp_label_explains_the_preparation_title"
    const val MOBILEAPP_LABEL_EXPIRING: String = "mobileapp_label_expiring"
    /**
     * The favorite flyer keys are two filters, two empty texts, a dropdown title and a button.
     */
    const val MOBILEAPP_LABEL_FAVORITE_FLYER_FILTER_RECENTLY_ADDED: String = "mobileapp_label_favorite_flyer_filter_recently_added"
    const val MOBILEAPP_LABEL_FAVORITE_FLYER_FILTER_PROMOTION_END_DATE: String = "mobileapp_label_favorite_flyer_filter_promotion_end_date"
    const val MOBILEAPP_LABEL_FAVORITE_FLYER_EMPTY_FIRST_TEXT: String = "mobileapp_label_favorite_flyer_empty_first_text"
    const val MOBILEAPP_LABEL_FAVORITE_FLYER_EMPTY_SECOND_TEXT: String = "mobileapp_label_favorite_flyer_empty_second_text"
    const val MOBILEAPP_LABEL_FAVORITE_FLYER_DROPDOWN_TITLE: String = "mobileapp_label_favorite_flyer_dropdown_title"
    const val MOBILEAPP_LABEL_FAVORITE_FLYER_BUTTON: String = "mobileapp_label_favorite_flyer_button"
    /**
     * The favorite products tabs are ecommerce and flyer, written as tab_title_ plus the tab name.
     */
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_TAB_TITLE_ECOMMERCE: String = "mobileapp_label_favorite_products_tab_title_ecommerce"
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_EMPTY_BUTTON: String = "mobileapp_label_favorite_products_empty_button"
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_EMPTY_FIRST_TEXT: String = "mobileapp_label_favorite_products_empty_first_text"
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_EMPTY_SECOND_TEXT: String = "mobileapp_label_favorite_products_empty_second_text"
    /**
     * By their names, one_product and num_products serve a count of one and other counts. They are
     * separate keys, so the choice between them lies with the caller, not with the label source.
     */
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_ONE_PRODUCT: String = "mobileapp_label_favorite_products_one_product"
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_NUM_PRODUCTS: String = "mobileapp_label_favorite_products_num_products"
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_CARD_BOTTOM_TEXT: String = "mobileapp_label_favorite_products_card_bottom_text"
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_PROFILE: String = "mobileapp_label_favorite_products_profile"
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_TAB_TITLE_FLYER: String = "mobileapp_label_favorite_products_tab_title_flyer"
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_HEADER_TEXT: String = "mobileapp_label_favorite_products_header_text"
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_SECTION_TITLE: String = "mobileapp_label_favorite_products_section_title"
    /**
     * favorite alone is the shortest favorite key, separate from every favorite_products and
     * favorite_flyer key.
     */
    const val MOBILEAPP_LABEL_FAVORITE: String = "mobileapp_label_favorite"
    /**
     * The fidelity email keys here are description, communications_title and
     * cia_bimodal_description. MOBILEAPP_LABEL_FIDELITY_EMAIL_TITLE and
     * MOBILEAPP_LABEL_FIDELITY_EMAIL_ERROR sit further down.
     */
    const val MOBILEAPP_LABEL_FIDELITY_EMAIL_DESCRIPTION: String = "mobileapp_label_fidelity_email_description"
    const val MOBILEAPP_LABEL_FIDELITY_EMAIL_COMMUNICATIONS_TITLE: String = "mobileapp_label_fidelity_email_communications_title"
    const val MOBILEAPP_LABEL_FIDELITY_EMAIL_CIA_BIMODAL_DESCRIPTION: String = "mobileapp_label_fidelity_email_cia_bimodal_description"

    /**
     * increasing_percent is placed apart from increasing_offer and increasing_price, but it
     * belongs to the same sort keys by name.
     */
    const val MOBILEAPP_LABEL_INCREASING_PERCENT = "mobileapp_label_increasing_percent"

    /**
     * The guest section has title, description and button keys.
     */
    const val MOBILEAPP_LABEL_GUEST_SECTION_TITLE = "mobileapp_label_guest_section_title"
    const val MOBILEAPP_LABEL_GUEST_SECTION_DESCRIPTION =
        "mobileapp_label_guest_section_description"
    const val MOBILEAPP_LABEL_GUEST_SECTION_BUTTON = "mobileapp_label_guest_section_button"

    /**
     * The heyconad insurance widget has six keys: title, assistance, my_protections,
     * go_to_website, protect_me and promotions.
     */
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

    /**
     * The insurance protections card has a button and a title under menu_services. Other insurance
     * keys use my_insurance or profile segments.
     */
    const val MOBILEAPP_LABEL_MENU_SERVICES_INSURANCE_PROTECTIONS_CARD_BUTTON =
        "mobileapp_label_menu_services_insurance_protections_card_button"
    const val MOBILEAPP_LABEL_MENU_SERVICES_INSURANCE_PROTECTIONS_CARD_TITLE =
        "mobileapp_label_menu_services_insurance_protections_card_title"

    /**
     * The homepage shortcut keys are contact_us, search_stores, online_shopping and
     * sustainability, all under hp_shortcut_.
     */
    const val MOBILEAPP_LABEL_HP_SHORTCUT_CONTACT_US =
        "mobileapp_label_hp_shortcut_contact_us"
    const val MOBILEAPP_LABEL_HP_SHORTCUT_SEARCH_STORES =
        "mobileapp_label_hp_shortcut_search_stores"
    const val MOBILEAPP_LABEL_HP_SHORTCUT_ONLINE_SHOPPING =
        "mobileapp_label_hp_shortcut_online_shopping"
    const val MOBILEAPP_LABEL_HP_SHORTCUT_SUSTAINABILITY =
        "mobileapp_label_hp_shortcut_sustainability"

    const val MOBILEAPP_LABEL_VIEW_RECIPE_APRIL_FOOLS = "mobileapp_label_view_recipe_april_fools"
    /**
     * The flyer filter keys share flyer_filter_ with the bravetro card filters a few lines down,
     * while products_list and category_all_products use other segments.
     */
    const val MOBILEAPP_LABEL_FLYER_FILTER_REMOVE_ALL_FILTERS = "mobileapp_label_flyer_filter_remove_all_filters"
    const val MOBILEAPP_LABEL_FLYER_PRODUCTS_LIST = "mobileapp_label_flyer_products_list"
    const val MOBILEAPP_LABEL_FLYER_FILTER_BUTTON = "mobileapp_label_flyer_filter_button"
    const val MOBILEAPP_LABEL_FLYER_CATEGORY_ALL_PRODUCTS = "mobileapp_label_flyer_category_all_products"
    /**
     * bravetro_cards, bravetro_card_together and bravetro_card_together_plus differ by plural and
     * suffix, so each needs its own lookup.
     */
    const val MOBILEAPP_LABEL_FLYER_FILTER_BRAVETRO_CARDS = "mobileapp_label_flyer_filter_bravetro_cards"
    const val MOBILEAPP_LABEL_FLYER_FILTER_BRAVETRO_CARD_TOGETHER = "mobileapp_label_flyer_filter_bravetro_card_together"
    const val MOBILEAPP_LABEL_FLYER_FILTER_BRAVETRO_CARD_TOGETHER_PLUS = "mobileapp_label_flyer_filter_bravetro_card_together_plus"
    /**
     * Three flyer dialogs, shop_not_saved, save_favorite_product_guest and favorite_max_shops,
     * each have title, description and button keys.
     */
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

    /**
     * list_hint and list1_hint differ by the digit in the middle of the value.
     */
    const val MOBILEAPP_LABEL_LIST_HINT = "mobileapp_label_list_hint"
    const val MOBILEAPP_LABEL_LIST1_HINT = "mobileapp_label_list1_hint"
    /**
     * The value spells produtcs just as the name does, and lookups need that exact spelling.
     */
    const val MOBILEAPP_LABEL_INSERT_THE_PRODUTCS = "mobileapp_label_insert_the_produtcs"
    /**
     * The list detail values spell receipts and reccomended as written, and the see_all variant
     * adds one segment.
     */
    const val MOBILEAPP_LABEL_LIST_DETAIL_EXPLORE_RECEIPTS = "mobileapp_label_list_detail_explore_receipts"
    const val MOBILEAPP_LABEL_LIST_DETAIL_EXPLORE_RECEIPTS_SEE_ALL = "mobileapp_label_list_detail_explore_receipts_see_all"
    const val MOBILEAPP_LABEL_LIST_DETAIL_RECCOMENDED_PRODUCTS = "mobileapp_label_list_detail_reccomended_products"
    const val MOBILEAPP_LABEL_INSERT_DESCRIPTION = "mobileapp_label_insert_description"
    const val MOBILEAPP_LABEL_INSERT = "mobileapp_label_insert"
    /**
     * filter_no_order is separate from the sort-order keys such as date_order.
     */
    const val MOBILEAPP_LABEL_FILTER_NO_ORDER= "mobileapp_label_filter_no_order"
    /**
     * many_times pairs by name with MOBILEAPP_LABEL_SINGLE_TIME further down. The two are separate
     * keys.
     */
    const val MOBILEAPP_LABEL_MANY_TIMES = "mobileapp_label_many_times"
    const val MOBILEAPP_LABEL_FOOD_TYPE_ORDER = "mobileapp_label_food_type_order"
    const val MOBILEAPP_LABEL_MANUAL_ORDER = "mobileapp_label_manual_order"
    /**
     * available_for_all and available_for_cardholders differ only in the last word.
     */
    const val MOBILEAPP_LABEL_AVAILABLE_FOR_ALL = "mobileapp_label_available_for_all"
    const val MOBILEAPP_LABEL_AVAILABLE_FOR_CARDHOLDERS = "mobileapp_label_available_for_cardholders"

    /**
     * invite_school_sms is separate from the school donation sms keys.
     */
    const val MOBILEAPP_LABEL_INVITE_SCHOOL_SMS = "mobileapp_label_invite_school_sms"

    /**
     * ltermsandcond begins with an extra l compared with
     * MOBILEAPP_LABEL_TERMSANDCOND_LANDING_MAIN_TITLE. The two values differ, so they are two
     * entries.
     */
    const val MOBILEAPP_LABEL_LTERMSANDCOND_LANDING_MAIN_TITLE =
        "mobileapp_label_ltermsandcond_landing_main_title"

    const val MOBILEAPP_LABEL_MASTERPASS_DESCRIPTION = "mobileapp_label_masterpass_description"
    const val MOBILEAPP_LABEL_MASTERPASS_ADDITIONAL_DESCRIPTION =
        "mobileapp_label_masterpass_additional_description"
    const val MOBILEAPP_LABEL_MASTERPASS_ASSISTANCE = "mobileapp_label_masterpass_assistance"

    /**
     * generic_problem_description has no title partner.
     */
    const val MOBILEAPP_LABEL_GENERIC_PROBLEM_DESCRIPTION = "mobileapp_label_generic_problem_description"

    const val MOBILEAPP_LABEL_LEAVE_YOUR_CARD_SAFE = "mobileapp_label_leave_your_card_safe"
    /**
     * info_points_last_year is one key, and no year is substituted into it.
     */
    const val MOBILEAPP_LABEL_INFO_POINTS_LAST_YEAR = "mobileapp_label_info_points_last_year"
    const val MOBILEAPP_LABEL_INFO_ENTER_LIKE_GUEST = "mobileapp_label_info_enter_like_guest"

    /**
     * The in-app message keys cover cookbook delete, recipe delete, recipe add, coupon code copied
     * and recipe go_to_cookbook, with more product and list ones further down.
     */
    const val MOBILEAPP_LABEL_INAPPMESSAGE_COOKBOOK_DELETE = "mobileapp_label_inappmessage_cookbook_delete"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_RECIPE_DELETE = "mobileapp_label_inappmessage_recipe_delete"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_RECIPE_ADD = "mobileapp_label_inappmessage_recipe_add"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_COUPON_CODE_COPIED = "mobileapp_label_inappmessage_coupon_code_copied"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_RECIPE_GO_TO_COOKBOOK = "mobileapp_label_inappmessage_recipe_go_to_cookbook"

    /**
     * The informative terms have title, text and cta keys.
     */
    const val MOBILEAPP_LABEL_INFORMATIVE_TERMS_TITLE =
        "mobileapp_label_informative_terms_title"
    const val MOBILEAPP_LABEL_INFORMATIVE_TERMS_TEXT =
        "mobileapp_label_informative_terms_text"
    const val MOBILEAPP_LABEL_INFORMATIVE_TERMS_CTA =
        "mobileapp_label_informative_terms_cta"
    /**
     * initiatives_title differs from MOBILEAPP_LABEL_AWORLD_COMMUNITY_INITIATIVES_TITLE and from
     * the sustainability initiative keys.
     */
    const val MOBILEAPP_LABEL_INITIATIVES_TITLE =
        "mobileapp_label_initiatives_title"

    /**
     * menu_recipes_title, manage_recipes and its description are the recipe menu keys.
     */
    const val MOBILEAPP_LABEL_MENU_RECIPES_TITLE =
        "mobileapp_label_menu_recipes_title"
    const val MOBILEAPP_LABEL_MANAGE_RECIPES =
        "mobileapp_label_manage_recipes"
    const val MOBILEAPP_LABEL_MANAGE_RECIPES_DESCRIPTION =
        "mobileapp_label_manage_recipes_description"

    /**
     * The manual code form keys end in empty_label, placeholder_label, invalid_code_label and
     * valid_code_label. MOBILEAPP_LABEL_QRCODE_MISSION_FORM_* repeats the same four tails.
     */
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
    /**
     * verify_code_button and add_code_button are two button keys with the label prefix.
     */
    const val MOBILEAPP_LABEL_MANUAL_CODE_VERIFY_CODE_BUTTON =
        "mobileapp_label_manual_code_verify_code_button"
    const val MOBILEAPP_LABEL_MANUAL_CODE_ADD_CODE_BUTTON =
        "mobileapp_label_manual_code_add_code_button"
    const val MOBILEAPP_LABEL_LATEST_RECIPES_LOADED = "mobileapp_label_latest_recipes_loaded"
    /**
     * fidelity_email_title and fidelity_email_error sit apart from the other fidelity email keys
     * but share their prefix.
     */
    const val MOBILEAPP_LABEL_FIDELITY_EMAIL_TITLE = "mobileapp_label_fidelity_email_title"
    const val MOBILEAPP_LABEL_FIDELITY_EMAIL_ERROR = "mobileapp_label_fidelity_email_error"

    /**
     * The leaflet reservation keys are for_everyone, reserved_for_owners,
     * reserved_for_owners_fidelity_only_dem and reserved_for_owners_fidelity_dem. The last two
     * differ only by only_.
     */
    const val MOBILEAPP_LABEL_LEAFLET_FOR_EVERYONE = "mobileapp_label_leaflet_for_everyone"
    const val MOBILEAPP_LABEL_LEAFLET_RESERVED_FOR_OWNERS = "mobileapp_label_leaflet_reserved_for_owners"
    const val MOBILEAPP_LABEL_LEAFLET_RESERVED_FOR_OWNERS_FIDELITY_ONLY_DEM = "mobileapp_label_leaflet_reserved_for_owners_fidelity_only_dem"
    const val MOBILEAPP_LABEL_LEAFLET_RESERVED_FOR_OWNERS_FIDELITY_DEM = "mobileapp_label_leaflet_reserved_for_owners_fidelity_dem"
    const val MOBILEAPP_LABEL_LEAFLET_SEARCH_PRODUCT = "mobileapp_label_leaflet_search_product"
    const val MOBILEAPP_LABEL_LEAFLET_TAB_TITLE = "mobileapp_label_leaflet_tab_title"
    const val MOBILEAPP_LABEL_LEAFLET_TITLE = "mobileapp_label_leaflet_title"
    /**
     * The leaflet tutorial pages put the number between underscores, so
     * "mobileapp_label_leaflet_tutorial_" + 3 + "_title" gives the third title.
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
     * The lds tutorial pages use the same number-in-the-middle pattern as the leaflet tutorial,
     * running from 1 to 5.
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
    /**
     * The product in-app messages are add, deleted, deleted_group and moved. deleted_group adds
     * one segment to deleted.
     */
    const val MOBILEAPP_LABEL_INAPPMESSAGE_PRODUCT_ADD = "mobileapp_label_inappmessage_product_add"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_PRODUCT_DELETED = "mobileapp_label_inappmessage_product_deleted"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_PRODUCT_DELETED_GROUP = "mobileapp_label_inappmessage_product_deleted_group"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_PRODUCT_MOVED = "mobileapp_label_inappmessage_product_moved"
    /**
     * recipe_move uses move where the product key above uses moved.
     */
    const val MOBILEAPP_LABEL_INAPPMESSAGE_RECIPE_MOVE = "mobileapp_label_inappmessage_recipe_move"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_LIST_DELETED = "mobileapp_label_inappmessage_list_deleted"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_BARCODE_ERROR = "mobileapp_label_inappmessage_barcode_error"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_OFFER_LOADING = "mobileapp_label_inappmessage_offer_loading"
    /**
     * map_alert_no_stores has no title partner.
     */
    const val MOBILEAPP_LABEL_MAP_ALERT_NO_STORES = "mobileapp_label_map_alert_no_stores"
    const val MOBILEAPP_LABEL_INCREASING_OFFER = "mobileapp_label_increasing_offer"
    const val MOBILEAPP_LABEL_INCREASING_PRICE = "mobileapp_label_increasing_price"
    /**
     * The value ends left_of as written.
     */
    const val MOBILEAPP_LABEL_GO_BACK_WHERE_YOU_LEFT_OF = "mobileapp_label_go_back_where_you_left_of"
    /**
     * from is a bare key, and MOBILEAPP_LABEL_TO near the end is its counterpart by name. The
     * leaflet promotion keys have their own from and to.
     */
    const val MOBILEAPP_LABEL_FROM = "mobileapp_label_from"
    /**
     * low_fixed is spelled this way here and in MOBILEAPP_LABEL_PRODUCT_SECTION_BANNER_LOW_FIXED,
     * but MOBILEAPP_LABEL_PRODUCT_SECTION_TAB_LEAFLET_LOEW_FIXED has loew. The spellings are
     * different keys.
     */
    const val MOBILEAPP_LABEL_LEAFLET_LOW_FIXED_TITLE = "mobileapp_label_leaflet_low_fixed_title"
    const val MOBILEAPP_LABEL_INAPPMESSAGE_STORES_FOUND = "mobileapp_label_inappmessage_stores_found"
    /**
     * suggested_receipe_found keeps its spelling, and receipe here is not the recipe used in other
     * keys.
     */
    const val MOBILEAPP_LABEL_INAPPMESSAGE_SUGGESTED_RECEIPE_FOUND = "mobileapp_label_inappmessage_suggested_receipe_found"

    /**
     * In 1x1, nx1, 1xn and mxn, the letters x, n and m are plain characters in the key. Nothing
     * substitutes numbers into them, unlike the %s keys.
     */
    const val MOBILEAPP_LABEL_LEAFLET_BOLLINI_1X1 = "mobileapp_label_leaflet_bollini_1x1"
    const val MOBILEAPP_LABEL_LEAFLET_BOLLINI_NX1 = "mobileapp_label_leaflet_bollini_nx1"
    const val MOBILEAPP_LABEL_LEAFLET_BOLLINI_1XN = "mobileapp_label_leaflet_bollini_1xn"
    const val MOBILEAPP_LABEL_LEAFLET_BOLLINI_MXN = "mobileapp_label_leaflet_bollini_mxn"

    /**
     * active_promotion has from and to variants that add one segment each.
     */
    const val MOBILEAPP_LABEL_LEAFLET_ACTIVE_PROMOTION = "mobileapp_label_leaflet_active_promotion"
    const val MOBILEAPP_LABEL_LEAFLET_ACTIVE_PROMOTION_FROM = "mobileapp_label_leaflet_active_promotion_from"
    const val MOBILEAPP_LABEL_LEAFLET_ACTIVE_PROMOTION_TO = "mobileapp_label_leaflet_active_promotion_to"
    const val MOBILEAPP_LABEL_LEAFLET_AND_PROMOTION_TITLE = "mobileapp_label_leaflet_and_promotion_title"

    const val MOBILEAPP_LABEL_GO_BUTTON_LABEL = "mobileapp_label_go_button_label"
    /**
     * num_variants is one key, and no count is part of the string.
     */
    const val MOBILEAPP_LABEL_LEAFLET_AGGREGATED_PRODUCTS_NUM_VARIANTS = "mobileapp_label_leaflet_aggregated_products_num_variants"
    const val MOBILEAPP_LABEL_INFORMATIVE_WARNING_TEXT_COUPONS = "mobileapp_label_informative_warning_text_coupons"
    const val MOBILEAPP_LABEL_LEAFLET_SHOP = "mobileapp_label_leaflet_shop"
    /**
     * The in-app rating keys are title, description, cancel_action and ok_action.
     */
    const val MOBILEAPP_LABEL_INAPPRATING_TITLE = "mobileapp_label_inapprating_title"
    const val MOBILEAPP_LABEL_INAPPRATING_DESCRIPTION = "mobileapp_label_inapprating_description"
    const val MOBILEAPP_LABEL_INAPPRATING_CANCEL_ACTION = "mobileapp_label_inapprating_cancel_action"
    const val MOBILEAPP_LABEL_INAPPRATING_OK_ACTION = "mobileapp_label_inapprating_ok_action"

    /**
     * promotion_from_to, promotion_until and product_promo_expired are three separate leaflet date
     * texts by name.
     */
    const val MOBILEAPP_LABEL_LEAFLET_PROMOTION_FROM_TO = "mobileapp_label_leaflet_promotion_from_to"
    const val MOBILEAPP_LABEL_LEAFLET_PROMOTION_UNTIL = "mobileapp_label_leaflet_promotion_until"
    const val MOBILEAPP_LABEL_LEAFLET_PRODUCT_PROMO_EXPIRED = "mobileapp_label_leaflet_product_promo_expired"

    const val MOBILEAPP_LABEL_GO_TO_COUPONS_LABEL = "mobileapp_label_go_to_coupons_label"
    /**
     * The info box card number keys are a title and three entries: bravetro_card, carta_insieme
     * and contact_us.
     */
    const val MOBILEAPP_LABEL_INFO_BOX_CARD_NUMBER_TITLE = "mobileapp_label_info_box_card_number_title"
    const val MOBILEAPP_LABEL_INFO_BOX_CARD_NUMBER_BRAVETRO_CARD = "mobileapp_label_info_box_card_number_bravetro_card"
    const val MOBILEAPP_LABEL_INFO_BOX_CARD_NUMBER_CARTA_INSIEME = "mobileapp_label_info_box_card_number_carta_insieme"
    const val MOBILEAPP_LABEL_INFO_BOX_CARD_NUMBER_CONTACT_US = "mobileapp_label_info_box_card_number_contact_us"

    /**
     * mission_detail_complete, product_complete and pack_complete sit here, while complete_product
     * further down reverses the word order and is another key.
     */
    const val MOBILEAPP_LABEL_MISSION_DETAIL_COMPLETE = "mobileapp_label_mission_detail_complete"

    const val MOBILEAPP_LABEL_MISSION_DETAIL_PRODUCT_COMPLETE = "mobileapp_label_mission_detail_product_complete"
    const val MOBILEAPP_LABEL_MISSION_DETAIL_PACK_COMPLETE = "mobileapp_label_mission_detail_pack_complete"

    /**
     * add_trophy has a plain form and mes, mes_small, mes_plural and mes_small_plural variants.
     */
    const val MOBILEAPP_LABEL_MISSION_DETAIL_ADD_TROPHY = "mobileapp_label_mission_detail_add_trophy"
    const val MOBILEAPP_LABEL_MISSION_DETAIL_ADD_TROPHY_MES = "mobileapp_label_mission_detail_add_trophy_mes"

    const val MOBILEAPP_LABEL_MISSION_DETAIL_ADD_TROPHY_MES_SMALL = "mobileapp_label_mission_detail_add_trophy_mes_small"

    const val MOBILEAPP_LABEL_MISSION_DETAIL_ADD_TROPHY_MES_PLURAL = "mobileapp_label_mission_detail_add_trophy_mes_plural"
    const val MOBILEAPP_LABEL_MISSION_DETAIL_ADD_TROPHY_MES_SMALL_PLURAL = "mobileapp_label_mission_detail_add_trophy_mes_small_plural"

    /**
     * The _001, _002 and _003 endings are characters of the key and must be written with their
     * leading zeros.
     */
    const val MOBILEAPP_LABEL_MISSION_COMPLETED_WITH_PTS_001 = "mobileapp_label_mission_completed_with_pts_001"
    const val MOBILEAPP_LABEL_MISSION_COMPLETED_WITHOUT_PTS_002 = "mobileapp_label_mission_completed_without_pts_002"
    const val MOBILEAPP_LABEL_MISSION_COMPLETED_NO_MORE_MISSION_003 = "mobileapp_label_mission_completed_no_more_mission_003"
    /**
     * buy_product and buy_any_product differ by the word any.
     */
    const val MOBILEAPP_LABEL_MISSION_BUY_PRODUCT = "mobileapp_label_mission_buy_product"
    const val MOBILEAPP_LABEL_MISSION_BUY_ANY_PRODUCT = "mobileapp_label_mission_buy_any_product"
    /**
     * The value ends in _trophies_points while the name ends in TROPHIES. Lookups use the value.
     */
    const val MOBILEAPP_LABEL_MISSION_DETAIL_TROPHIES = "mobileapp_label_mission_detail_trophies_points"
    const val MOBILEAPP_LABEL_MISSION_DETAIL_COMPLETE_PRODUCT = "mobileapp_label_mission_detail_complete_product"

    //QRCODE
    const val MOBILEAPP_LABEL_QRCODE_MISSION_TAB = "mobileapp_label_qrcode_mission_tab"
    /**
     * The QR mission has product_code_label and part_code_label as two field keys.
     */
    const val MOBILEAPP_LABEL_QRCODE_MISSION_PRODUCT_CODE_LABEL = "mobileapp_label_qrcode_mission_product_code_label"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_PART_CODE_LABEL = "mobileapp_label_qrcode_mission_part_code_label"
    /**
     * The camera permission keys are title, description and cta.
     */
    const val MOBILEAPP_LABEL_QRCODE_MISSION_CAMERA_PERMISSION_TITLE = "mobileapp_label_qrcode_mission_camera_permission_title"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_CAMERA_PERMISSION_DESCRIPTION = "mobileapp_label_qrcode_mission_camera_permission_description"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_CAMERA_PERMISSION_CTA = "mobileapp_label_qrcode_mission_camera_permission_cta"
    /**
     * read_qrcode_title has plain, error and placeholder forms.
     */
    const val MOBILEAPP_LABEL_QRCODE_MISSION_READ_QRCODE_TITLE = "mobileapp_label_qrcode_mission_read_qrcode_title"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_READ_QRCODE_TITLE_ERROR = "mobileapp_label_qrcode_mission_read_qrcode_title_error"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_READ_QRCODE_TITLE_PLACEHOLDER = "mobileapp_label_qrcode_mission_read_qrcode_title_placeholder"

    /**
     * The product code keys are placeholder, button_verify, button_information and
     * button_information_safety.
     */
    const val MOBILEAPP_LABEL_QRCODE_MISSION_PRODUCT_CODE_PLACEHOLDER = "mobileapp_label_qrcode_mission_product_code_placeholder"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_PRODUCT_CODE_BUTTON_VERIFY = "mobileapp_label_qrcode_mission_product_code_button_verify"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_PRODUCT_CODE_BUTTON_INFORMATION = "mobileapp_label_qrcode_mission_product_code_button_information"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_PRODUCT_CODE_BUTTON_INFORMATION_SAFETY = "mobileapp_label_qrcode_mission_product_code_button_information_safety"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_FORM_VALID_CODE_LABEL = "mobileapp_label_qrcode_mission_form_valid_code_label"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_FORM_EMPTY_LABEL = "mobileapp_label_qrcode_mission_form_empty_label"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_FORM_INVALID_CODE_LABEL = "mobileapp_label_qrcode_mission_form_invalid_code_label"
    const val MOBILEAPP_LABEL_QRCODE_MISSION_FORM_PLACEHOLDER_LABEL = "mobileapp_label_qrcode_mission_form_placeholder_label"

    /**
     * The guest scan keys are title, description and action.
     */
    const val MOBILEAPP_LABEL_QRCODE_GUEST_SCAN_TITLE = "mobileapp_label_qrcode_guest_scan_title"
    const val MOBILEAPP_LABEL_QRCODE_GUEST_SCAN_DESCRIPTION = "mobileapp_label_qrcode_guest_scan_description"
    const val MOBILEAPP_LABEL_QRCODE_GUEST_SCAN_ACTION = "mobileapp_label_qrcode_guest_scan_action"

    /**
     * The name has DISABLED but the value does not: it is
     * mobileapp_label_qrcode_scan_guest_card_title. The subtitle on the next line follows the same
     * rule.
     */
    const val MOBILEAPP_LABEL_QRCODE_SCAN_GUEST_DISABLED_CARD_TITLE = "mobileapp_label_qrcode_scan_guest_card_title"
    const val MOBILEAPP_LABEL_QRCODE_SCAN_GUEST_DISABLED_CARD_SUBTITLE = "mobileapp_label_qrcode_scan_guest_card_subtitle"

    /**
     * scan_manual and scan_code are two qrcode_scan keys.
     */
    const val MOBILEAPP_LABEL_QRCODE_SCAN_MANUAL = "mobileapp_label_qrcode_scan_manual"
    const val MOBILEAPP_LABEL_QRCODE_SCAN_CODE = "mobileapp_label_qrcode_scan_code"

    // DAY OF WEEK
    const val MOBILEAPP_LABEL_MONDAY = "mobileapp_label_monday"
    /**
     * The day keys use the lower-case English day name after mobileapp_label_.
     */
    const val MOBILEAPP_LABEL_TUESDAY = "mobileapp_label_tuesday"
    const val MOBILEAPP_LABEL_WEDNESDAY = "mobileapp_label_wednesday"
    const val MOBILEAPP_LABEL_THURSDAY = "mobileapp_label_thursday"
    const val MOBILEAPP_LABEL_SATURDAY = "mobileapp_label_saturday"
    const val MOBILEAPP_LABEL_SUNDAY = "mobileapp_label_sunday"
    /**
     * temperature_3q sits after the day keys but has no day in its value, and 3q is part of the
     * key string.
     */
    const val MOBILEAPP_LABEL_TEMPERATURE_3Q = "mobileapp_label_temperature_3q"

    //TTT
    const val MOBILEAPP_LABEL_TIPS_AND_TRICKS = "mobileapp_label_tips_and_tricks"

    // Dairy
    const val MOBILEAPP_LABEL_DAIRY_GROUP = "mobileapp_label_dairy_group"
    /**
     * dairy_group and dairy_input_receipt_header are the dairy keys. ingredient on the next line
     * is a generic key.
     */
    const val MOBILEAPP_LABEL_DAIRY_INPUT_RECEIPT_HEADER = "mobileapp_label_dairy_input_receipt_header"
    const val MOBILEAPP_LABEL_INGREDIENT = "mobileapp_label_ingredient"

    // Top ingrediet
    const val MOBILEAPP_LABEL_TOP_INGREDIENT_RECIPE = "mobileapp_label_top_ingredient_recipe"
    /**
     * top_ingredient_recipe and its subtitle differ by one segment.
     */
    const val MOBILEAPP_LABEL_TOP_INGREDIENT_RECIPE_SUBTITLE = "mobileapp_label_top_ingredient_recipe_subtitle"

    /**
     * explore_alter has a title and a button_explore key.
     */
    const val MOBILEAPP_LABEL_TOP_INGREDIENT_EXPLORE_ALTER_TITLE = "mobileapp_label_top_ingredient_explore_alter_title"
    const val MOBILEAPP_LABEL_TOP_INGREDIENT_EXPLORE_ALTER_BUTTON_EXPLORE = "mobileapp_label_top_ingredient_explore_alter_button_explore"

    /**
     * The name ends in ON_TITLE, but the value ends in recipe_on with no title segment.
     */
    const val MOBILEAPP_LABEL_TOP_INGREDIENT_RECIPE_ON_TITLE = "mobileapp_label_top_ingredient_recipe_on"
    const val MOBILEAPP_LABEL_INGREDIENTS_FOR =  "mobileapp_label_ingredients_for"
    /**
     * ingredients_for and ingredients_times_and_preparation_methods are two separate keys.
     */
    const val MOBILEAPP_LABEL_INGREDIENTS_TIMES_AND_PREPARATION_METHODS = "mobileapp_label_ingredients_times_and_preparation_methods"

    /**
     * This value and the next start with referral_msg_ rather than mobileapp_label_, so they
     * belong to another key prefix in the label source.
     */
    const val MOBILEAPP_LABEL_TWITTER_CARD = "referral_msg_twitter_card"
    /**
     * Differs from the key above only by the trailing _fb.
     */
    const val MOBILEAPP_LABEL_TWITTER_CARD_FB = "referral_msg_twitter_card_fb"

    const val MOBILEAPP_LABEL_PRIVACY_PDF_HOWTO_DOC = "mobileapp_label_privacy_pdf_howto_doc"

    // Passive Points
    const val MOBILEAPP_LABEL_PASSIVE_POINTS_CARD_NUMBER = "mobileapp_label_passive_points_card_number"
    /**
     * The passive card keys are passive_points_card_number and its copy variant, plus
     * voucher_passive_card.
     */
    const val MOBILEAPP_LABEL_VOUCHER_PASSIVE_CARD = "mobileapp_label_voucher_passive_card"
    const val MOBILEAPP_LABEL_PASSIVE_POINTS_CARD_NUMBER_COPY = "mobileapp_label_passive_points_card_number_copy"
    const val MOBILEAPP_LABEL_INFO_BARCODE = "mobileapp_label_info_barcode"

    // TOP CAMPAIGN
    const val MOBILEAPP_LABEL_TOP_CAMPAIGNS_LOYALTY_TAB = "mobileapp_label_top_campaigns_loyalty_tab" // Fidelity Tab

    // must buy together
    const val MOBILEAPP_LABEL_MUST_BUY_TOGETHER = "mobileapp_label_must_buy_together"
    /**
     * must_buy_together, must_buy_another_product_label and must_buy_together_label are three
     * keys, two of them sharing must_buy_together.
     */
    const val MOBILEAPP_LABEL_MUST_BUY_ANOTHER_PRODUCT_LABEL = "mobileapp_label_must_buy_another_product_label"
    const val MOBILEAPP_LABEL_MUST_BUY_TOGETHER_LABEL = "mobileapp_label_must_buy_together_label"
    const val MOBILEAPP_LABEL_BRAVETRO_CARD_OFFERS = "mobileapp_label_bravetro_card_offers"

    /**
     * The merge list keys are description, detail_title, product_deleted and title.
     */
    const val MOBILEAPP_LABEL_MERGE_LIST_DESCRIPTION = "mobileapp_label_merge_list_description"
    const val MOBILEAPP_LABEL_MERGE_LIST_DETAIL_TITLE = "mobileapp_label_merge_list_detail_title"
    const val MOBILEAPP_LABEL_MERGE_LIST_PRODUCT_DELETED = "mobileapp_label_merge_list_product_deleted"
    const val MOBILEAPP_LABEL_MERGE_LIST_TITLE = "mobileapp_label_merge_list_title"
    /**
     * The mi_premio keys start here, with an underscore between mi and premio.
     */
    const val MOBILEAPP_LABEL_MI_PREMIO = "mobileapp_label_mi_premio"
    const val MOBILEAPP_LABEL_MI_PREMIO_BALANCE_POINTS = "mobileapp_label_mi_premio_balance_points"
    /**
     * The cad variant has description, footer_description, footer_title and title keys.
     */
    const val MOBILEAPP_LABEL_MI_PREMIO_CAD_DESCRIPTION = "mobileapp_label_mi_premio_cad_description"
    const val MOBILEAPP_LABEL_MI_PREMIO_CAD_FOOTER_DESCRIPTION = "mobileapp_label_mi_premio_cad_footer_description"
    const val MOBILEAPP_LABEL_MI_PREMIO_CAD_FOOTER_TITLE = "mobileapp_label_mi_premio_cad_footer_title"
    const val MOBILEAPP_LABEL_MI_PREMIO_CAD_TITLE = "mobileapp_label_mi_premio_cad_title"
    const val MOBILEAPP_LABEL_MI_PREMIO_CATALOG_TITLE = "mobileapp_label_mi_premio_catalog_title"
    const val MOBILEAPP_LABEL_MI_PREMIO_COOPERATIVE = "mobileapp_label_mi_premio_cooperative"
    /**
     * The delivery modes are email, home and shop under detail_delivery_mode_.
     */
    const val MOBILEAPP_LABEL_MI_PREMIO_DETAIL_DELIVERY_MODE_EMAIL = "mobileapp_label_mi_premio_detail_delivery_mode_email"
    const val MOBILEAPP_LABEL_MI_PREMIO_DETAIL_DELIVERY_MODE_HOME = "mobileapp_label_mi_premio_detail_delivery_mode_home"
    const val MOBILEAPP_LABEL_MI_PREMIO_DETAIL_DELIVERY_MODE_SHOP = "mobileapp_label_mi_premio_detail_delivery_mode_shop"
    /**
     * local_button and national_button differ only in the first word.
     */
    const val MOBILEAPP_LABEL_MI_PREMIO_DETAIL_LOCAL_BUTTON = "mobileapp_label_mi_premio_detail_local_button"
    const val MOBILEAPP_LABEL_MI_PREMIO_DETAIL_NATIONAL_BUTTON = "mobileapp_label_mi_premio_detail_national_button"
    const val MOBILEAPP_LABEL_MI_PREMIO_DETAIL_NOTES = "mobileapp_label_mi_premio_detail_notes"
    const val MOBILEAPP_LABEL_MI_PREMIO_DETAIL_TECHNICAL_SPECIFICATIONS = "mobileapp_label_mi_premio_detail_technical_specifications"
    const val MOBILEAPP_LABEL_MI_PREMIO_DISCOVER_CATALOG = "mobileapp_label_mi_premio_discover_catalog"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_CATEGORY = "mobileapp_label_mi_premio_filter_category"
    /**
     * The category values keep camel case after the last underscore, as in amiciAnimali,
     * casaEDesign and piccoliElettrodomestici. String equality is case-sensitive, so the label
     * source entry must have the same capitals.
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
    /**
     * The points filter has fromTo, over and upTo variants, with camel case kept in fromTo and
     * upTo.
     */
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_POINTS = "mobileapp_label_mi_premio_filter_points"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_POINTS_FROMTO = "mobileapp_label_mi_premio_filter_points_fromTo"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_POINTS_OVER = "mobileapp_label_mi_premio_filter_points_over"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_POINTS_UPTO = "mobileapp_label_mi_premio_filter_points_upTo"
    /**
     * show_n_results and show_results differ by the n. The n is literal text in the key.
     */
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_SHOW_N_RESULTS = "mobileapp_label_mi_premio_filter_show_n_results"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_SHOW_RESULTS = "mobileapp_label_mi_premio_filter_show_results"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_TITLE = "mobileapp_label_mi_premio_filter_title"
    /**
     * The topic values follow the same rule, so personeEComunita keeps its capitals E and C.
     */
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_TOPIC = "mobileapp_label_mi_premio_filter_topic"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_TOPIC_AMBIENTE = "mobileapp_label_mi_premio_filter_topic_ambiente"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_TOPIC_DESIDERI = "mobileapp_label_mi_premio_filter_topic_desideri"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_TOPIC_ESPERIENZE = "mobileapp_label_mi_premio_filter_topic_esperienze"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_TOPIC_PERSONEECOMUNITA = "mobileapp_label_mi_premio_filter_topic_personeEComunita"
    const val MOBILEAPP_LABEL_MI_PREMIO_FILTER_TOPIC_TERRITORIO = "mobileapp_label_mi_premio_filter_topic_territorio"
    /**
     * The guest and light keys each have button and description, and light adds
     * secondary_description.
     */
    const val MOBILEAPP_LABEL_MI_PREMIO_GUEST_BUTTON = "mobileapp_label_mi_premio_guest_button"
    const val MOBILEAPP_LABEL_MI_PREMIO_GUEST_DESCRIPTION = "mobileapp_label_mi_premio_guest_description"
    const val MOBILEAPP_LABEL_MI_PREMIO_LIGHT_BUTTON = "mobileapp_label_mi_premio_light_button"
    const val MOBILEAPP_LABEL_MI_PREMIO_LIGHT_DESCRIPTION = "mobileapp_label_mi_premio_light_description"
    const val MOBILEAPP_LABEL_MI_PREMIO_LIGHT_SECONDARY_DESCRIPTION = "mobileapp_label_mi_premio_light_secondary_description"
    /**
     * The local EAN descriptions match the digital stamps ones by tail but sit under
     * mi_premio_local_.
     */
    const val MOBILEAPP_LABEL_MI_PREMIO_LOCAL_ONE_EAN_CODE_DESCRIPTION = "mobileapp_label_mi_premio_local_one_ean_code_description"
    const val MOBILEAPP_LABEL_MI_PREMIO_LOCAL_ONLY_POINTS = "mobileapp_label_mi_premio_local_only_points"
    const val MOBILEAPP_LABEL_MI_PREMIO_LOCAL_POINTS_AND_EURO = "mobileapp_label_mi_premio_local_points_and_euro"
    const val MOBILEAPP_LABEL_MI_PREMIO_LOCAL_TWO_EAN_CODES_FIRST_DESCRIPTION = "mobileapp_label_mi_premio_local_two_ean_codes_first_description"
    const val MOBILEAPP_LABEL_MI_PREMIO_LOCAL_TWO_EAN_CODES_SECOND_DESCRIPTION = "mobileapp_label_mi_premio_local_two_ean_codes_second_description"
    /**
     * points, points_and_euro and points_requirement are three mi_premio keys.
     */
    const val MOBILEAPP_LABEL_MI_PREMIO_POINTS = "mobileapp_label_mi_premio_points"
    const val MOBILEAPP_LABEL_MI_PREMIO_POINTS_AND_EURO = "mobileapp_label_mi_premio_points_and_euro"
    const val MOBILEAPP_LABEL_MI_PREMIO_POINTS_REQUIREMENT = "mobileapp_label_mi_premio_points_requirement"
    const val MOBILEAPP_LABEL_MI_PREMIO_SEE_CATALOG = "mobileapp_label_mi_premio_see_catalog"
    /**
     * The mobile payment keys are mobile_payment plus deactivate, description, login error and
     * transaction popup variants.
     */
    const val MOBILEAPP_LABEL_MOBILE_PAYMENT = "mobileapp_label_mobile_payment"
    const val MOBILEAPP_LABEL_MOBILE_PAYMENT_DEACTIVATE_DESCRIPTION = "mobileapp_label_mobile_payment_deactivate_description"
    const val MOBILEAPP_LABEL_MOBILE_PAYMENT_DEACTIVATE_TITLE = "mobileapp_label_mobile_payment_deactivate_title"
    const val MOBILEAPP_LABEL_MOBILE_PAYMENT_DESCRIPTION = "mobileapp_label_mobile_payment_description"
    const val MOBILEAPP_LABEL_MOBILE_PAYMENT_LOGIN_ERROR_BLOCKED_USER_LABEL = "mobileapp_label_mobile_payment_login_error_blocked_user_label"
    const val MOBILEAPP_LABEL_MOBILE_PAYMENT_TRANSACTION_POPUP_DESCRIPTION = "mobileapp_label_mobile_payment_transaction_popup_description"
    const val MOBILEAPP_LABEL_MOBILE_PAYMENT_TRANSACTION_POPUP_TITLE = "mobileapp_label_mobile_payment_transaction_popup_title"
    /**
     * mobile_phone_payment differs from mobile_payment by the phone segment.
     */
    const val MOBILEAPP_LABEL_MOBILE_PHONE_PAYMENT = "mobileapp_label_mobile_phone_payment"
    const val MOBILEAPP_LABEL_MOBILE_PHONE_PAYMENT_DESCRIPTION = "mobileapp_label_mobile_phone_payment_description"
    const val MOBILEAPP_LABEL_MOST_CLICKED_CATEGORIES = "mobileapp_label_most_clicked_categories"
    const val MOBILEAPP_LABEL_MOVE_INTO = "mobileapp_label_move_into"
    /**
     * The my insurance protections keys cover empty, filled, guest and light states plus a
     * top_bar.
     */
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_EMPTY_DESCRIPTION = "mobileapp_label_my_insurance_protections_empty_description"
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_EMPTY_TITLE = "mobileapp_label_my_insurance_protections_empty_title"
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_FILLED_CARD_ACTIVE = "mobileapp_label_my_insurance_protections_filled_card_active"
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_FILLED_CARD_NOT_ACTIVE =
        "mobileapp_label_my_insurance_protections_filled_card_not_active"
    /**
     * The filled header has a plain form and active_products and not_active_products variants.
     */
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_FILLED_HEADER = "mobileapp_label_my_insurance_protections_filled_header"
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_FILLED_HEADER_ACTIVE_PRODUCTS =
        "mobileapp_label_my_insurance_protections_filled_header_active_products"
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_FILLED_HEADER_NOT_ACTIVE_PRODUCTS =
        "mobileapp_label_my_insurance_protections_filled_header_not_active_products"
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_GUEST_DESCRIPTION = "mobileapp_label_my_insurance_protections_guest_description"
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_GUEST_TITLE = "mobileapp_label_my_insurance_protections_guest_title"
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_LIGHT_DESCRIPTION = "mobileapp_label_my_insurance_protections_light_description"
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_LIGHT_TITLE = "mobileapp_label_my_insurance_protections_light_title"
    const val MOBILEAPP_LABEL_MY_INSURANCE_PROTECTIONS_TOP_BAR = "mobileapp_label_my_insurance_protections_top_bar"
    /**
     * The navbar keys are couponing, digital_ticketing, gamification, homepage, offers, profile,
     * recipes, services, shopping_lists and your_cards, each a separate entry.
     */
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
    /**
     * The not active profile set has email_resent, email_sent, message and title. resent and sent
     * differ by two letters.
     */
    const val MOBILEAPP_LABEL_NOT_ACTIVE_PROFILE_EMAIL_RESENT = "mobileapp_label_not_active_profile_email_resent"
    const val MOBILEAPP_LABEL_NOT_ACTIVE_PROFILE_EMAIL_SENT = "mobileapp_label_not_active_profile_email_sent"
    const val MOBILEAPP_LABEL_NOT_ACTIVE_PROFILE_MESSAGE = "mobileapp_label_not_active_profile_message"
    const val MOBILEAPP_LABEL_NOT_ACTIVE_PROFILE_TITLE = "mobileapp_label_not_active_profile_title"
    /**
     * not_valid_credentials has message and title keys.
     * MOBILEAPP_LABEL_QUICK_ACCESS_NOT_VALID_CREDENTIALS_* is a separate pair.
     */
    const val MOBILEAPP_LABEL_NOT_VALID_CREDENTIALS_MESSAGE = "mobileapp_label_not_valid_credentials_message"
    const val MOBILEAPP_LABEL_NOT_VALID_CREDENTIALS_TITLE = "mobileapp_label_not_valid_credentials_title"
    /**
     * no_consent_alert has description and title.
     */
    const val MOBILEAPP_LABEL_NO_CONSENT_ALERT_DESCRIPTION = "mobileapp_label_no_consent_alert_description"
    const val MOBILEAPP_LABEL_NO_CONSENT_ALERT_TITLE = "mobileapp_label_no_consent_alert_title"
    const val MOBILEAPP_LABEL_NO_GEO_LOCATION_TITLE = "mobileapp_label_no_geo_location_title"
    /**
     * no_notification and its description form one pair.
     */
    const val MOBILEAPP_LABEL_NO_NOTIFICATION = "mobileapp_label_no_notification"
    const val MOBILEAPP_LABEL_NO_NOTIFICATION_DESCRIPTION = "mobileapp_label_no_notification_description"
    /**
     * no_product_found has a description, and no_recipe_found has none.
     */
    const val MOBILEAPP_LABEL_NO_PRODUCT_FOUND = "mobileapp_label_no_product_found"
    const val MOBILEAPP_LABEL_NO_PRODUCT_FOUND_DESCRIPTION = "mobileapp_label_no_product_found_description"
    const val MOBILEAPP_LABEL_NO_RECIPE_FOUND = "mobileapp_label_no_recipe_found"
    /**
     * insiemepiu is one word here, while MOBILEAPP_LABEL_YOURCARD_CARD_INSIEME_PIU writes
     * insieme_piu.
     */
    const val MOBILEAPP_LABEL_NUMBER_CARD_INSIEMEPIU_TITLE = "mobileapp_label_number_card_insiemepiu_title"
    const val MOBILEAPP_LABEL_NWL_CONTACT_POINT = "mobileapp_label_nwl_contact_point"
    const val MOBILEAPP_LABEL_OFFERS_LEAFLETS = "mobileapp_label_offers_leaflets"
    const val MOBILEAPP_LABEL_OFFERS_MAIN_TITLE = "mobileapp_label_offers_main_title"
    const val MOBILEAPP_LABEL_OFFER_TYPE = "mobileapp_label_offer_type"
    /**
     * The value spells dilag exactly as the name does.
     */
    const val MOBILEAPP_LABEL_OFFLINE_ERROR_DILAG_RETRY_LATER_TEXT = "mobileapp_label_offline_error_dilag_retry_later_text"
    /**
     * case_3 is part of the key, and no number is substituted.
     */
    const val MOBILEAPP_LABEL_OFFLINE_FORCED_DIALOG_DESCRIPTION_CASE_3 = "mobileapp_label_offline_forced_dialog_description_case_3"
    const val MOBILEAPP_LABEL_OF_CO2_LABEL = "mobileapp_label_of_co2_label"
    /**
     * The onboarding keys cover chips, discover texts, skip and splash title and description.
     */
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
    /**
     * optician_subtitle and optician_title are separate from the store-detail optician keys.
     */
    const val MOBILEAPP_LABEL_OPTICIAN_SUBTITLE = "mobileapp_label_optician_subtitle"
    const val MOBILEAPP_LABEL_OPTICIAN_TITLE = "mobileapp_label_optician_title"
    const val MOBILEAPP_LABEL_OPTIONAL_STEP = "mobileapp_label_optional_step"
    const val MOBILEAPP_LABEL_OR = "mobileapp_label_or"
    /**
     * The orders detail keys begin here and continue further down under the same orders_detail_
     * segment.
     */
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_CARTA_INSIEME = "mobileapp_label_orders_detail_carta_insieme"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_COUPON_CODE = "mobileapp_label_orders_detail_coupon_code"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_DELIVERY_DISCOUNT = "mobileapp_label_orders_detail_delivery_discount"

    // Insurance Protections
    const val MOBILEAPP_LABEL_MENU_SERVICES_INSURANCE_PROTECTIONS_ITEM: String = "mobileapp_label_menu_services_insurance_protections_item"
    const val MOBILEAPP_LABEL_MENU_SERVICES_INSURANCE_PROTECTIONS_TOP_BAR = "mobileapp_label_menu_services_insurance_protections_top_bar"
    const val MOBILEAPP_LABEL_MENU_SERVICES_INSURANCE_PROTECTIONS_DESCRIPTION = "mobileapp_label_menu_services_insurance_protections_description"

// Keys of the localized labels shown across the app screens.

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
     * The privacy refresh texts are first_text, registration_first_text and second_text.
     */
    const val MOBILEAPP_LABEL_PRIVACY_REFRESH_FIRST_TEXT = "mobileapp_label_privacy_refresh_first_text"
    const val MOBILEAPP_LABEL_PRIVACY_REFRESH_REGISTRATION_FIRST_TEXT =
        "mobileapp_label_privacy_refresh_registration_first_text"
    const val MOBILEAPP_LABEL_PRIVACY_REFRESH_SECOND_TEXT = "mobileapp_label_privacy_refresh_second_text"
    const val MOBILEAPP_LABEL_PRIVACY_MP_TERMS_AND_CONDITION = "mobileapp_label_privacy_mp_terms_and_condition"
    const val MOBILEAPP_LABEL_ORDERS_SECTION_TITLE = "mobileapp_label_orders_section_title"
    /**
     * The transaction statuses are accepted, rejected, error and review under
     * orders_transaction_status_.
     */
    const val MOBILEAPP_LABEL_ORDERS_TRANSACTION_STATUS_ACCEPTED = "mobileapp_label_orders_transaction_status_accepted"
    const val MOBILEAPP_LABEL_ORDERS_TRANSACTION_STATUS_REJECTED = "mobileapp_label_orders_transaction_status_rejected"
    const val MOBILEAPP_LABEL_ORDERS_TRANSACTION_STATUS_ERROR = "mobileapp_label_orders_transaction_status_error"
    const val MOBILEAPP_LABEL_ORDERS_TRANSACTION_STATUS_REVIEW = "mobileapp_label_orders_transaction_status_review"
    const val MOBILEAPP_LABEL_ORDERS_INFO_DIALOG_TITLE = "mobileapp_label_orders_info_dialog_title"
    const val MOBILEAPP_LABEL_ORDERS_INFO_DIALOG_DESCRIPTION = "mobileapp_label_orders_info_dialog_description"
    /**
     * The orders filter keys are title, last_3_months, last_6_months, last_year, button and reset.
     * The digits are characters of the key.
     */
    const val MOBILEAPP_LABEL_ORDERS_FILTER_TITLE = "mobileapp_label_orders_filter_title"
    const val MOBILEAPP_LABEL_ORDERS_FILTER_LAST_3_MONTHS = "mobileapp_label_orders_filter_last_3_months"
    const val MOBILEAPP_LABEL_ORDERS_FILTER_LAST_6_MONTHS = "mobileapp_label_orders_filter_last_6_months"
    const val MOBILEAPP_LABEL_ORDERS_FILTER_LAST_YEAR = "mobileapp_label_orders_filter_last_year"
    const val MOBILEAPP_LABEL_ORDERS_FILTER_BUTTON = "mobileapp_label_orders_filter_button"
    const val MOBILEAPP_LABEL_ORDERS_FILTER_RESET = "mobileapp_label_orders_filter_reset"
    /**
     * The two order tabs are order_and_pickup and order_and_receive. Their header,
     * empty_first_text, empty_second_text and go_to_ecommerce keys swap only pickup and receive.
     */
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
    /**
     * The orders history keys cover total_order, store_details, placed_on, pickup point and date,
     * payment_status and see_details.
     */
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_TOTAL_ORDER = "mobileapp_label_orders_history_total_order"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_STORE_DETAILS = "mobileapp_label_orders_history_store_details"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_PLACED_ON = "mobileapp_label_orders_history_placed_on"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_PICKUP_POINT = "mobileapp_label_orders_history_pickup_point"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_PICKUP_DATE = "mobileapp_label_orders_history_pickup_date"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_PAYMENT_STATUS = "mobileapp_label_orders_history_payment_status"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_ORDER_SEE_DETAILS = "mobileapp_label_orders_history_order_see_details"
    /**
     * order_title differs from orders_history_order_title on the next line.
     */
    const val MOBILEAPP_LABEL_ORDER_TITLE = "mobileapp_label_order_title"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_ORDER_TITLE = "mobileapp_label_orders_history_order_title"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_NUM_ORDERS = "mobileapp_label_orders_history_num_orders"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_ORDER_TOTAL = "mobileapp_label_orders_history_order_total"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_LOAD_OTHERS = "mobileapp_label_orders_history_load_others"
    /**
     * The delivery keys are delivery_date, delivery_address, address_details and floor, plus the
     * lift and reception options.
     */
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_DELIVERY_DATE = "mobileapp_label_orders_history_delivery_date"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_DELIVERY_ADDRESS = "mobileapp_label_orders_history_delivery_address"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_DELIVERY_ADDRESS_DETAILS =
        "mobileapp_label_orders_history_delivery_address_details"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_DELIVERY_FLOOR = "mobileapp_label_orders_history_delivery_floor"
    /**
     * lift_and_reception, lift_only and reception_only are three separate delivery options.
     */
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_DELIVERY_LIFT_AND_RECEPTION =
        "mobileapp_label_orders_history_delivery_lift_and_reception"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_DELIVERY_LIFT_ONLY = "mobileapp_label_orders_history_delivery_lift_only"
    const val MOBILEAPP_LABEL_ORDERS_HISTORY_DELIVERY_RECEPTION_ONLY =
        "mobileapp_label_orders_history_delivery_reception_only"
    /**
     * The orders detail values from here include stamps, miPremio points, carta insieme, lottery
     * code and more.
     */
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_STAMPS = "mobileapp_label_orders_detail_stamps"
    /**
     * The value keeps miPremio in camel case, so a case-sensitive lookup needs the capital P.
     */
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_MIPREMIO_POINTS = "mobileapp_label_orders_detail_miPremio_points"
    /**
     * of_carta_insieme differs from MOBILEAPP_LABEL_ORDERS_DETAIL_CARTA_INSIEME by the of_
     * segment.
     */
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_OF_CARTA_INSIEME = "mobileapp_label_orders_detail_of_carta_insieme"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_LOTTERY_CODE = "mobileapp_label_orders_detail_lottery_code"
    /**
     * order_preparation_pdv ends in pdv, as do MOBILEAPP_LABEL_ORDERS_PAYMENT_METHOD_IN_PDV and
     * MOBILEAPP_LABEL_YOUR_PDV, but each is its own key.
     */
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
    /**
     * payment_receipt_download adds one segment to payment_receipt.
     */
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_PAYMENT_RECEIPT_DOWNLOAD =
        "mobileapp_label_orders_detail_payment_receipt_download"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_PICKUP_PIN = "mobileapp_label_orders_detail_pickup_pin"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_DELIVERY_ON_FLOOR_WITHOUT_LIFT =
        "mobileapp_label_orders_detail_delivery_on_floor_without_lift"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_TOTAL_ORDER = "mobileapp_label_orders_detail_total_order"
    const val MOBILEAPP_LABEL_ORDERS_DETAIL_TOTAL_SAVED = "mobileapp_label_orders_detail_total_saved"
    /**
     * The substitution keys are punctual, automatic and semi_automatic, with stay_fresh_bag placed
     * between them.
     */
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
    /**
     * The payment methods are in_pdv and online.
     */
    const val MOBILEAPP_LABEL_ORDERS_PAYMENT_METHOD_IN_PDV = "mobileapp_label_orders_payment_method_in_pdv"
    const val MOBILEAPP_LABEL_ORDERS_PAYMENT_METHOD_ONLINE = "mobileapp_label_orders_payment_method_online"
    /**
     * The order statuses are confirmed, in_preparation, ready_for_collection, out_for_delivery,
     * picked, delivered, delivery_failed, delivery_delayed and cancelled.
     */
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
    /**
     * The pay keys are pay_faster, pay_safely, pay_with_cards and pay_with_your_mobile_phone,
     * three of them with _description partners below.
     */
    const val MOBILEAPP_LABEL_PAY_FASTER = "mobileapp_label_pay_faster"
    const val MOBILEAPP_LABEL_PAY_SAFELY = "mobileapp_label_pay_safely"
    const val MOBILEAPP_LABEL_PAY_WITH_CARDS = "mobileapp_label_pay_with_cards"
    const val MOBILEAPP_LABEL_PAY_WITH_YOUR_MOBILE_PHONE = "mobileapp_label_pay_with_your_mobile_phone"
    const val MOBILEAPP_LABEL_PAY_FASTER_DESCRIPTION = "mobileapp_label_pay_faster_description"
    const val MOBILEAPP_LABEL_PAY_SAFELY_DESCRIPTION = "mobileapp_label_pay_safely_description"
    const val MOBILEAPP_LABEL_PAY_WITH_CARDS_DESCRIPTION = "mobileapp_label_pay_with_cards_description"
    const val MOBILEAPP_LABEL_PAY_WITH_YOUR_EXPENSE = "mobileapp_label_pay_with_your_expense"
    const val MOBILEAPP_LABEL_PAYMENTS_HISTORY = "mobileapp_label_payments_history"
    /**
     * parapharmacy_title and subtitle are separate from the store-detail parapharmacy keys.
     */
    const val MOBILEAPP_LABEL_PARAPHARMACY_TITLE = "mobileapp_label_parapharmacy_title"
    const val MOBILEAPP_LABEL_PARAPHARMACY_SUBTITLE = "mobileapp_label_parapharmacy_subtitle"
    /**
     * Most placeholder keys pair _title with _label. The leaflet list placeholder pairs _title
     * with _description instead.
     */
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
    const val MOBILEAPP_LABEL_PLACEHOLDER_EMPTY_SECTION_LABEL = "mobileapp_label_placeholder_empty_section_label"
    const val MOBILEAPP_LABEL_PLACEHOLDER_EMPTY_SECTION_TITLE = "mobileapp_label_placeholder_empty_section_title"
    /**
     * product_detail_point and product_detail_points, further down, differ by one letter.
     */
    const val MOBILEAPP_LABEL_PRODUCT_DETAIL_POINT = "mobileapp_label_product_detail_point"
    const val MOBILEAPP_LABEL_PRODUCT_DETAIL_ONLY_CARD = "mobileapp_label_product_detail_only_card"
    const val MOBILEAPP_LABEL_PRODUCT_DETAIL_INSTEAD = "mobileapp_label_product_detail_instead"
    const val MOBILEAPP_LABEL_PRODUCTS = "mobileapp_label_products"
    /**
     * personalized_products has home_title and label_card keys.
     */
    const val MOBILEAPP_LABEL_PERSONALIZED_PRODUCTS_HOME_TITLE = "mobileapp_label_personalized_products_home_title"
    const val MOBILEAPP_LABEL_PERSONALIZED_PRODUCTS_LABEL_CARD = "mobileapp_label_personalized_products_label_card"
    const val MOBILEAPP_LABEL_OWNERS_CARTA_INSIEME = "mobileapp_label_owners_carta_insieme"
    const val MOBILEAPP_LABEL_PRODUCT_DETAIL_POINTS = "mobileapp_label_product_detail_points"
    /**
     * product_on_the_list_title has a _description variant further down.
     */
    const val MOBILEAPP_LABEL_PRODUCT_ON_THE_LIST_TITLE = "mobileapp_label_product_on_the_list_title"
    /**
     * password_rules has title and description, and new_rules_description is a separate key.
     */
    const val MOBILEAPP_LABEL_PASSWORD_RULES_TITLE = "mobileapp_label_password_rules_title"
    const val MOBILEAPP_LABEL_PASSWORD_RULES_DESCRIPTION = "mobileapp_label_password_rules_description"
    const val MOBILEAPP_LABEL_PASSWORD_NEW_RULES_DESCRIPTION = "mobileapp_label_password_new_rules_description"
    const val MOBILEAPP_LABEL_POPULAR_RECIPES = "mobileapp_label_popular_recipes"
    const val MOBILEAPP_LABEL_ORDER_RECIPES = "mobileapp_label_order_recipes"
    /**
     * password_pair_success_dialog_description has no title partner.
     */
    const val MOBILEAPP_LABEL_PASSWORD_PAIR_SUCCESS_DIALOG_DESCRIPTION =
        "mobileapp_label_password_pair_success_dialog_description"
    const val MOBILEAPP_LABEL_PEOPLE_TEXT = "mobileapp_label_people_text"
    const val MOBILEAPP_LABEL_PENDING_REQUEST = "mobileapp_label_pending_request"
    const val MOBILEAPP_LABEL_PHONE_NUMBER = "mobileapp_label_phone_number"
    const val MOBILEAPP_LABEL_PATH = "mobileapp_label_path"
    const val MOBILEAPP_LABEL_OTHER_CONTENTS = "mobileapp_label_other_contents"
    const val MOBILEAPP_LABEL_OTHER_PROMOTION_TAB_TITLE = "mobileapp_label_other_promotion_tab_title"
    const val MOBILEAPP_LABEL_OST_CONTACT_POINT = "mobileapp_label_ost_contact_point"

    /**
     * The product section keys cover title, tab names, leaflet tabs and two banners, each banner
     * with title and description variants.
     */
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_TITLE = "mobileapp_label_product_section_title"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_TAB_OVERVIEW = "mobileapp_label_product_section_tab_overview"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_TAB_CATEGORIES = "mobileapp_label_product_section_tab_categories"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_TAB_CATEGORIES_ALL = "mobileapp_label_product_section_tab_categories_all"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_TAB_CATEGORIES_MOST_VIEWED = "mobileapp_label_product_section_tab_categories_most_viewed"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_TAB_LEAFLET = "mobileapp_label_product_section_tab_leaflet"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_TAB_LEAFLET_LOEW_FIXED = "mobileapp_label_product_section_tab_leaflet_loew_fixed"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_TAB_LEAFLET_YOUR_SHOP = "mobileapp_label_product_section_tab_leaflet_your_shop"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_BANNER_LOW_FIXED = "mobileapp_label_product_section_banner_low_fixed"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_BANNER_LOW_FIXED_TITLE = "mobileapp_label_product_section_banner_low_fixed_title"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_BANNER_LOW_FIXED_DESCRIPTION = "mobileapp_label_product_section_banner_low_fixed_description"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_BANNER_YOUR_SHOP = "mobileapp_label_product_section_banner_your_shop"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_BANNER_YOUR_SHOP_TITLE = "mobileapp_label_product_section_banner_your_shop_title"
    const val MOBILEAPP_LABEL_PRODUCT_SECTION_BANNER_YOUR_SHOP_DESCRIPTION = "mobileapp_label_product_section_banner_your_shop_description"
    const val MOBILEAPP_LABEL_PRODUCT_ON_THE_LIST_TITLE_DESCRIPTION = "mobileapp_label_product_on_the_list_title_description"
    const val MOBILEAPP_LABEL_RECIPES_BANNER_TITLE = "mobileapp_label_recipes_banner_title"
    const val MOBILEAPP_LABEL_PROFILE_SHOPPING_LIST = "mobileapp_label_profile_shopping_list"
    /**
     * The profile update privacy dialog has title, description, first_button and second_button
     * keys.
     */
    const val MOBILEAPP_LABEL_PROFILE_UPDATE_PRIVACY_DIALOG_TITLE = "mobileapp_label_profile_update_privacy_dialog_title"
    const val MOBILEAPP_LABEL_PROFILE_UPDATE_PRIVACY_DIALOG_DESCRIPTION = "mobileapp_label_profile_update_privacy_dialog_description"
    const val MOBILEAPP_LABEL_PROFILE_UPDATE_PRIVACY_DIALOG_FIRST_BUTTON = "mobileapp_label_profile_update_privacy_dialog_first_button"
    const val MOBILEAPP_LABEL_PROFILE_UPDATE_PRIVACY_DIALOG_SECOND_BUTTON = "mobileapp_label_profile_update_privacy_dialog_second_button"
    /**
     * save_confirmation_iv_agreement_disclaimer keeps iv as written.
     */
    const val MOBILEAPP_LABEL_PROFILE_SAVE_CONFIRMATION_IV_AGREEMENT_DISCLAIMER = "mobileapp_label_profile_save_confirmation_iv_agreement_disclaimer"

    // Profile
    const val MOBILEAPP_LABEL_PROFILE_HELLO_FRIEND = "mobileapp_label_profile_hello_friend"
    /**
     * The profile keys include hello_friend, personal_data, success and failure texts,
     * further_data, access_data and item keys.
     */
    const val MOBILEAPP_LABEL_PROFILE_PERSONAL_DATA = "mobileapp_label_profile_personal_data"
    const val MOBILEAPP_LABEL_PROFILE_SUCCESS_TITLE = "mobileapp_label_profile_success_title"
    const val MOBILEAPP_LABEL_PROFILE_SUCCESS_DESCRIPTION = "mobileapp_label_profile_success_description"
    const val MOBILEAPP_LABEL_PROFILE_SUCCESS_DESCRIPTION_LIGHT_CARD = "mobileapp_label_profile_success_description_light_card"
    const val MOBILEAPP_LABEL_PROFILE_FURTHER_DATA = "mobileapp_label_profile_further_data"
    const val MOBILEAPP_LABEL_PROFILE_FURTHER_DATA_DESCRIPTION = "mobileapp_label_profile_further_data_description"
    const val MOBILEAPP_LABEL_PROFILE_ACCESS_DATA = "mobileapp_label_profile_access_data"
    /**
     * your_store and your_stores differ by one letter.
     */
    const val MOBILEAPP_LABEL_PROFILE_ITEM_YOUR_STORE = "mobileapp_label_profile_item_your_store"
    const val MOBILEAPP_LABEL_PROFILE_ITEM_YOUR_STORES = "mobileapp_label_profile_item_your_stores"
    const val MOBILEAPP_LABEL_PROFILE_ITEM_YOUR_CARD = "mobileapp_label_profile_item_your_card"
    const val MOBILEAPP_LABEL_PROFILE_ITEM_COUPONING = "mobileapp_label_profile_item_couponing"
    /**
     * rapid_access_title sits among the profile keys but has no profile segment.
     */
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
    /**
     * The refresh keys are first and second descriptions, two iv_agreement flags, a flag error and
     * a save button.
     */
    const val MOBILEAPP_LABEL_REFRESH_SECOND_DESCRIPTION = "mobileapp_label_refresh_second_description"
    const val MOBILEAPP_LABEL_REFRESH_IV_AGREEMENT_FIRST_FLAG = "mobileapp_label_refresh_iv_agreement_first_flag"
    const val MOBILEAPP_LABEL_REFRESH_IV_AGREEMENT_SECOND_FLAG = "mobileapp_label_refresh_iv_agreement_second_flag"

    const val MOBILEAPP_LABEL_REFRESH_IV_AGREEMENT_FLAG_ERROR = "mobileapp_label_refresh_iv_agreement_flag_error"
    const val MOBILEAPP_LABEL_REFRESH_SAVE_BUTTON = "mobileapp_label_refresh_save_button"

    // Post update refresh
    const val MOBILEAPP_LABEL_REFRESH_POST_UPDATE_DESCRIPTION = "mobileapp_label_refresh_post_update_description"
    /**
     * The post-update refresh keys cover description, email_description, two links, title,
     * ok_button and voucher_travel_chosen. The typ block below repeats most of these tails.
     */
    const val MOBILEAPP_LABEL_REFRESH_POST_UPDATE_EMAIL_DESCRIPTION = "mobileapp_label_refresh_post_update_email_description"
    const val MOBILEAPP_LABEL_REFRESH_POST_UPDATE_FIRST_LINK = "mobileapp_label_refresh_post_update_first_link"
    const val MOBILEAPP_LABEL_REFRESH_POST_UPDATE_SECOND_LINK = "mobileapp_label_refresh_post_update_second_link"
    const val MOBILEAPP_LABEL_REFRESH_POST_UPDATE_TITLE = "mobileapp_label_refresh_post_update_title"
    const val MOBILEAPP_LABEL_REFRESH_POST_UPDATE_OK_BUTTON = "mobileapp_label_refresh_post_update_ok_button"
    const val MOBILEAPP_LABEL_REFRESH_POST_UPDATE_VOUCHER_TRAVEL_CHOSEN = "mobileapp_label_refresh_post_update_voucher_travel_chosen"

    // Voucher Travel Refresh
    const val MOBILEAPP_LABEL_REFRESH_VOUCHER_TRAVEL_TITLE = "mobileapp_label_refresh_voucher_travel_title"
    /**
     * voucher_travel, coupon_shopping and coupon_choice each have title and description or button
     * and value keys.
     */
    const val MOBILEAPP_LABEL_REFRESH_VOUCHER_TRAVEL_DESCRIPTION = "mobileapp_label_refresh_voucher_travel_description"
    const val MOBILEAPP_LABEL_REFRESH_VOUCHER_TRAVEL_VALUE = "mobileapp_label_refresh_voucher_travel_value"
    const val MOBILEAPP_LABEL_REFRESH_COUPON_SHOPPING_TITLE = "mobileapp_label_refresh_coupon_shopping_title"
    const val MOBILEAPP_LABEL_REFRESH_COUPON_SHOPPING_DESCRIPTION = "mobileapp_label_refresh_coupon_shopping_description"
    const val MOBILEAPP_LABEL_REFRESH_COUPON_SHOPPING_VALUE = "mobileapp_label_refresh_coupon_shopping_value"
    const val MOBILEAPP_LABEL_REFRESH_COUPON_CHOICE_TITLE = "mobileapp_label_refresh_coupon_choice_title"
    const val MOBILEAPP_LABEL_REFRESH_COUPON_CHOICE_BUTTON = "mobileapp_label_refresh_coupon_choice_button"

    // Typ
    const val MOBILEAPP_LABEL_REFRESH_TYP_TITLE = "mobileapp_label_refresh_typ_title"
    /**
     * The typ keys mirror the post-update set and add a back key.
     */
    const val MOBILEAPP_LABEL_REFRESH_TYP_DESCRIPTION = "mobileapp_label_refresh_typ_description"
    const val MOBILEAPP_LABEL_REFRESH_TYP_EMAIL_DESCRIPTION = "mobileapp_label_refresh_typ_email_description"
    const val MOBILEAPP_LABEL_REFRESH_TYP_FIRST_LINK = "mobileapp_label_refresh_typ_first_link"
    const val MOBILEAPP_LABEL_REFRESH_TYP_SECOND_LINK = "mobileapp_label_refresh_typ_second_link"
    const val MOBILEAPP_LABEL_REFRESH_TYP_OK_BUTTON = "mobileapp_label_refresh_typ_ok_button"
    const val MOBILEAPP_LABEL_REFRESH_TYP_BACK = "mobileapp_label_refresh_typ_back"
    const val MOBILEAPP_LABEL_REFRESH_TYP_VOUCHER_TRAVEL_CHOSEN = "mobileapp_label_refresh_typ_voucher_travel_chosen"

    // Modal Exit Refresh
    const val MOBILEAPP_LABEL_REFRESH_MODAL_EXIT_TITLE = "mobileapp_label_refresh_modal_exit_title"
    /**
     * The exit modal has title, description, two buttons and an or key.
     */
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
    /**
     * The refresh modal keys are title, phone and email placeholders, email_description, the
     * not_empty placeholder variants and phone_error.
     */
    const val MOBILEAPP_LABEL_REFRESH_PHONE_NUMBER_PLACEHOLDER = "mobileapp_label_refresh_phone_number_placeholder"
    const val MOBILEAPP_LABEL_REFRESH_EMAIL_PLACEHOLDER = "mobileapp_label_refresh_email_placeholder"
    const val MOBILEAPP_LABEL_REFRESH_EMAIL_DESCRIPTION = "mobileapp_label_refresh_email_description"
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
    /**
     * The quick access keys cover the title, biometrics message, buttons, credentials prompts,
     * settings and save_pwd texts.
     */
    const val MOBILEAPP_LABEL_QUICK_ACCESS_BIOMETRICS_MESSAGE = "mobileapp_label_quick_access_biometrics_message"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_BUTTON = "mobileapp_label_quick_access_button"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_INSERT_CREDENTIALS = "mobileapp_label_quick_access_insert_credentials"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_GO_TO_SETTINGS = "mobileapp_label_quick_access_go_to_settings"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_AFTER = "mobileapp_label_quick_access_after"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_NOT_ACTIVE_MESSAGE = "mobileapp_label_quick_access_not_active_message"
    /**
     * The quick access invalid-credentials pair is separate from
     * MOBILEAPP_LABEL_NOT_VALID_CREDENTIALS_*.
     */
    const val MOBILEAPP_LABEL_QUICK_ACCESS_NOT_VALID_CREDENTIALS_TITLE = "mobileapp_label_quick_access_not_valid_credentials_title"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_NOT_VALID_CREDENTIALS_MESSAGE = "mobileapp_label_quick_access_not_valid_credentials_message"
    /**
     * save_pwd has title, submit_text, description, placeholder and two rules keys.
     */
    const val MOBILEAPP_LABEL_QUICK_ACCESS_SAVE_PWD_TITLE = "mobileapp_label_quick_access_save_pwd_title"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_SAVE_PWD_SUBMIT_TEXT = "mobileapp_label_quick_access_save_pwd_submit_text"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_SAVE_PWD_DESCRIPTION = "mobileapp_label_quick_access_save_pwd_description"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_SAVE_PWD_PLACEHOLDER = "mobileapp_label_quick_access_save_pwd_placeholder"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_SAVE_PWD_RULES_TITLE = "mobileapp_label_quick_access_save_pwd_rules_title"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_SAVE_PWD_RULES_DESCRIPTION = "mobileapp_label_quick_access_save_pwd_rules_description"
    /**
     * The quick access settings keys are title, footer, footer_button and enable.
     * quick_access_enable below lacks the settings segment.
     */
    const val MOBILEAPP_LABEL_QUICK_ACCESS_SETTINGS_TITLE = "mobileapp_label_quick_access_settings_title"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_SETTINGS_FOOTER = "mobileapp_label_quick_access_settings_footer"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_SETTINGS_FOOTER_BUTTON = "mobileapp_label_quick_access_settings_footer_button"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_SETTINGS_ENABLE = "mobileapp_label_quick_access_settings_enable"
    const val MOBILEAPP_LABEL_QUICK_ACCESS_ENABLE = "mobileapp_label_quick_access_enable"

    // Protections
    const val MOBILEAPP_LABEL_PROTECT_EVERY_PURCHASE = "mobileapp_label_protect_every_purchase"
    /**
     * protect_every_purchase and purchases_safely each have a description partner.
     */
    const val MOBILEAPP_LABEL_PROTECT_EVERY_PURCHASE_DESCRIPTION = "mobileapp_label_protect_every_purchase_description"
    const val MOBILEAPP_LABEL_PURCHASES_SAFELY = "mobileapp_label_purchases_safely"
    const val MOBILEAPP_LABEL_PURCHASES_SAFELY_DESCRIPTION = "mobileapp_label_purchases_safely_description"

    // Reports and suggestions
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS = "mobileapp_label_reports_and_suggestions"
    /**
     * The reports and suggestions keys are spread through the file: base, bravetro_card and
     * branded_products here, then school_books, trips, travel, online_shopping, online_scams,
     * stores, collections, other brands and insurance later.
     */
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_BRAVETRO_CARD = "mobileapp_label_reports_and_suggestions_bravetro_card"
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_BRANDED_PRODUCTS = "mobileapp_label_reports_and_suggestions_branded_products"

    // Registration
    const val MOBILEAPP_LABEL_REGISTRATION_CHANGE_EMAIL_ADDRESS_TITLE = "mobileapp_label_registration_change_email_address_title"
    /**
     * These five tails, title, subtitle, paragraph, first_button_title and second_button_title,
     * match the confirm_email_address keys.
     */
    const val MOBILEAPP_LABEL_REGISTRATION_CHANGE_EMAIL_ADDRESS_SUBTITLE = "mobileapp_label_registration_change_email_address_subtitle"
    const val MOBILEAPP_LABEL_REGISTRATION_CHANGE_EMAIL_ADDRESS_PARAGRAPH = "mobileapp_label_registration_change_email_address_paragraph"
    const val MOBILEAPP_LABEL_REGISTRATION_CHANGE_EMAIL_ADDRESS_FIRST_BUTTON_TITLE =
        "mobileapp_label_registration_change_email_address_first_button_title"
    const val MOBILEAPP_LABEL_REGISTRATION_CHANGE_EMAIL_ADDRESS_SECOND_BUTTON_TITLE =
        "mobileapp_label_registration_change_email_address_second_button_title"
    /**
     * registration_failed has title, description and two buttons, separate from the
     * dialog_registration_failed set.
     */
    const val MOBILEAPP_LABEL_REGISTRATION_FAILED_TITLE = "mobileapp_label_registration_failed_title"
    const val MOBILEAPP_LABEL_REGISTRATION_FAILED_DESCRIPTION = "mobileapp_label_registration_failed_description"
    const val MOBILEAPP_LABEL_REGISTRATION_FAILED_FIRST_BUTTON = "mobileapp_label_registration_failed_first_button"
    const val MOBILEAPP_LABEL_REGISTRATION_FAILED_SECOND_BUTTON = "mobileapp_label_registration_failed_second_button"
    const val MOBILEAPP_LABEL_REGISTRATION_CHOOSE_STORE_TITLE = "mobileapp_label_registration_choose_store_title"
    /**
     * check_dem_request has title, description and button.
     */
    const val MOBILEAPP_LABEL_REGISTRATION_CHECK_DEM_REQUEST_TITLE = "mobileapp_label_registration_check_dem_request_title"
    const val MOBILEAPP_LABEL_REGISTRATION_CHECK_DEM_REQUEST_DESCRIPTION = "mobileapp_label_registration_check_dem_request_description"
    const val MOBILEAPP_LABEL_REGISTRATION_CHECK_DEM_REQUEST_BUTTON = "mobileapp_label_registration_check_dem_request_button"

    // Recipe tool
    const val MOBILEAPP_LABEL_RECIPE_TOOL_OVEN = "mobileapp_label_recipe_tool_oven"
    /**
     * The recipe tool keys are oven, pan, fridge, blender and sbatter, the last spelled as
     * written.
     */
    const val MOBILEAPP_LABEL_RECIPE_TOOL_PAN = "mobileapp_label_recipe_tool_pan"
    const val MOBILEAPP_LABEL_RECIPE_TOOL_FRIDGE = "mobileapp_label_recipe_tool_fridge"
    const val MOBILEAPP_LABEL_RECIPE_TOOL_BLENDER = "mobileapp_label_recipe_tool_blender"
    const val MOBILEAPP_LABEL_RECIPE_TOOL_SBATTER = "mobileapp_label_recipe_tool_sbatter"

    /**
     * recipes_empty_view has title and description.
     */
    const val MOBILEAPP_LABEL_RECIPES_EMPTY_VIEW_TITLE = "mobileapp_label_recipes_empty_view_title"
    const val MOBILEAPP_LABEL_RECIPES_EMPTY_VIEW_DESCRIPTION = "mobileapp_label_recipes_empty_view_description"

    // Dialog
    const val MOBILEAPP_LABEL_RENAME_LIST = "mobileapp_label_rename_list"
    /**
     * rename_list and rename_cookbook differ in the last word.
     */
    const val MOBILEAPP_LABEL_RENAME_COOKBOOK = "mobileapp_label_rename_cookbook"

    // Register fidelity feedback
    const val MOBILEAPP_LABEL_REGISTER_FIDELITY_FEEDBACK_TITLE = "mobileapp_label_register_fidelity_feedback_title"
    /**
     * register_fidelity_feedback has title and description. MOBILEAPP_LABEL_REGISTER_FIDELITY_CARD
     * is a separate key.
     */
    const val MOBILEAPP_LABEL_REGISTER_FIDELITY_FEEDBACK_DESCRIPTION = "mobileapp_label_register_fidelity_feedback_description"

    const val MOBILEAPP_LABEL_READ_ALL = "mobileapp_label_read_all"

// String keys used to look up the app's localized labels.

    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_SCHOOL_BOOKS = "mobileapp_label_reports_and_suggestions_school_books"
    /**
     * trips and travel are two different report categories by key.
     */
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_TRIPS = "mobileapp_label_reports_and_suggestions_trips"
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_TRAVEL = "mobileapp_label_reports_and_suggestions_travel"

    const val MOBILEAPP_LABEL_RESET_DRESSING_BANNER = "mobileapp_label_reset_dressing_banner"

    /**
     * request_a_bravetro_card has title and description.
     */
    const val MOBILEAPP_LABEL_REQUEST_A_BRAVETRO_CARD_TITLE = "mobileapp_label_request_a_bravetro_card_title"
    const val MOBILEAPP_LABEL_REQUEST_A_BRAVETRO_CARD_DESCRIPTION = "mobileapp_label_request_a_bravetro_card_description"
    /**
     * mobileapp_label_see_all differs from MOBILEAPP_BUTTON_SEE_ALL and
     * MOBILEAPP_LABEL_STORE_DETAIL_SEE_ALL.
     */
    const val MOBILEAPP_LABEL_SEE_ALL = "mobileapp_label_see_all"
    const val MOBILEAPP_LABEL_REQUIRED_FIELD_ERROR = "mobileapp_label_required_field_error"

    /**
     * The request card plus keys cover the toolbar, intro texts, regulation links, three steps,
     * feedback, issuing authority and tutorial steps.
     */
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_TOOLBAR_TITLE = "mobileapp_label_request_card_plus_toolbar_title"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_INTRO_TITLE = "mobileapp_label_request_card_plus_intro_title"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_INTRO_SUBTITLE = "mobileapp_label_request_card_plus_intro_subtitle"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_READ_INFORMATIVE = "mobileapp_label_request_card_plus_read_informative"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_SEE_REGULATION = "mobileapp_label_request_card_plus_see_regulation"
    /**
     * The step keys attach the digit to the word, as in step1_data_confirm. The tutorial keys
     * below do the same with step1_subtitle.
     */
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_STEP1_DATA_CONFIRM = "mobileapp_label_request_card_plus_step1_data_confirm"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_STEP2_SHIPPING_DATA = "mobileapp_label_request_card_plus_step2_shipping_data"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_STEP3_OTHER_DATA = "mobileapp_label_request_card_plus_step3_other_data"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_STEP3_ADD_NEW_DATA = "mobileapp_label_request_card_plus_step3_add_new_data"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_STEP3_OTHER_CONTACTS = "mobileapp_label_request_card_plus_step3_other_contacts"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_FEEDBACK_TITLE = "mobileapp_label_request_card_plus_feedback_title"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_FEEDBACK_DESCRIPTION = "mobileapp_label_request_card_plus_feedback_description"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_ISSUING_AUTHORITY = "mobileapp_label_request_card_plus_issuing_authority"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_INTRO_DESCRIPTION = "mobileapp_label_request_card_plus_intro_description"
    /**
     * tutorial_step_title has no digit, while step1 to step3 each have subtitle and description.
     */
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_TUTORIAL_STEP_TITLE = "mobileapp_label_request_card_plus_tutorial_step_title"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_INTRO_SUBDESCRIPTION = "mobileapp_label_request_card_plus_intro_subdescription"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_TUTORIAL_STEP1_SUBTITLE = "mobileapp_label_request_card_plus_tutorial_step1_subtitle"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_TUTORIAL_STEP1_DESCRIPTION = "mobileapp_label_request_card_plus_tutorial_step1_description"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_TUTORIAL_STEP2_SUBTITLE = "mobileapp_label_request_card_plus_tutorial_step2_subtitle"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_TUTORIAL_STEP2_DESCRIPTION = "mobileapp_label_request_card_plus_tutorial_step2_description"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_TUTORIAL_STEP3_SUBTITLE = "mobileapp_label_request_card_plus_tutorial_step3_subtitle"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_TUTORIAL_STEP3_DESCRIPTION = "mobileapp_label_request_card_plus_tutorial_step3_description"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_INTRO_SHORT = "mobileapp_label_request_card_plus_intro_short"


    /**
     * The schoolbooks keys use schoolbooks as one word, while
     * MOBILEAPP_BUTTON_SCHOOL_BOOKS_SEARCH_STORES writes school_books.
     */
    const val MOBILEAPP_LABEL_SCHOOLBOOKS_CARD_SUBTITLE = "mobileapp_label_schoolbooks_card_subtitle"
    const val MOBILEAPP_LABEL_SCHOOLBOOKS_SECTION_TOOLBAR_TITLE = "mobileapp_label_schoolbooks_section_toolbar_title"
    const val MOBILEAPP_LABEL_SCHOOLBOOKS_SECTION_TITLE = "mobileapp_label_schoolbooks_section_title"
    const val MOBILEAPP_LABEL_SCHOOLBOOKS_SECTION_SUBTITLE = "mobileapp_label_schoolbooks_section_subtitle"
    const val MOBILEAPP_LABEL_SCHOOLBOOKS_INFO_TAB_TITLE = "mobileapp_label_schoolbooks_info_tab_title"
    const val MOBILEAPP_LABEL_SCHOOLBOOKS_INFO_TAB_ERROR_DESCRIPTION = "mobileapp_label_schoolbooks_info_tab_error_description"
    const val MOBILEAPP_LABEL_SCHOOLBOOKS_BOOKING_TAB_TITLE = "mobileapp_label_schoolbooks_booking_tab_title"
    const val MOBILEAPP_LABEL_SCHOOLBOOKS_BOOKING_DESCRIPTION = "mobileapp_label_schoolbooks_booking_description"
    const val MOBILEAPP_LABEL_SCHOOLBOOKS_NO_GEO_LOCATION = "mobileapp_label_schoolbooks_no_geo_location"
    const val MOBILEAPP_LABEL_SCHOOLBOOKS_NEAREST_STORES = "mobileapp_label_schoolbooks_nearest_stores"
    const val MOBILEAPP_LABEL_SCHOOLBOOKS_FAV_STORE = "mobileapp_label_schoolbooks_fav_store"
    /**
     * school_voucher and school_vouchers differ by one letter.
     */
    const val MOBILEAPP_LABEL_SCHOOL_VOUCHER = "mobileapp_label_school_voucher"
    const val MOBILEAPP_LABEL_SCHOOL_VOUCHERS = "mobileapp_label_school_vouchers"
    /**
     * school_donation has title, description, first_button, second_button, info_button, sms and
     * sms_title.
     */
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_TITLE = "mobileapp_label_school_donation_title"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_DESCRIPTION = "mobileapp_label_school_donation_description"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_FIRST_BUTTON = "mobileapp_label_school_donation_first_button"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_SECOND_BUTTON = "mobileapp_label_school_donation_second_button"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_INFO_BUTTON = "mobileapp_label_school_donation_info_button"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_SMS = "mobileapp_label_school_donation_sms"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_SMS_TITLE = "mobileapp_label_school_donation_sms_title"
    /**
     * The donation modal has title, description, first_button, or, second_button and error_title.
     */
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_MODAL_TITLE = "mobileapp_label_school_donation_modal_title"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_MODAL_DESCRIPTION = "mobileapp_label_school_donation_modal_description"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_MODAL_FIRST_BUTTON = "mobileapp_label_school_donation_modal_first_button"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_MODAL_OR = "mobileapp_label_school_donation_modal_or"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_MODAL_SECOND_BUTTON = "mobileapp_label_school_donation_modal_second_button"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_MODAL_ERROR_TITLE = "mobileapp_label_school_donation_modal_error_title"
    /**
     * The recap keys cover title, favorite school, digital donation totals, disclaimer, button,
     * discover, donated left and right, and two sections.
     */
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_TITLE = "mobileapp_label_school_donation_recap_title"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_FAVORITE_SCHOOL = "mobileapp_label_school_donation_recap_favorite_school"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_CHANGE_FAVORITE_SCHOOL = "mobileapp_label_school_donation_recap_change_favorite_school"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_DIGITAL_DONATION = "mobileapp_label_school_donation_recap_digital_donation"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_TOTAL_DIGITAL_DONATION = "mobileapp_label_school_donation_recap_total_digital_donation"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_DISCLAIMER = "mobileapp_label_school_donation_recap_disclaimer"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_BUTTON = "mobileapp_label_school_donation_recap_button"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_SHARED_TITLE = "mobileapp_label_school_donation_shared_title"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_SHARED_DESCRIPTION = "mobileapp_label_school_donation_shared_description"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_SHARED_DISCOVER = "mobileapp_label_school_donation_shared_discover"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_DISCOVER = "mobileapp_label_school_donation_recap_discover"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_DONATED_LEFT = "mobileapp_label_school_donation_recap_donated_left"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_DONATED_RIGHT = "mobileapp_label_school_donation_recap_donated_right"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_FIRST_SECTION = "mobileapp_label_school_donation_recap_first_section"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_SECOND_SECTION = "mobileapp_label_school_donation_recap_second_section"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_FIRST_DESCRIPTION = "mobileapp_label_school_donation_recap_first_description"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_FIRST_BUTTON = "mobileapp_label_school_donation_recap_first_button"
    /**
     * The value spells desciption exactly as the name does.
     */
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_SECOND_DESCIPTION = "mobileapp_label_school_donation_recap_second_desciption"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_SECOND_BUTTON = "mobileapp_label_school_donation_recap_second_button"
    /**
     * The school donation info has title, description, link and disclaimer.
     */
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_INFO_TITLE = "mobileapp_label_school_donation_info_title"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_INFO_DESCRIPTION = "mobileapp_label_school_donation_info_description"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_INFO_LINK = "mobileapp_label_school_donation_info_link"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_INFO_DISCLAIMER = "mobileapp_label_school_donation_info_disclaimer"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_DONATE_ALL = "mobileapp_label_school_donation_donate_all"
    /**
     * The school donation typ keys are title, subtitle, three descriptions, button and share.
     */
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_TYP_TITLE = "mobileapp_label_school_donation_typ_title"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_TYP_SUBTITLE = "mobileapp_label_school_donation_typ_subtitle"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_TYP_DESCRIPTION_FIRST = "mobileapp_label_school_donation_typ_description_first"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_TYP_DESCRIPTION_SECOND = "mobileapp_label_school_donation_typ_description_second"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_TYP_DESCRIPTION_THIRD = "mobileapp_label_school_donation_typ_description_third"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_TYP_BUTTON = "mobileapp_label_school_donation_typ_button"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_TYP_SHARE = "mobileapp_label_school_donation_typ_share"
    /**
     * school_no_donation has title and description.
     */
    const val MOBILEAPP_LABEL_SCHOOL_NO_DONATION_TITLE = "mobileapp_label_school_no_donation_title"
    const val MOBILEAPP_LABEL_SCHOOL_NO_DONATION_DESCRIPTION = "mobileapp_label_school_no_donation_description"

    /**
     * request_fidelity covers title, data_error_title, informative, terms and privacy texts, and
     * the feedback keys.
     */
    const val MOBILEAPP_LABEL_REQUEST_FIDELITY_TITLE = "mobileapp_label_request_fidelity_title"
    const val MOBILEAPP_LABEL_REQUEST_FIDELITY_DATA_ERROR_TITLE = "mobileapp_label_request_fidelity_data_error_title"
    const val MOBILEAPP_LABEL_REQUEST_FIDELITY_INFORMATIVE_TEXT = "mobileapp_label_request_fidelity_informative_text"
    const val MOBILEAPP_LABEL_REQUEST_FIDELITY_TERMS_TEXT = "mobileapp_label_request_fidelity_terms_text"
    const val MOBILEAPP_LABEL_REQUEST_FIDELITY_PRIVACY_TEXT = "mobileapp_label_request_fidelity_privacy_text"
    const val MOBILEAPP_LABEL_REQUEST_FIDELITY_FEEDBACK_TITLE = "mobileapp_label_request_fidelity_feedback_title"
    const val MOBILEAPP_LABEL_REQUEST_FIDELITY_FEEDBACK_DESCRIPTION = "mobileapp_label_request_fidelity_feedback_description"
    /**
     * feedback_privacy has headline and subline rather than title and description.
     */
    const val MOBILEAPP_LABEL_REQUEST_FIDELITY_FEEDBACK_PRIVACY_HEADLINE = "mobileapp_label_request_fidelity_feedback_privacy_headline"
    const val MOBILEAPP_LABEL_REQUEST_FIDELITY_FEEDBACK_PRIVACY_SUBLINE = "mobileapp_label_request_fidelity_feedback_privacy_subline"
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_ONLINE_SHOPPING = "mobileapp_label_reports_and_suggestions_online_shopping"
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_ONLINE_SCAMS = "mobileapp_label_reports_and_suggestions_online_scams"
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_STORES = "mobileapp_label_reports_and_suggestions_stores"
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_OTHER_COLLECTIONS = "mobileapp_label_reports_and_suggestions_other_collections"
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_MIPREMIO_COLLECTIONS = "mobileapp_label_reports_and_suggestions_mipremio_collections"
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_PRODUCTS_OF_OTHER_BRANDS = "mobileapp_label_reports_and_suggestions_products_of_other_brands"
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_INSURANCE = "mobileapp_label_reports_and_suggestions_insurance"
    const val MOBILEAPP_LABEL_REPORT_BUTTON_TITLE = "mobileapp_label_report_button_title"
    /**
     * sae_contact_point is one of the per-channel contact point keys.
     */
    const val MOBILEAPP_LABEL_SAE_CONTACT_POINT = "mobileapp_label_sae_contact_point"

    /**
     * The screen title keys mix screen_title_ with screen_ plus a name and _title: store_detail
     * uses screen_title_, privacy uses screen_privacy_title.
     */
    const val MOBILEAPP_LABEL_SCREEN_TITLE_STORE_DETAIL = "mobileapp_label_screen_title_store_detail"
    const val MOBILEAPP_LABEL_SCREEN_PRIVACY_TITLE = "mobileapp_label_screen_privacy_title"
    const val MOBILEAPP_LABEL_SCREEN_PRIVACY_SETTINGS_TITLE = "mobileapp_label_screen_privacy_settings_title"
    const val MOBILEAPP_LABEL_SCREEN_DELETE_PROFILE_TITLE = "mobileapp_label_screen_delete_profile_title"
    const val MOBILEAPP_LABEL_SCREEN_TITLE_CHANGE_EMAIL = "mobileapp_label_screen_title_change_email"
    const val MOBILEAPP_LABEL_SCREEN_STORE_TITLE = "mobileapp_label_screen_store_title"
    const val MOBILEAPP_LABEL_SCREEN_TITLE_GAS_STATION_DETAIL = "mobileapp_label_screen_title_gas_station_detail"
    const val MOBILEAPP_LABEL_SCREEN_COOKBOOK_TITLE = "mobileapp_label_screen_cookbook_title"

    /**
     * The search keys cover titles, texts, region, province and city selection, save, recipe
     * search, captions, CTA and a modal error set.
     */
    const val MOBILEAPP_LABEL_SEARCH_TITLE = "mobileapp_label_search_title"
    const val MOBILEAPP_LABEL_SEARCH_TEXT = "mobileapp_label_search_text"
    const val MOBILEAPP_LABEL_SEARCH_FIRST_SEARCH_TEXT = "mobileapp_label_search_first_search_text"
    const val MOBILEAPP_LABEL_SEARCH_ERROR_SEARCH_TEXT = "mobileapp_label_search_error_search_text"
    const val MOBILEAPP_LABEL_SEARCH_SHOP = "mobileapp_label_search_shop"
    const val MOBILEAPP_LABEL_SEARCH_SELECT_REGION = "mobileapp_label_search_select_region"
    const val MOBILEAPP_LABEL_SEARCH_SELECT_PROVINCE = "mobileapp_label_search_select_province"
    const val MOBILEAPP_LABEL_SEARCH_SELECT_CITY = "mobileapp_label_search_select_city"
    const val MOBILEAPP_LABEL_SEARCH_SAVE = "mobileapp_label_search_save"
    const val MOBILEAPP_LABEL_SEARCH_RECIPES = "mobileapp_label_search_recipes"
    const val MOBILEAPP_LABEL_SEARCH_AMONG_THE_RECIPES = "mobileapp_label_search_among_the_recipes"
    const val MOBILEAPP_LABEL_SEARCH_CAPTION_LABEL = "mobileapp_label_search_caption_label"
    const val MOBILEAPP_LABEL_SEARCH_TEXT_NO_RESULT = "mobileapp_label_search_text_no_result"
    const val MOBILEAPP_LABEL_SEARCH_CTA_BUTTON = "mobileapp_label_search_cta_button"
    /**
     * The search modal error has title, description and button.
     */
    const val MOBILEAPP_LABEL_SEARCH_MODAL_ERROR_TITLE = "mobileapp_label_search_modal_error_title"
    const val MOBILEAPP_LABEL_SEARCH_MODAL_ERROR_DESCRIPTION = "mobileapp_label_search_modal_error_description"
    const val MOBILEAPP_LABEL_SEARCH_MODAL_ERROR_BUTTON = "mobileapp_label_search_modal_error_button"

    /**
     * The registration screen titles are registration, card_registration and
     * credentials_registration.
     */
    const val MOBILEAPP_LABEL_SCREEN_TITLE_REGISTRATION = "mobileapp_label_screen_title_registration"
    const val MOBILEAPP_LABEL_SCREEN_TITLE_CARD_REGISTRATION = "mobileapp_label_screen_title_card_registration"
    const val MOBILEAPP_LABEL_SCREEN_TITLE_CREDENTIALS_REGISTRATION = "mobileapp_label_screen_title_credentials_registration"

    const val MOBILEAPP_LABEL_SCREEN_TITLE_OTHER = "mobileapp_label_screen_title_other"

    /**
     * reset_password_dialog and reset_password_success_dialog each have title and description.
     */
    const val MOBILEAPP_LABEL_RESET_PASSWORD_DIALOG_TITLE = "mobileapp_label_reset_password_dialog_title"
    const val MOBILEAPP_LABEL_RESET_PASSWORD_DIALOG_DESCRIPTION = "mobileapp_label_reset_password_dialog_description"
    const val MOBILEAPP_LABEL_RESET_PASSWORD_SUCCESS_DIALOG_TITLE = "mobileapp_label_reset_password_success_dialog_title"
    const val MOBILEAPP_LABEL_RESET_PASSWORD_SUCCESS_DIALOG_DESCRIPTION = "mobileapp_label_reset_password_success_dialog_description"

    //mechanic
    const val MOBILEAPP_LABEL_SEE_ALL_PRODUCT_IN_MECHANIC = "mobileapp_label_see_all_product_in_mechanic"

    //selezione
    const val MOBILEAPP_LABEL_SELECT_MONTH = "mobileapp_label_select_month"

    //self shopping
    const val MOBILEAPP_LABEL_SELF_SHOPPING = "mobileapp_label_self_shopping"
    /**
     * sending_invitation has a description partner.
     */
    const val MOBILEAPP_LABEL_SENDING_INVITATION = "mobileapp_label_sending_invitation"
    const val MOBILEAPP_LABEL_SENDING_INVITATION_DESCRIPTION =
        "mobileapp_label_sending_invitation_description"

    //servizi Bravetro
    const val MOBILEAPP_LABEL_SERVICES_MAIN_TITLE = "mobileapp_label_services_main_title"
    /**
     * services_bravetro_services has a description partner.
     */
    const val MOBILEAPP_LABEL_SERVICES_BRAVETRO_SERVICES = "mobileapp_label_services_bravetro_services"
    const val MOBILEAPP_LABEL_SERVICES_BRAVETRO_SERVICES_DESCRIPTION =
        "mobileapp_label_services_bravetro_services_description"

    //viaggia
    const val MOBILEAPP_LABEL_SERVICE_TRAVEL = "mobileapp_label_service_travel"
    /**
     * The travel keys use the singular "service", while the Bravetro services keys above use
     * "services". Both forms appear in this file, and SERVICE_NOT_ACTIVE further down uses the
     * singular too.
     */
    const val MOBILEAPP_LABEL_SERVICE_TRAVEL_DESCRIPTION =
        "mobileapp_label_service_travel_description"
    /**
     * service_travel_exit_link follows the singular service segment of the two travel keys above
     * it.
     */
    const val MOBILEAPP_LABEL_SERVICE_TRAVEL_EXIT_LINK = "mobileapp_label_service_travel_exit_link"

    /**
     * The value ends in hirin as written.
     */
    const val MOBILEAPP_LABEL_SHOW_US_YOUR_HIRIN = "mobileapp_label_show_us_your_hirin"
    const val MOBILEAPP_LABEL_SHOW_US_YOUR_MASTERPIECE_TITLE =
        "mobileapp_label_show_us_your_masterpiece_title"
    /**
     * spotlight_title has no partner.
     */
    const val MOBILEAPP_LABEL_SPOTLIGHT_TITLE = "mobileapp_label_spotlight_title"

    //dettaglio prodotto
    const val MOBILEAPP_LABEL_SIMILAR_PRODUCTS = "mobileapp_label_similar_products"
    /**
     * similar_products and suggested_recipes are the product detail keys.
     */
    const val MOBILEAPP_LABEL_SUGGESTED_RECIPES = "mobileapp_label_suggested_recipes"

    //Social Login Last Step
    const val MOBILEAPP_LABEL_SOCIAL_LOGIN_LAST_STEP_TITLE =
        "mobileapp_label_social_login_last_step_title"
    /**
     * The social login last step has title, description and receive_email keys.
     */
    const val MOBILEAPP_LABEL_SOCIAL_LOGIN_LAST_STEP_DESCRIPTION =
        "mobileapp_label_social_login_last_step_description"
    const val MOBILEAPP_LABEL_SOCIAL_LOGIN_LAST_STEP_RECEIVE_EMAIL =
        "mobileapp_label_social_login_last_step_receive_email"
    /**
     * show_your_fidelity_card has a description partner.
     */
    const val MOBILEAPP_LABEL_SHOW_YOUR_FIDELITY_CARD = "mobileapp_label_show_your_fidelity_card"
    const val MOBILEAPP_LABEL_SHOW_YOUR_FIDELITY_CARD_DESCRIPTION =
        "mobileapp_label_show_your_fidelity_card_description"

    //Spesa al volo
    const val MOBILEAPP_LABEL_SPESA_AL_VOLO_PIU_DESCRIPTION =
        "mobileapp_label_spesa_al_volo_più_description"
    /**
     * This value and the one above contain the character ù, more, which the name writes as PIU.
     * Kotlin sources are read as UTF-8 by default, and the label source must hold the same
     * character for a match.
     */
    const val MOBILEAPP_LABEL_SPESA_AL_VOLO_PIU_WALLET_DESCRIPTION =
        "mobileapp_label_spesa_al_volo_più_wallet_description"

    //Settings
    const val MOBILEAPP_LABEL_SETTINGS_DIGITAL_PREFERENCES =
        "mobileapp_label_settings_digital_preferences"

    //Settings Social Unpair
    const val MOBILEAPP_LABEL_SETTINGS_SOCIAL_UNPAIR_SECTION_TITLE =
        "mobileapp_label_settings_social_unpair_section_title"
    /**
     * The social unpair keys cover section title, confirm dialog title, Facebook and Google items,
     * and reset and success dialogs.
     */
    const val MOBILEAPP_LABEL_SETTINGS_SOCIAL_UNPAIR_CONFIRM_DIALOG_TITLE =
        "mobileapp_label_settings_social_unpair_confirm_dialog_title"
    const val MOBILEAPP_LABEL_SETTINGS_SOCIAL_UNPAIR_FACEBOOK_ITEM =
        "mobileapp_label_settings_social_unpair_facebook_item"
    const val MOBILEAPP_LABEL_SETTINGS_SOCIAL_UNPAIR_GOOGLE_ITEM =
        "mobileapp_label_settings_social_unpair_google_item"
    const val MOBILEAPP_LABEL_SETTINGS_SOCIAL_UNPAIR_RESET_DIALOG_TITLE =
        "mobileapp_label_settings_social_unpair_reset_dialog_title"
    const val MOBILEAPP_LABEL_SETTINGS_SOCIAL_UNPAIR_RESET_DIALOG_DESCRIPTION =
        "mobileapp_label_settings_social_unpair_reset_dialog_description"
    const val MOBILEAPP_LABEL_SETTINGS_SOCIAL_UNPAIR_SUCCESS_DIALOG_TITLE =
        "mobileapp_label_settings_social_unpair_success_dialog_title"
    const val MOBILEAPP_LABEL_SETTINGS_SOCIAL_UNPAIR_SUCCESS_DIALOG_DESCRIPTION =
        "mobileapp_label_settings_social_unpair_success_dialog_description"

    //start registration
    const val MOBILEAPP_LABEL_START_REGISTRATION_GOT_A_CARD =
        "mobileapp_label_start_registration_got_a_card"
    /**
     * start_registration has title, description, first_text and sign_up_button, plus got_a_card.
     */
    const val MOBILEAPP_LABEL_START_REGISTRATION_TITLE = "mobileapp_label_start_registration_title"
    const val MOBILEAPP_LABEL_START_REGISTRATION_DESCRIPTION =
        "mobileapp_label_start_registration_description"
    const val MOBILEAPP_LABEL_START_REGISTRATION_FIRST_TEXT =
        "mobileapp_label_start_registration_first_text"
    const val MOBILEAPP_LABEL_START_REGISTRATION_SIGN_UP_BUTTON =
        "mobileapp_label_start_registration_sign_up_button"

    // STORE-RELATED LABELS

    const val MOBILEAPP_LABEL_STORE_SERVICE_CORIPET = "mobileapp_label_store_service_coripet"

    //digit ticketing
    const val MOBILEAPP_LABEL_STORE_SERVICE_DIGITAL_TICKETING =
        "mobileapp_label_store_service_digital_ticketing"

    //dettaglio
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO = "mobileapp_label_store_detail_info"
    /**
     * The store detail books booking has title and description.
     */
    const val MOBILEAPP_LABEL_STORE_DETAIL_BOOKS_BOOKING_TITLE =
        "mobileapp_label_store_detail_books_booking_title"
    const val MOBILEAPP_LABEL_STORE_DETAIL_BOOKS_BOOKING_DESCRIPTION =
        "mobileapp_label_store_detail_books_booking_description"
    /**
     * store_detail_offers differs from MOBILEAPP_BUTTON_STORE_DETAIL_OFFERS_CHANGE_STORE.
     */
    const val MOBILEAPP_LABEL_STORE_DETAIL_OFFERS = "mobileapp_label_store_detail_offers"
    const val MOBILEAPP_LABEL_STORE_DETAIL_ONLINE_SHOPPING =
        "mobileapp_label_store_detail_online_shopping"
    const val MOBILEAPP_LABEL_STORE_DETAIL_DIGITAL_TICKETING_DESCRIPTION =
        "mobileapp_label_store_detail_digital_ticketing_description"
    const val MOBILEAPP_LABEL_STORE_DETAIL_RECEIVE_SHOPPING =
        "mobileapp_label_store_detail_receive_shopping"
    /**
     * now_opened and now_closed differ only in the last word.
     */
    const val MOBILEAPP_LABEL_STORE_DETAIL_NOW_OPENED = "mobileapp_label_store_detail_now_opened"
    const val MOBILEAPP_LABEL_STORE_DETAIL_NOW_CLOSED = "mobileapp_label_store_detail_now_closed"
    /**
     * step and single_time sit among the store detail keys without a store segment.
     */
    const val MOBILEAPP_LABEL_STEP = "mobileapp_label_step"
    const val MOBILEAPP_LABEL_SINGLE_TIME = "mobileapp_label_single_time"
    /**
     * see_all and see_less are the two store detail expand keys.
     */
    const val MOBILEAPP_LABEL_STORE_DETAIL_SEE_ALL = "mobileapp_label_store_detail_see_all"
    const val MOBILEAPP_LABEL_STORE_DETAIL_SEE_LESS = "mobileapp_label_store_detail_see_less"
    const val MOBILEAPP_LABEL_STORE_DETAIL_OFFERS_THERE_IS_MORE =
        "mobileapp_label_store_detail_offers_there_is_more"
    /**
     * extraordinary_days has title and warning.
     */
    const val MOBILEAPP_LABEL_STORE_DETAIL_EXTRAORDINARY_DAYS_TITLE =
        "mobileapp_label_store_detail_extraordinary_days_title"
    const val MOBILEAPP_LABEL_STORE_DETAIL_EXTRAORDINARY_DAYS_WARNING =
        "mobileapp_label_store_detail_extraordinary_days_warning"
    /**
     * The optician keys are banner_title, description, banner_explore and text_over_button.
     */
    const val MOBILEAPP_LABEL_STORE_DETAIL_OPTICIAN_BANNER_TITLE =
        "mobileapp_label_store_detail_optician_banner_title"
    const val MOBILEAPP_LABEL_STORE_DETAIL_OPTICIAN_DESCRIPTION =
        "mobileapp_label_store_detail_optician_description"
    const val MOBILEAPP_LABEL_STORE_DETAIL_OPTICIAN_BANNER_EXPLORE =
        "mobileapp_label_store_detail_optician_banner_explore"
    /**
     * The parapharmacy keys are description, leaflet_short_description and text_over_button.
     */
    const val MOBILEAPP_LABEL_STORE_DETAIL_PARAPHARMACY_DESCRIPTION =
        "mobileapp_label_store_detail_parapharmacy_description"
    const val MOBILEAPP_LABEL_STORE_DETAIL_PARAPHARMACY_LEAFLET_SHORT_DESCRIPTION =
        "mobileapp_label_store_detail_parapharmacy_leaflet_short_description"
    const val MOBILEAPP_LABEL_STORE_DETAIL_OPTICIAN_TEXT_OVER_BUTTON = "mobileapp_label_store_detail_optician_text_over_button"
    const val MOBILEAPP_LABEL_STORE_DETAIL_PARAPHARMACY_TEXT_OVER_BUTTON = "mobileapp_label_store_detail_parapharmacy_text_over_button"

    /**
     * store_bravetro_near_you has title and description.
     */
    const val MOBILEAPP_LABEL_STORE_BRAVETRO_NEAR_YOU_TITLE =
        "mobileapp_label_store_bravetro_near_you_title"
    const val MOBILEAPP_LABEL_STORE_BRAVETRO_NEAR_YOU_DESCRIPTION =
        "mobileapp_label_store_bravetro_near_you_description"

    const val MOBILEAPP_LABEL_STORE_DETAIL_DEPARTMENT_SPECIALIZED_SEARCH_STORE_BUTTON = "mobileapp_label_store_detail_department_specialized_search_store_button"

    /**
     * The contact keys under info_tab are phone, fax, email and facebook.
     */
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_TAB_CONTACT_PHONE = "mobileapp_label_store_detail_info_tab_contact_phone"
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_TAB_CONTACT_FAX = "mobileapp_label_store_detail_info_tab_contact_fax"
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_TAB_CONTACT_EMAIL = "mobileapp_label_store_detail_info_tab_contact_email"
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_TAB_CONTACT_FACEBOOK = "mobileapp_label_store_detail_info_tab_contact_facebook"
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_TAB_SCHEDULES_TITLE =
        "mobileapp_label_store_detail_info_tab_schedules_title"
    /**
     * store_detail_services_tab_title has the detail segment, and the two store_services_tab keys
     * below do not.
     */
    const val MOBILEAPP_LABEL_STORE_DETAIL_SERVICES_TAB_TITLE =
        "mobileapp_label_store_detail_services_tab_title"
    const val MOBILEAPP_LABEL_STORE_SERVICES_TAB_SERVICES_IN_EVIDENCE_TITLE = "mobileapp_label_store_services_tab_services_in_evidence_title"
    const val MOBILEAPP_LABEL_STORE_SERVICES_TAB_SPECIALIZED_DEPARTMENTS_TITLE = "mobileapp_label_store_services_tab_specialized_departments_title"

    /**
     * fuels_only_self_note and fuels_mixed_note are two notes under store_detail_info_.
     */
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_FUELS_ONLY_SELF_NOTE =
        "mobileapp_label_store_detail_info_fuels_only_self_note"
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_FUELS_MIXED_NOTE =
        "mobileapp_label_store_detail_info_fuels_mixed_note"

    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_DAILY_SCHEDULE_TITLE =
        "mobileapp_label_store_detail_info_daily_schedule_title"
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_FUEL_PRICES =
        "mobileapp_label_store_detail_info_fuel_prices"
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_CONTACTS_TITLE =
        "mobileapp_label_store_detail_info_contacts_title"
    /**
     * MOBILEAPP_STORE_DETAIL_INFO_NEARBY_TITLE near the end of the object holds this same value,
     * so both constants read one entry.
     */
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_NEARBY_TITLE =
        "mobileapp_label_store_detail_info_nearby_title"
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_DEPARTMENTS =
        "mobileapp_label_store_detail_info_departments"
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_SERVICES =
        "mobileapp_label_store_detail_info_services"
    /**
     * MOBILEAPP_STORE_DETAIL_INFO_FUEL_PRICES_LITER_LABEL holds this same value, so a change to
     * one string without the other splits them onto two entries.
     */
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_FUEL_PRICES_LITER_LABEL =
        "mobileapp_label_store_detail_info_fuel_prices_liter_label"
    /**
     * MOBILEAPP_STORE_DETAIL_INFO_FUEL_PRICES_TITLE near the end holds this same value.
     */
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_FUEL_PRICES_TITLE =
        "mobileapp_label_store_detail_info_fuel_prices_title"

    /**
     * sharing links
     */
    const val MOBILEAPP_LABEL_SHARE_LINK_TEXT = "mobileapp_label_share_link_text"

    /**
     * social sharing
     */
    const val MOBILEAPP_LABEL_SOCIAL_SHARING_MESSAGE = "mobileapp_label_social_sharing_message"
    /**
     * social_sharing_dialog_title goes with the message key on the line above by segment.
     */
    const val MOBILEAPP_LABEL_SOCIAL_SHARING_DIALOG_TITLE =
        "mobileapp_label_social_sharing_dialog_title"

    /**
     * mobileapp_label_sustainability_coripet_section*
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CORIPET_SECTION_TITLE_LABEL =
        "mobileapp_label_sustainability_coripet_section_title_label"
    /**
     * The coripet sustainability keys have title and description in plain, light and bimodal
     * forms, plus error and card keys.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CORIPET_LIGHT_SECTION_TITLE_LABEL =
        "mobileapp_label_sustainability_coripet_light_section_title_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CORIPET_SECTION_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_coripet_section_description_label"
    /**
     * Both name and value have a double underscore before light, and the value must keep both
     * underscores.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CORIPET__LIGHT_SECTION_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_coripet__light_section_description_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CORIPET_BIMODAL_SECTION_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_coripet_bimodal_section_description_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CORIPET_SECTION_ERROR_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_coripet_section_error_description_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CORIPET_SECTION_CARD_TITLE_LABEL =
        "mobileapp_label_sustainability_coripet_section_card_title_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CORIPET_SECTION_CARD_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_coripet_section_card_description_label"

    /**
     * share_dynamic_link has title and description. share_link_text above is a separate key.
     */
    const val MOBILEAPP_LABEL_SHARE_DYNAMIC_LINK_TITLE =
        "mobileapp_label_share_dynamic_link_title"
    const val MOBILEAPP_LABEL_SHARE_DYNAMIC_LINK_DESCRIPTION =
        "mobileapp_label_share_dynamic_link_description"

    /**
     * service_not_active_label and its error description sit under the singular service segment.
     */
    const val MOBILEAPP_LABEL_SERVICE_NOT_ACTIVE_LABEL =
        "mobileapp_label_service_not_active_label"
    const val MOBILEAPP_LABEL_SERVICE_NOT_ACTIVE_ERROR_DESCRIPTION_LABEL =
        "mobileapp_label_service_not_active_error_description_label"

    /**
     * store_locator_filter_title and empty_list_result use store_locator with an underscore.
     */
    const val MOBILEAPP_LABEL_STORE_LOCATOR_FILTER_TITLE =
        "mobileapp_label_store_locator_filter_title"
    const val MOBILEAPP_LABEL_STORE_LOCATOR_EMPTY_LIST_RESULT =
        "mobileapp_label_store_locator_empty_list_result"

    /**
     * The store locator snackbars are no_results and prefiltered.
     */
    const val MOBILEAPP_LABEL_STORE_LOCATOR_SNACKBAR_NO_RESULTS =
        "mobileapp_label_store_locator_snackbar_no_results"
    const val MOBILEAPP_LABEL_STORE_LOCATOR_SNACKBAR_PREFILTERED =
        "mobileapp_label_store_locator_snackbar_prefiltered"
    
    /**
     * SHORT COLLECTION
     */
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_INFO_TITLE_LABEL =
        "mobileapp_label_short_collection_landing_card_info_title_label"
    /**
     * The short collection card info keys have title, footer, description and scan_qr_button, plus
     * guest title, description, footer and a login button.
     */
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_INFO_FOOTER_LABEL =
        "mobileapp_label_short_collection_landing_card_info_footer_label"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_INFO_DESCRIPTION_LABEL =
        "mobileapp_label_short_collection_landing_card_info_description_label"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_INFO_SCAN_QR_BUTTON =
        "mobileapp_label_short_collection_landing_card_info_scan_qr_button"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_INFO_GUEST_TITLE_LABEL =
        "mobileapp_label_short_collection_landing_card_info_guest_title_label"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_INFO_GUEST_DESCRIPTION_LABEL =
        "mobileapp_label_short_collection_landing_card_info_guest_description_label"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_INFO_GUEST_FOOTER_LABEL =
        "mobileapp_label_short_collection_landing_card_info_guest_footer_label"
    /**
     * The value ends sigin_button as written.
     */
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_INFO_GUEST_LOGIN_SIGIN_BUTTON =
        "mobileapp_label_short_collection_landing_card_info_guest_login_sigin_button"

    /**
     * green_daisies has title, description and show_all_button.
     */
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_GREEN_DAISIES_INFO_TITLE_LABEL =
        "mobileapp_label_short_collection_landing_card_green_daisies_info_title_label"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_GREEN_DAISIES_INFO_DESCRIPTION_LABEL =
        "mobileapp_label_short_collection_landing_card_green_daisies_info_description_label"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_GREEN_DAISIES_INFO_SHOW_ALL_BUTTON =
        "mobileapp_label_short_collection_landing_card_green_daisies_info_show_all_button"

    /**
     * The short collection header card has title and button keys in plain and guest forms.
     */
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_HEADER_CARD_TITLE_LABEL =
        "mobileapp_label_short_collection_landing_header_card_title_label"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_HEADER_CARD_BUTTON =
        "mobileapp_label_short_collection_landing_header_card_button"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_HEADER_CARD_GUEST_TITLE_LABEL =
        "mobileapp_label_short_collection_landing_header_card_guest_title_label"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_HEADER_CARD_GUEST_BUTTON =
        "mobileapp_label_short_collection_landing_header_card_guest_button"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_TITLE_LABEL =
        "mobileapp_label_short_collection_landing_title_label"

    /**
     * The short collection legal informative has title and description.
     */
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LEGAL_INFORMATIVE_TITLE =
        "mobileapp_label_short_collection_legal_informative_title"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LEGAL_INFORMATIVE_DESCRIPTION =
        "mobileapp_label_short_collection_legal_informative_description"

    /**
     * sms_contact_point is one of the per-channel contact point keys.
     */
    const val MOBILEAPP_LABEL_SMS_CONTACT_POINT =
        "mobileapp_label_sms_contact_point"

    // sustainability credits community
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CREDITS_COMMUNITY_DESCRIPTION1_INITIAL =
        "mobileapp_label_sustainability_credits_community_description1_initial"
    /**
     * The community credit descriptions vary by number, 1 or 2, and by state, initial,
     * small_goal_reached or big_goal_reached. The description2 small-goal key sits further down
     * among the sustainability keys.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CREDITS_COMMUNITY_DESCRIPTION1_SMALL_GOAL_REACHED =
        "mobileapp_label_sustainability_credits_community_description1_small_goal_reached"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CREDITS_COMMUNITY_DESCRIPTION1_BIG_GOAL_REACHED =
        "mobileapp_label_sustainability_credits_community_description1_big_goal_reached"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CREDITS_COMMUNITY_DESCRIPTION2_INITIAL =
        "mobileapp_label_sustainability_credits_community_description2_initial"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CREDITS_COMMUNITY_DESCRIPTION2_BIG_GOAL_REACHED =
        "mobileapp_label_sustainability_credits_community_description2_big_goal_reached"
    /**
     * bottom_label_initial and bottom_label differ by the initial suffix.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CREDITS_COMMUNITY_BOTTOM_LABEL_INITIAL =
        "mobileapp_label_sustainability_credits_community_bottom_label_initial"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CREDITS_COMMUNITY_BOTTOM_LABEL =
        "mobileapp_label_sustainability_credits_community_bottom_label"

// Label keys for the sustainability and gamification sections.

    // SUSTAINABILITY
    const val MOBILEAPP_LABEL_SUSTAINABILITY_SECTION_LABEL =
        "mobileapp_label_sustainability_section_label"
    /**
     * The main sustainability section has section_label plus accordion title and description.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_MAIN_SECTION_ACCORDION_TITLE_LABEL =
        "mobileapp_label_sustainability_main_section_accordion_title_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_MAIN_SECTION_ACCORDION_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_main_section_accordion_description_label"
    /**
     * The sustainability info dialog has title and description.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_INFO_DIALOG_TITLE =
        "mobileapp_label_sustainability_info_dialog_title"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_INFO_DIALOG_DESCRIPTION =
        "mobileapp_label_sustainability_info_dialog_description"

    /**
     * The disposal section has title, description and card_description.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_DISPOSAL_SECTION_TITLE_LABEL =
        "mobileapp_label_sustainability_disposal_section_title_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_DISPOSAL_SECTION_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_disposal_section_description_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_DISPOSAL_SECTION_CARD_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_disposal_section_card_description_label"
    /**
     * The short collection section card has title and description under sustainability_.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_SHORT_COLLECTION_SECTION_CARD_TITLE_LABEL =
        "mobileapp_label_sustainability_short_collection_section_card_title_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_SHORT_COLLECTION_SECTION_CARD_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_short_collection_section_card_description_label"
    /**
     * The product recognition section has title, description and card_description.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_PRODUCT_RECOGNITION_SECTION_TITLE_LABEL =
        "mobileapp_label_sustainability_product_recognition_section_title_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_PRODUCT_RECOGNITION_SECTION_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_product_recognition_section_description_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_PRODUCT_RECOGNITION_SECTION_CARD_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_product_recognition_section_card_description_label"
    /**
     * The sv_gamification section card keys list description before title, and the order does not
     * matter.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_SV_GAMIFICATION_SECTION_CARD_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_sv_gamification_section_card_description_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_SV_GAMIFICATION_SECTION_CARD_TITLE_LABEL =
        "mobileapp_label_sustainability_sv_gamification_section_card_title_label"
    /**
     * register_your_card has title and description.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_REGISTER_YOUR_CARD_TITLE_LABEL =
        "mobileapp_label_sustainability_register_your_card_title_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_REGISTER_YOUR_CARD_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_register_your_card_description_label"
    /**
     * The initiative keys are discover_cta and get_credits.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_INITIATIVE_DISCOVER_CTA =
        "mobileapp_label_sustainability_initiative_discover_cta"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_INITIATIVE_GET_CREDITS =
        "mobileapp_label_sustainability_initiative_get_credits"

    /**
     * tab_initiatives and tab_credits are the two sustainability tabs.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_TAB_INITIATIVES = "mobileapp_label_sustainability_tab_initiatives"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_TAB_CREDITS = "mobileapp_label_sustainability_tab_credits"
    /**
     * edition_show_more and edition_show_more_main differ by the main suffix.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_EDITION_SHOW_MORE =
        "mobileapp_label_sustainability_edition_show_more"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_EDITION_SHOW_MORE_MAIN =
        "mobileapp_label_sustainability_edition_show_more_main"

    /**
     * The credits tab keys cover description, final draw, community and collection credits, your
     * credits, big project, guest user texts and no-initiatives texts.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_TAB_CREDITS_DESCRIPTION =
        "mobileapp_label_sustainability_tab_credits_description"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_TAB_CREDITS_FINAL_DRAW_DESCRIPTION =
        "mobileapp_label_sustainability_tab_credits_final_draw_description"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_TAB_CREDITS_COMMUNITY_CREDITS =
        "mobileapp_label_sustainability_tab_credits_community_credits"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_TAB_CREDITS_COLLECTION_CREDITS =
        "mobileapp_label_sustainability_tab_credits_collection_credits"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_TAB_CREDITS_YOUR_CREDITS =
        "mobileapp_label_sustainability_tab_credits_your_credits"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_TAB_CREDITS_BIG_PROJECT =
        "mobileapp_label_sustainability_tab_credits_big_project"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_TAB_CREDITS_GUEST_USER_DESCRIPTION =
        "mobileapp_label_sustainability_tab_credits_guest_user_description"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_TAB_CREDITS_GUEST_USER_BUTTON =
        "mobileapp_label_sustainability_tab_credits_guest_user_button"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_TAB_CREDITS_NO_INITIATIVES_TITLE =
        "mobileapp_label_sustainability_tab_credits_no_initiatives_title"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_TAB_CREDITS_NO_INITIATIVES_DESCRIPTION =
        "mobileapp_label_sustainability_tab_credits_no_initiatives_description"
    /**
     * active_initiatives and incoming_initiatives differ only in the first word.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_SECTION_ACTIVE_INITIATIVES_LABEL =
        "mobileapp_label_sustainability_section_active_initiatives_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_SECTION_INCOMING_INITIATIVES_LABEL =
        "mobileapp_label_sustainability_section_incoming_initiatives_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_TITLE_CREDITS =
        "mobileapp_label_sustainability_title_credits"
    /**
     * gam23 is part of the key string, with the digits written as they stand.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_YOUR_GAME_CREDITS_GAM23 =
        "mobileapp_label_sustainability_your_game_credits_gam23"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CREDITS_COMMUNITY_TITLE =
        "mobileapp_label_sustainability_credits_community_title"
    /**
     * The second community description in the small-goal state, placed apart from the other
     * description2 keys.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CREDITS_COMMUNITY_DESCRIPTION2_SMALL_GOAL_REACHED =
        "mobileapp_label_sustainability_credits_community_description2_small_goal_reached"
    /**
     * show_teams_dialog_title goes with MOBILEAPP_BUTTON_SUSTAINABILITY_CREDITS_SHOW_TEAMS by
     * segment.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CREDITS_SHOW_TEAMS_DIALOG_TITLE =
        "mobileapp_label_sustainability_credits_show_teams_dialog_title"

    /**
     * The sv_gamification keys here have no spaces around the equals sign, which has no effect on
     * the values.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_CARD_PROFILE="mobileapp_label_sv_gamification_card_profile"
    /**
     * Personal ranking has title, position and points, and team ranking has a title only.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_CARD_PERSONAL_RANKING_TITLE="mobileapp_label_sv_gamification_card_personal_ranking_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_CARD_PERSONAL_RANKING_POSITION="mobileapp_label_sv_gamification_card_personal_ranking_position"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_CARD_PERSONAL_RANKING_POINTS="mobileapp_label_sv_gamification_card_personal_ranking_points"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_CARD_TEAM_RANKING_TITLE="mobileapp_label_sv_gamification_card_team_ranking_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_CARD_COUPON="mobileapp_label_sv_gamification_card_coupon"
    /**
     * The rewards keys cover coupons, community credits, see_all, edition, sustainability and
     * your_credits texts.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARDS_COUPONS_TITLE="mobileapp_label_sv_gamification_rewards_coupons_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARDS_SUSTAINABILITY_COMMUNITY_CREDITS="mobileapp_label_sv_gamification_rewards_sustainability_community_credits"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARDS_SEE_ALL="mobileapp_label_sv_gamification_rewards_see_all"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARDS_COUPONS_DESCRIPTION="mobileapp_label_sv_gamification_rewards_coupons_description"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARDS_EDITION_TITLE="mobileapp_label_sv_gamification_rewards_edition_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARDS_EDITION_CTA_LABEL="mobileapp_label_sv_gamification_rewards_edition_cta_label"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARDS_SUSTAINABILITY_TITLE="mobileapp_label_sv_gamification_rewards_sustainability_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARDS_EDITION_DESCRIPTION="mobileapp_label_sv_gamification_rewards_edition_description"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARDS_SUSTAINABILITY_DESCRIPTION="mobileapp_label_sv_gamification_rewards_sustainability_description"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARDS_SUSTAINABILITY_YOUR_CREDITS="mobileapp_label_sv_gamification_rewards_sustainability_your_credits"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_GAME_NAME="mobileapp_label_sv_gamification_game_name"
    /**
     * The help dialog has title, button_tutorial and description.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_DIALOG_HELP_TITLE="mobileapp_label_sv_gamification_dialog_help_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_DIALOG_HELP_BUTTON_TUTORIAL="mobileapp_label_sv_gamification_dialog_help_button_tutorial"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_DIALOG_HELP_DESCRIPTION="mobileapp_label_sv_gamification_dialog_help_description"
    /**
     * birthday_dialog has title and description. unbirthday_dialog further down is a separate pair
     * that contains birthday inside it.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_BIRTHDAY_DIALOG_TITLE="mobileapp_label_sv_gamification_birthday_dialog_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_BIRTHDAY_DIALOG_DESCRIPTION="mobileapp_label_sv_gamification_birthday_dialog_description"
    /**
     * rules_info and rules_info_title differ by the title suffix.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_RULES_INFO="mobileapp_label_sv_gamification_rules_info"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_RULES_INFO_TITLE="mobileapp_label_sv_gamification_rules_info_title"
    /**
     * The rules paragraphs are numbered as words, first to fifth, each with a paragraph key and a
     * _title key.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_RULES_DESCRIPTION_FIRST_PARAGRAPH = "mobileapp_label_sv_gamification_rules_description_first_paragraph"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_RULES_DESCRIPTION_FIRST_PARAGRAPH_TITLE = "mobileapp_label_sv_gamification_rules_description_first_paragraph_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_RULES_DESCRIPTION_SECOND_PARAGRAPH = "mobileapp_label_sv_gamification_rules_description_second_paragraph"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_RULES_DESCRIPTION_SECOND_PARAGRAPH_TITLE = "mobileapp_label_sv_gamification_rules_description_second_paragraph_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_RULES_DESCRIPTION_THIRD_PARAGRAPH = "mobileapp_label_sv_gamification_rules_description_third_paragraph"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_RULES_DESCRIPTION_THIRD_PARAGRAPH_TITLE = "mobileapp_label_sv_gamification_rules_description_third_paragraph_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_RULES_DESCRIPTION_FOURTH_PARAGRAPH = "mobileapp_label_sv_gamification_rules_description_fourth_paragraph"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_RULES_DESCRIPTION_FOURTH_PARAGRAPH_TITLE = "mobileapp_label_sv_gamification_rules_description_fourth_paragraph_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_RULES_DESCRIPTION_FIFTH_PARAGRAPH = "mobileapp_label_sv_gamification_rules_description_fifth_paragraph"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_RULES_DESCRIPTION_FIFTH_PARAGRAPH_TITLE = "mobileapp_label_sv_gamification_rules_description_fifth_paragraph_title"
    /**
     * The reward keys are total and current_edition title and description,
     * points_to_green_daisies, current_edition_points and info_text.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARD_TOTAL_TITLE="mobileapp_label_sv_gamification_reward_total_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARD_TOTAL_DESCRIPTION="mobileapp_label_sv_gamification_reward_total_description"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARD_CURRENT_EDITION_TITLE="mobileapp_label_sv_gamification_reward_current_edition_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARD_CURRENT_EDITION_DESCRIPTION="mobileapp_label_sv_gamification_reward_current_edition_description"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARD_POINTS_TO_GREEN_DAISIES="mobileapp_label_sv_gamification_reward_points_to_green_daisies"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARD_CURRENT_EDITION_POINTS="mobileapp_label_sv_gamification_reward_current_edition_points"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARD_INFO_TEXT="mobileapp_label_sv_gamification_reward_info_text"
    /**
     * The gamification in-app messages are finishing_level, new_play, reminder_plays,
     * new_play_single and reminder_coupons.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_INAPPMESSAGE_FINISHING_LEVEL="mobileapp_label_sv_gamification_inappmessage_finishing_level"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_INAPPMESSAGE_NEW_PLAY="mobileapp_label_sv_gamification_inappmessage_new_play"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_INAPPMESSAGE_REMINDER_PLAYS="mobileapp_label_sv_gamification_inappmessage_reminder_plays"
    /**
     * new_play_single adds one segment to new_play.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_INAPPMESSAGE_NEW_PLAY_SINGLE = "mobileapp_label_sv_gamification_inappmessage_new_play_single"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_INAPPMESSAGE_REMINDER_COUPONS="mobileapp_label_sv_gamification_inappmessage_reminder_coupons"
    /**
     * The edition dialogs are is_expiring and completed, each with title and description.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_EDITION_IS_EXPIRING_DIALOG_TITLE="mobileapp_label_sv_gamification_edition_is_expiring_dialog_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_EDITION_IS_EXPIRING_DIALOG_DESCRIPTION="mobileapp_label_sv_gamification_edition_is_expiring_dialog_description"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_EDITION_COMPLETED_DIALOG_TITLE="mobileapp_label_sv_gamification_edition_completed_dialog_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_EDITION_COMPLETED_DIALOG_DESCRIPTION="mobileapp_label_sv_gamification_edition_completed_dialog_description"
    /**
     * first_edition_started is separate from second_or_third_edition_started further down.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_FIRST_EDITION_STARTED_DIALOG_TITLE="mobileapp_label_sv_gamification_first_edition_started_dialog_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_FIRST_EDITION_STARTED_DIALOG_DESCRIPTION="mobileapp_label_sv_gamification_first_edition_started_dialog_description"



    /**
     * The partner keys cover title, others, show_more texts, ecommerce URL CTA, our_partners,
     * discover and visit texts.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_PARTNER_TITLE = "mobileapp_label_sv_gamification_partner_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_PARTNER_OTHERS = "mobileapp_label_sv_gamification_partner_others"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_PARTNER_CELL_SHOW_MORE = "mobileapp_label_sv_gamification_partner_cell_show_more"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_PARTNER_CELL_PLACEHOLDER_SHOW_MORE = "mobileapp_label_sv_gamification_partner_cell_placeholder_show_more"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_PARTNER_ECOMMERCE_URL_CTA = "mobileapp_label_sv_gamification_partner_ecommerce_url_cta"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_PARTNER_OUR_PARTNERS = "mobileapp_label_sv_gamification_partner_our_partners"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_PARTNER_OUR_PARTNERS_TITLE = "mobileapp_label_sv_gamification_partner_our_partners_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_PARTNER_DISCOVER_MORE = "mobileapp_label_sv_gamification_partner_discover_more"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_PARTNER_DISCOVER_THE_PARTNER = "mobileapp_label_sv_gamification_partner_discover_the_partner"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_PARTNER_VISIT_THE_WEBSITE = "mobileapp_label_sv_gamification_partner_visit_the_website"


    /**
     * button_subscribe is a single gamification key.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_BUTTON_SUBSCRIBE =
        "mobileapp_label_sv_gamification_button_subscribe"

    /**
     * The ended screen keys cover title, earned, credits and coupons, continue_following, texts,
     * thanks, homepage button and bottom texts.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_ENDED_SCREEN_TITLE =
        "mobileapp_label_sv_gamification_ended_screen_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_ENDED_SCREEN_EARNED =
        "mobileapp_label_sv_gamification_ended_screen_earned"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_ENDED_CREDITS_EARNED =
        "mobileapp_label_sv_gamification_ended_credits_earned"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_ENDED_COUPONS_COLLECTED =
        "mobileapp_label_sv_gamification_ended_coupons_collected"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_ENDED_SCREEN_CONTINUE_FOLLOWING =
        "mobileapp_label_sv_gamification_ended_screen_continue_following"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_ENDED_FIRST_TEXT =
        "mobileapp_label_sv_gamification_ended_first_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_ENDED_SECOND_TEXT =
        "mobileapp_label_sv_gamification_ended_second_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_ENDED_SCREEN_THANKS =
        "mobileapp_label_sv_gamification_ended_screen_thanks"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_ENDED_BUTTON_HOMEPAGE =
        "mobileapp_label_sv_gamification_ended_button_homepage"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_ENDED_BOTTOM_FIRST_TEXT =
        "mobileapp_label_sv_gamification_ended_bottom_first_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_ENDED_BOTTOM_LINK =
        "mobileapp_label_sv_gamification_ended_bottom_link"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_ENDED_BOTTOM_SECOND_TEXT_SUBLINE =
        "mobileapp_label_sv_gamification_ended_bottom_second_text_subline"

    /**
     * whoweare is one word in the value.
     */
    const val MOBILEAPP_LABEL_WHOWEARE = "mobileapp_label_whoweare"

    /**
     * The termsandcond landing keys are main_title, content_title, content_note, button_label,
     * check_label and content_description.
     */
    const val MOBILEAPP_LABEL_TERMSANDCOND_LANDING_MAIN_TITLE = "mobileapp_label_termsandcond_landing_main_title"
    const val MOBILEAPP_LABEL_TERMSANDCOND_LANDING_CONTENT_TITLE = "mobileapp_label_termsandcond_landing_content_title"
    const val MOBILEAPP_LABEL_TERMSANDCOND_LANDING_CONTENT_NOTE = "mobileapp_label_termsandcond_landing_content_note"
    const val MOBILEAPP_LABEL_TERMSANDCOND_LANDING_BUTTON_LABEL = "mobileapp_label_termsandcond_landing_button_label"
    const val MOBILEAPP_LABEL_TERMSANDCOND_LANDING_CHECK_LABEL = "mobileapp_label_termsandcond_landing_check_label"
    const val MOBILEAPP_LABEL_TERMSANDCOND_LANDING_CONTENT_DESCRIPTION = "mobileapp_label_termsandcond_landing_content_description"
    /**
     * update_data and update_data_antecplus_alert share the update_data segment.
     */
    const val MOBILEAPP_LABEL_UPDATE_DATA = "mobileapp_label_update_data"
    const val MOBILEAPP_LABEL_UPDATE_DATA_ANTECPLUS_ALERT = "mobileapp_label_update_data_antecplus_alert"
    const val MOBILEAPP_LABEL_WHAT_IS_MASTERPASS_TITLE = "mobileapp_label_what_is_masterpass_title"
    const val MOBILEAPP_LABEL_WHAT_IS_MASTERPASS_DESCRIPTION = "mobileapp_label_what_is_masterpass_description"

    /**
     * used stands alone with no screen segment.
     */
    const val MOBILEAPP_LABEL_USED = "mobileapp_label_used"

    /**
     * x_label and item_for_kg are bare unit keys.
     */
    const val MOBILEAPP_LABEL_X_LABEL = "mobileapp_label_x_label"
    const val MOBILEAPP_LABEL_ITEM_FOR_KG = "mobileapp_label_item_for_kg"


    /**
     * your_pdv is separate from indicative_pdv_disclaimer below.
     */
    const val MOBILEAPP_LABEL_YOUR_PDV = "mobileapp_label_your_pdv"
    /**
     * The value spells nutrion exactly as the name does.
     */
    const val MOBILEAPP_LABEL_DELETE_NUTRION_DIARY_ALERT_DESCRIPTION = "mobileapp_label_delete_nutrion_diary_alert_description"


    /**
     * toolbar_choose_favorite_store has no partner.
     */
    const val MOBILEAPP_LABEL_TOOLBAR_CHOOSE_FAVORITE_STORE = "mobileapp_label_toolbar_choose_favorite_store"
    const val MOBILEAPP_LABEL_TIPS_FOR_THE_RECIPE_TITLE = "mobileapp_label_tips_for_the_recipe_title"
    const val MOBILEAPP_LABEL_INDICATIVE_PDV_DISCLAIMER = "mobileapp_label_indicative_pdv_disclaimer"
    /**
     * something_went_wrong is a generic error key with no screen segment.
     */
    const val MOBILEAPP_LABEL_SOMETHING_WENT_WRONG = "mobileapp_label_something_went_wrong"
    /**
     * load_more_articles differs from the load_others keys.
     */
    const val MOBILEAPP_LABEL_LOAD_MORE_ARTICLES = "mobileapp_label_load_more_articles"

    //Gamification
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TITLE = "mobileapp_label_sv_gamification_title"
    /**
     * The gamification title and team info keys open this block, and winner_team_is is a separate
     * key.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TEAM_INFO_TITLE = "mobileapp_label_sv_gamification_team_info_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TEAM_INFO_TEXT = "mobileapp_label_sv_gamification_team_info_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_WINNER_TEAM_IS = "mobileapp_label_sv_gamification_winner_team_is"
    /**
     * The rewards tab has a title and first and second texts in plain, light and guest forms.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_REWARDS_TITLE = "mobileapp_label_sv_gamification_tab_rewards_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_REWARDS_FIRST_TEXT = "mobileapp_label_sv_gamification_tab_rewards_first_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_REWARDS_SECOND_TEXT = "mobileapp_label_sv_gamification_tab_rewards_second_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_REWARDS_LIGHT_FIRST_TEXT = "mobileapp_label_sv_gamification_tab_rewards_light_first_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_REWARDS_LIGHT_SECOND_TEXT = "mobileapp_label_sv_gamification_tab_rewards_light_second_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_REWARDS_GUEST_FIRST_TEXT = "mobileapp_label_sv_gamification_tab_rewards_guest_first_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_REWARDS_GUEST_SECOND_TEXT = "mobileapp_label_sv_gamification_tab_rewards_guest_second_text"
    /**
     * tab_rules_title and tab_games_terms_flag_text are single keys. games is plural in the flag
     * key and game is singular in the tab_game keys.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_RULES_TITLE = "mobileapp_label_sv_gamification_tab_rules_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAMES_TERMS_FLAG_TEXT = "mobileapp_label_sv_gamification_tab_games_terms_flag_text"
    /**
     * The game tab has first and second texts in plain, light and guest forms, plus
     * light_button_card and guest_button_login.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_FIRST_TEXT = "mobileapp_label_sv_gamification_tab_game_first_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_SECOND_TEXT = "mobileapp_label_sv_gamification_tab_game_second_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_LIGHT_BUTTON_CARD = "mobileapp_label_sv_gamification_tab_game_light_button_card"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_LIGHT_FIRST_TEXT = "mobileapp_label_sv_gamification_tab_game_light_first_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_LIGHT_SECOND_TEXT = "mobileapp_label_sv_gamification_tab_game_light_second_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_GUEST_FIRST_TEXT = "mobileapp_label_sv_gamification_tab_game_guest_first_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_GUEST_SECOND_TEXT = "mobileapp_label_sv_gamification_tab_game_guest_second_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_GUEST_BUTTON_LOGIN = "mobileapp_label_sv_gamification_tab_game_guest_button_login"
    /**
     * plays_description, plays_available and no_plays_left are three play-count keys.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_PLAYS_DESCRIPTION = "mobileapp_label_sv_gamification_tab_game_plays_description"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_PLAYS_AVAILABLE = "mobileapp_label_sv_gamification_tab_game_plays_available"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_NO_PLAYS_LEFT = "mobileapp_label_sv_gamification_tab_game_no_plays_left"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_POSITION_DESCRIPTION = "mobileapp_label_sv_gamification_tab_game_position_description"
    /**
     * position_description, position and level are three tab_game keys.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_POSITION = "mobileapp_label_sv_gamification_tab_game_position"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_LEVEL = "mobileapp_label_sv_gamification_tab_game_level"
    /**
     * button_play and button_play_zero_plays differ by the zero_plays suffix.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_BUTTON_PLAY = "mobileapp_label_sv_gamification_tab_game_button_play"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_BUTTON_PLAY_ZERO_PLAYS = "mobileapp_label_sv_gamification_tab_game_button_play_zero_plays"
    /**
     * first_edition_ended has first_text, second_text and button_play.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_FIRST_EDITION_ENDED_FIRST_TEXT = "mobileapp_label_sv_gamification_tab_game_first_edition_ended_first_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_FIRST_EDITION_ENDED_SECOND_TEXT = "mobileapp_label_sv_gamification_tab_game_first_edition_ended_second_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_FIRST_EDITION_ENDED_BUTTON_PLAY = "mobileapp_label_sv_gamification_tab_game_first_edition_ended_button_play"
    /**
     * The timer keys are description, days, hours and minutes.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_TIMER_DESCRIPTION = "mobileapp_label_sv_gamification_tab_game_timer_description"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_TIMER_DAYS = "mobileapp_label_sv_gamification_tab_game_timer_days"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_TIMER_HOURS = "mobileapp_label_sv_gamification_tab_game_timer_hours"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_TIMER_MINUTES = "mobileapp_label_sv_gamification_tab_game_timer_minutes"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_TITLE = "mobileapp_label_sv_gamification_tab_game_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_FOOTER_NOTE = "mobileapp_label_sv_gamification_footer_note"
    /**
     * name_duplicated is a single gamification key.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_NAME_DUPLICATED = "mobileapp_label_sv_gamification_name_duplicated"

    //GAMIFICATION DIALOG
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_SUSTAINABILITY_DAY_DIALOG_TITLE = "mobileapp_label_sv_gamification_sustainability_day_dialog_title"
    /**
     * The gamification dialogs are sustainability_day, unbirthday and
     * second_or_third_edition_started, each with title and description.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_SUSTAINABILITY_DAY_DIALOG_DESCRIPTION = "mobileapp_label_sv_gamification_sustainability_day_dialog_description"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_UNBIRTHDAY_DIALOG_TITLE = "mobileapp_label_sv_gamification_unbirthday_dialog_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_UNBIRTHDAY_DIALOG_DESCRIPTION = "mobileapp_label_sv_gamification_unbirthday_dialog_description"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_SECOND_OR_THIRD_EDITION_STARTED_DIALOG_TITLE = "mobileapp_label_sv_gamification_second_or_third_edition_started_dialog_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_SECOND_OR_THIRD_EDITION_STARTED_DIALOG_DESCRIPTION = "mobileapp_label_sv_gamification_second_or_third_edition_started_dialog_description"

    //TERMS AND CONDITIONS
    const val MOBILEAPP_LABEL_TERMS_AND_CONDITIONS_BOTTOM_TEXT_LIGHT_CARD = "mobileapp_label_terms_and_conditions_bottom_text_light_card"
    /**
     * terms_and_conditions here keeps and, while the block below writes terms_conditions without
     * it. The two families do not overlap.
     */
    const val MOBILEAPP_LABEL_TERMS_AND_CONDITIONS_BOTTOM_TEXT_LIGHT = "mobileapp_label_terms_and_conditions_bottom_text_light"
    const val MOBILEAPP_LABEL_TERMS_AND_CONDITIONS_REGISTRATION_TITLE = "mobileapp_label_terms_and_conditions_registration_title"

    //TERMS & CONDITIONS
    const val MOBILEAPP_LABEL_TERMS_CONDITIONS_GCC_TITLE = "mobileapp_label_terms_conditions_gcc_title"
    /**
     * The terms_conditions titles are gcc, light, light_card_request, card_association and a plain
     * title.
     */
    const val MOBILEAPP_LABEL_TERMS_CONDITIONS_LIGHT_TITLE = "mobileapp_label_terms_conditions_light_title"
    const val MOBILEAPP_LABEL_TERMS_CONDITIONS_LIGHT_CARD_REQUEST_TITLE = "mobileapp_label_terms_conditions_light_card_request_title"
    const val MOBILEAPP_LABEL_TERMS_CONDITIONS_CARD_ASSOCIATION_TITLE = "mobileapp_label_terms_conditions_card_association_title"
    const val MOBILEAPP_LABEL_TERMS_CONDITIONS_TITLE = "mobileapp_label_terms_conditions_title"
    /**
     * loyalty_balance, ecoupons and timeout_alert_description sit under the terms comment but
     * carry no terms segment.
     */
    const val MOBILEAPP_LABEL_LOYALTY_BALANCE = "mobileapp_label_loyalty_balance"
    const val MOBILEAPP_LABEL_ECOUPONS = "mobileapp_label_ecoupons"
    const val MOBILEAPP_LABEL_TIMEOUT_ALERT_DESCRIPTION = "mobileapp_label_timeout_alert_description"

    //YOUR CARD
    const val MOBILEAPP_LABEL_YOURCARD_CARD_INSIEME = "mobileapp_label_yourcard_card_insieme"
    /**
     * yourcard is one word here, unlike your_card in the your cards keys below.
     */
    const val MOBILEAPP_LABEL_YOURCARD_CARD_INSIEME_PIU = "mobileapp_label_yourcard_card_insieme_piu"


    /**
     * web_view_error has title and description, written web_view with an underscore.
     */
    const val MOBILEAPP_LABEL_WEB_VIEW_ERROR_TITLE = "mobileapp_label_web_view_error_title"
    const val MOBILEAPP_LABEL_WEB_VIEW_ERROR_DESCRIPTION = "mobileapp_label_web_view_error_description"

    const val MOBILEAPP_LABEL_WHY_USE_MASTERPASS = "mobileapp_label_why_use_masterpass"

    /**
     * your_recipes_order_manual has title and description.
     * MOBILEAPP_BUTTON_YOUR_RECIPES_ORDER_MANUAL_UNDO is the button key.
     */
    const val MOBILEAPP_LABEL_YOUR_RECIPES_ORDER_MANUAL_TITLE = "mobileapp_label_your_recipes_order_manual_title"
    const val MOBILEAPP_LABEL_YOUR_RECIPES_ORDER_MANUAL_DESCRIPTION = "mobileapp_label_your_recipes_order_manual_description"

    //Widgets
    const val MOBILEAPP_LABEL_WIDGET_ECOMMERCE_GO_TO_WEBSITE = "mobileapp_label_widget_ecommerce_go_to_website"

    //Travel
    const val MOBILEAPP_LABEL_TRAVEL_SECTION_TITLE = "mobileapp_label_travel_section_title"
    /**
     * The travel section title and profile tab title are separate keys.
     */
    const val MOBILEAPP_LABEL_TRAVEL_PROFILE_TAB_TITLE = "mobileapp_label_travel_profile_tab_title"

    /**
     * The travel favorites keys are text, button, empty first and second texts, num_days, one_day
     * and promo_fidelity.
     */
    const val MOBILEAPP_LABEL_TRAVEL_FAVORITES = "mobileapp_label_travel_favorites"
    const val MOBILEAPP_LABEL_TRAVEL_FAVORITES_TEXT = "mobileapp_label_travel_favorites_text"
    const val MOBILEAPP_LABEL_TRAVEL_FAVORITES_BUTTON = "mobileapp_label_travel_favorites_button"
    const val MOBILEAPP_LABEL_TRAVEL_FAVORITES_EMPTY_FIRST_TEXT = "mobileapp_label_travel_favorites_empty_first_text"
    const val MOBILEAPP_LABEL_TRAVEL_FAVORITES_EMPTY_SECOND_TEXT = "mobileapp_label_travel_favorites_empty_second_text"
    /**
     * num_days and one_day on the next line are separate keys. The number itself is not part of
     * either.
     */
    const val MOBILEAPP_LABEL_TRAVEL_FAVORITES_NUM_DAYS = "mobileapp_label_travel_favorites_num_days"
    const val MOBILEAPP_LABEL_TRAVEL_FAVORITES_ONE_DAY = "mobileapp_label_travel_favorites_one_day"
    const val MOBILEAPP_LABEL_TRAVEL_FAVORITES_PROMO_FIDELITY = "mobileapp_label_travel_favorites_promo_fidelity"

    /**
     * The travel bookings keys are text, button and empty first and second texts.
     */
    const val MOBILEAPP_LABEL_TRAVEL_BOOKINGS = "mobileapp_label_travel_bookings"
    const val MOBILEAPP_LABEL_TRAVEL_BOOKINGS_TEXT = "mobileapp_label_travel_bookings_text"
    const val MOBILEAPP_LABEL_TRAVEL_BOOKINGS_BUTTON = "mobileapp_label_travel_bookings_button"
    const val MOBILEAPP_LABEL_TRAVEL_BOOKINGS_EMPTY_FIRST_TEXT = "mobileapp_label_travel_bookings_empty_first_text"
    const val MOBILEAPP_LABEL_TRAVEL_BOOKINGS_EMPTY_SECOND_TEXT = "mobileapp_label_travel_bookings_empty_second_text"

    /**
     * widget_travel_go_to_website matches MOBILEAPP_LABEL_WIDGET_ECOMMERCE_GO_TO_WEBSITE by tail,
     * with travel in place of ecommerce.
     */
    const val MOBILEAPP_LABEL_WIDGET_TRAVEL_GO_TO_WEBSITE = "mobileapp_label_widget_travel_go_to_website"

    //Units of measure
    const val MOBILEAPP_LABEL_UNIT_OF_MEASURE_GRAM = "mobileapp_label_unit_of_measure_gram"
    /**
     * The units come in singular and plural pairs for gram and spoon. Liters, milliliters,
     * centilitres and hectograms are plural only, and each is a separate key.
     */
    const val MOBILEAPP_LABEL_UNIT_OF_MEASURE_GRAMS = "mobileapp_label_unit_of_measure_grams"
    const val MOBILEAPP_LABEL_UNIT_OF_MEASURE_SPOON = "mobileapp_label_unit_of_measure_spoon"
    const val MOBILEAPP_LABEL_UNIT_OF_MEASURE_SPOONS = "mobileapp_label_unit_of_measure_spoons"
    const val MOBILEAPP_LABEL_UNIT_OF_MEASURE_LITERS = "mobileapp_label_unit_of_measure_liters"
    const val MOBILEAPP_LABEL_UNIT_OF_MEASURE_MILLILITERS = "mobileapp_label_unit_of_measure_milliliters"
    const val MOBILEAPP_LABEL_UNIT_OF_MEASURE_CENTILITRES = "mobileapp_label_unit_of_measure_centilitres"
    const val MOBILEAPP_LABEL_UNIT_OF_MEASURE_HECTOGRAMS = "mobileapp_label_unit_of_measure_hectograms"
    /**
     * qb is kept as written in the value.
     */
    const val MOBILEAPP_LABEL_UNIT_OF_MEASURE_QB = "mobileapp_label_unit_of_measure_qb"
    /**
     * to is a bare key, counterpart by name to MOBILEAPP_LABEL_FROM.
     */
    const val MOBILEAPP_LABEL_TO = "mobileapp_label_to"

    //Widgets
    const val MOBILEAPP_LABEL_WIDGET_TITLE_ECOMMERCE = "mobileapp_label_widget_title_ecommerce"
    /**
     * The widget keys cover ecommerce and travel titles, suggest_me, favorites, bookings, cart,
     * orders, promotions and support.
     */
    const val MOBILEAPP_LABEL_WIDGET_SUGGEST_ME = "mobileapp_label_widget_suggest_me"
    const val MOBILEAPP_LABEL_WIDGET_TITLE_TRAVEL = "mobileapp_label_widget_title_travel"
    const val MOBILEAPP_LABEL_WIDGET_TRAVEL_FAVORITES = "mobileapp_label_widget_travel_favorites"
    const val MOBILEAPP_LABEL_WIDGET_BOOKINGS = "mobileapp_label_widget_bookings"
    const val MOBILEAPP_LABEL_WIDGET_CART = "mobileapp_label_widget_cart"
    const val MOBILEAPP_LABEL_WIDGET_ORDERS = "mobileapp_label_widget_orders"
    const val MOBILEAPP_LABEL_WIDGET_FAVORITES = "mobileapp_label_widget_favorites"
    const val MOBILEAPP_LABEL_WIDGET_PROMOTIONS = "mobileapp_label_widget_promotions"
    const val MOBILEAPP_LABEL_WIDGET_SUPPORT = "mobileapp_label_widget_support"

    //Your Cards

    const val MOBILEAPP_LABEL_YOUR_CARDS = "mobileapp_label_your_cards"
    /**
     * The your cards keys are discover_benefits, details, bravetro_cards, add_cards,
     * create_or_add_cards, card_type and number_sign.
     */
    const val MOBILEAPP_LABEL_YOUR_CARD_DISCOVER_BENEFITS = "mobileapp_label_your_card_discover_benefits"
    const val MOBILEAPP_LABEL_YOUR_CARD_DETAILS = "mobileapp_label_your_card_details"
    const val MOBILEAPP_LABEL_YOUR_CARD_BRAVETRO_CARDS = "mobileapp_label_your_card_bravetro_cards"
    const val MOBILEAPP_LABEL_YOUR_CARD_ADD_CARDS = "mobileapp_label_your_card_add_cards"
    const val MOBILEAPP_LABEL_YOUR_CARD_CREATE_OR_ADD_CARDS = "mobileapp_label_your_card_create_or_add_cards"
    const val MOBILEAPP_LABEL_YOUR_CARD_CARD_TYPE = "mobileapp_label_your_card_card_type"
    const val MOBILEAPP_LABEL_YOUR_CARD_NUMBER_SIGN = "mobileapp_label_your_card_number_sign"

    // Textfields
    const val MOBILEAPP_LABEL_TEXTFIELD_ERROR_INVALID_DOCUMENT_NUMBER = "mobileapp_label_textfield_error_invalid_document_number"

    // Warning
    const val MOBILEAPP_LABEL_WARNING = "mobileapp_label_warning"
    /**
     * The warning keys are warning and a no_connection title and description pair.
     */
    const val MOBILEAPP_LABEL_WARNING_NO_CONNECTION_TITLE = "mobileapp_label_warning_no_connection_title"
    const val MOBILEAPP_LABEL_WARNING_NO_CONNECTION_DESCRIPTION = "mobileapp_label_warning_no_connection_description"

    /**
     * The your stamps keys include balance and a dialog with title, description and button.
     */
    const val MOBILEAPP_LABEL_YOUR_STAMPS_BALANCE = "mobileapp_label_your_stamps_balance"
    const val MOBILEAPP_LABEL_YOUR_STAMPS_DIALOG_TITLE = "mobileapp_label_your_stamps_dialog_title"
    const val MOBILEAPP_LABEL_YOUR_STAMPS_DIALOG_DESCRIPTION = "mobileapp_label_your_stamps_dialog_description"
    const val MOBILEAPP_LABEL_YOUR_STAMPS_DIALOG_BUTTON = "mobileapp_label_your_stamps_dialog_button"
    /**
     * The upload recipe keys use upload_ with a new_recipe, personalized_recipes or
     * photos_disclaimer tail.
     */
    const val MOBILEAPP_LABEL_UPLOAD_A_NEW_RECIPE = "mobileapp_label_upload_a_new_recipe"
    const val MOBILEAPP_LABEL_THERE_ARE_NO_SAVED_RECIPES = "mobileapp_label_there_are_no_saved_recipes"
    const val MOBILEAPP_LABEL_WHAT_TOOLS_DID_YOU_USE = "mobileapp_label_what_tools_did_you_use"
    const val MOBILEAPP_LABEL_UPLOAD_YOUR_PERSONALIZED_RECIPES = "mobileapp_label_upload_your_personalized_recipes"
    const val MOBILEAPP_LABEL_UPLOAD_PHOTOS_DISCLAIMER = "mobileapp_label_upload_photos_disclaimer"
    /**
     * The service active and not active keys differ by not_.
     */
    const val MOBILEAPP_LABEL_THE_SERVICE_IS_ACTIVE_IN_YOUR_STORE = "mobileapp_label_the_service_is_active_in_your_store"
    const val MOBILEAPP_LABEL_THE_SERVICE_IS_NOT_ACTIVE_IN_YOUR_STORE = "mobileapp_label_the_service_is_not_active_in_your_store"
    const val MOBILEAPP_LABEL_TITLE_SECTION_SEARCH_PRODUCTS = "mobileapp_label_title_section_search_products"
    const val MOBILEAPP_LABEL_TO_SCHOOL = "mobileapp_label_to_school"

    /**
     * The your stores keys cover card titles, footers, saved-store dialogs, feedback texts and
     * max-stores messages.
     */
    const val MOBILEAPP_LABEL_YOUR_STORES_CARD_TITLE_FAVOURITE_STORE = "mobileapp_label_your_stores_card_title_favourite_store"

    const val MOBILEAPP_LABEL_YOUR_STORES_CARD_TITLE_OTHER_STORES_SAVED = "mobileapp_label_your_stores_card_title_other_stores_saved"

    const val MOBILEAPP_LABEL_YOUR_STORES_FOOTER_EMPTY_MSG = "mobileapp_label_your_stores_footer_empty_msg"

    /**
     * The favorite and saved option dialogs differ only by favorite or saved.
     */
    const val MOBILEAPP_LABEL_YOUR_STORES_SAVED_STORES_OPTION_FAVORITE_DIALOG_TITLE = "mobileapp_label_your_stores_saved_stores_option_favorite_dialog_title"

    const val MOBILEAPP_LABEL_YOUR_STORES_SAVED_STORES_OPTION_SAVED_DIALOG_TITLE = "mobileapp_label_your_stores_saved_stores_option_saved_dialog_title"

    const val MOBILEAPP_LABEL_YOUR_STORES_FOOTER_BUTTON_SEARCH_STORE = "mobileapp_label_your_stores_footer_button_search_store"

    const val MOBILEAPP_LABEL_YOUR_STORES_FOOTER_ADD_ANOTHER_STORES_LIST_MSG = "mobileapp_label_your_stores_footer_add_another_stores_list_msg"
    const val MOBILEAPP_LABEL_YOUR_STORES_SAVED_STORES_LIST_TITLE = "mobileapp_label_your_stores_saved_stores_list_title"

    /**
     * The feedback titles are fav_store_changed, save_new_store and remove_from_your_list, with
     * favorite and saved descriptions.
     */
    const val MOBILEAPP_LABEL_YOUR_STORES_FEEDBACK_TITLE_FAV_STORE_CHANGED = "mobileapp_label_your_stores_feedback_title_fav_store_changed"

    const val MOBILEAPP_LABEL_YOUR_STORES_FEEDBACK_DESCRIPTION_FAVORITE = "mobileapp_label_your_stores_feedback_description_favorite"

    const val MOBILEAPP_LABEL_YOUR_STORES_FEEDBACK_TITLE_SAVE_NEW_STORE = "mobileapp_label_your_stores_feedback_title_save_new_store"

    const val MOBILEAPP_LABEL_YOUR_STORES_FEEDBACK_DESCRIPTION_SAVED = "mobileapp_label_your_stores_feedback_description_saved"

    const val MOBILEAPP_LABEL_YOUR_STORES_SAVED_STORES_DIALOG_TITLE = "mobileapp_label_your_stores_saved_stores_dialog_title"

    /**
     * choose_replace and choose_remove differ by one word.
     */
    const val MOBILEAPP_LABEL_YOUR_STORES_DIALOG_CHOOSE_REPLACE_YOUR_FAVORITE_STORE = "mobileapp_label_your_stores_dialog_choose_replace_your_favorite_store"

    const val MOBILEAPP_LABEL_YOUR_STORES_FEEDBACK_TITLE_REMOVE_FROM_YOUR_LIST = "mobileapp_label_your_stores_feedback_title_remove_from_your_list"

    const val MOBILEAPP_LABEL_YOUR_STORES_DIALOG_CHOOSE_REMOVE_YOUR_FAVORITE_STORE = "mobileapp_label_your_stores_dialog_choose_remove_your_favorite_store"

    /**
     * The max saved stores message comes as a dialog key and a with_heart key.
     */
    const val MOBILEAPP_LABEL_YOUR_STORES_DIALOG_MSG_NUMBER_MAX_SAVED_STORES = "mobileapp_label_your_stores_dialog_msg_number_max_saved_stores"

    const val MOBILEAPP_LABEL_YOUR_STORES_MSG_NUMBER_MAX_SAVED_STORES_WITH_HEART = "mobileapp_label_your_stores_msg_number_max_saved_stores_with_heart"

    /**
     * add_to_saved_list_stores has a plain form and one that adds and_choose_new_fav.
     */
    const val MOBILEAPP_LABEL_YOUR_STORES_DIALOG_CHOOSE_ADD_TO_SAVED_LIST_STORES = "mobileapp_label_your_stores_dialog_choose_add_to_saved_list_stores"
    const val MOBILEAPP_LABEL_YOUR_STORES_DIALOG_CHOOSE_ADD_TO_SAVED_LIST_STORES_AND_CHOOSE_NEW_FAV = "mobileapp_label_your_stores_dialog_choose_add_to_saved_list_stores_and_choose_new_fav"

    /**
     * your_stamps has stamps, movements and donate_stamps_button keys, while your_stamps_stamp and
     * image_title sit further down.
     */
    const val MOBILEAPP_LABEL_YOUR_STAMPS_STAMPS = "mobileapp_label_your_stamps_stamps"
    const val MOBILEAPP_LABEL_YOUR_STAMPS_MOVEMENTS = "mobileapp_label_your_stamps_movements"
    const val MOBILEAPP_LABEL_YOUR_STAMPS_DONATE_STAMPS_BUTTON = "mobileapp_label_your_stamps_donate_stamps_button"

    const val MOBILEAPP_LABEL_YOUR_STAMPS_TITLE = "mobileapp_label_your_stamps_title"

    /**
     * The offline forced dialog buttons use mobileapp_offline_ with no label or button segment.
     * The title and descriptions at the end of the object share that prefix.
     */
    const val MOBILEAPP_OFFLINE_FORCED_DIALOG_BTN_TRY_AGAIN = "mobileapp_offline_forced_dialog_btn_try_again"
    const val MOBILEAPP_OFFLINE_FORCED_DIALOG_BTN_CONTINUE = "mobileapp_offline_forced_dialog_btn_continue"

    /**
     * mp_login_error_generic uses mobileapp_mp_ as its prefix.
     */
    const val MOBILEAPP_MP_LOGIN_ERROR_GENERIC = "mobileapp_mp_login_error_generic"

    /**
     * search_for_the_product uses mobileapp_search_ with no label segment.
     */
    const val MOBILEAPP_SEARCH_FOR_THE_PRODUCT = "mobileapp_search_for_the_product"

    /**
     * The text field keys use mobileapp_text_field_, a prefix separate from mobileapp_label_.
     */
    const val MOBILEAPP_TEXT_FIELD_PASSWORD_ERROR_TITLE = "mobileapp_text_field_password_error_title"

    const val MOBILEAPP_TEXT_FIELD_EMAIL_ERROR_TITLE = "mobileapp_text_field_email_error_title"

    /**
     * password_regex_error_label holds only the message key. No pattern is stored here.
     */
    const val MOBILEAPP_TEXT_FIELD_PASSWORD_REGEX_ERROR_LABEL = "mobileapp_text_field_password_regex_error_label"

    /**
     * different_email_label and the two different_password keys are separate text field keys.
     */
    const val MOBILEAPP_TEXT_FIELD_DIFFERENT_EMAIL_LABEL = "mobileapp_text_field_different_email_label"

    const val MOBILEAPP_TEXT_FIELD_DIFFERENT_PASSWORD_LABEL = "mobileapp_text_field_different_password_label"

    const val MOBILEAPP_TEXT_FIELD_DIFFERENT_PASSWORD_ERROR_LABEL = "mobileapp_text_field_different_password_error_label"

    /**
     * change_password and change_password_footer use the text prefix.
     */
    const val MOBILEAPP_TEXT_CHANGE_PASSWORD = "mobileapp_text_change_password"

    const val MOBILEAPP_TEXT_CHANGE_PASSWORD_FOOTER =
        "mobileapp_text_change_password_footer"

    /**
     * The password placeholders are current, new and confirm_new here, and password,
     * confirm_password and actual_password further down.
     */
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_CURRENT_PASSWORD = "mobileapp_text_field_placeholder_current_password"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_NEW_PASSWORD = "mobileapp_text_field_placeholder_new_password"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_CONFIRM_NEW_PASSWORD = "mobileapp_text_field_placeholder_confirm_new_password"

    /**
     * The current-password modal error has title and description.
     */
    const val MOBILEAPP_TEXT_MODAL_ERROR_CURRENT_PASSWORD_TITLE = "mobileapp_text_modal_error_current_password_title"

    const val MOBILEAPP_TEXT_MODAL_ERROR_CURRENT_PASSWORD_DESCRIPTION = "mobileapp_text_modal_error_current_password_description"

    /**
     * error_current_and_new_matches is one key.
     */
    const val MOBILEAPP_TEXT_FIELD_ERROR_CURRENT_AND_NEW_MATCHES = "mobileapp_text_field_error_current_and_new_matches"

    /**
     * confirm_password_not_matching_error and confirm_email_not_matching_error differ only by
     * password or email.
     */
    const val MOBILEAPP_TEXT_FIELD_CONFIRM_PASSWORD_NOT_MATCHING_ERROR =
        "mobileapp_text_field_confirm_password_not_matching_error"

    const val MOBILEAPP_TEXT_FIELD_CONFIRM_EMAIL_NOT_MATCHING_ERROR =
        "mobileapp_text_field_confirm_email_not_matching_error"

    /**
     * The prizes keys are empty_state, title, description and my_coupons_button.
     */
    const val MOBILEAPP_TEXT_PRIZES_EMPTY_STATE = "mobileapp_text_prizes_empty_state"

    const val MOBILEAPP_TEXT_PRIZES_TITLE = "mobileapp_text_prizes_title"

    const val MOBILEAPP_TEXT_PRIZES_DESCRIPTION = "mobileapp_text_prizes_description"

    const val MOBILEAPP_TEXT_PRIZES_MY_COUPONS_BUTTON = "mobileapp_text_prizes_my_coupons_button"

    /**
     * The change-password modal error has title, description and button, plus a max_tries set with
     * the same three tails.
     */
    const val MOBILEAPP_TEXT_MODAL_ERROR_CHANGE_PASSWORD_TITLE = "mobileapp_text_modal_error_change_password_title"

    const val MOBILEAPP_TEXT_MODAL_ERROR_CHANGE_PASSWORD_DESCRIPTION = "mobileapp_text_modal_error_change_password_description"

    const val MOBILEAPP_TEXT_MODAL_ERROR_CHANGE_PASSWORD_BUTTON = "mobileapp_text_modal_error_change_password_button"

    const val MOBILEAPP_TEXT_MODAL_ERROR_CHANGE_PASSWORD_MAX_TRIES_TITLE = "mobileapp_text_modal_error_change_password_max_tries_title"

    const val MOBILEAPP_TEXT_MODAL_ERROR_CHANGE_PASSWORD_MAX_TRIES_DESCRIPTION =
        "mobileapp_text_modal_error_change_password_max_tries_description"

    const val MOBILEAPP_TEXT_MODAL_ERROR_CHANGE_PASSWORD_MAX_TRIES_BUTTON = "mobileapp_text_modal_error_change_password_max_tries_button"

    /**
     * error_empty_field and error_invalid_character are generic field errors.
     */
    const val MOBILEAPP_TEXT_FIELD_ERROR_EMPTY_FIELD = "mobileapp_text_field_error_empty_field"

    const val MOBILEAPP_TEXT_FIELD_ERROR_INVALID_CHARACTER = "mobileapp_text_field_error_invalid_character"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_COUNTRY = "mobileapp_text_field_placeholder_country"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_GENDER_LABEL = "mobileapp_text_field_placeholder_gender_label"

    /**
     * The child birthdate placeholders are first, second and third, written as words.
     */
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_FIRST_CHILD_BIRTHDATE = "mobileapp_text_field_placeholder_first_child_birthdate"
    /**
     * mobile_phone, mobile_phone_bravetro_plus and mobile_phone2 are three placeholders. The 2 is
     * attached to the word.
     */
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_MOBILE_PHONE = "mobileapp_text_field_placeholder_mobile_phone"
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_MOBILE_PHONE_BRAVETRO_PLUS = "mobileapp_text_field_placeholder_mobile_phone_bravetro_plus"
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_MOBILE_PHONE2 = "mobileapp_text_field_placeholder_mobile_phone2"
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_SECOND_CHILD_BIRTHDATE = "mobileapp_text_field_placeholder_second_child_birthdate"
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_THIRD_CHILD_BIRTHDATE = "mobileapp_text_field_placeholder_third_child_birthdate"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_PHONE = "mobileapp_text_field_placeholder_phone"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_ADDRESS = "mobileapp_text_field_placeholder_address"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_CIVIC_NUMBER = "mobileapp_text_field_placeholder_civic_number"

    /**
     * The profile residence placeholders here add a profile segment, while the residence
     * placeholders further down lack it. They are different keys.
     */
    const val MOBILEAPP_TEXT_FIELD_PROFILE_PLACEHOLDER_RESIDENCE_PROVINCE = "mobileapp_text_field_profile_placeholder_residence_province"

    const val MOBILEAPP_TEXT_FIELD_PROFILE_PLACEHOLDER_RESIDENCE_MUNICIPALITY =
        "mobileapp_text_field_profile_placeholder_residence_municipality"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_POSTAL_CODE = "mobileapp_text_field_placeholder_postal_code"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_CITY = "mobileapp_text_field_placeholder_city"

    /**
     * house_number and civic_number are separate placeholders, with the house_number error key
     * further down.
     */
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_HOUSE_NUMBER = "mobileapp_text_field_placeholder_house_number"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_PROVINCE = "mobileapp_text_field_placeholder_province"

    /**
     * The birth placeholders are birthdate, birth_place, birth_province and birth_municipality.
     */
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_BIRTHDATE = "mobileapp_text_field_placeholder_birthdate"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_BIRTH_PLACE = "mobileapp_text_field_placeholder_birth_place"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_BIRTH_PROVINCE = "mobileapp_text_field_placeholder_birth_province"
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_BIRTH_MUNICIPALITY = "mobileapp_text_field_placeholder_birth_municipality"

    /**
     * The residence placeholders are address, province and municipality.
     */
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_RESIDENCE_ADDRESS = "mobileapp_text_field_placeholder_residence_address"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_RESIDENCE_PROVINCE = "mobileapp_text_field_placeholder_residence_province"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_RESIDENCE_MUNICIPALITY = "mobileapp_text_field_placeholder_residence_municipality"

    /**
     * card_number and release_date are separate placeholders.
     */
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_CARD_NUMBER = "mobileapp_text_field_placeholder_card_number"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_RELEASE_DATE = "mobileapp_text_field_placeholder_release_date"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_PASSWORD = "mobileapp_text_field_placeholder_password"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_CONFIRM_PASSWORD = "mobileapp_text_field_placeholder_confirm_password"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_ACTUAL_PASSWORD = "mobileapp_text_field_placeholder_actual_password"

    /**
     * new_email and confirm_email are the email placeholders, and address_email is another one
     * further down.
     */
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_NEW_EMAIL = "mobileapp_text_field_placeholder_new_email"
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_CONFIRM_EMAIL = "mobileapp_text_field_placeholder_confirm_email"

    /**
     * The identity placeholders are name, surname, fiscal_code, gender, document type and number,
     * degree, profession, marital_status and iban.
     */
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_NAME = "mobileapp_text_field_placeholder_name"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_SURNAME = "mobileapp_text_field_placeholder_surname"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_FISCAL_CODE = "mobileapp_text_field_placeholder_fiscal_code"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_GENDER = "mobileapp_text_field_placeholder_gender"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_DOCUMENT_TYPE = "mobileapp_text_field_placeholder_document_type"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_DOCUMENT_NUMBER = "mobileapp_text_field_placeholder_document_number"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_DEGREE = "mobileapp_text_field_placeholder_degree"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_PROFESSION = "mobileapp_text_field_placeholder_profession"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_MARITAL_STATUS = "mobileapp_text_field_placeholder_marital_status"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_IBAN = "mobileapp_text_field_placeholder_iban"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_ADDRESS_EMAIL = "mobileapp_text_field_placeholder_address_email"

    /**
     * The profile save confirm keys are title, subtitle, ok and cancel.
     */
    const val MOBILEAPP_TEXT_FIELD_PROFILE_SAVE_CONFIRM_TITLE = "mobileapp_text_field_profile_save_confirm_title"
    const val MOBILEAPP_TEXT_FIELD_PROFILE_SAVE_CONFIRM_SUBTITLE = "mobileapp_text_field_profile_save_confirm_subtitle"
    const val MOBILEAPP_TEXT_FIELD_PROFILE_SAVE_CONFIRM_OK = "mobileapp_text_field_profile_save_confirm_ok"
    const val MOBILEAPP_TEXT_FIELD_PROFILE_SAVE_CONFIRM_CANCEL = "mobileapp_text_field_profile_save_confirm_cancel"

    /**
     * The iban errors are empty, invalid, bank_not_found and generic.
     */
    const val MOBILEAPP_TEXT_FIELD_IBAN_ERROR_EMPTY = "mobileapp_text_field_iban_error_empty"

    const val MOBILEAPP_TEXT_FIELD_IBAN_ERROR_INVALID = "mobileapp_text_field_iban_error_invalid"

    const val MOBILEAPP_TEXT_FIELD_IBAN_ERROR_BANK_NOT_FOUND = "mobileapp_text_field_iban_error_bank_not_found"

    const val MOBILEAPP_TEXT_FIELD_IBAN_ERROR_GENERIC = "mobileapp_text_field_iban_error_generic"

    /**
     * The invalid errors cover fiscal code, house number, house phone, mobile phone and postal
     * code.
     */
    const val MOBILEAPP_TEXT_FIELD_FISCAL_CODE_ERROR_INVALID = "mobileapp_text_field_fiscal_code_error_invalid"

    const val MOBILEAPP_TEXT_FIELD_HOUSE_NUMBER_ERROR_INVALID = "mobileapp_text_field_house_number_error_invalid"

    const val MOBILEAPP_TEXT_FIELD_HOUSE_PHONE_ERROR_INVALID = "mobileapp_text_field_house_phone_error_invalid"

    const val MOBILEAPP_TEXT_FIELD_MOBILE_PHONE_ERROR_INVALID = "mobileapp_text_field_mobile_phone_error_invalid"

    const val MOBILEAPP_TEXT_FIELD_POSTAL_CODE_ERROR_INVALID = "mobileapp_text_field_postal_code_error_invalid"

    /**
     * label_euro uses the mobileapp_text_ prefix.
     */
    const val MOBILEAPP_TEXT_LABEL_EURO = "mobileapp_text_label_euro"

    /**
     * The upload recipe keys use mobileapp_upload_ with pic_photo and image_gallery tails.
     */
    const val MOBILEAPP_UPLOAD_RECIPE_PIC_PHOTO = "mobileapp_upload_recipe_pic_photo"

    const val MOBILEAPP_UPLOAD_RECIPE_IMAGE_GALLERY = "mobileapp_upload_recipe_image_gallery"

    /**
     * The name uses MOBILEAPP_TEXT but the value begins mobileapp_label_. Lookups see only the
     * value.
     */
    const val MOBILEAPP_TEXT_COUPON_DETAIL_TUTORIAL_SECTION_TITLE =
        "mobileapp_label_coupon_detail_tutorial_section_title"

    /**
     * Holds the same value as MOBILEAPP_LABEL_STORE_DETAIL_INFO_NEARBY_TITLE, so both constants
     * read one entry.
     */
    const val MOBILEAPP_STORE_DETAIL_INFO_NEARBY_TITLE =
        "mobileapp_label_store_detail_info_nearby_title"

    /**
     * your_stamps_stamp is singular, beside the plural your_stamps_stamps.
     */
    const val MOBILEAPP_LABEL_YOUR_STAMPS_STAMP =
        "mobileapp_label_your_stamps_stamp"

    /**
     * you_might_like_it_title has no partner.
     */
    const val MOBILEAPP_LABEL_YOU_MIGHT_LIKE_IT_TITLE =
        "mobileapp_label_you_might_like_it_title"

    /**
     * your_stamps_image_title is a separate your_stamps key.
     */
    const val MOBILEAPP_LABEL_YOUR_STAMPS_IMAGE_TITLE =
        "mobileapp_label_your_stamps_image_title"

    /**
     * The offline forced dialog has title, description and description_stop, with the same prefix
     * as the two buttons above.
     */
    const val MOBILEAPP_OFFLINE_FORCED_DIALOG_TITLE =
        "mobileapp_offline_forced_dialog_title"

    const val MOBILEAPP_OFFLINE_FORCED_DIALOG_DESCRIPTION =
        "mobileapp_offline_forced_dialog_description"

    const val MOBILEAPP_OFFLINE_FORCED_DIALOG_DESCRIPTION_STOP =
        "mobileapp_offline_forced_dialog_description_stop"

    /**
     * The fuel keys from here have MOBILEAPP_STORE names but mobileapp_label_ values.
     * fuels_detail_title uses the plural fuels.
     */
    const val MOBILEAPP_STORE_DETAIL_INFO_FUELS_DETAIL_TITLE =
        "mobileapp_label_store_detail_info_fuels_detail_title"
    /**
     * Same value as MOBILEAPP_LABEL_STORE_DETAIL_INFO_FUEL_PRICES_TITLE.
     */
    const val MOBILEAPP_STORE_DETAIL_INFO_FUEL_PRICES_TITLE =
        "mobileapp_label_store_detail_info_fuel_prices_title"
    /**
     * Same value as MOBILEAPP_LABEL_STORE_DETAIL_INFO_FUEL_PRICES_LITER_LABEL.
     */
    const val MOBILEAPP_STORE_DETAIL_INFO_FUEL_PRICES_LITER_LABEL =
        "mobileapp_label_store_detail_info_fuel_prices_liter_label"
    /**
     * The fuel type keys are benzina, gasolio, gpl, metano and diesel_artico, each spelled as
     * written before _label.
     */
    const val MOBILEAPP_STORE_DETAIL_INFO_FUEL_PRICES_BENZINA_LABEL =
        "mobileapp_label_store_detail_info_fuel_prices_benzina_label"
    const val MOBILEAPP_STORE_DETAIL_INFO_FUEL_PRICES_GASOLIO_LABEL =
        "mobileapp_label_store_detail_info_fuel_prices_gasolio_label"
    const val MOBILEAPP_STORE_DETAIL_INFO_FUEL_PRICES_GPL_LABEL =
        "mobileapp_label_store_detail_info_fuel_prices_gpl_label"
    const val MOBILEAPP_STORE_DETAIL_INFO_FUEL_PRICES_METANO_LABEL =
        "mobileapp_label_store_detail_info_fuel_prices_metano_label"
    const val MOBILEAPP_STORE_DETAIL_INFO_FUEL_PRICES_DIESEL_ARTICO_LABEL =
        "mobileapp_label_store_detail_info_fuel_prices_diesel_artico_label"
    /**
     * served_h24_label and served_label differ by the h24 segment.
     */
    const val MOBILEAPP_STORE_DETAIL_INFO_FUEL_PRICES_SERVED_H24_LABEL =
        "mobileapp_label_store_detail_info_fuel_prices_served_h24_label"
    const val MOBILEAPP_STORE_DETAIL_INFO_FUEL_PRICES_SERVED_LABEL =
        "mobileapp_label_store_detail_info_fuel_prices_served_label"
}
