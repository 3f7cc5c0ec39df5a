package com.evtara.media.localization

import com.dralanor.trikot.kword.KWordKey

/**
 * Each constant carries the lookup key used by KWordKey to fetch a localized string, so the key
 * text must match the translation files exactly; renaming a constant is safe, but changing its
 * string breaks the lookup. Constants are not ordered, so nothing should depend on ordinal or
 * declaration order.
 */
enum class WidgetsKWordTranslation(override val translationKey: String): KWordKey {
    /**
     * Accessibility variants sit beside the visible ones, such as CONTENT_TIME_HOURS_AGO, so
     * screen readers get a spoken form while the short form stays on screen.
     */
    CONTENT_TIME_HOURS_AGO_ACCESSIBILITY("content_time_hours_ago_accessibility"),
    CONTENT_TIME_WEEK_AGO_FULL("content_time_week_ago_full"),
    CONTENT_TIME_DAY_AGO("content_time_day_ago"),
    GAME_STATUS_UPDATED_TIME("game_status_updated_time"),
    GAME_STATUS_CONFIGURATION_ERROR_SUBTITLE("game_status_configuration_error_subtitle"),
    REFRESH_BUTTON_LABEL("refresh_button_label"),
    CONTENT_TIME_HOURS_AGO("content_time_hours_ago"),
    CONTENT_TIME_MINUTES_AGO("content_time_minutes_ago"),
    RUNTIME_ERROR_SUBTITLE("runtime_error_subtitle"),
    CONTENT_TIME_DAYS_AGO_ACCESSIBILITY("content_time_days_ago_accessibility"),
    RUNTIME_ERROR_TITLE("runtime_error_title"),
    GAME_STATUS_WATCH_LIVE("game_status_watch_live"),
    CONTENT_TIME_MONTHS_AGO_FULL("content_time_months_ago_full"),
    NEWS_FEED_DESCRIPTION("news_feed_description"),
    CONTENT_TIME_YEAR_AGO_FULL("content_time_year_ago_full"),
    GAME_STATUS_EMPTY_TITLE("game_status_empty_title"),
    CONTENT_TIME_YEARS_AGO_FULL("content_time_years_ago_full"),
    CONTENT_TIME_MINUTE_AGO_ACCESSIBILITY("content_time_minute_ago_accessibility"),
    CONTENT_TIME_MONTH_AGO_FULL("content_time_month_ago_full"),
    NEWS_FEED_EMPTY_TITLE("news_feed_empty_title"),
    CONTENT_TIME_MINUTES_AGO_ACCESSIBILITY("content_time_minutes_ago_accessibility"),
    /**
     * The CONTENT_TIME_* keys come in singular and plural pairs, for example DAY_AGO and DAYS_AGO,
     * so the caller picks the key by count rather than by a plural rule in the string.
     */
    CONTENT_TIME_STAMP_RECENT("content_time_stamp_recent"),
    CONTENT_TIME_DAYS_AGO("content_time_days_ago"),
    CONTENT_TIME_HOUR_AGO_ACCESSIBILITY("content_time_hour_ago_accessibility"),
    CONTENT_TIME_DAY_AGO_ACCESSIBILITY("content_time_day_ago_accessibility"),
    NEWS_HEADER_CUSTOM_TITLE("news_header_custom_title"),
    NEWS_FEED_EMPTY_FAVOURITES_ERROR_TITLE("news_feed_empty_favourites_error_title"),
    /**
     * Sample article titles are numbered 0 to 3 with a separate OTHER key for anything past that
     * range.
     */
    SAMPLE_ARTICLE_TITLE_0("sample_article_title_0"),
    GAME_STATUS_GAME_2_PLACEHOLDER_DATE("game_status_game_2_placeholder_date"),
    SAMPLE_ARTICLE_TITLE_1("sample_article_title_1"),
    SAMPLE_ARTICLE_TITLE_2("sample_article_title_2"),
    NEWS_FEED_CONFIGURATION_ERROR_SUBTITLE("news_feed_configuration_error_subtitle"),
    SAMPLE_ARTICLE_TITLE_3("sample_article_title_3"),
    GAME_STATUS_CONFIGURATION_ERROR_TITLE("game_status_configuration_error_title"),
    CONTENT_TIME_WEEKS_AGO_FULL("content_time_weeks_ago_full"),
    NEWS_FEED_EMPTY_FAVOURITES_ERROR_SUBTITLE("news_feed_empty_favourites_error_subtitle"),
    RETRY_BUTTON_TEXT("retry_button_text"),
    GAME_STATUS_DISPLAY_NAME("game_status_display_name"),
    GAME_STATUS_PENDING_ACCESSIBILITY("game_status_pending_accessibility"),
    REFRESH_ACCESSIBILITY_LABEL("refresh_accessibility_label"),
    NEWS_FEED_EMPTY_SUBTITLE("news_feed_empty_subtitle"),
    GAME_STATUS_GAME_2_PLACEHOLDER_STATUS("game_status_game_2_placeholder_status"),
    GAME_STATUS_LIVE("game_status_live"),
    NEWS_NEXT_ARTICLE_BUTTON_ACCESSIBILITY_LABEL("news_next_article_button_accessibility_label"),
    NEWS_FEED_CONFIGURATION_ERROR_TITLE("news_feed_configuration_error_title"),
    GAME_STATUS_NOT_TEAM_ADDED("game_status_not_team_added"),
    NEWS_FEED_DISPLAY_NAME("news_feed_display_name"),
    SAMPLE_ARTICLE_TITLE_OTHER("sample_article_title_other"),
    GAME_STATUS_EMPTY_SUBTITLE("game_status_empty_subtitle"),
    NEWS_HEADER_TOP_STORIES_TITLE("news_header_top_stories_title"),
    NEWS_PREVIOUS_ARTICLE_BUTTON_ACCESSIBILITY_LABEL("news_previous_article_button_accessibility_label"),
    NEWS_HEADER_FAVORITES_TITLE("news_header_favorites_title"),
    GAME_STATUS_DESCRIPTION("game_status_description"),
    GAME_STATUS_GAME_1_PLACEHOLDER_STATUS("game_status_game_1_placeholder_status"),
    /**
     * The last constant has no trailing comma, so a new entry added below it needs a comma on this
     * line.
     */
    GAME_STATUS_VERSUS("game_status_versus")
}
