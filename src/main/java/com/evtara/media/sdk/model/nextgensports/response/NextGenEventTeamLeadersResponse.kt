package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.datacrunch.Competitor
import kotlinx.serialization.Serializable

@Serializable
data class NextGenEventTeamLeadersResponse(
    val top: Team,
    val bottom: Team
) {

    /**
     * Categories default to empty, so a team entry without the field still decodes under
     * kotlinx.serialization.
     */
    @Serializable
    data class Team(
        val competitor: Competitor,
        val categories: Map<String, Category> = emptyMap()
    ) {
        /**
         * Stats are kept as raw strings keyed by name, so values are not parsed as numbers here.
         */
        @Serializable
        data class Category(
            val stats: Map<String, String>
        )
    }
}
