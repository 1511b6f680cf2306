package it.bravetro.app.constants

// Label keys for the sustainability and gamification sections.
object LabelConstants {

    // SUSTAINABILITY
    const val MOBILEAPP_LABEL_SUSTAINABILITY_SECTION_LABEL =
        "mobileapp_label_sustainability_section_label"
    /**
     * Each value is its constant's name in lower case, so a key can be found from either spelling.
     * The string is the lookup key, not the text shown, so renaming the constant alone leaves the
     * lookup unchanged, while editing the value points every caller at a different entry.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_MAIN_SECTION_ACCORDION_TITLE_LABEL =
        "mobileapp_label_sustainability_main_section_accordion_title_label"
    /**
     * These are const val, so the string is copied into each caller at compile time, and a changed
     * value reaches only code compiled after the change. No two values in this object are equal;
     * two constants sharing one key would always resolve to the same text.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_MAIN_SECTION_ACCORDION_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_main_section_accordion_description_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_INFO_DIALOG_TITLE =
        "mobileapp_label_sustainability_info_dialog_title"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_INFO_DIALOG_DESCRIPTION =
        "mobileapp_label_sustainability_info_dialog_description"

    const val MOBILEAPP_LABEL_SUSTAINABILITY_DISPOSAL_SECTION_TITLE_LABEL =
        "mobileapp_label_sustainability_disposal_section_title_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_DISPOSAL_SECTION_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_disposal_section_description_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_DISPOSAL_SECTION_CARD_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_disposal_section_card_description_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_SHORT_COLLECTION_SECTION_CARD_TITLE_LABEL =
        "mobileapp_label_sustainability_short_collection_section_card_title_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_SHORT_COLLECTION_SECTION_CARD_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_short_collection_section_card_description_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_PRODUCT_RECOGNITION_SECTION_TITLE_LABEL =
        "mobileapp_label_sustainability_product_recognition_section_title_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_PRODUCT_RECOGNITION_SECTION_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_product_recognition_section_description_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_PRODUCT_RECOGNITION_SECTION_CARD_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_product_recognition_section_card_description_label"
    /**
     * These two card keys carry sv_gamification inside the sustainability prefix. A search for
     * mobileapp_label_sv_gamification_ will not find them, and one for
     * mobileapp_label_sustainability_ will.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_SV_GAMIFICATION_SECTION_CARD_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_sv_gamification_section_card_description_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_SV_GAMIFICATION_SECTION_CARD_TITLE_LABEL =
        "mobileapp_label_sustainability_sv_gamification_section_card_title_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_REGISTER_YOUR_CARD_TITLE_LABEL =
        "mobileapp_label_sustainability_register_your_card_title_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_REGISTER_YOUR_CARD_DESCRIPTION_LABEL =
        "mobileapp_label_sustainability_register_your_card_description_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_INITIATIVE_DISCOVER_CTA =
        "mobileapp_label_sustainability_initiative_discover_cta"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_INITIATIVE_GET_CREDITS =
        "mobileapp_label_sustainability_initiative_get_credits"

    const val MOBILEAPP_LABEL_SUSTAINABILITY_TAB_INITIATIVES = "mobileapp_label_sustainability_tab_initiatives"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_TAB_CREDITS = "mobileapp_label_sustainability_tab_credits"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_EDITION_SHOW_MORE =
        "mobileapp_label_sustainability_edition_show_more"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_EDITION_SHOW_MORE_MAIN =
        "mobileapp_label_sustainability_edition_show_more_main"

    /**
     * Each credits-tab key repeats the TAB_CREDITS text as a written-out prefix and is its own
     * literal. None is built from MOBILEAPP_LABEL_SUSTAINABILITY_TAB_CREDITS, so changing that
     * value leaves these keys untouched.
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
    const val MOBILEAPP_LABEL_SUSTAINABILITY_SECTION_ACTIVE_INITIATIVES_LABEL =
        "mobileapp_label_sustainability_section_active_initiatives_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_SECTION_INCOMING_INITIATIVES_LABEL =
        "mobileapp_label_sustainability_section_incoming_initiatives_label"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_TITLE_CREDITS =
        "mobileapp_label_sustainability_title_credits"
    /**
     * The GAM23 suffix is part of the key itself, in lower case. A rename that drops it from the
     * value points at a different key.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_YOUR_GAME_CREDITS_GAM23 =
        "mobileapp_label_sustainability_your_game_credits_gam23"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CREDITS_COMMUNITY_TITLE =
        "mobileapp_label_sustainability_credits_community_title"
    /**
     * DESCRIPTION2 has no DESCRIPTION or DESCRIPTION1 key beside it in this object, so the digit
     * belongs to the key string as it stands.
     */
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CREDITS_COMMUNITY_DESCRIPTION2_SMALL_GOAL_REACHED =
        "mobileapp_label_sustainability_credits_community_description2_small_goal_reached"
    const val MOBILEAPP_LABEL_SUSTAINABILITY_CREDITS_SHOW_TEAMS_DIALOG_TITLE =
        "mobileapp_label_sustainability_credits_show_teams_dialog_title"

    /**
     * From here on, keys use the mobileapp_label_sv_gamification_ prefix, not the sustainability
     * one. The lower-case naming rule still holds for every entry.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_CARD_PROFILE="mobileapp_label_sv_gamification_card_profile"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_CARD_PERSONAL_RANKING_TITLE="mobileapp_label_sv_gamification_card_personal_ranking_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_CARD_PERSONAL_RANKING_POSITION="mobileapp_label_sv_gamification_card_personal_ranking_position"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_CARD_PERSONAL_RANKING_POINTS="mobileapp_label_sv_gamification_card_personal_ranking_points"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_CARD_TEAM_RANKING_TITLE="mobileapp_label_sv_gamification_card_team_ranking_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_CARD_COUPON="mobileapp_label_sv_gamification_card_coupon"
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
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_DIALOG_HELP_TITLE="mobileapp_label_sv_gamification_dialog_help_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_DIALOG_HELP_BUTTON_TUTORIAL="mobileapp_label_sv_gamification_dialog_help_button_tutorial"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_DIALOG_HELP_DESCRIPTION="mobileapp_label_sv_gamification_dialog_help_description"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_BIRTHDAY_DIALOG_TITLE="mobileapp_label_sv_gamification_birthday_dialog_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_BIRTHDAY_DIALOG_DESCRIPTION="mobileapp_label_sv_gamification_birthday_dialog_description"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_RULES_INFO="mobileapp_label_sv_gamification_rules_info"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_RULES_INFO_TITLE="mobileapp_label_sv_gamification_rules_info_title"
    /**
     * The rules text has five paragraphs, each with a body key and a _TITLE key that share the
     * same ordinal word. A paragraph with only one of the pair has no matching key here for the
     * other half.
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
     * REWARD_ keys (singular) and the REWARDS_ keys above (plural) are separate prefixes. A lookup
     * or search built on one spelling misses the other group.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARD_TOTAL_TITLE="mobileapp_label_sv_gamification_reward_total_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARD_TOTAL_DESCRIPTION="mobileapp_label_sv_gamification_reward_total_description"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARD_CURRENT_EDITION_TITLE="mobileapp_label_sv_gamification_reward_current_edition_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARD_CURRENT_EDITION_DESCRIPTION="mobileapp_label_sv_gamification_reward_current_edition_description"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARD_POINTS_TO_GREEN_DAISIES="mobileapp_label_sv_gamification_reward_points_to_green_daisies"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARD_CURRENT_EDITION_POINTS="mobileapp_label_sv_gamification_reward_current_edition_points"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_REWARD_INFO_TEXT="mobileapp_label_sv_gamification_reward_info_text"
    /**
     * The in-app message keys spell INAPPMESSAGE as one word, and the value does too, as
     * inappmessage.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_INAPPMESSAGE_FINISHING_LEVEL="mobileapp_label_sv_gamification_inappmessage_finishing_level"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_INAPPMESSAGE_NEW_PLAY="mobileapp_label_sv_gamification_inappmessage_new_play"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_INAPPMESSAGE_REMINDER_PLAYS="mobileapp_label_sv_gamification_inappmessage_reminder_plays"
    /**
     * NEW_PLAY_SINGLE is a key of its own, not derived from NEW_PLAY, so the two can hold
     * different texts.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_INAPPMESSAGE_NEW_PLAY_SINGLE = "mobileapp_label_sv_gamification_inappmessage_new_play_single"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_INAPPMESSAGE_REMINDER_COUPONS="mobileapp_label_sv_gamification_inappmessage_reminder_coupons"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_EDITION_IS_EXPIRING_DIALOG_TITLE="mobileapp_label_sv_gamification_edition_is_expiring_dialog_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_EDITION_IS_EXPIRING_DIALOG_DESCRIPTION="mobileapp_label_sv_gamification_edition_is_expiring_dialog_description"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_EDITION_COMPLETED_DIALOG_TITLE="mobileapp_label_sv_gamification_edition_completed_dialog_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_EDITION_COMPLETED_DIALOG_DESCRIPTION="mobileapp_label_sv_gamification_edition_completed_dialog_description"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_FIRST_EDITION_STARTED_DIALOG_TITLE="mobileapp_label_sv_gamification_first_edition_started_dialog_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_FIRST_EDITION_STARTED_DIALOG_DESCRIPTION="mobileapp_label_sv_gamification_first_edition_started_dialog_description"



    const val MOBILEAPP_LABEL_SV_GAMIFICATION_PARTNER_TITLE = "mobileapp_label_sv_gamification_partner_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_PARTNER_OTHERS = "mobileapp_label_sv_gamification_partner_others"
    /**
     * CELL_SHOW_MORE and CELL_PLACEHOLDER_SHOW_MORE are distinct keys. Swapping them shows the
     * other text without any error, since both resolve.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_PARTNER_CELL_SHOW_MORE = "mobileapp_label_sv_gamification_partner_cell_show_more"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_PARTNER_CELL_PLACEHOLDER_SHOW_MORE = "mobileapp_label_sv_gamification_partner_cell_placeholder_show_more"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_PARTNER_ECOMMERCE_URL_CTA = "mobileapp_label_sv_gamification_partner_ecommerce_url_cta"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_PARTNER_OUR_PARTNERS = "mobileapp_label_sv_gamification_partner_our_partners"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_PARTNER_OUR_PARTNERS_TITLE = "mobileapp_label_sv_gamification_partner_our_partners_title"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_PARTNER_DISCOVER_MORE = "mobileapp_label_sv_gamification_partner_discover_more"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_PARTNER_DISCOVER_THE_PARTNER = "mobileapp_label_sv_gamification_partner_discover_the_partner"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_PARTNER_VISIT_THE_WEBSITE = "mobileapp_label_sv_gamification_partner_visit_the_website"


    const val MOBILEAPP_LABEL_SV_GAMIFICATION_BUTTON_SUBSCRIBE =
        "mobileapp_label_sv_gamification_button_subscribe"

    /**
     * Only some ENDED keys contain SCREEN. A prefix match on ended_screen finds the title, earned,
     * continue-following and thanks keys but misses the credits, coupons, text, button and bottom
     * keys.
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
    /**
     * BOTTOM_FIRST_TEXT, BOTTOM_LINK and BOTTOM_SECOND_TEXT_SUBLINE form one bottom group. There
     * is no BOTTOM_SECOND_TEXT key without the SUBLINE suffix.
     */
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_ENDED_BOTTOM_FIRST_TEXT =
        "mobileapp_label_sv_gamification_ended_bottom_first_text"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_ENDED_BOTTOM_LINK =
        "mobileapp_label_sv_gamification_ended_bottom_link"
    const val MOBILEAPP_LABEL_SV_GAMIFICATION_ENDED_BOTTOM_SECOND_TEXT_SUBLINE =
        "mobileapp_label_sv_gamification_ended_bottom_second_text_subline"

}
