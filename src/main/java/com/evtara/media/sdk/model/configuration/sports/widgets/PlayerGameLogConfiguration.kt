package com.evtara.media.sdk.model.configuration.sports.widgets

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Serial name matches TYPE_NAME, so a polymorphic decode picks this class for that discriminator.
 */
@SerialName("PlayerGameLog")
@Serializable
class PlayerGameLogConfiguration(
    override val sports: Map<String, SportConfiguration> = mapOf(),
    override val nextGenSports: Map<String, SportConfiguration> = mapOf(),
    val statsTableConfiguration: StatisticsTableConfiguration,
    val nextGenStatsTableConfiguration: StatisticsTableConfiguration
) : WidgetsConfiguration<PlayerGameLogConfiguration.SportConfiguration>(), java.io.Serializable {

    /**
     * Kept out of the serialized form, so decoding never reads or overwrites it; the value always
     * comes from TYPE_NAME.
     */
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        const val TYPE_NAME = "PlayerGameLog"
    }

    /**
     * Carries no fields of its own beyond the shared sport settings.
     */
    @Serializable
    class SportConfiguration : WidgetsSportConfiguration, java.io.Serializable
}
