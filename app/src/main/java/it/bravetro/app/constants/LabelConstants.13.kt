package it.bravetro.app.constants

/**
 * Every entry is a compile-time string constant whose value is its own name in lower case. For
 * example, MOBILEAPP_LABEL_TO holds "mobileapp_label_to". Keeping that pattern keeps every value
 * distinct, because the compiler does not stop two constants from sharing one string. Const val
 * values are inlined into the code that reads them, so a changed value reaches a caller only after
 * that caller is recompiled.
 */
object LabelConstants {

    const val MOBILEAPP_LABEL_WHOWEARE = "mobileapp_label_whoweare"

    const val MOBILEAPP_LABEL_TERMSANDCOND_LANDING_MAIN_TITLE = "mobileapp_label_termsandcond_landing_main_title"
    const val MOBILEAPP_LABEL_TERMSANDCOND_LANDING_CONTENT_TITLE = "mobileapp_label_termsandcond_landing_content_title"
    const val MOBILEAPP_LABEL_TERMSANDCOND_LANDING_CONTENT_NOTE = "mobileapp_label_termsandcond_landing_content_note"
    const val MOBILEAPP_LABEL_TERMSANDCOND_LANDING_BUTTON_LABEL = "mobileapp_label_termsandcond_landing_button_label"
    const val MOBILEAPP_LABEL_TERMSANDCOND_LANDING_CHECK_LABEL = "mobileapp_label_termsandcond_landing_check_label"
    const val MOBILEAPP_LABEL_TERMSANDCOND_LANDING_CONTENT_DESCRIPTION = "mobileapp_label_termsandcond_landing_content_description"
    const val MOBILEAPP_LABEL_UPDATE_DATA = "mobileapp_label_update_data"
    const val MOBILEAPP_LABEL_UPDATE_DATA_ANTECPLUS_ALERT = "mobileapp_label_update_data_antecplus_alert"
    const val MOBILEAPP_LABEL_WHAT_IS_MASTERPASS_TITLE = "mobileapp_label_what_is_masterpass_title"
    const val MOBILEAPP_LABEL_WHAT_IS_MASTERPASS_DESCRIPTION = "mobileapp_label_what_is_masterpass_description"

    const val MOBILEAPP_LABEL_USED = "mobileapp_label_used"

    const val MOBILEAPP_LABEL_X_LABEL = "mobileapp_label_x_label"
    const val MOBILEAPP_LABEL_ITEM_FOR_KG = "mobileapp_label_item_for_kg"


    const val MOBILEAPP_LABEL_YOUR_PDV = "mobileapp_label_your_pdv"
    const val MOBILEAPP_LABEL_DELETE_NUTRION_DIARY_ALERT_DESCRIPTION = "mobileapp_label_delete_nutrion_diary_alert_description"


    const val MOBILEAPP_LABEL_TOOLBAR_CHOOSE_FAVORITE_STORE = "mobileapp_label_toolbar_choose_favorite_store"
    const val MOBILEAPP_LABEL_TIPS_FOR_THE_RECIPE_TITLE = "mobileapp_label_tips_for_the_recipe_title"
    const val MOBILEAPP_LABEL_INDICATIVE_PDV_DISCLAIMER = "mobileapp_label_indicative_pdv_disclaimer"
    const val MOBILEAPP_LABEL_SOMETHING_WENT_WRONG = "mobileapp_label_something_went_wrong"
    const val MOBILEAPP_LABEL_LOAD_MORE_ARTICLES = "mobileapp_label_load_more_articles"

    //Gamification
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TITLE = "mobileapp_label_sv_gamification_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TEAM_INFO_TITLE = "mobileapp_label_sv_gamification_team_info_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TEAM_INFO_TEXT = "mobileapp_label_sv_gamification_team_info_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_WINNER_TEAM_IS = "mobileapp_label_sv_gamification_winner_team_is"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_REWARDS_TITLE = "mobileapp_label_sv_gamification_tab_rewards_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_REWARDS_FIRST_TEXT = "mobileapp_label_sv_gamification_tab_rewards_first_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_REWARDS_SECOND_TEXT = "mobileapp_label_sv_gamification_tab_rewards_second_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_REWARDS_LIGHT_FIRST_TEXT = "mobileapp_label_sv_gamification_tab_rewards_light_first_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_REWARDS_LIGHT_SECOND_TEXT = "mobileapp_label_sv_gamification_tab_rewards_light_second_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_REWARDS_GUEST_FIRST_TEXT = "mobileapp_label_sv_gamification_tab_rewards_guest_first_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_REWARDS_GUEST_SECOND_TEXT = "mobileapp_label_sv_gamification_tab_rewards_guest_second_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_RULES_TITLE = "mobileapp_label_sv_gamification_tab_rules_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAMES_TERMS_FLAG_TEXT = "mobileapp_label_sv_gamification_tab_games_terms_flag_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_FIRST_TEXT = "mobileapp_label_sv_gamification_tab_game_first_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_SECOND_TEXT = "mobileapp_label_sv_gamification_tab_game_second_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_LIGHT_BUTTON_CARD = "mobileapp_label_sv_gamification_tab_game_light_button_card"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_LIGHT_FIRST_TEXT = "mobileapp_label_sv_gamification_tab_game_light_first_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_LIGHT_SECOND_TEXT = "mobileapp_label_sv_gamification_tab_game_light_second_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_GUEST_FIRST_TEXT = "mobileapp_label_sv_gamification_tab_game_guest_first_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_GUEST_SECOND_TEXT = "mobileapp_label_sv_gamification_tab_game_guest_second_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_GUEST_BUTTON_LOGIN = "mobileapp_label_sv_gamification_tab_game_guest_button_login"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_PLAYS_DESCRIPTION = "mobileapp_label_sv_gamification_tab_game_plays_description"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_PLAYS_AVAILABLE = "mobileapp_label_sv_gamification_tab_game_plays_available"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_NO_PLAYS_LEFT = "mobileapp_label_sv_gamification_tab_game_no_plays_left"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_POSITION_DESCRIPTION = "mobileapp_label_sv_gamification_tab_game_position_description"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_POSITION = "mobileapp_label_sv_gamification_tab_game_position"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_LEVEL = "mobileapp_label_sv_gamification_tab_game_level"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_BUTTON_PLAY = "mobileapp_label_sv_gamification_tab_game_button_play"
    /**
     * Zero plays has its own button key, apart from
     * MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_BUTTON_PLAY, so the two button texts can differ.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_BUTTON_PLAY_ZERO_PLAYS = "mobileapp_label_sv_gamification_tab_game_button_play_zero_plays"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_FIRST_EDITION_ENDED_FIRST_TEXT = "mobileapp_label_sv_gamification_tab_game_first_edition_ended_first_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_FIRST_EDITION_ENDED_SECOND_TEXT = "mobileapp_label_sv_gamification_tab_game_first_edition_ended_second_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_FIRST_EDITION_ENDED_BUTTON_PLAY = "mobileapp_label_sv_gamification_tab_game_first_edition_ended_button_play"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_TIMER_DESCRIPTION = "mobileapp_label_sv_gamification_tab_game_timer_description"
    /**
     * Days, hours and minutes are separate keys, and this object defines no key for seconds.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_TIMER_DAYS = "mobileapp_label_sv_gamification_tab_game_timer_days"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_TIMER_HOURS = "mobileapp_label_sv_gamification_tab_game_timer_hours"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_TIMER_MINUTES = "mobileapp_label_sv_gamification_tab_game_timer_minutes"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_TAB_GAME_TITLE = "mobileapp_label_sv_gamification_tab_game_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_FOOTER_NOTE = "mobileapp_label_sv_gamification_footer_note"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_NAME_DUPLICATED = "mobileapp_label_sv_gamification_name_duplicated"

    //GAMIFICATION DIALOG
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_SUSTAINABILITY_DAY_DIALOG_TITLE = "mobileapp_label_sv_gamification_sustainability_day_dialog_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_SUSTAINABILITY_DAY_DIALOG_DESCRIPTION = "mobileapp_label_sv_gamification_sustainability_day_dialog_description"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_UNBIRTHDAY_DIALOG_TITLE = "mobileapp_label_sv_gamification_unbirthday_dialog_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_UNBIRTHDAY_DIALOG_DESCRIPTION = "mobileapp_label_sv_gamification_unbirthday_dialog_description"
    /**
     * One key pair covers both the second and the third edition. Those two editions always get the
     * same dialog title and description, and splitting them would need two new keys.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_SECOND_OR_THIRD_EDITION_STARTED_DIALOG_TITLE = "mobileapp_label_sv_gamification_second_or_third_edition_started_dialog_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_SECOND_OR_THIRD_EDITION_STARTED_DIALOG_DESCRIPTION = "mobileapp_label_sv_gamification_second_or_third_edition_started_dialog_description"

    //TERMS AND CONDITIONS
    const val MOBILEAPP_LABEL_TERMS_AND_CONDITIONS_BOTTOM_TEXT_LIGHT_CARD = "mobileapp_label_terms_and_conditions_bottom_text_light_card"
    /**
     * Keys in this block use the TERMS_AND_CONDITIONS prefix. The next block uses TERMS_CONDITIONS
     * and the block near the top uses TERMSANDCOND, so a search by one prefix misses the other two
     * groups.
     */
    const val MOBILEAPP_LABEL_TERMS_AND_CONDITIONS_BOTTOM_TEXT_LIGHT = "mobileapp_label_terms_and_conditions_bottom_text_light"
    const val MOBILEAPP_LABEL_TERMS_AND_CONDITIONS_REGISTRATION_TITLE = "mobileapp_label_terms_and_conditions_registration_title"

    //TERMS & CONDITIONS
    const val MOBILEAPP_LABEL_TERMS_CONDITIONS_GCC_TITLE = "mobileapp_label_terms_conditions_gcc_title"
    const val MOBILEAPP_LABEL_TERMS_CONDITIONS_LIGHT_TITLE = "mobileapp_label_terms_conditions_light_title"
    const val MOBILEAPP_LABEL_TERMS_CONDITIONS_LIGHT_CARD_REQUEST_TITLE = "mobileapp_label_terms_conditions_light_card_request_title"
    const val MOBILEAPP_LABEL_TERMS_CONDITIONS_CARD_ASSOCIATION_TITLE = "mobileapp_label_terms_conditions_card_association_title"
    const val MOBILEAPP_LABEL_TERMS_CONDITIONS_TITLE = "mobileapp_label_terms_conditions_title"
    const val MOBILEAPP_LABEL_LOYALTY_BALANCE = "mobileapp_label_loyalty_balance"
    const val MOBILEAPP_LABEL_ECOUPONS = "mobileapp_label_ecoupons"
    const val MOBILEAPP_LABEL_TIMEOUT_ALERT_DESCRIPTION = "mobileapp_label_timeout_alert_description"

    //YOUR CARD
    const val MOBILEAPP_LABEL_YOURCARD_CARD_INSIEME = "mobileapp_label_yourcard_card_insieme"
    /**
     * The YOURCARD prefix here differs from YOUR_CARD in the block further down. A search by
     * either prefix finds only one of the two groups.
     */
    const val MOBILEAPP_LABEL_YOURCARD_CARD_INSIEME_PIU = "mobileapp_label_yourcard_card_insieme_piu"


    const val MOBILEAPP_LABEL_WEB_VIEW_ERROR_TITLE = "mobileapp_label_web_view_error_title"
    const val MOBILEAPP_LABEL_WEB_VIEW_ERROR_DESCRIPTION = "mobileapp_label_web_view_error_description"

    const val MOBILEAPP_LABEL_WHY_USE_MASTERPASS = "mobileapp_label_why_use_masterpass"

    const val MOBILEAPP_LABEL_YOUR_RECIPES_ORDER_MANUAL_TITLE = "mobileapp_label_your_recipes_order_manual_title"
    const val MOBILEAPP_LABEL_YOUR_RECIPES_ORDER_MANUAL_DESCRIPTION = "mobileapp_label_your_recipes_order_manual_description"

    //Widgets
    const val MOBILEAPP_LABEL_WIDGET_ECOMMERCE_GO_TO_WEBSITE = "mobileapp_label_widget_ecommerce_go_to_website"

    //Travel
    const val MOBILEAPP_LABEL_TRAVEL_SECTION_TITLE = "mobileapp_label_travel_section_title"
    const val MOBILEAPP_LABEL_TRAVEL_PROFILE_TAB_TITLE = "mobileapp_label_travel_profile_tab_title"

    const val MOBILEAPP_LABEL_TRAVEL_FAVORITES = "mobileapp_label_travel_favorites"
    const val MOBILEAPP_LABEL_TRAVEL_FAVORITES_TEXT = "mobileapp_label_travel_favorites_text"
    const val MOBILEAPP_LABEL_TRAVEL_FAVORITES_BUTTON = "mobileapp_label_travel_favorites_button"
    const val MOBILEAPP_LABEL_TRAVEL_FAVORITES_EMPTY_FIRST_TEXT = "mobileapp_label_travel_favorites_empty_first_text"
    const val MOBILEAPP_LABEL_TRAVEL_FAVORITES_EMPTY_SECOND_TEXT = "mobileapp_label_travel_favorites_empty_second_text"
    const val MOBILEAPP_LABEL_TRAVEL_FAVORITES_NUM_DAYS = "mobileapp_label_travel_favorites_num_days"
    /**
     * One day has its own key, apart from MOBILEAPP_LABEL_TRAVEL_FAVORITES_NUM_DAYS above, so a
     * count of one can be worded differently from larger counts.
     */
    const val MOBILEAPP_LABEL_TRAVEL_FAVORITES_ONE_DAY = "mobileapp_label_travel_favorites_one_day"
    const val MOBILEAPP_LABEL_TRAVEL_FAVORITES_PROMO_FIDELITY = "mobileapp_label_travel_favorites_promo_fidelity"

    const val MOBILEAPP_LABEL_TRAVEL_BOOKINGS = "mobileapp_label_travel_bookings"
    const val MOBILEAPP_LABEL_TRAVEL_BOOKINGS_TEXT = "mobileapp_label_travel_bookings_text"
    const val MOBILEAPP_LABEL_TRAVEL_BOOKINGS_BUTTON = "mobileapp_label_travel_bookings_button"
    const val MOBILEAPP_LABEL_TRAVEL_BOOKINGS_EMPTY_FIRST_TEXT = "mobileapp_label_travel_bookings_empty_first_text"
    const val MOBILEAPP_LABEL_TRAVEL_BOOKINGS_EMPTY_SECOND_TEXT = "mobileapp_label_travel_bookings_empty_second_text"

    const val MOBILEAPP_LABEL_WIDGET_TRAVEL_GO_TO_WEBSITE = "mobileapp_label_widget_travel_go_to_website"

    //Units of measure
    const val MOBILEAPP_LABEL_UNIT_OF_MEASURE_GRAM = "mobileapp_label_unit_of_measure_gram"
    /**
     * Singular and plural have separate keys only for grams and spoons. Liters, milliliters,
     * centilitres and hectograms each have a single key.
     */
    const val MOBILEAPP_LABEL_UNIT_OF_MEASURE_GRAMS = "mobileapp_label_unit_of_measure_grams"
    const val MOBILEAPP_LABEL_UNIT_OF_MEASURE_SPOON = "mobileapp_label_unit_of_measure_spoon"
    const val MOBILEAPP_LABEL_UNIT_OF_MEASURE_SPOONS = "mobileapp_label_unit_of_measure_spoons"
    const val MOBILEAPP_LABEL_UNIT_OF_MEASURE_LITERS = "mobileapp_label_unit_of_measure_liters"
    const val MOBILEAPP_LABEL_UNIT_OF_MEASURE_MILLILITERS = "mobileapp_label_unit_of_measure_milliliters"
    const val MOBILEAPP_LABEL_UNIT_OF_MEASURE_CENTILITRES = "mobileapp_label_unit_of_measure_centilitres"
    const val MOBILEAPP_LABEL_UNIT_OF_MEASURE_HECTOGRAMS = "mobileapp_label_unit_of_measure_hectograms"
    const val MOBILEAPP_LABEL_UNIT_OF_MEASURE_QB = "mobileapp_label_unit_of_measure_qb"
    const val MOBILEAPP_LABEL_TO = "mobileapp_label_to"

    //Widgets
    const val MOBILEAPP_LABEL_WIDGET_TITLE_ECOMMERCE = "mobileapp_label_widget_title_ecommerce"
    /**
     * This is the second widget block, and the first one holds
     * MOBILEAPP_LABEL_WIDGET_ECOMMERCE_GO_TO_WEBSITE. Both blocks are in the same object, so where
     * a new widget key goes changes neither its value nor how callers reference it.
     */
    const val MOBILEAPP_LABEL_WIDGET_SUGGEST_ME = "mobileapp_label_widget_suggest_me"
    const val MOBILEAPP_LABEL_WIDGET_TITLE_TRAVEL = "mobileapp_label_widget_title_travel"
    const val MOBILEAPP_LABEL_WIDGET_TRAVEL_FAVORITES = "mobileapp_label_widget_travel_favorites"
    const val MOBILEAPP_LABEL_WIDGET_BOOKINGS = "mobileapp_label_widget_bookings"
    const val MOBILEAPP_LABEL_WIDGET_CART = "mobileapp_label_widget_cart"
    const val MOBILEAPP_LABEL_WIDGET_ORDERS = "mobileapp_label_widget_orders"
    /**
     * This is a different key from MOBILEAPP_LABEL_WIDGET_TRAVEL_FAVORITES above, and the two
     * values never coincide while each value mirrors its name.
     */
    const val MOBILEAPP_LABEL_WIDGET_FAVORITES = "mobileapp_label_widget_favorites"
    const val MOBILEAPP_LABEL_WIDGET_PROMOTIONS = "mobileapp_label_widget_promotions"
    const val MOBILEAPP_LABEL_WIDGET_SUPPORT = "mobileapp_label_widget_support"

    //Your Cards

    const val MOBILEAPP_LABEL_YOUR_CARDS = "mobileapp_label_your_cards"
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
    const val MOBILEAPP_LABEL_WARNING_NO_CONNECTION_TITLE = "mobileapp_label_warning_no_connection_title"
    const val MOBILEAPP_LABEL_WARNING_NO_CONNECTION_DESCRIPTION = "mobileapp_label_warning_no_connection_description"

    const val MOBILEAPP_LABEL_YOUR_STAMPS_BALANCE = "mobileapp_label_your_stamps_balance"
    const val MOBILEAPP_LABEL_YOUR_STAMPS_DIALOG_TITLE = "mobileapp_label_your_stamps_dialog_title"
    const val MOBILEAPP_LABEL_YOUR_STAMPS_DIALOG_DESCRIPTION = "mobileapp_label_your_stamps_dialog_description"
    const val MOBILEAPP_LABEL_YOUR_STAMPS_DIALOG_BUTTON = "mobileapp_label_your_stamps_dialog_button"
    const val MOBILEAPP_LABEL_UPLOAD_A_NEW_RECIPE = "mobileapp_label_upload_a_new_recipe"
    const val MOBILEAPP_LABEL_THERE_ARE_NO_SAVED_RECIPES = "mobileapp_label_there_are_no_saved_recipes"
    const val MOBILEAPP_LABEL_WHAT_TOOLS_DID_YOU_USE = "mobileapp_label_what_tools_did_you_use"
    const val MOBILEAPP_LABEL_UPLOAD_YOUR_PERSONALIZED_RECIPES = "mobileapp_label_upload_your_personalized_recipes"
    const val MOBILEAPP_LABEL_UPLOAD_PHOTOS_DISCLAIMER = "mobileapp_label_upload_photos_disclaimer"
    const val MOBILEAPP_LABEL_THE_SERVICE_IS_ACTIVE_IN_YOUR_STORE = "mobileapp_label_the_service_is_active_in_your_store"
    const val MOBILEAPP_LABEL_THE_SERVICE_IS_NOT_ACTIVE_IN_YOUR_STORE = "mobileapp_label_the_service_is_not_active_in_your_store"
    const val MOBILEAPP_LABEL_TITLE_SECTION_SEARCH_PRODUCTS = "mobileapp_label_title_section_search_products"
    const val MOBILEAPP_LABEL_TO_SCHOOL = "mobileapp_label_to_school"
}
