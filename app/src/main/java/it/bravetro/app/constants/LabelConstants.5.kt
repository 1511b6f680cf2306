package it.bravetro.app.constants

/**
 * Every value is the constant's own name in lower case, so the key can be read straight off the
 * constant. Values are `const val`, so the compiler copies each string into every place that uses
 * it. Code in other compiled modules keeps the old string until it is rebuilt. Changing a string
 * changes the key itself, while renaming only the constant leaves the key as it was.
 */
object LabelConstants {
    /**
     * Keys here follow the pattern prefix, feature, screen, then element. Constants are listed
     * alphabetically by name, so a new key is easier to find if it is inserted in its sorted
     * position.
     */
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_PEOPLE_IN_QUEUE_LABEL: String = "mobileapp_label_dtd_serveddesks_people_in_queue_label"
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_NO_SERVICE_DESCRIPTION: String = "mobileapp_label_dtd_serveddesks_no_service_description"
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_NO_QUEUES_TITLE: String = "mobileapp_label_dtd_serveddesks_no_queues_title"
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_YOUR_QUEUES_TAB_TITLE: String = "mobileapp_label_dtd_serveddesks_your_queues_tab_title"
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_YOUR_TICKET_LABEL: String = "mobileapp_label_dtd_serveddesks_your_ticket_label"
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_TITLE: String = "mobileapp_label_dtd_serveddesks_title"
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_SERVING_LABEL: String = "mobileapp_label_dtd_serveddesks_serving_label"
    const val MOBILEAPP_LABEL_DTD_TICKET_NOTIFICATION_SUGGESTION_LABEL: String = "mobileapp_label_dtd_ticket_notification_suggestion_label"
    const val MOBILEAPP_LABEL_DTD_TICKET_DELETE_DIALOG_TITLE: String = "mobileapp_label_dtd_ticket_delete_dialog_title"
    const val MOBILEAPP_LABEL_DTD_TICKET_DELETE_DIALOG_DESCRIPTION: String = "mobileapp_label_dtd_ticket_delete_dialog_description"
    const val MOBILEAPP_LABEL_DTD_TICKET_YOUR_TURN_ALERT_TITLE: String = "mobileapp_label_dtd_ticket_your_turn_alert_title"
    const val MOBILEAPP_LABEL_DTD_TICKET_YOUR_TURN_ALERT_DESCRIPTION: String = "mobileapp_label_dtd_ticket_your_turn_alert_description"
    const val MOBILEAPP_LABEL_DTD_TICKET_EXPIRED_ALERT_TITLE: String = "mobileapp_label_dtd_ticket_expired_alert_title"
    const val MOBILEAPP_LABEL_DTD_TICKET_EXPIRED_ALERT_DESCRIPTION: String = "mobileapp_label_dtd_ticket_expired_alert_description"
    /**
     * ALMOST_YOUR_TURN, YOUR_TURN and EXPIRED each pair a title key with a description key. A new
     * alert state should add both halves so the title and description stay in step.
     */
    const val MOBILEAPP_LABEL_DTD_TICKET_ALMOST_YOUR_TURN_ALERT_TITLE: String = "mobileapp_label_dtd_ticket_almost_your_turn_alert_title"
    const val MOBILEAPP_LABEL_DTD_TICKET_ALMOST_YOUR_TURN_ALERT_DESCRIPTION: String = "mobileapp_label_dtd_ticket_almost_your_turn_alert_description"
    const val MOBILEAPP_LABEL_DTD_TICKET_VALID_ONLY_LABEL: String = "mobileapp_label_dtd_ticket_valid_only_label"
    const val MOBILEAPP_LABEL_DUPLICATE_COOKBOOK: String = "mobileapp_label_duplicate_cookbook"
    /**
     * The stored strings spell this part "homepage" here and "home_page" in the three keys below.
     * Each spelling must stay as it is, since the key is the exact string and making them match
     * would change it.
     */
    const val MOBILEAPP_LABEL_DT_HOMEPAGE_CARD: String = "mobileapp_label_dt_homepage_card"
    const val MOBILEAPP_LABEL_DT_HOME_PAGE_CARD_ONLY_DT: String = "mobileapp_label_dt_home_page_card_only_dt"
    const val MOBILEAPP_LABEL_DT_HOME_PAGE_CARD_ONLY_DTD: String = "mobileapp_label_dt_home_page_card_only_dtd"
    const val MOBILEAPP_LABEL_DT_HOME_PAGE_CARD_BOTH_DT: String = "mobileapp_label_dt_home_page_card_both_dt"
    const val MOBILEAPP_LABEL_DT_QUEUEBRIDGE_TITLE: String = "mobileapp_label_dt_queuebridge_title"
    const val MOBILEAPP_LABEL_DT_QUEUEBRIDGE_DTD_CHOOSE_TITLE: String = "mobileapp_label_dt_queuebridge_dtd_choose_title"
    const val MOBILEAPP_LABEL_DT_QUEUEBRIDGE_DT_CHOOSE_TITLE: String = "mobileapp_label_dt_queuebridge_dt_choose_title"
    const val MOBILEAPP_LABEL_DT_QUEUEBRIDGE_DTD_CHOOSE_SUBTITLE: String = "mobileapp_label_dt_queuebridge_dtd_choose_subtitle"
    const val MOBILEAPP_LABEL_DT_QUEUEWIDGET_NOWENTERING_TITLE: String = "mobileapp_label_dt_queuewidget_nowentering_title"
    const val MOBILEAPP_LABEL_DT_QUEUEWIDGET_PEOPLEBEFORE_TITLE: String = "mobileapp_label_dt_queuewidget_peoplebefore_title"
    const val MOBILEAPP_LABEL_DT_STORELOCATOR_TOOLBAR_TITLE: String = "mobileapp_label_dt_storelocator_toolbar_title"
    const val MOBILEAPP_LABEL_DT_STORELOCATOR_ITEM_PREFERRED_TITLE: String = "mobileapp_label_dt_storelocator_item_preferred_title"
    const val MOBILEAPP_LABEL_DT_STORELOCATOR_ITEM_PREFERRED_UNAVAILABLE_TITLE: String = "mobileapp_label_dt_storelocator_item_preferred_unavailable_title"
    const val MOBILEAPP_LABEL_DT_STORELOCATOR_ITEM_LAST_TITLE: String = "mobileapp_label_dt_storelocator_item_last_title"
    const val MOBILEAPP_LABEL_DT_STORELOCATOR_MAIN_CTA_BUTTON_TEXT: String = "mobileapp_label_dt_storelocator_main_cta_button_text"
    const val MOBILEAPP_LABEL_DT_STORELOCATOR_SHOP_SEARCH_DESC_TEXT: String = "mobileapp_label_dt_storelocator_shop_search_desc_text"
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_TOOLBAR_TITLE: String = "mobileapp_label_dt_storequeue_toolbar_title"
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_SHOP_CLOSED_TEXT: String = "mobileapp_label_dt_storequeue_shop_closed_text"
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_QUEUE_NOT_ACTIVE_TITLE: String = "mobileapp_label_dt_storequeue_queue_not_active_title"
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_QUEUE_NOT_ACTIVE_TEXT: String = "mobileapp_label_dt_storequeue_queue_not_active_text"
    /**
     * This is a separate key from DT_STOREQUEUE_SHOP_CLOSED_TEXT despite the similar name. The
     * strings differ by the "queue_" segment, so they never resolve to the same key.
     */
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_QUEUE_SHOP_CLOSED_TEXT: String = "mobileapp_label_dt_storequeue_queue_shop_closed_text"
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_SHOP_OPEN_TEXT: String = "mobileapp_label_dt_storequeue_shop_open_text"
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_BOOKTICKET_DIALOG_TITLE: String = "mobileapp_label_dt_storequeue_bookticket_dialog_title"
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_BOOKTICKET_DIALOG_TEXT: String = "mobileapp_label_dt_storequeue_bookticket_dialog_text"
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_FROM_STORE_TEXT: String = "mobileapp_label_dt_storequeue_from_store_text"
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_MAIN_CTA_BUTTON_TEXT: String = "mobileapp_label_dt_storequeue_main_cta_button_text"
    const val MOBILEAPP_LABEL_DT_STOREQUEUE_CHANGESTORE_CTA_BUTTON_TEXT: String = "mobileapp_label_dt_storequeue_changestore_cta_button_text"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_TOOLBAR_TITLE: String = "mobileapp_label_dt_ticketpage_toolbar_title"
    /**
     * The ticket page states CANCEL, ISNEXT, EXPIRING and USED each have a TITLE_CARD key and a
     * TEXT key. EXPIRING also has a separate EXPIRING_AT key of its own.
     */
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_CANCEL_STATE_TITLE_CARD: String = "mobileapp_label_dt_ticketpage_cancel_state_title_card"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_CANCEL_STATE_TEXT: String = "mobileapp_label_dt_ticketpage_cancel_state_text"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_ISNEXT_STATE_TITLE_CARD: String = "mobileapp_label_dt_ticketpage_isnext_state_title_card"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_ISNEXT_STATE_TEXT: String = "mobileapp_label_dt_ticketpage_isnext_state_text"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_EXPIRING_STATE_TITLE_CARD: String = "mobileapp_label_dt_ticketpage_expiring_state_title_card"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_EXPIRING_STATE_TEXT: String = "mobileapp_label_dt_ticketpage_expiring_state_text"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_EXPIRING_AT: String = "mobileapp_label_dt_ticketpage_expiring_at"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_USED_STATE_TITLE_CARD: String = "mobileapp_label_dt_ticketpage_used_state_title_card"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_USED_STATE_TEXT: String = "mobileapp_label_dt_ticketpage_used_state_text"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_CANCEL_TICKET_CTA_BUTTON_TEXT: String = "mobileapp_label_dt_ticketpage_cancel_ticket_cta_button_text"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_MAIN_CTA_BUTTON_TEXT: String = "mobileapp_label_dt_ticketpage_main_cta_button_text"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_TICKET_YOU_ARE_NUMBER_TITLE: String = "mobileapp_label_dt_ticketpage_ticket_you_are_number_title"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_CANCELTICKET_DIALOG_TITLE: String = "mobileapp_label_dt_ticketpage_cancelticket_dialog_title"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_CANCELTICKET_DIALOG_TEXT: String = "mobileapp_label_dt_ticketpage_cancelticket_dialog_text"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_TICKETREGISTERED_DIALOG_TITLE: String = "mobileapp_label_dt_ticketpage_ticketregistered_dialog_title"
    const val MOBILEAPP_LABEL_DT_TICKETPAGE_TICKETREGISTERED_DIALOG_TEXT: String = "mobileapp_label_dt_ticketpage_ticketregistered_dialog_text"
    const val MOBILEAPP_LABEL_ECOMMERCE_ORDERS_ORDER_AGAIN: String = "mobileapp_label_ecommerce_orders_order_again"
    const val MOBILEAPP_LABEL_ECOMMERCE_ORDERS_MANAGE_ORDER: String = "mobileapp_label_ecommerce_orders_manage_order"
    const val MOBILEAPP_LABEL_EDIT_BY_PRESSING_ON_THE_PENCIL: String = "mobileapp_label_edit_by_pressing_on_the_pencil"
    const val MOBILEAPP_LABEL_EDIT_PROFILE_SAVE_BUTTON: String = "mobileapp_label_edit_profile_save_button"
    const val MOBILEAPP_LABEL_EDIT_PROFILE_COOPERATIVE_TEXT: String = "mobileapp_label_edit_profile_cooperative_text"
    const val MOBILEAPP_LABEL_EDIT_PROFILE_COOPERATIVE_MODAL_TITLE: String = "mobileapp_label_edit_profile_cooperative_modal_title"
    const val MOBILEAPP_LABEL_EDIT_PROFILE_COOPERATIVE_MODAL_TEXT: String = "mobileapp_label_edit_profile_cooperative_modal_text"
    const val MOBILEAPP_LABEL_EDIT_PROFILE_COOPERATIVE_MODAL_BUTTON: String = "mobileapp_label_edit_profile_cooperative_modal_button"
    /**
     * The "ante_c_plus" segment is kept exactly as written, because the key is matched as a whole
     * string.
     */
    const val MOBILEAPP_LABEL_EDIT_PROFILE_COOPERATIVE_ANTE_C_PLUS: String = "mobileapp_label_edit_profile_cooperative_ante_c_plus"
    const val MOBILEAPP_LABEL_EMPTY_VIEW_COOKBOOKS_TITLE: String = "mobileapp_label_empty_view_cookbooks_title"
    const val MOBILEAPP_LABEL_EMPTY_VIEW_COOKBOOKS_DESCRIPTION: String = "mobileapp_label_empty_view_cookbooks_description"
    const val MOBILEAPP_LABEL_EXPIRED_OFFER_INAPPMESSAGE: String = "mobileapp_label_expired_offer_inappmessage"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_DO_SHOP_ONLINE: String = "mobileapp_label_enrichment_data_do_shop_online"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_SPOUSE_BIRTHDATE: String = "mobileapp_label_enrichment_data_spouse_birthdate"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_PETS: String = "mobileapp_label_enrichment_data_pets"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_PETS_NO_ONE: String = "mobileapp_label_enrichment_data_pets_no_one"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_ONLINE_SHOPPING_NEVER: String = "mobileapp_label_enrichment_data_online_shopping_never"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_ONLINE_SHOPPING_RARELY: String = "mobileapp_label_enrichment_data_online_shopping_rarely"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_ONLINE_SHOPPING_REGULARLY: String = "mobileapp_label_enrichment_data_online_shopping_regularly"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_ONLINE_SHOPPING_OFTEN: String = "mobileapp_label_enrichment_data_online_shopping_often"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_PETS_CAT: String = "mobileapp_label_enrichment_data_pets_cat"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_PETS_DOG: String = "mobileapp_label_enrichment_data_pets_dog"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_PETS_BIRDS: String = "mobileapp_label_enrichment_data_pets_birds"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_PETS_FISH: String = "mobileapp_label_enrichment_data_pets_fish"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_PETS_RODENTS: String = "mobileapp_label_enrichment_data_pets_rodents"
    /**
     * This string has no "pets" segment even though it sits among the pet options. It is a
     * separate, more general key, not one of the pet values.
     */
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_OTHER: String = "mobileapp_label_enrichment_data_other"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_FAMILY_INTERESTS_AND_HOBBIES: String = "mobileapp_label_enrichment_data_family_interests_and_hobbies"
    /**
     * The option keys use the singular "interest", while the group title above uses "interests".
     * The strings must keep this difference, or they become different keys.
     */
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_INTEREST_AND_HOBBIES_SPORT: String = "mobileapp_label_enrichment_data_interest_and_hobbies_sport"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_INTEREST_AND_HOBBIES_READING: String = "mobileapp_label_enrichment_data_interest_and_hobbies_reading"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_INTEREST_AND_HOBBIES_COOKING: String = "mobileapp_label_enrichment_data_interest_and_hobbies_cooking"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_INTEREST_AND_HOBBIES_MUSIC: String = "mobileapp_label_enrichment_data_interest_and_hobbies_music"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_INTEREST_AND_HOBBIES_CINEMA_AND_THEATER: String = "mobileapp_label_enrichment_data_interest_and_hobbies_cinema_and_theater"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_INTEREST_AND_HOBBIES_TRAVEL: String = "mobileapp_label_enrichment_data_interest_and_hobbies_travel"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_INTEREST_AND_HOBBIES_DIY: String = "mobileapp_label_enrichment_data_interest_and_hobbies_diy"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_EATING_HABITS_AND_PREFERENCES: String = "mobileapp_label_enrichment_data_eating_habits_and_preferences"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_EATING_HABITS_VEGETARIAN_VEGAN: String = "mobileapp_label_enrichment_data_eating_habits_vegetarian_vegan"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_EATING_HABITS_MEDITERRANEAN_DIET: String = "mobileapp_label_enrichment_data_eating_habits_mediterranean_diet"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_EATING_HABITS_GOURMET: String = "mobileapp_label_enrichment_data_eating_habits_gourmet"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_EATING_HABITS_FAIR_AND_SOLIDARITY: String = "mobileapp_label_enrichment_data_eating_habits_fair_and_solidarity"
    const val MOBILEAPP_LABEL_ENRICHMENT_DATA_EATING_HABITS_READY_MEALS: String = "mobileapp_label_enrichment_data_eating_habits_ready_meals"
    const val MOBILEAPP_LABEL_EXPLAINS_THE_PREPARATION_TITLE: String = "mobileapp_label_explains_the_preparation_title"
    const val MOBILEAPP_LABEL_EXPIRING: String = "mobileapp_label_expiring"
    /**
     * The filter keys describe two orderings, by recent addition and by promotion end date. Each
     * ordering has its own key.
     */
    const val MOBILEAPP_LABEL_FAVORITE_FLYER_FILTER_RECENTLY_ADDED: String = "mobileapp_label_favorite_flyer_filter_recently_added"
    const val MOBILEAPP_LABEL_FAVORITE_FLYER_FILTER_PROMOTION_END_DATE: String = "mobileapp_label_favorite_flyer_filter_promotion_end_date"
    const val MOBILEAPP_LABEL_FAVORITE_FLYER_EMPTY_FIRST_TEXT: String = "mobileapp_label_favorite_flyer_empty_first_text"
    const val MOBILEAPP_LABEL_FAVORITE_FLYER_EMPTY_SECOND_TEXT: String = "mobileapp_label_favorite_flyer_empty_second_text"
    const val MOBILEAPP_LABEL_FAVORITE_FLYER_DROPDOWN_TITLE: String = "mobileapp_label_favorite_flyer_dropdown_title"
    const val MOBILEAPP_LABEL_FAVORITE_FLYER_BUTTON: String = "mobileapp_label_favorite_flyer_button"
    /**
     * The tab titles ECOMMERCE and FLYER, listed further down, are two separate keys, one per tab.
     */
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_TAB_TITLE_ECOMMERCE: String = "mobileapp_label_favorite_products_tab_title_ecommerce"
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_EMPTY_BUTTON: String = "mobileapp_label_favorite_products_empty_button"
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_EMPTY_FIRST_TEXT: String = "mobileapp_label_favorite_products_empty_first_text"
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_EMPTY_SECOND_TEXT: String = "mobileapp_label_favorite_products_empty_second_text"
    /**
     * The single-product and multi-product wordings are separate keys. Choosing between them by
     * count happens outside these constants.
     */
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_ONE_PRODUCT: String = "mobileapp_label_favorite_products_one_product"
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_NUM_PRODUCTS: String = "mobileapp_label_favorite_products_num_products"
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_CARD_BOTTOM_TEXT: String = "mobileapp_label_favorite_products_card_bottom_text"
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_PROFILE: String = "mobileapp_label_favorite_products_profile"
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_TAB_TITLE_FLYER: String = "mobileapp_label_favorite_products_tab_title_flyer"
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_HEADER_TEXT: String = "mobileapp_label_favorite_products_header_text"
    const val MOBILEAPP_LABEL_FAVORITE_PRODUCTS_SECTION_TITLE: String = "mobileapp_label_favorite_products_section_title"
    const val MOBILEAPP_LABEL_FAVORITE: String = "mobileapp_label_favorite"
    const val MOBILEAPP_LABEL_FIDELITY_EMAIL_DESCRIPTION: String = "mobileapp_label_fidelity_email_description"
    const val MOBILEAPP_LABEL_FIDELITY_EMAIL_COMMUNICATIONS_TITLE: String = "mobileapp_label_fidelity_email_communications_title"
    /**
     * "cia_bimodal" is kept exactly as written, since the key is matched as a whole string.
     */
    const val MOBILEAPP_LABEL_FIDELITY_EMAIL_CIA_BIMODAL_DESCRIPTION: String = "mobileapp_label_fidelity_email_cia_bimodal_description"
}
