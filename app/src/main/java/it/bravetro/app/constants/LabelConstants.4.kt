package it.bravetro.app.constants

// Holds the label key strings for cooperative, registration, dialog, donation, digital stamp and DTD screens.
object LabelConstants {

    /**
     * Every key string here is its constant name in lower case. Keep that pairing when adding or
     * renaming, so the key can be read from the constant. Because these are const val, each value
     * is inlined where it is used, and a changed string only takes effect in code compiled against
     * it.
     */
    const val MOBILEAPP_LABEL_DIFFERENT_PASSWORD_TITLE = "mobileapp_label_different_password_title"
    const val MOBILEAPP_LABEL_DIFFERENT_PASSWORD_DESCRIPTION = "mobileapp_label_different_password_description"

    const val MOBILEAPP_LABEL_DIALOG_EMAIL_ALREADY_REGISTERED_TITLE = "mobileapp_label_dialog_email_already_registered_title"
    const val MOBILEAPP_LABEL_DIALOG_EMAIL_ALREADY_REGISTERED_DESCRIPTION = "mobileapp_label_dialog_email_already_registered_description"

    const val MOBILEAPP_LABEL_DIALOG_COOPERATIVE_TITLE = "mobileapp_label_dialog_cooperative_title"
    const val MOBILEAPP_LABEL_DIALOG_COOPERATIVE_DESCRIPTION = "mobileapp_label_dialog_cooperative_description"
    /**
     * Each cooperative variant is the base key from the line above plus "_" and a three-letter
     * lower-case suffix. The base key without a suffix is a separate key in its own right, not a
     * fallback built into this object.
     */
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


    const val MOBILEAPP_LABEL_DIALOG_FIDELITY_EMAIL_TITLE =
        "mobileapp_label_dialog_fidelity_email_title"
    const val MOBILEAPP_LABEL_DIALOG_FIDELITY_EMAIL_DESCRIPTION =
        "mobileapp_label_dialog_fidelity_email_description"
    const val MOBILEAPP_LABEL_DIALOG_MOBILE_PHONE_TITLE =
        "mobileapp_label_dialog_mobile_phone_title"
    const val MOBILEAPP_LABEL_DIALOG_MOBILE_PHONE_DESCRIPTION =
        "mobileapp_label_dialog_mobile_phone_description"

    const val MOBILEAPP_LABEL_DIALOG_REGISTRATION_FAILED_TITLE =
        "mobileapp_label_dialog_registration_failed_title"
    const val MOBILEAPP_LABEL_DIALOG_REGISTRATION_FAILED_DESCRIPTION =
        "mobileapp_label_dialog_registration_failed_description"
    /**
     * The first and second button labels are independent keys. This object sets no order or role
     * for them beyond the names.
     */
    const val MOBILEAPP_LABEL_DIALOG_REGISTRATION_FAILED_FIRST_BUTTON =
        "mobileapp_label_dialog_registration_failed_first_button"
    const val MOBILEAPP_LABEL_DIALOG_REGISTRATION_FAILED_SECOND_BUTTON =
        "mobileapp_label_dialog_registration_failed_second_button"

    const val MOBILEAPP_LABEL_DIALOG_REGISTRATION_INFO_FAVORITE_SHOP_TITLE =
        "mobileapp_label_dialog_registration_info_favorite_shop_title"
    const val MOBILEAPP_LABEL_DIALOG_REGISTRATION_INFO_FAVORITE_SHOP_DESCRIPTION =
        "mobileapp_label_dialog_registration_info_favorite_shop_description"

    const val MOBILEAPP_LABEL_DIALOG_SHOP_NO_CARD_DEMATERIALIZATION_TITLE =
        "mobileapp_label_dialog_shop_no_card_dematerialization_title"
    /**
     * This dialog has two description keys and two button keys. Each is looked up on its own, so
     * changing one does not affect the others.
     */
    const val MOBILEAPP_LABEL_DIALOG_SHOP_NO_CARD_DEMATERIALIZATION_FIRST_DESCRIPTION =
        "mobileapp_label_dialog_shop_no_card_dematerialization_first_description"
    const val MOBILEAPP_LABEL_DIALOG_SHOP_NO_CARD_DEMATERIALIZATION_SECOND_DESCRIPTION =
        "mobileapp_label_dialog_shop_no_card_dematerialization_second_description"
    const val MOBILEAPP_LABEL_DIALOG_SHOP_NO_CARD_DEMATERIALIZATION_FIRST_BUTTON =
        "mobileapp_label_dialog_shop_no_card_dematerialization_first_button"
    const val MOBILEAPP_LABEL_DIALOG_SHOP_NO_CARD_DEMATERIALIZATION_SECOND_BUTTON =
        "mobileapp_label_dialog_shop_no_card_dematerialization_second_button"

    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_SEE_DETAIL =
        "mobileapp_label_digital_stamps_see_detail"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_AUTO_DONATE_TITLE =
        "mobileapp_label_digital_stamps_auto_donate_title"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_AUTO_DONATE_DESCRIPTION =
        "mobileapp_label_digital_stamps_auto_donate_description"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_HIDE_DETAIL =
        "mobileapp_label_digital_stamps_hide_detail"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_CAUSE_MULTIPLE =
        "mobileapp_label_digital_stamps_cause_multiple"

    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_DONATION_BLOCK_TITLE =
        "mobileapp_label_digital_stamps_donation_block_title"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_DONATION_BLOCK_DESCRIPTION =
        "mobileapp_label_digital_stamps_donation_block_description"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_DONATION_BLOCK_BUTTON =
        "mobileapp_label_digital_stamps_donation_block_button"

    const val MOBILEAPP_LABEL_DIGITAL_STAMP_ONE_STAMP_BALANCE =
        "mobileapp_label_digital_stamp_one_stamp_balance"
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_MIPREMIO_POINTS =
        "mobileapp_label_digital_stamp_mipremio_points"
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_STAMPS_AND_EUROS =
        "mobileapp_label_digital_stamp_stamps_and_euros"
    /**
     * This name says STAMPS where its neighbours say STAMP, and its key follows the name. The two
     * spellings are different keys, so a constant cannot be renamed to match its neighbours
     * without also changing the key it resolves to.
     */
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_ONLY_POINTS = "mobileapp_label_digital_stamps_only_points"
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_REGULATION_BUTTON =
        "mobileapp_label_digital_stamp_regulation_button"
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_YOUR_STAMPS_BUTTON =
        "mobileapp_label_digital_stamp_your_stamps_button"
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_STAMPS_BALANCE =
        "mobileapp_label_digital_stamp_stamps_balance"
    /**
     * Same STAMPS spelling as the only-points key. It is a different key from the
     * STAMP_STAMPS_AND_EUROS constant above, not an alias for it.
     */
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_POINTS_AND_EURO =
        "mobileapp_label_digital_stamps_points_and_euro"
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_TITLE =
        "mobileapp_label_digital_stamp_title"
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_OTHERWISE_FREE =
        "mobileapp_label_digital_stamp_otherwise_free"
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_REQUESTABLE_REWARD =
        "mobileapp_label_digital_stamp_requestable_reward"
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_PROFILE =
        "mobileapp_label_digital_stamp_profile"
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_DETAIL_SUGGESTION =
        "mobileapp_label_digital_stamp_detail_suggestion"
    const val MOBILEAPP_LABEL_DIGITAL_STAMP_DETAIL_CONTINUE =
        "mobileapp_label_digital_stamp_detail_continue"

    const val MOBILEAPP_LABEL_DISCOUNT_TYPE = "mobileapp_label_discount_type"
    const val MOBILEAPP_LABEL_DISMISSED_SOCIAL_TITLE = "mobileapp_label_dismissed_social_title"
    const val MOBILEAPP_LABEL_DISMISSED_SOCIAL_DESCRIPTION = "mobileapp_label_dismissed_social_description"
    const val MOBILEAPP_LABEL_DISCOVER_ALL_THE_STORES = "mobileapp_label_discover_all_the_stores"
    const val MOBILEAPP_LABEL_DO_NOT_HAVE_ACCOUNT_YET = "mobileapp_label_do_not_have_account_yet"
    const val MOBILEAPP_LABEL_DO_YOU_NEED_HELP = "mobileapp_label_do_you_need_help"

    const val MOBILEAPP_LABEL_DRESSING_HOMEPAGE_BANNER_TITLE =
        "mobileapp_label_dressing_homepage_banner_title"
    const val MOBILEAPP_LABEL_DRESSING_POPUP_TITLE = "mobileapp_label_dressing_popup_title"
    const val MOBILEAPP_LABEL_DRESSING_POPUP_DESCRIPTION =
        "mobileapp_label_dressing_popup_description"
    const val MOBILEAPP_LABEL_DRESSING_POPUP_BIRTHDAY_TITLE =
        "mobileapp_label_dressing_popup_birthday_title"
    const val MOBILEAPP_LABEL_DRESSING_POPUP_BIRTHDAY_DESCRIPTION =
        "mobileapp_label_dressing_popup_birthday_description"

    const val MOBILEAPP_LABEL_DONATIONS_CTA = "mobileapp_label_donations_cta"
    const val MOBILEAPP_LABEL_DONATIONS_CAPTION = "mobileapp_label_donations_caption"
    const val MOBILEAPP_LABEL_DONATIONS_CHANGE_ASSOCIATION =
        "mobileapp_label_donations_change_association"
    const val MOBILEAPP_LABEL_DONATIONS_DONATE = "mobileapp_label_donations_donate"
    const val MOBILEAPP_LABEL_DONATIONS_PAGE_TITLE = "mobileapp_label_donations_page_title"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_ONE_EAN_CODE_DESCRIPTION =
        "mobileapp_label_digital_stamps_one_ean_code_description"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_HUB_TOPBAR =
        "mobileapp_label_digital_stamps_hub_topbar"
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_HUB_TEXT =
        "mobileapp_label_digital_stamps_hub_text"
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
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_SEE_PRIZE_CODE =
        "mobileapp_label_digital_stamps_see_prize_code"


    // Digital Stamps Modal Keys
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_TWO_EAN_CODES_FIRST_DESCRIPTION =
        "mobileapp_label_digital_stamps_two_ean_codes_first_description"
    /**
     * The one-EAN modal has a single description key, and the two-EAN modal splits its text into
     * first and second keys. A caller choosing between them needs three keys, not two.
     */
    const val MOBILEAPP_LABEL_DIGITAL_STAMPS_TWO_EAN_CODES_SECOND_DESCRIPTION =
        "mobileapp_label_digital_stamps_two_ean_codes_second_description"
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
    const val MOBILEAPP_LABEL_DONATE_STAMPS_CARD_FIELD_PLACEHOLDER ="mobileapp_label_donate_stamps_card_field_placeholder"
    const val MOBILEAPP_LABEL_DONATE_STAMPS_CARD_ERROR ="mobileapp_label_donate_stamps_card_error"
    const val MOBILEAPP_LABEL_DONATE_STAMPS_SECOND_TEXT ="mobileapp_label_donate_stamps_second_text"
    const val MOBILEAPP_LABEL_DONATE_STAMPS_DONATE_ALL_BUTTON ="mobileapp_label_donate_stamps_donate_all_button"
    const val MOBILEAPP_LABEL_DONATE_STAMPS_DONATE_BUTTON ="mobileapp_label_donate_stamps_donate_button"


    /**
     * The final-donation keys are title, first text and button. There is no second-text key here,
     * unlike the donate-stamps screen, which has both first and second text keys.
     */
    const val MOBILEAPP_LABEL_DONATION_FINAL_TITLE = "mobileapp_label_donation_final_title"
    const val MOBILEAPP_LABEL_DONATION_FINAL_FIRST_TEXT ="mobileapp_label_donation_final_first_text"
    const val MOBILEAPP_LABEL_DONATION_FINAL_BUTTON ="mobileapp_label_donation_final_button"

    const val MOBILEAPP_LABEL_DONATION_OR ="mobileapp_label_donation_or"

    const val MOBILEAPP_LABEL_DONATION_CONFIRM_DIALOG_TITLE = "mobileapp_label_donation_confirm_dialog_title"
    const val MOBILEAPP_LABEL_DONATION_CONFIRM_DIALOG_DESCRIPTION ="mobileapp_label_donation_confirm_dialog_description"
    const val MOBILEAPP_LABEL_DONATION_CONFIRM_DIALOG_FIRST_BUTTON = "mobileapp_label_donation_confirm_dialog_first_button"
    const val MOBILEAPP_LABEL_DONATION_CONFIRM_DIALOG_SECOND_BUTTON = "mobileapp_label_donation_confirm_dialog_second_button"

    /**
     * The generic, donator and receiver error dialogs each define the same three parts: title,
     * description and button. A new error kind should add all three so its dialog can fill every
     * slot.
     */
    const val MOBILEAPP_LABEL_DONATION_ERROR_DIALOG_GENERIC_TITLE = "mobileapp_label_donation_error_dialog_generic_title"
    const val MOBILEAPP_LABEL_DONATION_ERROR_DIALOG_GENERIC_DESCRIPTION ="mobileapp_label_donation_error_dialog_generic_description"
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
     * Template key with one %s. It must go through String.format before lookup, so "abc" gives
     * "mobileapp_label_digital_preferences_card_title_abc". Used unformatted, the lookup key would
     * contain a literal "%s" and match no label.
     */
    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_CARD_TITLE= "mobileapp_label_digital_preferences_card_title_%s"
    /**
     * Same single-%s rule as the card title. Format both with the same argument so the title and
     * description of one card come from matching keys.
     */
    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_CARD_DESCRIPTION ="mobileapp_label_digital_preferences_card_description_%s"

    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_BIMODAL_BOX ="mobileapp_label_digital_preferences_bimodal_box"
    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_BIMODAL_DESCRIPTION ="mobileapp_label_digital_preferences_bimodal_description"

    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_LIGHT_DESCRIPTION ="mobileapp_label_digital_preferences_light_description"

    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_BOTTOM_LABEL = "mobileapp_label_digital_preferences_bottom_label"
    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_TOPBAR = "mobileapp_label_digital_preferences_topbar"


    // Digital Preference Info Modal
    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_INFO_TITLE = "mobileapp_label_digital_preferences_info_title_%s"
    /**
     * Template with two %s, filled left to right. Formatting with "a" and "b" gives
     * "mobileapp_label_digital_preferences_info_subtitle_a_b". With java.util.Formatter, one
     * argument throws MissingFormatArgumentException, and a third argument is silently ignored.
     */
    const val MOBILEAPP_LABEL_DIGITAL_PREFERENCES_INFO_SUBTITLE = "mobileapp_label_digital_preferences_info_subtitle_%s_%s"
    /**
     * Two %s filled in the same order as the subtitle. Swapping the arguments builds a different
     * key, not a reordered one.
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
     * This is a plain key with no %s. Any number shown next to the sign has to be combined after
     * lookup, not formatted into the key.
     */
    const val MOBILEAPP_LABEL_DTD_NUMBER_SIGN = "mobileapp_label_dtd_number_sign"

    // DTD ServedDesks - Book Ticket Dialog
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_BOOK_TICKET_DIALOG_TITLE =
        "mobileapp_label_dtd_serveddesks_book_ticket_dialog_title"
    const val MOBILEAPP_LABEL_DTD_SERVEDDESKS_BOOK_TICKET_DIALOG_DESCRIPTION =
        "mobileapp_label_dtd_serveddesks_book_ticket_dialog_description"

    /**
     * The tutorial step number is part of the key itself ("tutorial1", "tutorial2", "tutorial3"),
     * not a format argument. Step 2 has only a title key here, while steps 1 and 3 have both a
     * title and a description.
     */
    const val MOBILEAPP_LABEL_DTD_QR_TUTORIAL1_TITLE = "mobileapp_label_dtd_qr_tutorial1_title"
    const val MOBILEAPP_LABEL_DTD_QR_TUTORIAL1_DESCRIPTION = "mobileapp_label_dtd_qr_tutorial1_description"

    const val MOBILEAPP_LABEL_DTD_QR_TUTORIAL2_TITLE = "mobileapp_label_dtd_qr_tutorial2_title"

    const val MOBILEAPP_LABEL_DTD_QR_TUTORIAL3_TITLE = "mobileapp_label_dtd_qr_tutorial3_title"
    const val MOBILEAPP_LABEL_DTD_QR_TUTORIAL3_DESCRIPTION = "mobileapp_label_dtd_qr_tutorial3_description"

    const val MOBILEAPP_LABEL_DTD_QRPAGE_DESCRIPTION_TEXT = "mobileapp_label_dtd_qrpage_description_text"

}
