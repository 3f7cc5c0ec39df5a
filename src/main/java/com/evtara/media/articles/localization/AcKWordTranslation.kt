package com.evtara.media.articles.localization

import com.dralanor.trikot.kword.KWordKey

/**
 * Each translationKey is the lookup string for the localized text. Changing one breaks that lookup
 * unless the translation resources change with it. Enum names are only code identifiers and may be
 * renamed freely.
 */
enum class AcKWordTranslation(override val translationKey: String) : KWordKey {
    AC_UNBOOKMARK_BUTTON_ACCESSIBILITY("ac_unbookmark_button_accessibility"),
    AC_BOOKMARK_ADDED_LOCATION("ac_bookmark_added_location"),
    AC_FONT_SIZE_SYSTEM("ac_font_size_system"),
    AC_VIDEO_PLAYER_ACCESSIBILITY("ac_video_player_accessibility"),
    AC_CLOSE("ac_close"),
    AC_SOCIAL_TIKTOK("ac_social_tiktok"),
    AC_SOCIAL_YOUTUBE("ac_social_youtube"),
    AC_TRUST_CORRECTION_TITLE("ac_trust_correction_title"),
    AC_BOOKMARK_ADDED_MESSAGE("ac_bookmark_added_message"),
    AC_BOOKMARK_BUTTON_ACCESSIBILITY("ac_bookmark_button_accessibility"),
    AC_ERROR_UNKNOWN("ac_error_unknown"),
    AC_CHROMECAST_CASTING("ac_chromecast_casting"),
    AC_SOCIAL_TWITTER("ac_social_twitter"),
    AC_VIDEO_NOW_PLAYING("ac_video_now_playing"),
    AC_FONT_SIZE_LARGE("ac_font_size_large"),
    AC_FONT_SIZE_MEDIUM("ac_font_size_medium"),
    AC_UP_NEXT("ac_up_next"),
    AC_OPEN("ac_open"),
    AC_SELECTED_FONT_SIZE_ITEM_ACCESSIBILITY("ac_selected_font_size_item_accessibility"),
    AC_SOCIAL_SPOTIFY("ac_social_spotify"),
    AC_TRUST_REPORT_AN_ERROR("ac_trust_report_an_error"),
    AC_SOCIAL_INSTAGRAM("ac_social_instagram"),
    AC_TRUST_CLARIFICATION_TITLE("ac_trust_clarification_title"),
    AC_FONT_SIZE_SMALL("ac_font_size_small"),
    AC_TRUST_EDITORIAL_STANDARDS("ac_trust_editorial_standards"),
    AC_ERROR_NOT_FOUND("ac_error_not_found"),
    AC_VIDEO_PLAY("ac_video_play"),
    /**
     * Android and iOS each have their own go-back wording. The Android entry is the one that fits
     * this platform.
     */
    AC_GO_BACK_BUTTON_ACCESSIBILITY_ANDROID("ac_go_back_button_accessibility_android"),
    AC_VIDEO_UP_NEXT("ac_video_up_next"),
    AC_TRUST_WHY_TRUST_US("ac_trust_why_trust_us"),
    /**
     * The iOS variant is still declared so the key set matches the full translation list.
     */
    AC_GO_BACK_BUTTON_ACCESSIBILITY_IOS("ac_go_back_button_accessibility_ios"),
    AC_RETRY_BUTTON("ac_retry_button"),
    AC_ADVERTISEMENT_ACCESSIBILITY("ac_advertisement_accessibility"),
    AC_LOADING_ARTICLE_ACCESSIBILITY("ac_loading_article_accessibility"),
    AC_ACCESSIBILITY_PUBLISHED("ac_accessibility_published"),
    AC_FONT_SIZE_BUTTON_ACCESSIBILITY("ac_font_size_button_accessibility"),
    AC_SOCIAL_EMBED_ACCESSIBILITY("ac_social_embed_accessibility"),
    AC_SOCIAL_FACEBOOK("ac_social_facebook"),
    AC_SHARE("ac_share"),
    AC_ERROR_INTERNET("ac_error_internet");
}
