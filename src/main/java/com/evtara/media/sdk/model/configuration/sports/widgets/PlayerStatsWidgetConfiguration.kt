package com.evtara.media.sdk.model.configuration.sports.widgets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * TYPE_NAME doubles as the serial discriminator, so changing it breaks reading stored or remote
 * JSON.
 */
@Serializable
@SerialName(PlayerStatsWidgetConfiguration.TYPE_NAME)
data class PlayerStatsWidgetConfiguration(
    override val sports: Map<String, SportConfiguration>,
    override val nextGenSports: Map<String, SportConfiguration> = emptyMap(),
) : WidgetsConfiguration<PlayerStatsWidgetConfiguration.SportConfiguration>(), java.io.Serializable {

    @Serializable
    data class SportConfiguration(
        @SerialName("stats")
        val defaultStats: List<PlayerStatsConfiguration.PlayerStats> = emptyList(),
        val statsByPosition: Map<String, List<PlayerStatsConfiguration.PlayerStats>> = emptyMap()
    ): WidgetsSportConfiguration, java.io.Serializable {

        // Positions keyed in lower case so lookups ignore case
        @Transient
        private val statsByLowercasePosition = statsByPosition.mapKeys { it.key.lowercase() }

        fun getStatsBy(position: String): List<PlayerStatsConfiguration.PlayerStats> {
            // Unknown or null-free positions fall back to defaultStats, so a position with no
            // entry still shows the sport's general stats; lookup ignores case, e.g. "QB" and "qb"
            // match.
            return statsByLowercasePosition[position.lowercase()] ?: defaultStats
        }
    }

    /**
     * Transient keeps type out of the encoded fields, since the discriminator already carries it.
     */
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        const val TYPE_NAME = "PlayerStats"
    }
}
