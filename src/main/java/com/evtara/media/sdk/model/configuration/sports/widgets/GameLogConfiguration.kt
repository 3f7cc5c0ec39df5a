package com.evtara.media.sdk.model.configuration.sports.widgets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Configuration of the games widget of a specific WidgetType.
 */
@Serializable
@SerialName(GameLogConfiguration.TYPE_NAME)
data class GameLogConfiguration(
        override val sports: Map<String, PerPeriodWidgetConfiguration.SportConfiguration>,
        override val nextGenSports: Map<String, PerPeriodWidgetConfiguration.SportConfiguration> = emptyMap()
) : PerPeriodWidgetConfiguration() {
    /**
     * Transient keeps this out of the serialized fields; the polymorphic discriminator already
     * carries "GameLog" through SerialName, so a second copy would collide or duplicate it.
     */
    @Transient
    private val widgetType: String = TYPE_NAME
    /**
     * Always reports TYPE_NAME, matching the SerialName discriminator.
     */
    override val type: String
        get() = widgetType

    companion object {
        /**
         * widgetType name
         */
        const val TYPE_NAME = "GameLog"
    }
}
