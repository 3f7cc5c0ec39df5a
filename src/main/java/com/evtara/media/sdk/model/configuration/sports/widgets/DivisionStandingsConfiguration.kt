package com.evtara.media.sdk.model.configuration.sports.widgets

import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The SerialName is the polymorphic discriminator, so TYPE_NAME must match the type value in
 * configuration payloads; renaming it breaks decoding of existing data.
 */
@SerialName(DivisionStandingsConfiguration.TYPE_NAME)
@Serializable
data class DivisionStandingsConfiguration(
    override val sports: Map<String, SportConfiguration> = emptyMap(),
    override val nextGenSports: Map<String, SportConfiguration> = emptyMap(),
    val statsTableConfiguration: StatisticsTableConfiguration,
) : WidgetsConfiguration<DivisionStandingsConfiguration.SportConfiguration>(), java.io.Serializable {

    companion object {
        const val TYPE_NAME = "DivisionStandings"
    }

    /**
     * Transient keeps type out of the serialized fields, since the discriminator already carries
     * it; the value is always TYPE_NAME.
     */
    @Transient
    override val type: String = TYPE_NAME

    @Serializable
    class SportConfiguration : WidgetsSportConfiguration, java.io.Serializable
}
