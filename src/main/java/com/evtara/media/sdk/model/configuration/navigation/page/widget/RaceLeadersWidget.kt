package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The widget that shows the race leaders based on a data API endpoint.
 *
 * @property type The type name of the widget.
 * @property url The data API endpoint URL of the stats data.
 */
@SerialName(RaceLeadersWidget.TYPE_NAME)
@Serializable
data class RaceLeadersWidget(
    val url: String
) : StatsTableWidget() {
    /**
     * Transient keeps this out of encoded output. The class discriminator already supplies the
     * same text.
     */
    @Transient
    override val type: String = TYPE_NAME

    /**
     * The companion object for [RaceLeadersWidget].
     *
     * @property TYPE_NAME The readable name of the type.
     */
    companion object {
        /**
         * Must match the discriminator sent in configuration JSON.
         */
        const val TYPE_NAME = "RaceLeaders"
    }
}
