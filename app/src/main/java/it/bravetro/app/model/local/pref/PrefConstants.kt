/*
 * Lists the string keys for stored preferences and cached values. A key containing %s is a
 * String.format template filled per user or per id; a key without it is one entry shared by every
 * user on the device. Changing a value's text changes the key that data is looked up under, so
 * data stored under the old text is no longer found.
 */
package it.bravetro.app.model.local.pref

object PrefConstants {

    /**
     * String.format with user id "42" gives pref_already_seen_svgam_completed_dialog_for_user_42.
     */
    const val PREF_ALREADY_SEEN_SVGAM_COMPLETED_DIALOG_PARAM_USER_ID = "pref_already_seen_svgam_completed_dialog_for_user_%s"
    /**
     * Takes one %s argument although its name has no parameter suffix.
     */
    const val PREF_COUPON_LIST = "pref_coupon_list_%s"
    const val PREF_LAST_NOTIFICATION_ID_INT = "pref_last_notification_id_int"
    const val PREF_PREV_REGISTRATION_PERFORMED_BOOLEAN = "pref_prev_registration_performed_boolean"
    const val PREF_FIREBASE_TOKEN_KEY_BACKUP_STRING = "pref_firebase_token_backup_string"
    /**
     * Stored as pref_last_access_timestamp, which does not match the constant's name, so lookups
     * must go through this constant.
     */
    const val PREF_LAST_SPLASH_STARTUP_TIMESTAMP = "pref_last_access_timestamp"

    // Session token
    const val PREF_SESSION_TOKEN_STRING = "pref_session_token_string"
    /**
     * Has no placeholder, so one session timestamp is kept for all users.
     */
    const val PREF_SESSION_TOKEN_TIMESTAMP = "pref_session_token_timestamp"

    // Cached user
    const val CACHED_USER = "user"

    // SVGAM
    const val PREF_SVGAM_LAST_INAPP_MSG_ID6_SEEN = "pref_svgam_last_inapp_msg_id6_seen_%s"
    const val PREF_SVGAM_LAST_INAPP_MSG_ID7_SEEN = "pref_svgam_last_inapp_msg_id7_seen_%s"
    const val PREF_SVGAM_LAST_PLAY_DATE_SAVED = "pref_svgam_last_play_date_saved_%s"
    /**
     * Takes two %s arguments, filled in order. Passing only one makes String.format throw
     * MissingFormatArgumentException.
     */
    const val PREF_SVGAM_LAST_PLAY_DATE_SEEN = "pref_svgam_last_play_date_seen_%s_%s"
    /**
     * Stored text is pref_seen_sv_param_user_id_%s, shorter than the constant's name suggests.
     */
    const val PREF_SEEN_SVGAM_LAST_EDITION_PARAM_USER_ID = "pref_seen_sv_param_user_id_%s"
    const val PREF_SEEN_SVGAM_BIRTHDAY_DIALOG_PARAM_USER_ID = "pref_seen_svgam_birthday_dialog_param_user_id_%s"
    const val PREF_SEEN_SVGAM_SUSTAINABILITY_DAY_DIALOG_PARAM_USER_ID = "pref_seen_svgam_sustainability_day_dialog_param_user_id_%s"
    const val PREF_LAST_SEEN_SVGAM_STARTED_DIALOG_PARAM_USER_ID = "pref_last_seen_svgam_started_dialog_for_user_%s"
    const val PREF_LAST_SEEN_SVGAM_IS_EXPIRING_DIALOG_PARAM_USER_ID = "pref_last_seen_svgam_is_expiring_dialog_for_user_%s"

    // Gamification flag
    const val PREF_GAMIFICATION_VIEWED_BOOLEAN_P1_USER_ID = "pref_bravetro_pay_enabled_boolean_for_user_%s"
    const val PREF_AWORLD_PRIVACY_AGREEMENT = "pref_aworld_privacy_agreement_%s"

    // Digital Stamp
    const val DIGITAL_STAMP_DONATION_TIMESTAMP_PARAM_USER_ID = "digital_stamp_donation_timestamp_param_user_id_%s"

    // Tutorial Coripet
    const val PREF_FIRST_ACCESS_TUTORIAL_CORIPET = "pref_first_access_tutorial_coripet"
    /**
     * Has no placeholder, so the value is shared across accounts, unlike the per-user key below.
     */
    const val PREF_LOADING_BAR_VALUE_CORIPET = "pref_loading_bar_value_coripet"
    const val PREF_INFORMATIVE_CORIPET_VIEWED_P1_USER_ID = "pref_informative_coripet_viewed_p1_user_id_%s"

    // DTD session
    const val PREF_DTD_SESSION_TOKEN_STRING_P1_USER_ID = "pref_dtd_session_token_string_for_user_%s"
    const val PREF_DTD_SESSION_STORE_STRING_P1_USER_ID = "pref_dtd_session_store_string_for_user_%s"

    const val PREF_LAST_VIEWED_RECIPE_LIST = "pref_last_viewed_recipe_list"

    // Coupon Refresh
    const val PREF_COUPONING_VIEWED_BOOLEAN_P1_USER_ID = "pref_couponing_enabled_boolean_for_user_%s"
    /**
     * Takes a %s argument even though its name has no user-id suffix.
     */
    const val PREF_COUPONING_AT_LEAST_ONE_COUPON_RECEIVED = "pref_couponing_at_least_one_coupon_received_boolean_for_user_%s"
    const val PREF_BRAVETRO_DAYS_OLD_VALUE_USER_ID = "pref_bravetro_days_old_value_user_id_%s"
    const val PREF_REFRESH_SNACKBAR_SHOWN_PARAM_USER_ID = "pref_refresh_snackbar_shown_param_user_id_%s"
    const val PREF_COUPONING_NOTIFICATION_RECEIVED_BOOLEAN_P1_USER_ID = "pref_couponing_notification_received_boolean_p1_user_id_%s"
    const val PREF_SEEN_REFRESH_CAMPAIGN_UPDATE_PROFILE_PARAM_USER_ID = "pref_seen_refresh_campaign_update_profile_param_user_id_%s"
    const val PREF_LAST_SEEN_REFRESH_CAMPAIGN_PARAM_USER_ID = "pref_last_seen_refresh_campaign_param_user_id_%s"

    // Mobile Payment
    const val PREF_MOBILE_PAYMENT_ENABLED_BOOLEAN_PARAM_USER_ID = "pref_mobile_payment_enabled_boolean_for_user_%s"
    /**
     * Global flag with no placeholder, unlike the per-user mobile payment key above.
     */
    const val PREF_MOBILE_PAYMENT_FIRST_ACCESS_EXECUTED_BOOLEAN = "pref_mobile_payment_first_access_executed_boolean"

    // CardBarcode Tutorial
    const val PREF_CARD_BARCODE_TUTORIAL_VIEWED_BOOLEAN_P1_USER_ID = "pref_card_barcode_tutorial_viewed_boolean_p1_user_id_%s"

    // Leaflet Tutorial
    const val PREF_LEAFLET_TUTORIAL_VIEWED_BOOLEAN_P1_USER_ID = "pref_leaflet_tutorial_viewed_boolean_p1_user_id_%s"

    // Remote Config
    const val REMOTE_CONFIG_DOWNLOAD_TIMESTAMP = "remote_config_download_timestamp_cache_id_%s"

}
