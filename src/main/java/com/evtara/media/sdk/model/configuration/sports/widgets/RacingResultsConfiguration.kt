package com.evtara.media.sdk.model.configuration.sports.widgets

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Same shape as PreviousWinnersConfiguration, keyed by its own serial name;
 * statsTableConfiguration has no default and must be present.
 */
@Serializable
@SerialName(RacingResultsConfiguration.TYPE_NAME)
public class RacingResultsConfiguration(
    override val sports: Map<String, SportConfiguration> = emptyMap(),
    override val nextGenSports: Map<String, SportConfiguration> = emptyMap(),
    public val statsTableConfiguration: StatisticsTableConfiguration
): WidgetsConfiguration<RacingResultsConfiguration.SportConfiguration>(), java.io.Serializable {

    /**
     * Not serialized; fixed to TYPE_NAME regardless of input.
     */
    @Transient
    override val type: String = RacingResultsConfiguration.TYPE_NAME

    public companion object {
        /**
         * Shared by the serial name and type, so changing it changes which input maps here.
         */
        public const val TYPE_NAME: String = "RacingResults"
    }

    @Serializable
    public class SportConfiguration : WidgetsSportConfiguration, java.io.Serializable
}
