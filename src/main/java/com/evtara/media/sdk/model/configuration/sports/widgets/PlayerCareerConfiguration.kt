package com.evtara.media.sdk.model.configuration.sports.widgets

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Both table configurations have no default, so input missing either one fails to decode.
 */
@Serializable
@SerialName(PlayerCareerConfiguration.TYPE_NAME)
class PlayerCareerConfiguration(
    override val sports: Map<String, SportConfiguration> = emptyMap(),
    override val nextGenSports: Map<String, SportConfiguration> = emptyMap(),
    val statsTableConfiguration: StatisticsTableConfiguration,
    val nextGenStatsTableConfiguration: StatisticsTableConfiguration,
) : WidgetsConfiguration<PlayerCareerConfiguration.SportConfiguration>(), java.io.Serializable {

    @Transient
    override val type: String = TYPE_NAME

    companion object {
        const val TYPE_NAME = "PlayerCareer"
    }

    @Serializable
    class SportConfiguration : WidgetsSportConfiguration, java.io.Serializable
}
