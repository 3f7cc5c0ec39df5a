package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.configuration.LocalizeText
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The drivers' championship standings, with each driver's result in every round of the season.
 */
@Serializable
data class RacingStandingsResponse(
    val standings: List<DriverStanding> = emptyList(),
) {
    /**
     * Every field may be absent. eventResults defaults to empty, so a driver with no rounds still
     * decodes.
     */
    @Serializable
    data class DriverStanding(
        val driverSeoId: String? = null,
        val rank: Int? = null,
        val teamSeoId: String? = null,
        val shortName: String? = null,
        val totalPoints: Int? = null,
        val number: Int? = null,
        val eventResults: List<EventResult> = emptyList(),
    )

    @Serializable
    data class EventResult(
        val round: Int? = null,
        val points: Int? = null,
        private val position: String? = null,
        private val positionFr: String? = null,
    ) {
        /**
         * The French position falls back to the English one; with neither, both are empty.
         */
        @Transient
        val localizedPosition = LocalizeText(position.orEmpty(), positionFr ?: position.orEmpty())
    }
}
