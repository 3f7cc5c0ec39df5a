package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The SerialName is the polymorphic type discriminator, so it must match TYPE_NAME exactly or
 * payloads won't decode to this class.
 */
@Serializable
@SerialName(ShotsChartWidget.TYPE_NAME)
data class ShotsChartWidget(
    val url: String,
): Widget() {
    /**
     * Transient keeps type and hasTabs out of serialized data; they always come from code.
     */
    @Transient
    override val type = TYPE_NAME
    @Transient
    override val hasTabs = true

    companion object {
        const val TYPE_NAME = "ShotsChart"
        const val DEFAULT_VALUE = "-1"
        const val PERIODS = "Periods"
        const val PLAY_TYPE = "PlayType"
        const val PLAYERS = "Players"
    }
}
