package com.evtara.media.sdk.constants

/**
 * Shared constants: template placeholders substituted into request queries, image ratios and
 * sizes, and keys for stats, context values and URL association.
 */
object Const {
    /**
     * These partner ids are placeholder strings that must be replaced with real ids before use.
     */
    const val COM_SCORE_PUBLISHER_ID = "YOUR_COMSCORE_PUBLISHER_ID"
    const val TAPAD_PARTNER_ID = "YOUR_TAPAD_PARTNER_ID"
    const val TAPAD_URL = "https://pixel.tapad.com/"

    // Query Params
    const val BRAND = "{brand}"
    /**
     * Placeholders keep their braces so a template can be searched and replaced literally; the
     * dotted ones follow a model property path.
     */
    const val CATEGORY = "{category}"
    const val MODEL_ID = "{model.id}"
    const val MODEL_SPORT_TYPE = "{model.sportType}"
    const val MODEL_SEO_IDENTIFIER = "{model.seoIdentifier}"
    const val MODEL_DAPI = "{model.cmsId.dapi}"
    const val MODEL_DATACRUNCH = "{model.cmsId.datacrunch}"
    const val LEAGUES = "{leagues}"
    const val COLLECTION_ID = "{collectionId}"
    const val EVENT_ID = "{eventId}"
    const val PLAYER_ID = "{model.playerId}"
    const val COMPETITOR_ID = "{model.competitorId}"
    const val LOCALE = "{lang}"
    const val MODEL_SCOREBOARD_QUERY = "{model.cmsId.scoreboardQuery}"
    const val MODEL_DAPI_LEAGUE = "{model.league.cmsId.dapi}"
    const val MODEL_DATACRUNCH_LEAGUE = "{model.league.cmsId.datacrunch}"
    const val NUMBER_OF_PLAYERS = "{nbPlayersToDisplay}"
    const val START_TIME = "{startTime}"
    const val END_TIME = "{endTime}"
    const val DATE_FILTERS = "{dateFilters}"

    // CGMH
    const val VIDEO_TYPE = "{videoType}"

    // Betslip
    const val NEXT_GEN_BETTING_WAGER_TYPE = "{wagerType}"

    // image rendering
    const val VIDEO_THUMBNAIL_RATIO = 16f / 9f
    /**
     * Width over height, so a poster is taller than wide: 300px wide gives 450px tall.
     */
    const val VIDEO_POSTER_RATIO = 2f / 3f
    const val SQUARE_THUMBNAIL_RATIO = 1f
    /**
     * Image sizes are in pixels, not density-independent units.
     */
    const val SMALL_IMAGE_SIZE_PX = 150
    const val MEDIUM_IMAGE_SIZE_PX = 256
    const val LARGE_IMAGE_SIZE_PX = 512

    // Time conversion
    const val SECONDS_PER_MINUTES = 60

    // Stats
    const val PLAYER_POSITION = "position"
    const val PLAYER_POSITION_FR = "positionFr"

    // Tablet margin
    const val TABLET_LARGE_COLUMN_MAX_WIDTH = 760

    // User property
    const val BRAZE_ALERT_TOPICS_ATTRIBUTE_KEY = "Alert Categories"

    // tabId
    const val MY_NOTIFICATIONS_TAB_ID = "MY_NOTIFICATIONS_TAB_ID"
    /**
     * The constant name and its value differ; the stored tab id is "ALL_LEAGUES_TAB_ID".
     */
    const val SCOREBOARD_ALL_LEAGUES_TAB_ID = "ALL_LEAGUES_TAB_ID"

    // ContextScoped Values
    const val CONTEXT_COMPETITOR_ID = "competitorId"
    /**
     * Keys for values scoped to a context, distinct from the brace placeholders above.
     */
    const val CONTEXT_PLAYER_ID = "playerId"
    const val CONTEXT_DATE = "date"
    const val CONTEXT_PLAYER_SEO_ID = "playerSeoIdentifier"
    const val CONTEXT_TEAM_SEO_ID = "teamSeoIdentifier"
    const val CONTEXT_TEAM_SHORT_NAME = "teamShortName"

    // Scoring summary widget
    const val SCORING_SUMMARY_WIDGET_SCORE_SEPARATOR = "-"

    // URL Association
    const val ASSOCIATION = "association"
    const val SEO_IDENTIFIER = "seoIdentifier"

    // Stat
    const val STAT_PLACEHOLDER = "-"
}
