package it.bravetro.app.constants

/**
 * Every member is a compile-time constant, so Kotlin copies its string into each place that uses
 * it. Code built against an older value keeps that value until it is rebuilt. The strings are
 * lookup keys, matched exactly, so case, spelling and underscores all matter.
 */
object LabelConstants {
    /**
     * This key spells "favourite", while the dialog keys further down spell "favorite". Each value
     * has to be copied exactly as written; it cannot be normalised to one spelling.
     */
    const val MOBILEAPP_LABEL_YOUR_STORES_CARD_TITLE_FAVOURITE_STORE = "mobileapp_label_your_stores_card_title_favourite_store"

    const val MOBILEAPP_LABEL_YOUR_STORES_CARD_TITLE_OTHER_STORES_SAVED = "mobileapp_label_your_stores_card_title_other_stores_saved"

    const val MOBILEAPP_LABEL_YOUR_STORES_FOOTER_EMPTY_MSG = "mobileapp_label_your_stores_footer_empty_msg"

    const val MOBILEAPP_LABEL_YOUR_STORES_SAVED_STORES_OPTION_FAVORITE_DIALOG_TITLE = "mobileapp_label_your_stores_saved_stores_option_favorite_dialog_title"

    const val MOBILEAPP_LABEL_YOUR_STORES_SAVED_STORES_OPTION_SAVED_DIALOG_TITLE = "mobileapp_label_your_stores_saved_stores_option_saved_dialog_title"

    const val MOBILEAPP_LABEL_YOUR_STORES_FOOTER_BUTTON_SEARCH_STORE = "mobileapp_label_your_stores_footer_button_search_store"

    const val MOBILEAPP_LABEL_YOUR_STORES_FOOTER_ADD_ANOTHER_STORES_LIST_MSG = "mobileapp_label_your_stores_footer_add_another_stores_list_msg"
    const val MOBILEAPP_LABEL_YOUR_STORES_SAVED_STORES_LIST_TITLE = "mobileapp_label_your_stores_saved_stores_list_title"

    const val MOBILEAPP_LABEL_YOUR_STORES_FEEDBACK_TITLE_FAV_STORE_CHANGED = "mobileapp_label_your_stores_feedback_title_fav_store_changed"

    const val MOBILEAPP_LABEL_YOUR_STORES_FEEDBACK_DESCRIPTION_FAVORITE = "mobileapp_label_your_stores_feedback_description_favorite"

    const val MOBILEAPP_LABEL_YOUR_STORES_FEEDBACK_TITLE_SAVE_NEW_STORE = "mobileapp_label_your_stores_feedback_title_save_new_store"

    const val MOBILEAPP_LABEL_YOUR_STORES_FEEDBACK_DESCRIPTION_SAVED = "mobileapp_label_your_stores_feedback_description_saved"

    const val MOBILEAPP_LABEL_YOUR_STORES_SAVED_STORES_DIALOG_TITLE = "mobileapp_label_your_stores_saved_stores_dialog_title"

    const val MOBILEAPP_LABEL_YOUR_STORES_DIALOG_CHOOSE_REPLACE_YOUR_FAVORITE_STORE = "mobileapp_label_your_stores_dialog_choose_replace_your_favorite_store"

    const val MOBILEAPP_LABEL_YOUR_STORES_FEEDBACK_TITLE_REMOVE_FROM_YOUR_LIST = "mobileapp_label_your_stores_feedback_title_remove_from_your_list"

    const val MOBILEAPP_LABEL_YOUR_STORES_DIALOG_CHOOSE_REMOVE_YOUR_FAVORITE_STORE = "mobileapp_label_your_stores_dialog_choose_remove_your_favorite_store"

    /**
     * This key and the one that follows share most of their words but are different strings. The
     * second has no "dialog" segment.
     */
    const val MOBILEAPP_LABEL_YOUR_STORES_DIALOG_MSG_NUMBER_MAX_SAVED_STORES = "mobileapp_label_your_stores_dialog_msg_number_max_saved_stores"

    const val MOBILEAPP_LABEL_YOUR_STORES_MSG_NUMBER_MAX_SAVED_STORES_WITH_HEART = "mobileapp_label_your_stores_msg_number_max_saved_stores_with_heart"

    /**
     * This value is a prefix of the next constant's value. Keys are compared whole, so the shorter
     * one never matches the longer.
     */
    const val MOBILEAPP_LABEL_YOUR_STORES_DIALOG_CHOOSE_ADD_TO_SAVED_LIST_STORES = "mobileapp_label_your_stores_dialog_choose_add_to_saved_list_stores"
    const val MOBILEAPP_LABEL_YOUR_STORES_DIALOG_CHOOSE_ADD_TO_SAVED_LIST_STORES_AND_CHOOSE_NEW_FAV = "mobileapp_label_your_stores_dialog_choose_add_to_saved_list_stores_and_choose_new_fav"

    /**
     * This plural key is separate from MOBILEAPP_LABEL_YOUR_STAMPS_STAMP further down. Each
     * resolves its own text.
     */
    const val MOBILEAPP_LABEL_YOUR_STAMPS_STAMPS = "mobileapp_label_your_stamps_stamps"
    const val MOBILEAPP_LABEL_YOUR_STAMPS_MOVEMENTS = "mobileapp_label_your_stamps_movements"
    const val MOBILEAPP_LABEL_YOUR_STAMPS_DONATE_STAMPS_BUTTON = "mobileapp_label_your_stamps_donate_stamps_button"

    const val MOBILEAPP_LABEL_YOUR_STAMPS_TITLE = "mobileapp_label_your_stamps_title"

    /**
     * Only the offline dialog's buttons are declared here. Its title and descriptions come later,
     * starting at MOBILEAPP_OFFLINE_FORCED_DIALOG_TITLE. A change to this dialog may need both
     * places.
     */
    const val MOBILEAPP_OFFLINE_FORCED_DIALOG_BTN_TRY_AGAIN = "mobileapp_offline_forced_dialog_btn_try_again"
    const val MOBILEAPP_OFFLINE_FORCED_DIALOG_BTN_CONTINUE = "mobileapp_offline_forced_dialog_btn_continue"

    const val MOBILEAPP_MP_LOGIN_ERROR_GENERIC = "mobileapp_mp_login_error_generic"

    const val MOBILEAPP_SEARCH_FOR_THE_PRODUCT = "mobileapp_search_for_the_product"

    const val MOBILEAPP_TEXT_FIELD_PASSWORD_ERROR_TITLE = "mobileapp_text_field_password_error_title"

    const val MOBILEAPP_TEXT_FIELD_EMAIL_ERROR_TITLE = "mobileapp_text_field_email_error_title"

    const val MOBILEAPP_TEXT_FIELD_PASSWORD_REGEX_ERROR_LABEL = "mobileapp_text_field_password_regex_error_label"

    const val MOBILEAPP_TEXT_FIELD_DIFFERENT_EMAIL_LABEL = "mobileapp_text_field_different_email_label"

    const val MOBILEAPP_TEXT_FIELD_DIFFERENT_PASSWORD_LABEL = "mobileapp_text_field_different_password_label"

    const val MOBILEAPP_TEXT_FIELD_DIFFERENT_PASSWORD_ERROR_LABEL = "mobileapp_text_field_different_password_error_label"

    const val MOBILEAPP_TEXT_CHANGE_PASSWORD = "mobileapp_text_change_password"

    const val MOBILEAPP_TEXT_CHANGE_PASSWORD_FOOTER =
        "mobileapp_text_change_password_footer"

    /**
     * This is one of several password placeholder keys, alongside the confirm, current, actual and
     * plain password keys. They are distinct strings, so swapping one for another changes which
     * text is shown.
     */
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_CURRENT_PASSWORD = "mobileapp_text_field_placeholder_current_password"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_NEW_PASSWORD = "mobileapp_text_field_placeholder_new_password"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_CONFIRM_NEW_PASSWORD = "mobileapp_text_field_placeholder_confirm_new_password"

    const val MOBILEAPP_TEXT_MODAL_ERROR_CURRENT_PASSWORD_TITLE = "mobileapp_text_modal_error_current_password_title"

    const val MOBILEAPP_TEXT_MODAL_ERROR_CURRENT_PASSWORD_DESCRIPTION = "mobileapp_text_modal_error_current_password_description"

    const val MOBILEAPP_TEXT_FIELD_ERROR_CURRENT_AND_NEW_MATCHES = "mobileapp_text_field_error_current_and_new_matches"

    const val MOBILEAPP_TEXT_FIELD_CONFIRM_PASSWORD_NOT_MATCHING_ERROR =
        "mobileapp_text_field_confirm_password_not_matching_error"

    const val MOBILEAPP_TEXT_FIELD_CONFIRM_EMAIL_NOT_MATCHING_ERROR =
        "mobileapp_text_field_confirm_email_not_matching_error"

    const val MOBILEAPP_TEXT_PRIZES_EMPTY_STATE = "mobileapp_text_prizes_empty_state"

    const val MOBILEAPP_TEXT_PRIZES_TITLE = "mobileapp_text_prizes_title"

    const val MOBILEAPP_TEXT_PRIZES_DESCRIPTION = "mobileapp_text_prizes_description"

    const val MOBILEAPP_TEXT_PRIZES_MY_COUPONS_BUTTON = "mobileapp_text_prizes_my_coupons_button"

    const val MOBILEAPP_TEXT_MODAL_ERROR_CHANGE_PASSWORD_TITLE = "mobileapp_text_modal_error_change_password_title"

    const val MOBILEAPP_TEXT_MODAL_ERROR_CHANGE_PASSWORD_DESCRIPTION = "mobileapp_text_modal_error_change_password_description"

    const val MOBILEAPP_TEXT_MODAL_ERROR_CHANGE_PASSWORD_BUTTON = "mobileapp_text_modal_error_change_password_button"

    const val MOBILEAPP_TEXT_MODAL_ERROR_CHANGE_PASSWORD_MAX_TRIES_TITLE = "mobileapp_text_modal_error_change_password_max_tries_title"

    const val MOBILEAPP_TEXT_MODAL_ERROR_CHANGE_PASSWORD_MAX_TRIES_DESCRIPTION =
        "mobileapp_text_modal_error_change_password_max_tries_description"

    const val MOBILEAPP_TEXT_MODAL_ERROR_CHANGE_PASSWORD_MAX_TRIES_BUTTON = "mobileapp_text_modal_error_change_password_max_tries_button"

    const val MOBILEAPP_TEXT_FIELD_ERROR_EMPTY_FIELD = "mobileapp_text_field_error_empty_field"

    const val MOBILEAPP_TEXT_FIELD_ERROR_INVALID_CHARACTER = "mobileapp_text_field_error_invalid_character"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_COUNTRY = "mobileapp_text_field_placeholder_country"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_GENDER_LABEL = "mobileapp_text_field_placeholder_gender_label"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_FIRST_CHILD_BIRTHDATE = "mobileapp_text_field_placeholder_first_child_birthdate"
    /**
     * This is distinct from the house phone key MOBILEAPP_TEXT_FIELD_PLACEHOLDER_PHONE and from
     * the two other mobile phone variants that follow.
     */
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_MOBILE_PHONE = "mobileapp_text_field_placeholder_mobile_phone"
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_MOBILE_PHONE_BRAVETRO_PLUS = "mobileapp_text_field_placeholder_mobile_phone_bravetro_plus"
    /**
     * The trailing 2 is joined to the word with no underscore, in both the name and the value.
     */
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_MOBILE_PHONE2 = "mobileapp_text_field_placeholder_mobile_phone2"
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_SECOND_CHILD_BIRTHDATE = "mobileapp_text_field_placeholder_second_child_birthdate"
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_THIRD_CHILD_BIRTHDATE = "mobileapp_text_field_placeholder_third_child_birthdate"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_PHONE = "mobileapp_text_field_placeholder_phone"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_ADDRESS = "mobileapp_text_field_placeholder_address"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_CIVIC_NUMBER = "mobileapp_text_field_placeholder_civic_number"

    /**
     * This is a separate key from MOBILEAPP_TEXT_FIELD_PLACEHOLDER_RESIDENCE_PROVINCE further
     * down. The two resolve independently, so using one in place of the other can show different
     * text.
     */
    const val MOBILEAPP_TEXT_FIELD_PROFILE_PLACEHOLDER_RESIDENCE_PROVINCE = "mobileapp_text_field_profile_placeholder_residence_province"

    /**
     * This is a separate key from MOBILEAPP_TEXT_FIELD_PLACEHOLDER_RESIDENCE_MUNICIPALITY further
     * down, not an alias for it.
     */
    const val MOBILEAPP_TEXT_FIELD_PROFILE_PLACEHOLDER_RESIDENCE_MUNICIPALITY =
        "mobileapp_text_field_profile_placeholder_residence_municipality"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_POSTAL_CODE = "mobileapp_text_field_placeholder_postal_code"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_CITY = "mobileapp_text_field_placeholder_city"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_HOUSE_NUMBER = "mobileapp_text_field_placeholder_house_number"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_PROVINCE = "mrobileapp_text_field_placeholder_province"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_BIRTHDATE = "mobileapp_text_field_placeholder_birthdate"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_BIRTH_PLACE = "mobileapp_text_field_placeholder_birth_place"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_BIRTH_PROVINCE = "mobileapp_text_field_placeholder_birth_province"
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_BIRTH_MUNICIPALITY = "mobileapp_text_field_placeholder_birth_municipality"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_RESIDENCE_ADDRESS = "mobileapp_text_field_placeholder_residence_address"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_RESIDENCE_PROVINCE = "mobileapp_text_field_placeholder_residence_province"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_RESIDENCE_MUNICIPALITY = "mobileapp_text_field_placeholder_residence_municipality"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_CARD_NUMBER = "mobileapp_text_field_placeholder_card_number"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_RELEASE_DATE = "mobileapp_text_field_placeholder_release_date"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_PASSWORD = "mobileapp_text_field_placeholder_password"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_CONFIRM_PASSWORD = "mobileapp_text_field_placeholder_confirm_password"

    /**
     * This is distinct from MOBILEAPP_TEXT_FIELD_PLACEHOLDER_CURRENT_PASSWORD, even though both
     * names describe an existing password.
     */
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_ACTUAL_PASSWORD = "mobileapp_text_field_placeholder_actual_password"

    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_NEW_EMAIL = "mobileapp_text_field_placeholder_new_email"
    const val MOBILEAPP_TEXT_FIELD_PLACEHOLDER_CONFIRM_EMAIL = "mobileapp_text_field_placeholder_confirm_email"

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
     * The save confirmation keys share a single prefix and differ only in their last segment:
     * title, subtitle, ok or cancel.
     */
    const val MOBILEAPP_TEXT_FIELD_PROFILE_SAVE_CONFIRM_TITLE = "mobileapp_text_field_profile_save_confirm_title"
    const val MOBILEAPP_TEXT_FIELD_PROFILE_SAVE_CONFIRM_SUBTITLE = "mobileapp_text_field_profile_save_confirm_subtitle"
    const val MOBILEAPP_TEXT_FIELD_PROFILE_SAVE_CONFIRM_OK = "mobileapp_text_field_profile_save_confirm_ok"
    const val MOBILEAPP_TEXT_FIELD_PROFILE_SAVE_CONFIRM_CANCEL = "mobileapp_text_field_profile_save_confirm_cancel"

    /**
     * The IBAN error keys below are separate entries with one string per error case. A new case
     * needs its own constant.
     */
    const val MOBILEAPP_TEXT_FIELD_IBAN_ERROR_EMPTY = "mobileapp_text_field_iban_error_empty"

    const val MOBILEAPP_TEXT_FIELD_IBAN_ERROR_INVALID = "mobileapp_text_field_iban_error_invalid"

    const val MOBILEAPP_TEXT_FIELD_IBAN_ERROR_BANK_NOT_FOUND = "mobileapp_text_field_iban_error_bank_not_found"

    const val MOBILEAPP_TEXT_FIELD_IBAN_ERROR_GENERIC = "mobileapp_text_field_iban_error_generic"

    const val MOBILEAPP_TEXT_FIELD_FISCAL_CODE_ERROR_INVALID = "mobileapp_text_field_fiscal_code_error_invalid"

    const val MOBILEAPP_TEXT_FIELD_HOUSE_NUMBER_ERROR_INVALID = "mobileapp_text_field_house_number_error_invalid"

    const val MOBILEAPP_TEXT_FIELD_HOUSE_PHONE_ERROR_INVALID = "mobileapp_text_field_house_phone_error_invalid"

    const val MOBILEAPP_TEXT_FIELD_MOBILE_PHONE_ERROR_INVALID = "mobileapp_text_field_mobile_phone_error_invalid"

    const val MOBILEAPP_TEXT_FIELD_POSTAL_CODE_ERROR_INVALID = "mobileapp_text_field_postal_code_error_invalid"

    const val MOBILEAPP_TEXT_LABEL_EURO = "mobileapp_text_label_euro"

    const val MOBILEAPP_UPLOAD_RECIPE_PIC_PHOTO = "mobileapp_upload_recipe_pic_photo"

    const val MOBILEAPP_UPLOAD_RECIPE_IMAGE_GALLERY = "mobileapp_upload_recipe_image_gallery"

    /**
     * The constant name leaves out the LABEL segment, but the value keeps the "mobileapp_label_"
     * prefix. Callers only ever receive the value. The name can be renamed freely, but the string
     * must stay as written to resolve the same text.
     */
    const val MOBILEAPP_TEXT_COUPON_DETAIL_TUTORIAL_SECTION_TITLE =
        "mobileapp_label_coupon_detail_tutorial_section_title"

    /**
     * As above, the name has no LABEL segment while the value does. Keep the value's prefix when
     * editing.
     */
    const val MOBILEAPP_STORE_DETAIL_INFO_NEARBY_TITLE =
        "mobileapp_label_store_detail_info_nearby_title"

    /**
     * This is the singular counterpart of MOBILEAPP_LABEL_YOUR_STAMPS_STAMPS. The values differ
     * only by the final "s".
     */
    const val MOBILEAPP_LABEL_YOUR_STAMPS_STAMP =
        "mobileapp_label_your_stamps_stamp"

    const val MOBILEAPP_LABEL_YOU_MIGHT_LIKE_IT_TITLE =
        "mobileapp_label_you_might_like_it_title"

    const val MOBILEAPP_LABEL_YOUR_STAMPS_IMAGE_TITLE =
        "mobileapp_label_your_stamps_image_title"

    /**
     * This is the title for the same offline dialog whose button keys are declared near the top of
     * the object.
     */
    const val MOBILEAPP_OFFLINE_FORCED_DIALOG_TITLE =
        "mobileapp_offline_forced_dialog_title"

    const val MOBILEAPP_OFFLINE_FORCED_DIALOG_DESCRIPTION =
        "mobileapp_offline_forced_dialog_description"

    const val MOBILEAPP_OFFLINE_FORCED_DIALOG_DESCRIPTION_STOP =
        "mobileapp_offline_forced_dialog_description_stop"

    /**
     * This constant and the fuel constants below all drop LABEL from the name. Their values keep
     * the "mobileapp_label_store_detail_info_" prefix, and that prefix must be kept for the keys
     * to match.
     */
    const val MOBILEAPP_STORE_DETAIL_INFO_FUELS_DETAIL_TITLE =
        "mobileapp_label_store_detail_info_fuels_detail_title"
    const val MOBILEAPP_STORE_DETAIL_INFO_FUEL_PRICES_TITLE =
        "mobileapp_label_store_detail_info_fuel_prices_title"
    const val MOBILEAPP_STORE_DETAIL_INFO_FUEL_PRICES_LITER_LABEL =
        "mobileapp_label_store_detail_info_fuel_prices_liter_label"
    /**
     * The fuel label keys use Italian words in both the name and the value. Keep them unchanged so
     * that they keep resolving.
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
    const val MOBILEAPP_STORE_DETAIL_INFO_FUEL_PRICES_SERVED_H24_LABEL =
        "mobileapp_label_store_detail_info_fuel_prices_served_h24_label"
    const val MOBILEAPP_STORE_DETAIL_INFO_FUEL_PRICES_SERVED_LABEL =
        "mobileapp_label_store_detail_info_fuel_prices_served_label"

}
