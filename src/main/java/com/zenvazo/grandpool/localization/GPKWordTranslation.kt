package com.zenvazo.grandpool.localization

import com.dralanor.trikot.kword.KWordKey

/**
 * Each constant supplies the key that KWord looks up in the translation files, so every string
 * here must match a key in those files exactly, character for character. Renaming a constant is
 * harmless, but changing its string silently breaks the lookup for that text.
 */
enum class GPKWordTranslation(override val translationKey: String): KWordKey {
    SEARCH_NO_RESULT_TITLE("search_no_result_title"),
    GROUP_DELETE_DIALOG_MESSAGE("group_delete_dialog_message"),
    GROUP_INVITE_POOLER_ERROR("group_invite_pooler_error"),
    /**
     * The processing subtitles FIRST, SECOND and THIRD are spread through this enum. Where a
     * constant sits here does not set the order the texts appear in.
     */
    DRAFT_PROCESSING_SUBTITLE_FIRST("draft_processing_subtitle_first"),
    CONFIG_ENFORCER_DIALOG_EXIT("config_enforcer_dialog_exit"),
    CREATE_POOLER_FIRST_NAME_LABEL("create_pooler_first_name_label"),
    GROUP_REMOVE_POOLER_DIALOG_TITLE("group_remove_pooler_dialog_title"),
    JOIN_GROUP_ERROR("join_group_error"),
    CREATE_GROUP_PUBLIC_DIALOG_CREATE("create_group_public_dialog_create"),
    ROSTER_TRADE_DIALOG_SUBTITLE("roster_trade_dialog_subtitle"),
    SEARCH_POOLERS_GROUP_SUBTITLE("search_poolers_group_subtitle"),
    DELETE_GROUP_SUCCESS("delete_group_success"),
    CREATE_POOLER_LAST_NAME_LABEL("create_pooler_last_name_label"),
    SPONSOR_SPLASH_LABEL("sponsor_splash_label"),
    EMPTY_BUTTON_TITLE("empty_button_title"),
    MORE_SECTION_PROMOTIONS("more_section_promotions"),
    ERROR_TITLE("error_title"),
    EMPTY_STANDINGS_TITLE("empty_standings_title"),
    /**
     * The key "ad" is short and generic. Its entry in the translation files has to use exactly
     * this string.
     */
    AD("ad"),
    ROOT_TAB_HOME("root_tab_home"),
    DRAFT_PROCESSING_SUBTITLE_THIRD("draft_processing_subtitle_third"),
    GROUP_INVITE_REQUEST("group_invite_request"),
    EMAIL_UNSUPPORTED_ERROR("email_unsupported_error"),
    SEARCH_POOLERS_DEFAULT_TITLE("search_poolers_default_title"),
    DIALOG_EXIT_DRAFTING_EXIT("dialog_exit_drafting_exit"),
    ROOT_TAB_MY_TEAM("root_tab_my_team"),
    TRADE_AVAILABLE_BANNER_MESSAGE("trade_available_banner_message"),
    SEARCH_PLACEHOLDER("search_placeholder"),
    DRAFT_SUMMARY_TITLE("draft_summary_title"),
    EMPTY_INJURIES_DESCRIPTION("empty_injuries_description"),
    STANDINGS_EXPERTS_SECTION_POOLERS("standings_experts_section_poolers"),
    SEARCH_GROUP_ITEM_PUBLIC("search_group_item_public"),
    SEARCH_POOLERS_DEFAULT_SUBTITLE("search_poolers_default_subtitle"),
    HEADER_LIST_DRAFT_POPULARITY("header_list_draft_popularity"),
    CREATE_GROUP_PUBLIC_DIALOG_CANCEL("create_group_public_dialog_cancel"),
    HEADER_LIST_PLAYER_DAY("header_list_player_day"),
    HOME_GROUPS_CREATE_GROUP_TITLE("home_groups_create_group_title"),
    CONFIG_ENFORCER_DIALOG_RETRY("config_enforcer_dialog_retry"),
    ROOT_TAB_INJURIES("root_tab_injuries"),
    /**
     * This constant extends the DIALOG_CREATE_GROUP_DRAFT_SUMMARY_TITLE key with a _dismiss
     * suffix, and _CREATE does the same. Each of the three is a separate key that needs its own
     * entry.
     */
    DIALOG_CREATE_GROUP_DRAFT_SUMMARY_TITLE_DISMISS("dialog_create_group_draft_summary_title_dismiss"),
    HOME_SECTION_GROUPS("home_section_groups"),
    DIALOG_EXIT_DRAFTING_TITLE("dialog_exit_drafting_title"),
    DRAFT_RECOMMENDED_BY("draft_recommended_by"),
    DRAFT_METHOD_EXPERT_TITLE("draft_method_expert_title"),
    HEADER_LIST_PLAYER_PERIOD("header_list_player_period"),
    WELCOME_SIGN_UP("welcome_sign_up"),
    DIALOG_CREATE_GROUP_DRAFT_SUMMARY_TITLE("dialog_create_group_draft_summary_title"),
    GROUP_LEAVE_DIALOG_TITLE("group_leave_dialog_title"),
    HOME_TAB_POINTS("home_tab_points"),
    CREATE_POOLER_NOTIFICATIONS_LABEL("create_pooler_notifications_label"),
    MORE_SECTION_TITLE("more_section_title"),
    GROUP_INVITE_REJECT("group_invite_reject"),
    CREATE_POOLER_LAST_NAME_PLACEHOLDER("create_pooler_last_name_placeholder"),
    GROUP_INVITE_POOLER_TITLE("group_invite_pooler_title"),
    GROUP_JOIN("group_join"),
    GROUP_INVITE_JOIN("group_invite_join"),
    SEARCH_POOLERS_STANDINGS_SUBTITLE("search_poolers_standings_subtitle"),
    TRADE_NOTIFICATION_BUTTON("trade_notification_button"),
    HEADER_LIST_PLAYER_NAME("header_list_player_name"),
    GROUP_REMOVE_POOLER_DIALOG_CONTINUE_BUTTON("group_remove_pooler_dialog_continue_button"),
    CREATE_POOLER_SUBMIT_BUTTON("create_pooler_submit_button"),
    CREATE_POOLER_TITLE("create_pooler_title"),
    NEXT_EXCHANGE_PERIOD("next_exchange_period"),
    DELETE_GROUP_ERROR("delete_group_error"),
    RULES_INFO_SECTION_TITLE("rules_info_section_title"),
    TRADE_NOTIFICATION_MESSAGE("trade_notification_message"),
    SEARCH_POOLERS_GROUP_TITLE("search_poolers_group_title"),
    HEADER_LIST_GROUP_POOLER_PERIOD_CURRENT("header_list_group_pooler_period_current"),
    GROUP_DELETE("group_delete"),
    GROUP_LEAVE_DIALOG_LEAVE_BUTTON("group_leave_dialog_leave_button"),
    GROUP_LEAVE_DIALOG_CANCEL_BUTTON("group_leave_dialog_cancel_button"),
    /**
     * The _BDU and _DTC suffixes are kept exactly as they appear in the keys. The two keys are
     * distinct and each must exist in the translation files.
     */
    CREATE_POOLER_ERROR_ALREADY_REGISTERED_BDU("create_pooler_error_already_registered_bdu"),
    DRAFT_PROCESSING_SUBTITLE_SECOND("draft_processing_subtitle_second"),
    MORE_SECTION_LOG_OUT("more_section_log_out"),
    CREATE_POOLER_PHONE_NUMBER_LABEL("create_pooler_phone_number_label"),
    SEARCH_GROUP_SIZE_COLUMN("search_group_size_column"),
    HOME_SECTION_INJURIES("home_section_injuries"),
    SEARCH_GROUP_ITEM_PRIVATE("search_group_item_private"),
    CREATE_GROUP_PUBLIC_DIALOG_TITLE("create_group_public_dialog_title"),
    DRAFT_METHOD_AUTOMATIC_DESCRIPTION("draft_method_automatic_description"),
    ROOT_TAB_TRADES("root_tab_trades"),
    ROOT_TAB_TRADE_NAVBAR_TITLE("root_tab_trade_navbar_title"),
    ROSTER_TRADE_DIALOG_CANCEL_BUTTON("roster_trade_dialog_cancel_button"),
    CONFIG_ENFORCER_DIALOG_TITLE("config_enforcer_dialog_title"),
    ANALYTICS_POOL_HUB_HOME_TITLE("analytics_pool_hub_home_title"),
    CREATE_GROUP_ERROR_GENERIC("create_group_error_generic"),
    MORE_SECTION_RULES("more_section_rules"),
    GROUP_INVITE_REQUEST_ACCEPT_SUCCESS("group_invite_request_accept_success"),
    CREATE_GROUP_PUBLIC_SUBTITLE("create_group_public_subtitle"),
    HOME_SECTION_COLD("home_section_cold"),
    CREATE_GROUP_PUBLIC_DIALOG_SUBTITLE("create_group_public_dialog_subtitle"),
    DRAFT_METHOD_AUTOMATIC_RANDOM_ACTION("draft_method_automatic_random_action"),
    MORE_SECTION_BRAND("more_section_brand"),
    /**
     * ORDINAL_POSITION_0, ORDINAL_POSITION_1 and the unsuffixed ORDINAL_POSITION form a family of
     * keys. The number in each name is part of the translation key itself, so it cannot be
     * renumbered on one side without the other.
     */
    ORDINAL_POSITION_0("ordinal_position_0"),
    LEAVE_GROUP_ERROR("leave_group_error"),
    ORDINAL_POSITION_1("ordinal_position_1"),
    RETRY("retry"),
    ROSTER_TRADE_SUBMIT_ERROR("roster_trade_submit_error"),
    GROUP_PARTICIPANTS("group_participants"),
    GROUP_JOIN_PENDING("group_join_pending"),
    CREATE_GROUP_ERROR_DUPLICATED("create_group_error_duplicated"),
    GROUP_REMOVE_POOLER_ERROR("group_remove_pooler_error"),
    HEADER_LIST_GROUP_POOLER_PERIOD_TOTAL("header_list_group_pooler_period_total"),
    NEXT_EXCHANGE_PERIOD_AT("next_exchange_period_at"),
    WELCOME_RULES("welcome_rules"),
    CREATE_POOLER_EMAIL_LABEL("create_pooler_email_label"),
    /**
     * The key is spelled "subtitile", and the translation files must use the same spelling.
     * Correcting it here alone would break the match with the existing entry.
     */
    DRAFT_EXPERT_PROCESSING_SUBTITILE("draft_expert_processing_subtitile"),
    DRAFT_PROCESSING_TITLE("draft_processing_title"),
    GROUP_INVITE_ACCEPT("group_invite_accept"),
    HOME_GROUP_ADMIN_LABEL("home_group_admin_label"),
    ERROR_DESCRIPTION("error_description"),
    GROUP_INVITE_REQUEST_REJECT_SUCCESS("group_invite_request_reject_success"),
    TRADE_NOT_AVAILABLE("trade_not_available"),
    HOME_TAB_ERROR("home_tab_error"),
    DRAFT_METHOD_NAVBAR_TITLE("draft_method_navbar_title"),
    HOME_SECTION_HOT("home_section_hot"),
    NOTIFICATION_PREFERENCES_SECTION_TITLE("notification_preferences_section_title"),
    GROUP_RANKING("group_ranking"),
    HEADER_LIST_PLAYER_TOTAL("header_list_player_total"),
    DRAFT_SUMMARY_SUBMIT_BUTTON("draft_summary_submit_button"),
    DRAFT_METHOD_EXPERT_DESCRIPTION("draft_method_expert_description"),
    GROUP_DELETE_DIALOG_DELETE_BUTTON("group_delete_dialog_delete_button"),
    ROOT_TAB_INJURIES_NAVBAR_TITLE("root_tab_injuries_navbar_title"),
    CREATE_GROUP_PUBLIC_TITLE("create_group_public_title"),
    GROUP_REMOVE_POOLER_DIALOG_MESSAGE("group_remove_pooler_dialog_message"),
    ROSTER_TRADE_DIALOG_TRADE_BUTTON("roster_trade_dialog_trade_button"),
    SEARCH_GROUP_NAME_COLUMN("search_group_name_column"),
    CREATE_POOLER_FIRST_NAME_PLACEHOLDER("create_pooler_first_name_placeholder"),
    GROUP_INVITE_ERROR("group_invite_error"),
    DRAFT_NAVBAR_TITLE("draft_navbar_title"),
    DRAFT_SUMMARY_SUBMIT_ERROR("draft_summary_submit_error"),
    TRADE_SECTION_OTHERS("trade_section_others"),
    DIALOG_CREATE_GROUP_DRAFT_SUMMARY_TITLE_CREATE("dialog_create_group_draft_summary_title_create"),
    ROOT_TAB_MY_TEAM_NAVBAR_TITLE("root_tab_my_team_navbar_title"),
    HOME_TAB_POINTS_YESTERDAY("home_tab_points_yesterday"),
    GROUP_SECTION_POOLERS("group_section_poolers"),
    DRAFT_METHOD_EXPERT_ACTION("draft_method_expert_action"),
    DIALOG_EXIT_DRAFTING_MESSAGE("dialog_exit_drafting_message"),
    SEARCH_POOLERS_INVITE_BUTTON("search_poolers_invite_button"),
    HEADER_LIST_GROUP_POOLER_NAME("header_list_group_pooler_name"),
    SEARCH_POOLERS_NAME_COLUMN("search_poolers_name_column"),
    DRAFT_SUMMARY_NAVBAR_TITLE("draft_summary_navbar_title"),
    DRAFT_METHOD_MANUAL_DESCRIPTION("draft_method_manual_description"),
    DRAFT_METHOD_MANUAL_TITLE("draft_method_manual_title"),
    GROUP_REMOVE_POOLER_BUTTON("group_remove_pooler_button"),
    DRAFT_EXPERT_PROCESSING_TITLE("draft_expert_processing_title"),
    DRAFT_METHOD_AUTOMATIC_POPULAR_ACTION("draft_method_automatic_popular_action"),
    CREATE_POOLER_AGE_PLACEHOLDER("create_pooler_age_placeholder"),
    /**
     * The base form of the ordinal keys. It sits beside the numbered variants, so all three need
     * entries in each language file.
     */
    ORDINAL_POSITION("ordinal_position"),
    ROOT_TAB_STANDINGS_NAVBAR_TITLE("root_tab_standings_navbar_title"),
    HOME_TAB_POINTS_TOTAL("home_tab_points_total"),
    TRADE_ALREADY_DONE("trade_already_done"),
    DRAFT_METHOD_AUTOMATIC_TITLE("draft_method_automatic_title"),
    EMPTY_INJURIES_TITLE("empty_injuries_title"),
    STANDINGS_SECTION_GROUPS("standings_section_groups"),
    GROUP_RETURN_TO_LEADERBOARD_TITLE("group_return_to_leaderboard_title"),
    GROUP_INVITE_JOIN_ACCEPT_SUCCESS("group_invite_join_accept_success"),
    GROUP_DELETE_DIALOG_TITLE("group_delete_dialog_title"),
    DIALOG_EXIT_DRAFTING_CONTINUE("dialog_exit_drafting_continue"),
    DRAFT_CONFIRM_BUTTON("draft_confirm_button"),
    GROUP_PRIVATE("group_private"),
    SEARCH_POOLERS_STANDINGS_TITLE("search_poolers_standings_title"),
    CREATE_POOLER_EMAIL_PLACEHOLDER("create_pooler_email_placeholder"),
    EMPTY_STANDINGS_DESCRIPTION("empty_standings_description"),
    GROUP_INVITATION_SECTION_TITLE("group_invitation_section_title"),
    ROSTER_TRADE_SUBMIT_BUTTON("roster_trade_submit_button"),
    GROUP_REMOVE_POOLER_DIALOG_CANCEL_BUTTON("group_remove_pooler_dialog_cancel_button"),
    ROOT_TAB_STANDINGS("root_tab_standings"),
    CREATE_GROUP_BUTTON("create_group_button"),
    GROUP_SECTION_ADMIN("group_section_admin"),
    HEADER_LIST_PLAYER_STATUS("header_list_player_status"),
    HEADER_LIST_GROUP_POOLER_PERIOD_YESTERDAY("header_list_group_pooler_period_yesterday"),
    SEARCH_NO_RESULT_SUBTITLE("search_no_result_subtitle"),
    CREATE_GROUP_NAME_PLACEHOLDER("create_group_name_placeholder"),
    NOTIFICATION_PREFERENCES_EMAIL_UPDATE_ERROR("notification_preferences_email_update_error"),
    GROUP_LEAVE("group_leave"),
    HOME_TAB_POINTS_PERIOD("home_tab_points_period"),
    ROSTER_TRADE_DIALOG_TITLE("roster_trade_dialog_title"),
    CREATE_POOLER_RULES_LABEL_2("create_pooler_rules_label_2"),
    CREATE_POOLER_PHONE_NUMBER_PLACEHOLDER("create_pooler_phone_number_placeholder"),
    HOME_NO_GROUPS_CREATE_GROUP_TITLE("home_no_groups_create_group_title"),
    HEADER_LIST_DRAFT_PLAYER("header_list_draft_player"),
    /**
     * The _1 and _2 rules labels are separate keys. Their numbers come from the translation keys,
     * not from where they appear in this enum.
     */
    CREATE_POOLER_RULES_LABEL_1("create_pooler_rules_label_1"),
    PRIZES_SECTION_TITLE("prizes_section_title"),
    STANDINGS_GLOBAL_SECTION_POOLERS("standings_global_section_poolers"),
    MORE_SECTION_PRIZES("more_section_prizes"),
    /**
     * The DTC counterpart of CREATE_POOLER_ERROR_ALREADY_REGISTERED_BDU. Both keys must be present
     * for the two error cases to show different text.
     */
    CREATE_POOLER_ERROR_ALREADY_REGISTERED_DTC("create_pooler_error_already_registered_dtc"),
    GROUP_INVITE_JOIN_REJECT_SUCCESS("group_invite_join_reject_success"),
    DRAFT_METHOD_MANUAL_ACTION("draft_method_manual_action"),
    GROUP_DELETE_DIALOG_CANCEL_BUTTON("group_delete_dialog_cancel_button"),
    SEARCH_CANCEL("search_cancel"),
    GROUP_REMOVE_POOLER_TITLE("group_remove_pooler_title"),
    HOME_TAB_RANKING("home_tab_ranking"),
    ROOT_TAB_HOME_NAVBAR_TITLE("root_tab_home_navbar_title"),
    WELCOME_SIGN_IN("welcome_sign_in"),
    MORE_SECTION_NOTIFICATIONS("more_section_notifications"),
    CONFIG_ENFORCER_DIALOG_MESSAGE("config_enforcer_dialog_message"),
    PROMOTIONS_SECTION_TITLE("promotions_section_title"),
    CREATE_POOLER_ERROR("create_pooler_error"),
    SEARCH_POOLERS_INVITE_SEND_BUTTON("search_poolers_invite_send_button"),
    HEADER_LIST_DRAFT_TEAM("header_list_draft_team"),
    SEARCH_GROUP_RECOMMEND_COLUMN("search_group_recommend_column"),
    HOME_NO_GROUPS_SEARCH_GROUP_TITLE("home_no_groups_search_group_title"),
    /**
     * Constants are in no particular order, and the values are looked up by key. New entries can
     * go anywhere, but a duplicate key string would make two constants resolve to the same text.
     */
    CREATE_POOLER_AGE_LABEL("create_pooler_age_label")
}
