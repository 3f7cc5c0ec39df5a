package com.evtara.media.sdk.model.datacrunch

import kotlinx.serialization.Serializable

/**
 * All fields default to null, so a payload missing any of them still decodes.
 */
@Serializable
public data class EventOdds(
    val favoriteCompetitorId: Int? = null,
    val homeSpread: String? = null,
    val awaySpread: String? = null,
    val total: String? = null
) {
    /**
     * Returns the home spread when the favorite plays at home, otherwise the away spread; null if
     * that side is absent.
     */
    public fun favoritePoints(isFavoriteTeamHome: Boolean): String? {
        return if (isFavoriteTeamHome) homeSpread else awaySpread
    }
}
