package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The widget that shows the previous winners based on a data API endpoint.
 *
 * @property type The type name of the widget.
 * @property url The data API endpoint URL of the stats data.
 */
@SerialName(PreviousWinnersWidget.TYPE_NAME)
@Serializable
data class PreviousWinnersWidget(
    val url: String
) : StatsTableWidget() {
    /**
     * Marked transient so it is never written as a property. The polymorphic discriminator from
     * SerialName already carries the same value.
     */
    @Transient
    override val type: String = TYPE_NAME

    /**
     * The companion object for [PreviousWinnersWidget].
     *
     * @property TYPE_NAME The readable name of the type.
     */
    companion object {
        /**
         * Used as the SerialName discriminator, so it must match the type value in configuration
         * data. Renaming it stops existing payloads from decoding as this widget.
         */
        const val TYPE_NAME = "PreviousWinners"
    }
}
