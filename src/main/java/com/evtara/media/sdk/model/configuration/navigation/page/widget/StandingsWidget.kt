package com.evtara.media.sdk.model.configuration.navigation.page.widget

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Standings tables; the selected tab picks which of the configured tables is shown.
 */
@Serializable
@SerialName(StandingsWidget.TYPE_NAME)
data class StandingsWidget(
    val statisticsTableConfigurations: List<StatisticsTableConfiguration> = emptyList(),
) : StatsTableWidget() {
    /**
     * Transient: type comes from TYPE_NAME, not the payload, which picks this class by
     * "Standings".
     */
    @Transient
    override val type = TYPE_NAME

    companion object {
        const val TYPE_NAME = "Standings"
    }
}
