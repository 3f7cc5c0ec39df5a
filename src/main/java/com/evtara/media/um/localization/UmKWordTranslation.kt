package com.evtara.media.um.localization

import com.dralanor.trikot.kword.KWordKey

/**
 * The suppression is for the static-analysis large-class rule, which this flat list of keys would
 * otherwise trip as entries are added.
 */
@Suppress("LargeClass")
enum class UmKWordTranslation(override val translationKey: String) : KWordKey {
    /**
     * Entries are not kept in any order. Add new keys anywhere, but check for an existing key
     * first, because two entries with the same string would resolve to the same text.
     */
    CREATE_PASSWORD_RULE_NUMBER_LABEL_FULL("create_password_rule_number_label_full"),
    CREATE_ACCOUNT_SUBTITLE_LABEL("create_account_subtitle_label"),
    LOGIN_BUTTON("login_button"),
    ACCESSIBILITY_BUTTON_ENABLED("accessibility_button_enabled"),
    LOGIN_FORGOT_PASSWORD_BUTTON("login_forgot_password_button"),
    /**
     * The _FULL and _EMPHASIS keys for one password rule travel as a pair. Renaming or removing
     * one side of a pair without the other leaves that rule's text out of step.
     */
    CREATE_PASSWORD_RULE_NUMBER_LABEL_EMPHASIS("create_password_rule_number_label_emphasis"),
    ACCOUNT_CONSOLIDATION_PREVIOUS_PASSWORD_ERROR("account_consolidation_previous_password_error"),
    SUBSCRIPTION_MONTH("subscription_month"),
    SUBSCRIPTION_6_MONTH("subscription_6_month"),
    PASSWORD_RULE_UNFULFILLED("password_rule_unfulfilled"),
    LOGIN_PORTAL_BDU_SECOND_LABEL("login_portal_bdu_second_label"),
    VERIFICATION_EMAIL_ERROR_INVALID("verification_email_error_invalid"),
    VERIFICATION_EMAIL_TITLE("verification_email_title"),
    /**
     * The _LINK and _FULL keys for the same item are separate keys, so each needs its own entry in
     * the translation files.
     */
    CREATE_ACCOUNT_PRIVACY_POLICY_LINK("create_account_privacy_policy_link"),
    SUBSCRIPTION_DTC_NONE("subscription_dtc_none"),
    LOGIN_DTC_PORTAL_SUBTITLE("login_dtc_portal_subtitle"),
    CREATE_PASSWORD_RULE_RANGE_LABEL_EMPHASIS("create_password_rule_range_label_emphasis"),
    CREATE_ACCOUNT_SIGNIN_BUTTON_FULL("create_account_signin_button_full"),
    LOGIN_BDU_PROVIDERS_TITLE("login_bdu_providers_title"),
    LOGIN_PORTAL_BDU_FIRST_LABEL("login_portal_bdu_first_label"),
    ACCOUNT_CONSOLIDATION_TITLE("account_consolidation_title"),
    SUBSCRIPTION_INFINITE("subscription_infinite"),
    ACCOUNT_CONSOLIDATION_CONFIRMATION_DESCRIPTION("account_consolidation_confirmation_description"),
    CREATE_PASSWORD_RULE_SPECIAL_LABEL_FULL("create_password_rule_special_label_full"),
    VERIFICATION_EMAIL_ERROR_TOO_EARLY("verification_email_error_too_early"),
    PASSWORD_RESET_SEND_EMAIL("password_reset_send_email"),
    ERROR_NOT_LOGGED_IN_MESSAGE_SHORT("error_not_logged_in_message_short"),
    LOGIN_DTC_PORTAL_TITLE("login_dtc_portal_title"),
    LOGIN_EMAIL_LABEL("login_email_label"),
    SUBSCRIPTION_DAY("subscription_day"),
    CREATE_ACCOUNT_AGREEMENT_TEXT("create_account_agreement_text"),
    ERROR_PHONE_NUMBER("error_phone_number"),
    ERROR_GENERIC_TITLE("error_generic_title"),
    ACCESSIBILITY_DTC_LOGIN_SIGN_IN_BUTTON("accessibility_dtc_login_sign_in_button"),
    ACCESSIBILITY_LEGAL_FOOTER_COPYRIGHT("accessibility_legal_footer_copyright"),
    PASSWORD_RESET_RESEND_EMAIL("password_reset_resend_email"),
    CONTINUE_BUTTON("continue_button"),
    LOGIN_PORTAL_TITLE("login_portal_title"),
    CREATE_PASSWORD_PASSWORD_LABEL("create_password_password_label"),
    ACCOUNT_CONSOLIDATION_CONFIRMATION_TITLE("account_consolidation_confirmation_title"),
    /**
     * The string value is in mixed case while the other keys are lower snake case. The key is
     * matched as written, so lowercasing it would break the lookup.
     */
    LOGIN_BDU_PROVIDERS_SUB_TITLE("login_bdu_providers_subTitle"),
    CANCEL_BUTTON("cancel_button"),
    ERROR_FIRST_NAME("error_first_name"),
    VERIFICATION_EMAIL_SUCCESS_TITLE("verification_email_success_title"),
    SUBSCRIPTION_UNKNOWN("subscription_unknown"),
    LOGIN_DTC_ERROR_PASSWORD("login_dtc_error_password"),
    LOGIN_PORTAL_DTC_SECOND_LABEL("login_portal_dtc_second_label"),
    PASSWORD_RULE_FULFILLED("password_rule_fulfilled"),
    ACCESSIBILITY_DTC_LOGIN_THROUGH_PROVIDER("accessibility_dtc_login_through_provider"),
    CREATE_PASSWORD_RULE_UPPERCASE_LABEL_EMPHASIS("create_password_rule_uppercase_label_emphasis"),
    LOGIN_DIVIDER("login_divider"),
    VERIFICATION_EMAIL_VERIFY_BUTTON("verification_email_verify_button"),
    RETRY_BUTTON("retry_button"),
    ERROR_NO_INTERNET_MESSAGE_LONG("error_no_internet_message_long"),
    ERROR_RESET_PASSWORD_EMAIL_NOT_FOUND("error_reset_password_email_not_found"),
    VERIFICATION_EMAIL_RESEND_BUTTON("verification_email_resend_button"),
    ERROR_GENERIC_MESSAGE_LONG("error_generic_message_long"),
    VERIFICATION_EMAIL_ERROR_TOO_MANY_ATTEMPT("verification_email_error_too_many_attempt"),
    ACCESSIBILITY_DTC_LOGIN_TITLE("accessibility_dtc_login_title"),
    CREATE_PASSWORD_INSTRUCTIONS_LABEL("create_password_instructions_label"),
    PASSWORD_RESET_COMPLETED("password_reset_completed"),
    CREATE_PASSWORD_PHONE_LABEL("create_password_phone_label"),
    CREATE_PASSWORD_RULE_UPPERCASE_LABEL_FULL("create_password_rule_uppercase_label_full"),
    CREATE_PASSWORD_TITLE_LABEL("create_password_title_label"),
    VERIFICATION_EMAIL_SUCCESS_SUBTITLE("verification_email_success_subtitle"),
    ACCOUNT_CONSOLIDATION_DESCRIPTION("account_consolidation_description"),
    LOGIN_PASSWORD_PLACEHOLDER("login_password_placeholder"),
    ERROR_NO_INTERNET_TITLE("error_no_internet_title"),
    PASSWORD_RESET_TITLE("password_reset_title"),
    CREATE_PASSWORD_RULE_SPECIAL_LABEL_EMPHASIS("create_password_rule_special_label_emphasis"),
    CREATE_PASSWORD_SUBTITLE_LABEL("create_password_subtitle_label"),
    PREVIOUS_PASSWORD_ERROR("previous_password_error"),
    CREATE_ACCOUNT_TERMS_AND_CONDITIONS_LINK("create_account_terms_and_conditions_link"),
    LOGIN_PORTAL_SUBSCRIBE_LABEL_ACTION("login_portal_subscribe_label_action"),
    LOGIN_PORTAL_SUBSCRIBE_LABEL("login_portal_subscribe_label"),
    CREATE_ACCOUNT_PRIVACY_POLICY_FULL("create_account_privacy_policy_full"),
    CLOSE_BUTTON("close_button"),
    PASSWORD_RESET_MESSAGE("password_reset_message"),
    LOGIN_EMAIL_PLACEHOLDER("login_email_placeholder"),
    CREATE_ACCOUNT_TERMS_AND_CONDITIONS_FULL("create_account_terms_and_conditions_full"),
    SUBSCRIPTION_MANAGE_ON_WEB_MESSAGE("subscription_manage_on_web_message"),
    LOGIN_DTC_TITLE("login_dtc_title"),
    CREATE_PASSWORD_RULE_RANGE_LABEL_FULL("create_password_rule_range_label_full"),
    SUBSCRIPTION_BDU_NONE("subscription_bdu_none"),
    CREATE_ACCOUNT_SIGNIN_BUTTON_LINK("create_account_signin_button_link"),
    VERIFICATION_EMAIL_VERIFY_LABEL("verification_email_verify_label"),
    ERROR_NOT_LOGGED_IN_MESSAGE_LONG("error_not_logged_in_message_long"),
    LOGIN_DTC_SUBTITLE("login_dtc_subtitle"),
    CREATE_BUTTON("create_button"),
    SUBSCRIPTION_MANAGE_ON_PLAY_STORE_MESSAGE("subscription_manage_on_play_store_message"),
    ERROR_LAST_NAME("error_last_name"),
    LOGIN_PORTAL_SUBTITLE("login_portal_subtitle"),
    LOGIN_BUTTON_ERROR("login_button_error"),
    SUBSCRIPTION_MANAGE_BDU_MESSAGE("subscription_manage_bdu_message"),
    LOGIN_BDU_PROVIDERS_SEARCH_PLACEHOLDER("login_bdu_providers_search_placeholder"),
    SUBSCRIPTION_MANAGE_ON_APP_STORE_MESSAGE("subscription_manage_on_app_store_message"),
    CREATE_ACCOUNT_EMAIL_EXIST_ERROR("create_account_email_exist_error"),
    VERIFICATION_EMAIL_SUBTITLE("verification_email_subtitle"),
    CREATE_ACCOUNT_TITLE_LABEL("create_account_title_label"),
    ERROR_GENERIC_MESSAGE_SHORT("error_generic_message_short"),
    LOGIN_PASSWORD_LABEL("login_password_label"),
    ACCESSIBILITY_BUTTON_DISABLED("accessibility_button_disabled"),
    LOGIN_BDU_PROVIDERS_MY_ACCOUNT("login_bdu_providers_my_account"),
    LOGIN_PORTAL_DTC_FIRST_LABEL("login_portal_dtc_first_label"),
    ACCESSIBILITY_DTC_LOGIN_SHOW_PASSWORD_BUTTON("accessibility_dtc_login_show_password_button"),
    /**
     * The constructor value is the only data each entry carries. Renaming an entry is safe for
     * lookups as long as its string stays the same.
     */
    ERROR_NO_INTERNET_MESSAGE_SHORT("error_no_internet_message_short")
    /**
     * This semicolon ends the entry list, so members can be added below it without touching the
     * last entry.
     */
    ;
}
