package com.evtara.media.sdk.model.configuration.sports.widgets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(TeamLeadersConfiguration.TYPE_NAME)
data class TeamLeadersConfiguration(
    override val sports: Map<String, SportConfiguration>,
    override val nextGenSports: Map<String, SportConfiguration> = mapOf(),
) : WidgetsConfiguration<TeamLeadersConfiguration.SportConfiguration>(), java.io.Serializable {

    /**
     * Returns TYPE_NAME so the runtime type matches the serialized discriminator.
     */
    override val type: String get() = TYPE_NAME

    @Serializable
    data class SportConfiguration(
        val statsType: Map<String, List<TeamLeadersStatTypeConfiguration>>,
    ) : WidgetsSportConfiguration, java.io.Serializable

    companion object {
        const val TYPE_NAME = "TeamLeaders"
    }
}
