package ca.zenvazo.lib.vidi.analytics.braze

/**
 * String values are the Braze event, attribute and property names; changing one changes what is
 * recorded in Braze.
 */
internal object Constants {
    const val EVENT_PLAYED = "played"
    const val EVENT_WATCHED = "watched"
    const val ATTR_WATCHED_CONTENT_ID = "watched_content_id"
    const val ATTR_WATCHED_CONTENT_GENRE = "watched_content_genre"
    const val ATTR_WATCHED_CONTENT_EPISODE = "watched_content_episode"
    const val ATTR_WATCHED_CONTENT_TITLE = "watched_content_title"
    const val ATTR_WATCHED_CONTENT_TYPE_TRAILER = "watched_content_type_trailer"
    const val ATTR_PLAYED_MILESTONE_25 = "played_milestone_25"
    const val ATTR_PLAYED_MILESTONE_50 = "played_milestone_50"

    const val EVENT_CONTENT_GENRE = "content_genre"
    const val EVENT_CONTENT_TYPE = "content_type"
    const val EVENT_CONTENT_SEASON = "content_season"
    const val EVENT_CONTENT_EPISODE = "content_episode"
    const val EVENT_CONTENT_EPISODE_NAME = "content_episode_name"
    const val EVENT_CONTENT_SHOW = "content_show"
    const val EVENT_CONTENT_TITLE = "content_title"
    const val EVENT_CONTENT_LANGUAGE = "content_language"

    /**
     * Percent thresholds; MILESTONE_0 stands for the first-play event after 60 of elapsed time.
     */
    const val MILESTONE_0 = 0
    const val MILESTONE_25 = 25
    const val MILESTONE_50 = 50
    const val MILESTONE_75 = 75
}
