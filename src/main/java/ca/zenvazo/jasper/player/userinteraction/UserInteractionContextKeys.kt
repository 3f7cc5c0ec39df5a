package ca.zenvazo.jasper.player.userinteraction

/**
 * Context map keys shared by user interaction callers; telemetry carries them as they are, so
 * renaming a value changes what consumers receive.
 */
object UserInteractionContextKeys {
    /**
     * Returns the string unchanged; it only marks each value as a context key.
     */
    private fun asKey(value: String): String = value

    val TIMESTAMP = asKey("timestamp")
    val START_TIMESTAMP = asKey("startTimestamp")
    val END_TIMESTAMP = asKey("endTimestamp")
    val CURRENT_CONTENT_ID = asKey("currentContentId")
    val NEXT_CONTENT_ID = asKey("nextContentId")
    val CURRENTLY_PLAYING_CONTENT_ID = asKey("currentlyPlayingContentId")
    val CURRENTLY_PLAYING_CONTENT_TITLE = asKey("currentlyPlayingContentTitle")
    val CURRENTLY_PLAYING_MEDIA_ID = asKey("currentlyPlayingMediaId")
    val RECOMMENDATION_CONTENT_ID = asKey("recommendationContentId")
    val RECOMMENDATION_CONTENT_TITLE = asKey("recommendationContentTitle")
    val RECOMMENDATION_MEDIA_ID = asKey("recommendationMediaId")
    /**
     * Values are always strings, since context is Map<String, String>, so positions and numbers
     * are passed as text.
     */
    val RECOMMENDATION_POSITION = asKey("recommendationPosition")
    val SEASON_NUMBER = asKey("seasonNumber")
    val OPTION = asKey("option")
    val VALUE = asKey("value")
    val TRACK = asKey("track")
    val DESCRIBED_VIDEO = asKey("describedVideo")
    val POSITION_LEFT = asKey("positionLeft")
    val POSITION_RIGHT = asKey("positionRight")
    val POSITION_TOP = asKey("positionTop")
    val POSITION_BOTTOM = asKey("positionBottom")
    val ERROR_CODE = asKey("errorCode")
}
