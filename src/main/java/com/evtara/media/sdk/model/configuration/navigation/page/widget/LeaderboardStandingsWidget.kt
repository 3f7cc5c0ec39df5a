package com.evtara.media.sdk.model.configuration.navigation.page.widget

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * This name is the polymorphic discriminator value matched when decoding into this class.
 */
@Serializable
@SerialName(LeaderboardStandingsWidget.TYPE_NAME)
public data class LeaderboardStandingsWidget(
    val statsTableConfiguration: StatisticsTableConfiguration
) : StatsTableWidget() {

    /**
     * Excluded from encoding; always equals TYPE_NAME.
     */
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        const val TYPE_NAME = "LeaderboardStandings"
    }
}
