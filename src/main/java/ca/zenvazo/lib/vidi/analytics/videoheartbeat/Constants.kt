package ca.zenvazo.lib.vidi.analytics.videoheartbeat

object Constants {
    /**
     * Server and player name feed every heartbeat config built by the component.
     */
    const val TRACKING_SERVER = "tracking.heartbeat.example"
    const val VIDEO_PLAYER_NAME = "VidiAndroid"
    const val DATE_FORMAT = "EEEE h:mm aa"
    const val SHOWTYPE_FULL_EPISODE = "episode"
    const val SHOWTYPE_PREVIEW_TRAILER = "promo"
    /**
     * Media type values grouped as clips; the other list holds long-form non-episode types.
     */
    val SHOWTYPE_CLIP = listOf("extra", "story", "highlight", "segment", "song", "news", "commercial")
    val SHOWTYPE_OTHER = listOf("event", "game", "feature", "stream", "screener")
}
