package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import kotlinx.serialization.Serializable

/**
 * Team leaders response: a competitor with its stat categories.
 */
@Serializable
data class NextGenTeamLeadersResponse(
    val competitor: Competitor,
    @Suppress("unused")
    val categories: Map<String, Category> = emptyMap(),
) {
    /**
     * Stat values stay raw strings; nothing here parses them into numbers.
     */
    @Serializable
    data class Category(
        val stats: Map<String, String>,
    )

    /**
     * These key strings are matched exactly and case-sensitively, so editing one changes which
     * entry it finds.
     */
    companion object {
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val NUMBER = "number"
        const val PLAYER_ID = "playerId"
        const val PLAYER_SEO_IDENTIFIER = "playerSeoIdentifier"
        const val POSITION = "positionShort"
        const val POSITION_FR = "positionShortFr"
        const val SEO_IDENTIFIER = "seoIdentifier"
    }
}
