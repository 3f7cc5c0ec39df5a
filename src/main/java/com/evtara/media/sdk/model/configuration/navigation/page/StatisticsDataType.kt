package com.evtara.media.sdk.model.configuration.navigation.page

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial names are lowercase, so JSON has to carry "stats", "standings" or "roster" exactly as
 * written.
 */
@Serializable
enum class StatisticsDataType {
    @SerialName("stats")
    STATS,

    @SerialName("standings")
    STANDINGS,

    @SerialName("roster")
    ROSTER
}
