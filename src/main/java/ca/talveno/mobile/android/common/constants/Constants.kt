package ca.talveno.mobile.android.common.constants

object Constants {
    const val KEY_SERIALIZED_DATA = "KEY_SERIALIZED_DATA"
    const val BUNDLE_KEY_SOURCE = "Source"
    /**
     * Placeholders are literal tokens meant to be replaced inside a game score web URL template.
     */
    const val GAME_SCORE_WEB_URL_LEAGUE_PLACEHOLDER = "{league}"
    const val GAME_SCORE_WEB_URL_GAME_CODE_PLACEHOLDER = "{gameCode}"
    const val GAME_SCORE_WEB_URL_GAME_ID_PLACEHOLDER = "{eventId}"
    /**
     * The {id} token is substituted to build an article share link.
     */
    const val DEFAULT_SHARE_ARTICLE_DOMAIN = "https://www.sports-news.example/{id}"
    const val LOCAL_NOTIFICATIONS_CHANNEL_ID = "com.rds.multisportsLocalNotificationsChannel"
}
