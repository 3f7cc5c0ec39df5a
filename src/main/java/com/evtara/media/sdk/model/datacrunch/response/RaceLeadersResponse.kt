package com.evtara.media.sdk.model.datacrunch.response

import kotlinx.serialization.Serializable

/**
 * The leaders of a race: the current lap, the drivers who led and for how many laps, and the lap
 * ranges (tints) each led, coloured by team. Lap ranges are inclusive.
 */
@Serializable
data class RaceLeadersResponse(
    val currentLap: Int = 0,
    val leaders: List<RaceLeader> = emptyList(),
    val tints: List<RaceLeaderTint> = emptyList(),
) {
    /**
     * playerId is required. laps is text as the feed gives it, while total is a number that
     * defaults to 0.
     */
    @Serializable
    data class RaceLeader(
        val playerId: Int,
        val carNumber: Int? = null,
        val currentPosition: String? = null,
        val playerShortName: String = "",
        val competitorSeoId: String? = null,
        val teamColour: String? = null,
        val laps: String? = null,
        val total: Int = 0,
    )

    /**
     * Both ends are required and inclusive. For example, startLap 3 and endLap 7 cover five laps.
     */
    @Serializable
    data class RaceLeaderTint(
        val startLap: Int,
        val endLap: Int,
        val teamColour: String? = null,
    )
}
