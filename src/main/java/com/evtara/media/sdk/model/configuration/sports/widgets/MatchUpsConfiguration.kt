package com.evtara.media.sdk.model.configuration.sports.widgets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Payloads missing nextGenSports still decode, getting an empty map; a SportConfiguration without
 * stats gets an empty list.
 */
@SerialName(MatchUpsConfiguration.TYPE_NAME)
@Serializable
data class MatchUpsConfiguration(
    override val sports: Map<String, SportConfiguration>,
    override val nextGenSports: Map<String, SportConfiguration> = emptyMap()
) : WidgetsConfiguration<MatchUpsConfiguration.SportConfiguration>(), java.io.Serializable {

    companion object {
        internal const val TYPE_NAME = "MatchUps"
    }

    @Transient
    override val type: String = TYPE_NAME

    @Serializable
    data class SportConfiguration(val stats: List<MatchUpsStatsConfiguration> = emptyList()) : WidgetsSportConfiguration, java.io.Serializable {
        @Serializable
        data class MatchUpsStatsConfiguration(val name: String, val values: List<String> = emptyList()) : java.io.Serializable
    }
}
