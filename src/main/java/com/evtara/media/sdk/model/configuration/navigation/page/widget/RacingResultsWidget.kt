package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Racing results table; columns are configured per sport.
 */
@Serializable
@SerialName(RacingResultsWidget.TYPE_NAME)
data class RacingResultsWidget(
    val url: String,
    /** Sport key → column names to show for that sport. */
    val columnsBySport: Map<String, List<String>> = emptyMap(),
) : StatsTableWidget() {
    /**
     * Transient keeps type out of the JSON body; the serial name supplies the discriminator, so
     * type always equals TYPE_NAME.
     */
    @Transient
    override val type: String = TYPE_NAME

    companion object {
        const val TYPE_NAME = "RacingResults"
    }
}
