package com.evtara.media.sdk.model.configuration.sports.widgets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Default implementation of [WidgetsConfiguration] to handle unknown widget types.
 **/
@Serializable
@SerialName(UnknownConfiguration.TYPE_NAME)
data class UnknownConfiguration(
    override val sports: Map<String, SportConfiguration> = emptyMap(),
    override val nextGenSports: Map<String, SportConfiguration> = emptyMap()
) : WidgetsConfiguration<UnknownConfiguration.SportConfiguration>(), java.io.Serializable {

    @Transient
    override val type: String = TYPE_NAME

    companion object {
        /**
         * Serial name used to match this fallback type, shared with the type property.
         */
        const val TYPE_NAME = "Unknown"
    }

    /**
     * [WidgetsSportConfiguration] implementation that does nothing.
     */

    @Serializable
    object SportConfiguration : WidgetsSportConfiguration, java.io.Serializable
}
