package com.evtara.media.sdk.model.configuration.sports.widgets

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Polymorphic config for the previous-winners widget; the serial name ties decoded input to this
 * class. Both sport maps default to empty, but statsTableConfiguration has no default and must be
 * present.
 */
@Serializable
@SerialName(PreviousWinnersConfiguration.TYPE_NAME)
public class PreviousWinnersConfiguration(
    override val sports: Map<String, SportConfiguration> = emptyMap(),
    override val nextGenSports: Map<String, SportConfiguration> = emptyMap(),
    public val statsTableConfiguration: StatisticsTableConfiguration
): WidgetsConfiguration<PreviousWinnersConfiguration.SportConfiguration>(), java.io.Serializable {

    /**
     * Transient, so type is never read from or written to the serialized form; it always equals
     * TYPE_NAME.
     */
    @Transient
    override val type: String = PreviousWinnersConfiguration.TYPE_NAME

    public companion object {
        /**
         * Must match the serial name above, since both come from this constant.
         */
        public const val TYPE_NAME: String = "PreviousWinners"
    }

    @Serializable
    public class SportConfiguration : WidgetsSportConfiguration, java.io.Serializable
}
