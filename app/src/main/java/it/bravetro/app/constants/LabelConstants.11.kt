package it.bravetro.app.constants

/**
 * String constants that name the mobile app's labels for the mechanic, selection,
 * services, social settings, short collection, sustainability and store detail screens.
 */
object LabelConstants {
    //mechanic
    const val MOBILEAPP_LABEL_SEE_ALL_PRODUCT_IN_MECHANIC = "mobileapp_label_see_all_product_in_mechanic"

    //selezione
    const val MOBILEAPP_LABEL_SELECT_MONTH = "mobileapp_label_select_month"

    //self shopping
    const val MOBILEAPP_LABEL_SELF_SHOPPING = "mobileapp_label_self_shopping"
    /**
     * These are const vals, so each string is copied into the calling code when it is compiled. A
     * changed value reaches callers only after they are recompiled, and the constant name never
     * exists at runtime. Every key here starts with "mobileapp_label_" followed by a word
     * beginning with s. Apart from the più keys, each value is its constant name in lower case.
     */
    const val MOBILEAPP_LABEL_SENDING_INVITATION = "mobileapp_label_sending_invitation"
    const val MOBILEAPP_LABEL_SENDING_INVITATION_DESCRIPTION =
        "mobileapp_label_sending_invitation_description"

    //servizi Bravetro
    const val MOBILEAPP_LABEL_SERVICES_MAIN_TITLE = "mobileapp_label_services_main_title"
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
    const val MOBILEAPP_LABEL_SERVICE_TRAVEL_EXIT_LINK = "mobileapp_label_service_travel_exit_link"

    const val MOBILEAPP_LABEL_SHOW_US_YOUR_HIRIN = "mobileapp_label_show_us_your_hirin"
    const val MOBILEAPP_LABEL_SHOW_US_YOUR_MASTERPIECE_TITLE =
        "mobileapp_label_show_us_your_masterpiece_title"
    const val MOBILEAPP_LABEL_SPOTLIGHT_TITLE = "mobileapp_label_spotlight_title"

    //dettaglio prodotto
    const val MOBILEAPP_LABEL_SIMILAR_PRODUCTS = "mobileapp_label_similar_products"
    const val MOBILEAPP_LABEL_SUGGESTED_RECIPES = "mobileapp_label_suggested_recipes"

    //Social Login Last Step
    const val MOBILEAPP_LABEL_SOCIAL_LOGIN_LAST_STEP_TITLE =
        "mobileapp_label_social_login_last_step_title"
    const val MOBILEAPP_LABEL_SOCIAL_LOGIN_LAST_STEP_DESCRIPTION =
        "mobileapp_label_social_login_last_step_description"
    const val MOBILEAPP_LABEL_SOCIAL_LOGIN_LAST_STEP_RECEIVE_EMAIL =
        "mobileapp_label_social_login_last_step_receive_email"
    const val MOBILEAPP_LABEL_SHOW_YOUR_FIDELITY_CARD = "mobileapp_label_show_your_fidelity_card"
    const val MOBILEAPP_LABEL_SHOW_YOUR_FIDELITY_CARD_DESCRIPTION =
        "mobileapp_label_show_your_fidelity_card_description"

    //Spesa al volo
    const val MOBILEAPP_LABEL_SPESA_AL_VOLO_PIU_DESCRIPTION =
        "mobileapp_label_spesa_al_volo_più_description"
    /**
     * Unlike its neighbours, this value is not just its constant name in lower case. Where the
     * name says PIU, the key says "più" with an accented u, and the description key above does the
     * same. Writing "piu" here would give a different string that no longer equals this key.
     */
    const val MOBILEAPP_LABEL_SPESA_AL_VOLO_PIU_WALLET_DESCRIPTION =
        "mobileapp_label_spesa_al_volo_più_wallet_description"

    //Settings
    const val MOBILEAPP_LABEL_SETTINGS_DIGITAL_PREFERENCES =
        "mobileapp_label_settings_digital_preferences"

    //Settings Social Unpair
    const val MOBILEAPP_LABEL_SETTINGS_SOCIAL_UNPAIR_SECTION_TITLE =
        "mobileapp_label_settings_social_unpair_section_title"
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
    const val MOBILEAPP_LABEL_STORE_DETAIL_BOOKS_BOOKING_TITLE =
        "mobileapp_label_store_detail_books_booking_title"
    const val MOBILEAPP_LABEL_STORE_DETAIL_BOOKS_BOOKING_DESCRIPTION =
        "mobileapp_label_store_detail_books_booking_description"
    const val MOBILEAPP_LABEL_STORE_DETAIL_OFFERS = "mobileapp_label_store_detail_offers"
    const val MOBILEAPP_LABEL_STORE_DETAIL_ONLINE_SHOPPING =
        "mobileapp_label_store_detail_online_shopping"
    const val MOBILEAPP_LABEL_STORE_DETAIL_DIGITAL_TICKETING_DESCRIPTION =
        "mobileapp_label_store_detail_digital_ticketing_description"
    const val MOBILEAPP_LABEL_STORE_DETAIL_RECEIVE_SHOPPING =
        "mobileapp_label_store_detail_receive_shopping"
    /**
     * The open and closed keys differ only in their last word. No key here covers any other store
     * state.
     */
    const val MOBILEAPP_LABEL_STORE_DETAIL_NOW_OPENED = "mobileapp_label_store_detail_now_opened"
    const val MOBILEAPP_LABEL_STORE_DETAIL_NOW_CLOSED = "mobileapp_label_store_detail_now_closed"
    /**
     * STEP and SINGLE_TIME sit in the store detail block, but their keys have no store_detail
     * part. A search by that prefix will not find them.
     */
    const val MOBILEAPP_LABEL_STEP = "mobileapp_label_step"
    const val MOBILEAPP_LABEL_SINGLE_TIME = "mobileapp_label_single_time"
    /**
     * SEE_ALL and SEE_LESS are the two halves of a pair and differ only in their last word.
     */
    const val MOBILEAPP_LABEL_STORE_DETAIL_SEE_ALL = "mobileapp_label_store_detail_see_all"
    const val MOBILEAPP_LABEL_STORE_DETAIL_SEE_LESS = "mobileapp_label_store_detail_see_less"
    const val MOBILEAPP_LABEL_STORE_DETAIL_OFFERS_THERE_IS_MORE =
        "mobileapp_label_store_detail_offers_there_is_more"
    const val MOBILEAPP_LABEL_STORE_DETAIL_EXTRAORDINARY_DAYS_TITLE =
        "mobileapp_label_store_detail_extraordinary_days_title"
    const val MOBILEAPP_LABEL_STORE_DETAIL_EXTRAORDINARY_DAYS_WARNING =
        "mobileapp_label_store_detail_extraordinary_days_warning"
    const val MOBILEAPP_LABEL_STORE_DETAIL_OPTICIAN_BANNER_TITLE =
        "mobileapp_label_store_detail_optician_banner_title"
    const val MOBILEAPP_LABEL_STORE_DETAIL_OPTICIAN_DESCRIPTION =
        "mobileapp_label_store_detail_optician_description"
    const val MOBILEAPP_LABEL_STORE_DETAIL_OPTICIAN_BANNER_EXPLORE =
        "mobileapp_label_store_detail_optician_banner_explore"
    const val MOBILEAPP_LABEL_STORE_DETAIL_PARAPHARMACY_DESCRIPTION =
        "mobileapp_label_store_detail_parapharmacy_description"
    const val MOBILEAPP_LABEL_STORE_DETAIL_PARAPHARMACY_LEAFLET_SHORT_DESCRIPTION =
        "mobileapp_label_store_detail_parapharmacy_leaflet_short_description"
    const val MOBILEAPP_LABEL_STORE_DETAIL_OPTICIAN_TEXT_OVER_BUTTON = "mobileapp_label_store_detail_optician_text_over_button"
    const val MOBILEAPP_LABEL_STORE_DETAIL_PARAPHARMACY_TEXT_OVER_BUTTON = "mobileapp_label_store_detail_parapharmacy_text_over_button"

    const val MOBILEAPP_LABEL_STORE_BRAVETRO_NEAR_YOU_TITLE =
        "mobileapp_label_store_bravetro_near_you_title"
    const val MOBILEAPP_LABEL_STORE_BRAVETRO_NEAR_YOU_DESCRIPTION =
        "mobileapp_label_store_bravetro_near_you_description"

    const val MOBILEAPP_LABEL_STORE_DETAIL_DEPARTMENT_SPECIALIZED_SEARCH_STORE_BUTTON = "mobileapp_label_store_detail_department_specialized_search_store_button"

    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_TAB_CONTACT_PHONE = "mobileapp_label_store_detail_info_tab_contact_phone"
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_TAB_CONTACT_FAX = "mobileapp_label_store_detail_info_tab_contact_fax"
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_TAB_CONTACT_EMAIL = "mobileapp_label_store_detail_info_tab_contact_email"
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_TAB_CONTACT_FACEBOOK = "mobileapp_label_store_detail_info_tab_contact_facebook"
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_TAB_SCHEDULES_TITLE =
        "mobileapp_label_store_detail_info_tab_schedules_title"
    const val MOBILEAPP_LABEL_STORE_DETAIL_SERVICES_TAB_TITLE =
        "mobileapp_label_store_detail_services_tab_title"
    /**
     * These two keys begin with store_services_tab, not store_detail_services_tab like the tab
     * title just above. The services tab keys therefore do not share one prefix.
     */
    const val MOBILEAPP_LABEL_STORE_SERVICES_TAB_SERVICES_IN_EVIDENCE_TITLE = "mobileapp_label_store_services_tab_services_in_evidence_title"
    const val MOBILEAPP_LABEL_STORE_SERVICES_TAB_SPECIALIZED_DEPARTMENTS_TITLE = "mobileapp_label_store_services_tab_specialized_departments_title"

    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_FUELS_ONLY_SELF_NOTE =
        "mobileapp_label_store_detail_info_fuels_only_self_note"
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_FUELS_MIXED_NOTE =
        "mobileapp_label_store_detail_info_fuels_mixed_note"

    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_DAILY_SCHEDULE_TITLE =
        "mobileapp_label_store_detail_info_daily_schedule_title"
    /**
     * This key is a prefix of the liter label and title keys below. A starts-with match on it also
     * returns those two. The same applies to STORE_DETAIL_OFFERS and OFFERS_THERE_IS_MORE.
     */
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_FUEL_PRICES =
        "mobileapp_label_store_detail_info_fuel_prices"
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_CONTACTS_TITLE =
        "mobileapp_label_store_detail_info_contacts_title"
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_NEARBY_TITLE =
        "mobileapp_label_store_detail_info_nearby_title"
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_DEPARTMENTS =
        "mobileapp_label_store_detail_info_departments"
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_SERVICES =
        "mobileapp_label_store_detail_info_services"
    const val MOBILEAPP_LABEL_STORE_DETAIL_INFO_FUEL_PRICES_LITER_LABEL =
        "mobileapp_label_store_detail_info_fuel_prices_liter_label"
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
    const val MOBILEAPP_LABEL_SOCIAL_SHARING_DIALOG_TITLE =
        "mobileapp_label_social_sharing_dialog_title"

    /**
     * mobileapp_label_sustainability_coripet_section*
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CORIPET_SECTION_TITLE_LABEL =
        "mobileapp_label_sustainability_coripet_section_title_label"
    /**
     * The plain section has title, description, error description and card keys. The light variant
     * has only a title and a description, and BIMODAL has only a description. No light or bimodal
     * error key is defined.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CORIPET_LIGHT_SECTION_TITLE_LABEL =
        "mobileapp_label_sustainability_coripet_light_section_title_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CORIPET_SECTION_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_coripet_section_description_label"
    /**
     * Both the name and the value have a double underscore after CORIPET. The light title key two
     * entries up has a single one. Because the two light keys are built differently, neither can
     * be made from the other by swapping TITLE for DESCRIPTION.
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
     * These two share the share_dynamic_link stem, which is separate from the share_link_text key
     * above. A prefix search on "share_link" does not find them.
     */
    const val MOBILEAPP_LABEL_SHARE_DYNAMIC_LINK_TITLE =
        "mobileapp_label_share_dynamic_link_title"
    const val MOBILEAPP_LABEL_SHARE_DYNAMIC_LINK_DESCRIPTION =
        "mobileapp_label_share_dynamic_link_description"

    const val MOBILEAPP_LABEL_SERVICE_NOT_ACTIVE_LABEL =
        "mobileapp_label_service_not_active_label"
    const val MOBILEAPP_LABEL_SERVICE_NOT_ACTIVE_ERROR_DESCRIPTION_LABEL =
        "mobileapp_label_service_not_active_error_description_label"

    const val MOBILEAPP_LABEL_STORE_LOCATOR_FILTER_TITLE =
        "mobileapp_label_store_locator_filter_title"
    const val MOBILEAPP_LABEL_STORE_LOCATOR_EMPTY_LIST_RESULT =
        "mobileapp_label_store_locator_empty_list_result"

    /**
     * Both snackbar keys share the store_locator_snackbar prefix, which is separate from the empty
     * list key above. The empty list result and the no results snackbar are different strings.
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
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_INFO_FOOTER_LABEL =
        "mobileapp_label_short_collection_landing_card_info_footer_label"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_INFO_DESCRIPTION_LABEL =
        "mobileapp_label_short_collection_landing_card_info_description_label"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_INFO_SCAN_QR_BUTTON =
        "mobileapp_label_short_collection_landing_card_info_scan_qr_button"
    /**
     * The guest keys mirror the title, description and footer above. In place of the scan QR
     * button, the guest version has a login button.
     */
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_INFO_GUEST_TITLE_LABEL =
        "mobileapp_label_short_collection_landing_card_info_guest_title_label"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_INFO_GUEST_DESCRIPTION_LABEL =
        "mobileapp_label_short_collection_landing_card_info_guest_description_label"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_INFO_GUEST_FOOTER_LABEL =
        "mobileapp_label_short_collection_landing_card_info_guest_footer_label"
    /**
     * The value spells this exactly as the name does. The string is what is used at runtime, so
     * renaming only the constant keeps the same key, and editing only the string points to a
     * different label.
     */
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_INFO_GUEST_LOGIN_SIGIN_BUTTON =
        "mobileapp_label_short_collection_landing_card_info_guest_login_sigin_button"

    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_GREEN_DAISIES_INFO_TITLE_LABEL =
        "mobileapp_label_short_collection_landing_card_green_daisies_info_title_label"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_GREEN_DAISIES_INFO_DESCRIPTION_LABEL =
        "mobileapp_label_short_collection_landing_card_green_daisies_info_description_label"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_CARD_GREEN_DAISIES_INFO_SHOW_ALL_BUTTON =
        "mobileapp_label_short_collection_landing_card_green_daisies_info_show_all_button"

    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_HEADER_CARD_TITLE_LABEL =
        "mobileapp_label_short_collection_landing_header_card_title_label"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_HEADER_CARD_BUTTON =
        "mobileapp_label_short_collection_landing_header_card_button"
    /**
     * The guest header keys mirror the title and button above one for one. No guest variant of the
     * landing title below is defined.
     */
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_HEADER_CARD_GUEST_TITLE_LABEL =
        "mobileapp_label_short_collection_landing_header_card_guest_title_label"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_HEADER_CARD_GUEST_BUTTON =
        "mobileapp_label_short_collection_landing_header_card_guest_button"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LANDING_TITLE_LABEL =
        "mobileapp_label_short_collection_landing_title_label"

    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LEGAL_INFORMATIVE_TITLE =
        "mobileapp_label_short_collection_legal_informative_title"
    const val MOBILEAPP_LABEL_SHORT_COLLECTION_LEGAL_INFORMATIVE_DESCRIPTION =
        "mobileapp_label_short_collection_legal_informative_description"

    const val MOBILEAPP_LABEL_SMS_CONTACT_POINT =
        "mobileapp_label_sms_contact_point"

    // sustainability credits community
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CREDITS_COMMUNITY_DESCRIPTION1_INITIAL =
        "mobileapp_label_sustainability_credits_community_description1_initial"
    /**
     * The small-goal variant exists only for DESCRIPTION1. DESCRIPTION2 has just the initial and
     * big-goal keys below. If code forms a DESCRIPTION2 key from a state suffix, no small-goal
     * string exists here for it to match.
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
     * The initial state has its own bottom key. The plain BOTTOM_LABEL below has no state suffix,
     * unlike the two description groups, so the same suffix scheme does not produce it.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CREDITS_COMMUNITY_BOTTOM_LABEL_INITIAL =
        "mobileapp_label_sustainability_credits_community_bottom_label_initial"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CREDITS_COMMUNITY_BOTTOM_LABEL =
        "mobileapp_label_sustainability_credits_community_bottom_label"
}
