package it.bravetro.app.constants

// Constant keys for mobile app labels, covering the names from the add-card and
// add-recipe screens through the AWorld, card detail and card request labels.
object LabelConstants {
    /**
     * Each value is the constant's name in lower case, and the entries are sorted by plain
     * character code. Because these are const val, each string is copied into the calling code
     * when it is compiled. Changing a value therefore only reaches callers that are recompiled.
     */
    const val MOBILEAPP_LABEL_ADD_CARD_COMPLETED_DESCRIPTION =
        "mobileapp_label_add_card_completed_description"
    const val MOBILEAPP_LABEL_ADD_CARD_COMPLETED_TITLE =
        "mobileapp_label_add_card_completed_title"
    const val MOBILEAPP_LABEL_ADD_INFO_YOUR_RECIPE_TITLE =
        "mobileapp_label_add_info_your_recipe_title"
    const val MOBILEAPP_LABEL_ADD_NEW_INGREDIENT =
        "mobileapp_label_add_new_ingredient"
    const val MOBILEAPP_LABEL_ADD_NEW_STEP =
        "mobileapp_label_add_new_step"
    const val MOBILEAPP_LABEL_ADVISE_ME =
        "mobileapp_label_advise_me"
    const val MOBILEAPP_LABEL_ADVISE_ME_DESCRIPTION =
        "mobileapp_label_advise_me_description"
    const val MOBILEAPP_LABEL_AGREEMENTS_NOTE =
        "mobileapp_label_agreements_note"
    const val MOBILEAPP_LABEL_AGREEMENTS_NOTE_PRIVACY =
        "mobileapp_label_agreements_note_privacy"
    const val MOBILEAPP_LABEL_ALL_FIELDS_ARE_REQUIRED =
        "mobileapp_label_all_fields_are_required"
    const val MOBILEAPP_LABEL_ANTE_C_PLUS_BLOCK_TEXT =
        "mobileapp_label_ante_c_plus_block_text"
    const val MOBILEAPP_LABEL_ANTE_C_PLUS_BLOCK_TITLE =
        "mobileapp_label_ante_c_plus_block_title"
    const val MOBILEAPP_LABEL_APP_CONTACT_POINT =
        "mobileapp_label_app_contact_point"
    const val MOBILEAPP_LABEL_APP_TUDAY_DESCRIPTION =
        "mobileapp_label_app_tuday_description"
    const val MOBILEAPP_LABEL_APP_TUDAY_TITLE =
        "mobileapp_label_app_tuday_title"
    /**
     * The tutorial keys come in matching pairs, MESSAGEn with TITLEn, numbered 1 to 4. Adding or
     * removing a page means adding or removing both keys of the pair.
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
    const val MOBILEAPP_LABEL_ARRIVING =
        "mobileapp_label_arriving"
    const val MOBILEAPP_LABEL_ASSOCIATE_FACEBOOK_DESCRIPTION =
        "mobileapp_label_associate_facebook_description"
    const val MOBILEAPP_LABEL_ASSOCIATE_FACEBOOK_TITLE =
        "mobileapp_label_associate_facebook_title"
    const val MOBILEAPP_LABEL_ASSOCIATE_GOOGLE_DESCRIPTION =
        "mobileapp_label_associate_google_description"
    const val MOBILEAPP_LABEL_ASSOCIATE_GOOGLE_TITLE =
        "mobileapp_label_associate_google_title"
    const val MOBILEAPP_LABEL_ASTERISK_LABEL =
        "mobileapp_label_asterisk_label"
    const val MOBILEAPP_LABEL_AUTHORIZATION_CAMERA_DESCRIPTION =
        "mobileapp_label_authorization_camera_description"
    const val MOBILEAPP_LABEL_AUTHORIZATION_CAMERA_TITLE =
        "mobileapp_label_authorization_camera_title"
    /**
     * This key and MOBILEAPP_LABEL_AWORLD_INITIATIVE_ENVIRONMENT_MISSIONS_DESCRIPTION differ only
     * by the extra numeric segment. They are separate keys, so each needs its own text.
     */
    const val MOBILEAPP_LABEL_AWORLD_2023_INITIATIVE_ENVIRONMENT_MISSIONS_DESCRIPTION =
        "mobileapp_label_aworld_2023_initiative_environment_missions_description"
    const val MOBILEAPP_LABEL_AWORLD_COMMUNITY_INITIATIVES_TITLE =
        "mobileapp_label_aworld_community_initiatives_title"
    const val MOBILEAPP_LABEL_AWORLD_ENVIRONMENT_COMMUNITY_CTA_DESCRIPTION =
        "mobileapp_label_aworld_environment_community_cta_description"
    const val MOBILEAPP_LABEL_AWORLD_ENVIRONMENT_COMMUNITY_CTA_TITLE =
        "mobileapp_label_aworld_environment_community_cta_title"
    const val MOBILEAPP_LABEL_AWORLD_GUEST_USER_DESCRIPTION =
        "mobileapp_label_aworld_guest_user_description"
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
    const val MOBILEAPP_LABEL_AWORLD_LEGAL_INFORMATIVE_DESCRIPTION =
        "mobileapp_label_aworld_legal_informative_description"
    /**
     * The suffixed variants sit beside the unsuffixed
     * MOBILEAPP_LABEL_AWORLD_LEGAL_INFORMATIVE_DESCRIPTION as distinct keys. The suffixes are used
     * as they stand, and a new variant follows the same lower-case suffix pattern.
     */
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
    const val MOBILEAPP_LABEL_AWORLD_LEGAL_INFORMATIVE_TITLE =
        "mobileapp_label_aworld_legal_informative_title"
    /**
     * The manual-code dialog has four outcomes, each with a title and a description: already
     * scanned, not detected, not valid and point earned. The scan-QR dialog below repeats the same
     * four outcomes under its own keys, so the two sets of text can differ.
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
     * MOBILEAPP_LABEL_AWORLD_SCANQR_DESCRIPTION has no TITLE partner, unlike the dialog keys that
     * follow it.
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
    const val MOBILEAPP_LABEL_AWORLD_SUPPORT_THE_FUTURE_DESCRIPTION =
        "mobileapp_label_aworld_support_the_future_description"
    const val MOBILEAPP_LABEL_AWORLD_SUPPORT_THE_FUTURE_TITLE =
        "mobileapp_label_aworld_support_the_future_title"
    /**
     * This entry follows the AWORLD keys because underscore has a higher character code than any
     * capital letter, so "A_" sorts after "AW". The same rule decides where new keys beginning
     * with A go.
     */
    const val MOBILEAPP_LABEL_A_NEW_VERSION_IS_AVAILABLE =
        "mobileapp_label_a_new_version_is_available"
    const val MOBILEAPP_LABEL_A_NEW_VERSION_IS_AVAILABLE_TITLE =
        "mobileapp_label_a_new_version_is_available_title"
    const val MOBILEAPP_LABEL_BRANDS_TITLE =
        "mobileapp_label_brands_title"
    const val MOBILEAPP_LABEL_BROWSE_FLYER_PDF =
        "mobileapp_label_browse_flyer_pdf"
    const val MOBILEAPP_LABEL_BUTTON_DELETE_PROFILE =
        "mobileapp_label_button_delete_profile"
    const val MOBILEAPP_LABEL_BUTTON_SEARCH_ZONE =
        "mobileapp_label_button_search_zone"
    /**
     * The list and map switch keys form a pair, one for each direction of the toggle.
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
     * The card barcode keys share the CARD_BARCODE prefix. SWITCH_CARD and SWITCH_DISCOUNT name
     * the two sides of one switch.
     */
    const val MOBILEAPP_LABEL_CARD_BARCODE_FIRST_ACCESS_DIALOG_DESCRIPTION =
        "mobileapp_label_card_barcode_first_access_dialog_description"
    const val MOBILEAPP_LABEL_CARD_BARCODE_FIRST_ACCESS_DIALOG_TITLE =
        "mobileapp_label_card_barcode_first_access_dialog_title"
    const val MOBILEAPP_LABEL_CARD_BARCODE_ITEM_DISCOUNT_DETAIL_CTA =
        "mobileapp_label_card_barcode_item_discount_detail_cta"
    const val MOBILEAPP_LABEL_CARD_BARCODE_SWITCH_CARD =
        "mobileapp_label_card_barcode_switch_card"
    const val MOBILEAPP_LABEL_CARD_BARCODE_SWITCH_DISCOUNT =
        "mobileapp_label_card_barcode_switch_discount"
    const val MOBILEAPP_LABEL_CARD_DETAIL_BRAVETRO_CARD_BULLET_LIST =
        "mobileapp_label_card_detail_bravetro_card_bullet_list"
    const val MOBILEAPP_LABEL_CARD_DETAIL_BRAVETRO_CARD_DESCRIPTION =
        "mobileapp_label_card_detail_bravetro_card_description"
    const val MOBILEAPP_LABEL_CARD_DETAIL_EMPTY_MOVEMENTS =
        "mobileapp_label_card_detail_empty_movements"
    const val MOBILEAPP_LABEL_CARD_DETAIL_EXPENSES_TITLE =
        "mobileapp_label_card_detail_expenses_title"
    const val MOBILEAPP_LABEL_CARD_DETAIL_GO_TO_THE_APP =
        "mobileapp_label_card_detail_go_to_the_app"
    const val MOBILEAPP_LABEL_CARD_DETAIL_MOVEMENTS =
        "mobileapp_label_card_detail_movements"
    /**
     * The point balance keys belong together: accumulated points, points spent, the title and the
     * total points description.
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
     * ANNUAL_POINTS comes as a title and a footer text, and CATALOGUE as a title and a
     * description. Each pair is kept as separate keys.
     */
    const val MOBILEAPP_LABEL_CARD_DETAIL_YOUR_CARD_ANNUAL_POINTS_FOOTER_TEXT =
        "mobileapp_label_card_detail_your_card_annual_points_footer_text"
    const val MOBILEAPP_LABEL_CARD_DETAIL_YOUR_CARD_ANNUAL_POINTS_TITLE =
        "mobileapp_label_card_detail_your_card_annual_points_title"
    const val MOBILEAPP_LABEL_CARD_DETAIL_YOUR_CARD_AVAILABLE_GIFTS =
        "mobileapp_label_card_detail_your_card_available_gifts"
    const val MOBILEAPP_LABEL_CARD_DETAIL_YOUR_CARD_CARD_REMAINING =
        "mobileapp_label_card_detail_your_card_card_remaining"
    const val MOBILEAPP_LABEL_CARD_DETAIL_YOUR_CARD_CATALOGUE_DESCRIPTION =
        "mobileapp_label_card_detail_your_card_catalogue_description"
    const val MOBILEAPP_LABEL_CARD_DETAIL_YOUR_CARD_CATALOGUE_TITLE =
        "mobileapp_label_card_detail_your_card_catalogue_title"
    const val MOBILEAPP_LABEL_CARD_DETAIL_YOUR_CARD_MAX_CARD_TITLE =
        "mobileapp_label_card_detail_your_card_max_card_title"
    const val MOBILEAPP_LABEL_CARD_REQUEST_BOX_DESCRIPTION =
        "mobileapp_label_card_request_box_description"
    const val MOBILEAPP_LABEL_CARD_REQUEST_BOX_TITLE =
        "mobileapp_label_card_request_box_title"
    const val MOBILEAPP_LABEL_CARD_REQUEST_DIALOG_DESCRIPTION =
        "mobileapp_label_card_request_dialog_description"
    const val MOBILEAPP_LABEL_CARD_REQUEST_DIALOG_TITLE =
        "mobileapp_label_card_request_dialog_title"
    /**
     * Action steps and completion steps run in parallel, numbered 1 to 3. A fourth step would need
     * a key in both series.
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
     * The error keys use the suffixes CA, DR and PA. ERROR_ACTION has only CA and PA, while
     * ERROR_LABEL and ERROR_STATUS_LABEL have all three, so there is no action key for DR.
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
     * The server error pair is separate from the suffixed error keys above and does not carry a
     * suffix.
     */
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_SERVER_ERROR_DESCRIPTION =
        "mobileapp_label_card_request_status_server_error_description"
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_SERVER_ERROR_TITLE =
        "mobileapp_label_card_request_status_server_error_title"
    const val MOBILEAPP_LABEL_CARD_REQUEST_STATUS_TITLE =
        "mobileapp_label_card_request_status_title"
    const val MOBILEAPP_LABEL_CARD_SCANNER_DESCRIPTION =
        "mobileapp_label_card_scanner_description"
}
