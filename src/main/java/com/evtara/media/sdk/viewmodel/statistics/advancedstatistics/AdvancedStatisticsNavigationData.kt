package com.evtara.media.sdk.viewmodel.statistics.advancedstatistics

import com.evtara.media.sdk.model.configuration.navigation.statistics.AdvancedStatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.sports.Sport
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.Serializable

/**
 * Serializable so the table configuration, league id, sport and event id travel as one navigation
 * payload; every property type must itself be serializable.
 */
@Serializable
data class AdvancedStatisticsNavigationData(
    val advancedStatisticsTableConfiguration: AdvancedStatisticsTableConfiguration,
    val leagueDatacrunchId: String,
    val sportType: Sport,
    val eventId: String,
) {
    companion object {
        // Gives Java callers access to the generated serializer.
        @JvmStatic
        fun serializerForJava(): SerializationStrategy<AdvancedStatisticsNavigationData> = serializer()
    }
}
