package it.bravetro.app.constants

// String keys used to look up the app's localized labels.
object LabelConstants {
    /**
     * Each value is the constant's name in lower case. A lookup matches the string, not the Kotlin
     * name. Renaming a constant is therefore harmless, but editing a value sends every caller to a
     * different label entry.
     */
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_SCHOOL_BOOKS = "mobileapp_label_reports_and_suggestions_school_books"
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_TRIPS = "mobileapp_label_reports_and_suggestions_trips"
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_TRAVEL = "mobileapp_label_reports_and_suggestions_travel"

    const val MOBILEAPP_LABEL_RESET_DRESSING_BANNER = "mobileapp_label_reset_dressing_banner"

    /**
     * Keep values distinct across the whole object. Two constants with the same string would
     * resolve to the same label.
     */
    const val MOBILEAPP_LABEL_REQUEST_A_BRAVETRO_CARD_TITLE = "mobileapp_label_request_a_bravetro_card_title"
    const val MOBILEAPP_LABEL_REQUEST_A_BRAVETRO_CARD_DESCRIPTION = "mobileapp_label_request_a_bravetro_card_description"
    const val MOBILEAPP_LABEL_SEE_ALL = "mobileapp_label_see_all"
    const val MOBILEAPP_LABEL_REQUIRED_FIELD_ERROR = "mobileapp_label_required_field_error"

    /**
     * The card plus keys cover a numbered flow. STEP1 to STEP3 name the data screens, and the
     * tutorial has SUBTITLE and DESCRIPTION pairs for steps 1 to 3. A new step needs each of its
     * keys declared here.
     */
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_TOOLBAR_TITLE = "mobileapp_label_request_card_plus_toolbar_title"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_INTRO_TITLE = "mobileapp_label_request_card_plus_intro_title"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_INTRO_SUBTITLE = "mobileapp_label_request_card_plus_intro_subtitle"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_READ_INFORMATIVE = "mobileapp_label_request_card_plus_read_informative"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_SEE_REGULATION = "mobileapp_label_request_card_plus_see_regulation"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_STEP1_DATA_CONFIRM = "mobileapp_label_request_card_plus_step1_data_confirm"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_STEP2_SHIPPING_DATA = "mobileapp_label_request_card_plus_step2_shipping_data"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_STEP3_OTHER_DATA = "mobileapp_label_request_card_plus_step3_other_data"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_STEP3_ADD_NEW_DATA = "mobileapp_label_request_card_plus_step3_add_new_data"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_STEP3_OTHER_CONTACTS = "mobileapp_label_request_card_plus_step3_other_contacts"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_FEEDBACK_TITLE = "mobileapp_label_request_card_plus_feedback_title"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_FEEDBACK_DESCRIPTION = "mobileapp_label_request_card_plus_feedback_description"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_ISSUING_AUTHORITY = "mobileapp_label_request_card_plus_issuing_authority"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_INTRO_DESCRIPTION = "mobileapp_label_request_card_plus_intro_description"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_TUTORIAL_STEP_TITLE = "mobileapp_label_request_card_plus_tutorial_step_title"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_INTRO_SUBDESCRIPTION = "mobileapp_label_request_card_plus_intro_subdescription"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_TUTORIAL_STEP1_SUBTITLE = "mobileapp_label_request_card_plus_tutorial_step1_subtitle"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_TUTORIAL_STEP1_DESCRIPTION = "mobileapp_label_request_card_plus_tutorial_step1_description"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_TUTORIAL_STEP2_SUBTITLE = "mobileapp_label_request_card_plus_tutorial_step2_subtitle"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_TUTORIAL_STEP2_DESCRIPTION = "mobileapp_label_request_card_plus_tutorial_step2_description"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_TUTORIAL_STEP3_SUBTITLE = "mobileapp_label_request_card_plus_tutorial_step3_subtitle"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_TUTORIAL_STEP3_DESCRIPTION = "mobileapp_label_request_card_plus_tutorial_step3_description"
    const val MOBILEAPP_LABEL_REQUEST_CARD_PLUS_INTRO_SHORT = "mobileapp_label_request_card_plus_intro_short"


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
     * Singular and plural voucher texts are separate keys. No plural rule is applied here, so the
     * caller picks one by count.
     */
    const val MOBILEAPP_LABEL_SCHOOL_VOUCHER = "mobileapp_label_school_voucher"
    const val MOBILEAPP_LABEL_SCHOOL_VOUCHERS = "mobileapp_label_school_vouchers"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_TITLE = "mobileapp_label_school_donation_title"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_DESCRIPTION = "mobileapp_label_school_donation_description"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_FIRST_BUTTON = "mobileapp_label_school_donation_first_button"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_SECOND_BUTTON = "mobileapp_label_school_donation_second_button"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_INFO_BUTTON = "mobileapp_label_school_donation_info_button"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_SMS = "mobileapp_label_school_donation_sms"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_SMS_TITLE = "mobileapp_label_school_donation_sms_title"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_MODAL_TITLE = "mobileapp_label_school_donation_modal_title"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_MODAL_DESCRIPTION = "mobileapp_label_school_donation_modal_description"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_MODAL_FIRST_BUTTON = "mobileapp_label_school_donation_modal_first_button"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_MODAL_OR = "mobileapp_label_school_donation_modal_or"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_MODAL_SECOND_BUTTON = "mobileapp_label_school_donation_modal_second_button"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_MODAL_ERROR_TITLE = "mobileapp_label_school_donation_modal_error_title"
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
    /**
     * LEFT and RIGHT are two separate labels. Anything shown between them is not part of either
     * string.
     */
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_DONATED_LEFT = "mobileapp_label_school_donation_recap_donated_left"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_DONATED_RIGHT = "mobileapp_label_school_donation_recap_donated_right"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_FIRST_SECTION = "mobileapp_label_school_donation_recap_first_section"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_SECOND_SECTION = "mobileapp_label_school_donation_recap_second_section"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_FIRST_DESCRIPTION = "mobileapp_label_school_donation_recap_first_description"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_FIRST_BUTTON = "mobileapp_label_school_donation_recap_first_button"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_SECOND_DESCIPTION = "mobileapp_label_school_donation_recap_second_desciption"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_RECAP_SECOND_BUTTON = "mobileapp_label_school_donation_recap_second_button"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_INFO_TITLE = "mobileapp_label_school_donation_info_title"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_INFO_DESCRIPTION = "mobileapp_label_school_donation_info_description"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_INFO_LINK = "mobileapp_label_school_donation_info_link"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_INFO_DISCLAIMER = "mobileapp_label_school_donation_info_disclaimer"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_DONATE_ALL = "mobileapp_label_school_donation_donate_all"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_TYP_TITLE = "mobileapp_label_school_donation_typ_title"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_TYP_SUBTITLE = "mobileapp_label_school_donation_typ_subtitle"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_TYP_DESCRIPTION_FIRST = "mobileapp_label_school_donation_typ_description_first"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_TYP_DESCRIPTION_SECOND = "mobileapp_label_school_donation_typ_description_second"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_TYP_DESCRIPTION_THIRD = "mobileapp_label_school_donation_typ_description_third"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_TYP_BUTTON = "mobileapp_label_school_donation_typ_button"
    const val MOBILEAPP_LABEL_SCHOOL_DONATION_TYP_SHARE = "mobileapp_label_school_donation_typ_share"
    const val MOBILEAPP_LABEL_SCHOOL_NO_DONATION_TITLE = "mobileapp_label_school_no_donation_title"
    const val MOBILEAPP_LABEL_SCHOOL_NO_DONATION_DESCRIPTION = "mobileapp_label_school_no_donation_description"

    const val MOBILEAPP_LABEL_REQUEST_FIDELITY_TITLE = "mobileapp_label_request_fidelity_title"
    const val MOBILEAPP_LABEL_REQUEST_FIDELITY_DATA_ERROR_TITLE = "mobileapp_label_request_fidelity_data_error_title"
    const val MOBILEAPP_LABEL_REQUEST_FIDELITY_INFORMATIVE_TEXT = "mobileapp_label_request_fidelity_informative_text"
    const val MOBILEAPP_LABEL_REQUEST_FIDELITY_TERMS_TEXT = "mobileapp_label_request_fidelity_terms_text"
    const val MOBILEAPP_LABEL_REQUEST_FIDELITY_PRIVACY_TEXT = "mobileapp_label_request_fidelity_privacy_text"
    const val MOBILEAPP_LABEL_REQUEST_FIDELITY_FEEDBACK_TITLE = "mobileapp_label_request_fidelity_feedback_title"
    const val MOBILEAPP_LABEL_REQUEST_FIDELITY_FEEDBACK_DESCRIPTION = "mobileapp_label_request_fidelity_feedback_description"
    const val MOBILEAPP_LABEL_REQUEST_FIDELITY_FEEDBACK_PRIVACY_HEADLINE = "mobileapp_label_request_fidelity_feedback_privacy_headline"
    const val MOBILEAPP_LABEL_REQUEST_FIDELITY_FEEDBACK_PRIVACY_SUBLINE = "mobileapp_label_request_fidelity_feedback_privacy_subline"
    /**
     * This continues the reports and suggestions group that starts at the top of the object. Keep
     * the same prefix so a search on it finds every entry.
     */
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_ONLINE_SHOPPING = "mobileapp_label_reports_and_suggestions_online_shopping"
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_ONLINE_SCAMS = "mobileapp_label_reports_and_suggestions_online_scams"
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_STORES = "mobileapp_label_reports_and_suggestions_stores"
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_OTHER_COLLECTIONS = "mobileapp_label_reports_and_suggestions_other_collections"
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_MIPREMIO_COLLECTIONS = "mobileapp_label_reports_and_suggestions_mipremio_collections"
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_PRODUCTS_OF_OTHER_BRANDS = "mobileapp_label_reports_and_suggestions_products_of_other_brands"
    const val MOBILEAPP_LABEL_REPORTS_AND_SUGGESTIONS_INSURANCE = "mobileapp_label_reports_and_suggestions_insurance"
    const val MOBILEAPP_LABEL_REPORT_BUTTON_TITLE = "mobileapp_label_report_button_title"
    const val MOBILEAPP_LABEL_SAE_CONTACT_POINT = "mobileapp_label_sae_contact_point"

    /**
     * Screen title keys do not all use the same word order. Some are SCREEN_TITLE_X and others are
     * SCREEN_X_TITLE, so copy the exact string rather than deriving it from a pattern.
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
     * The modal error keys at the end of this group form a title, description and button set.
     * Changing one without the others can leave a dialog with mixed texts.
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
    const val MOBILEAPP_LABEL_SEARCH_MODAL_ERROR_TITLE = "mobileapp_label_search_modal_error_title"
    const val MOBILEAPP_LABEL_SEARCH_MODAL_ERROR_DESCRIPTION = "mobileapp_label_search_modal_error_description"
    const val MOBILEAPP_LABEL_SEARCH_MODAL_ERROR_BUTTON = "mobileapp_label_search_modal_error_button"

    const val MOBILEAPP_LABEL_SCREEN_TITLE_REGISTRATION = "mobileapp_label_screen_title_registration"
    const val MOBILEAPP_LABEL_SCREEN_TITLE_CARD_REGISTRATION = "mobileapp_label_screen_title_card_registration"
    const val MOBILEAPP_LABEL_SCREEN_TITLE_CREDENTIALS_REGISTRATION = "mobileapp_label_screen_title_credentials_registration"

    const val MOBILEAPP_LABEL_SCREEN_TITLE_OTHER = "mobileapp_label_screen_title_other"

    /**
     * The dialog and the success dialog each have their own title and description keys. They are
     * separate entries, so each can be changed alone.
     */
    const val MOBILEAPP_LABEL_RESET_PASSWORD_DIALOG_TITLE = "mobileapp_label_reset_password_dialog_title"
    const val MOBILEAPP_LABEL_RESET_PASSWORD_DIALOG_DESCRIPTION = "mobileapp_label_reset_password_dialog_description"
    const val MOBILEAPP_LABEL_RESET_PASSWORD_SUCCESS_DIALOG_TITLE = "mobileapp_label_reset_password_success_dialog_title"
    const val MOBILEAPP_LABEL_RESET_PASSWORD_SUCCESS_DIALOG_DESCRIPTION = "mobileapp_label_reset_password_success_dialog_description"
}
