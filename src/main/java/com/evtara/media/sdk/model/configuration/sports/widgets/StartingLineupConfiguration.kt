package com.evtara.media.sdk.model.configuration.sports.widgets

import com.evtara.media.sdk.model.configuration.sports.widgets.PlayerStatsConfiguration.PlayerStats
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Per sport: which stat of the starting player is highlighted, which stats are listed under it,
 * and the text shown when there is no starter.
 */
@SerialName(StartingLineupConfiguration.TYPE_NAME)
@Serializable
data class StartingLineupConfiguration(
    override val sports: Map<String, SportConfiguration>,
    override val nextGenSports: Map<String, SportConfiguration> = emptyMap()
) : WidgetsConfiguration<StartingLineupConfiguration.SportConfiguration>(), java.io.Serializable {

    companion object {
        internal const val TYPE_NAME = "StartingLineup"
    }

    /**
     * Transient: fixed to TYPE_NAME and never read from the payload.
     */
    @Transient
    override val type: String = TYPE_NAME

    /**
     * Every field is optional, so an empty object for a sport decodes to no empty text, no
     * highlight and no stats.
     */
    @Serializable
    data class SportConfiguration(
        val emptyText: String? = null,
        val highlightedStat: PlayerStats? = null,
        val stats: List<PlayerStats> = emptyList(),
    ) : WidgetsSportConfiguration, java.io.Serializable
}
