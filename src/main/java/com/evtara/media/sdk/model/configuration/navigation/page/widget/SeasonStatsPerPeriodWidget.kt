package com.evtara.media.sdk.model.configuration.navigation.page.widget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("SeasonStatsPerPeriod")
data class SeasonStatsPerPeriodWidget(
    val url: String
) : Widget() {

    @Transient
    override val type = TYPE_NAME

    /**
     * Always true for this widget; transient, so JSON cannot override it.
     */
    @Transient
    override val hasTabs = true

    companion object {
        const val TYPE_NAME = "SeasonStatsPerPeriod"
    }
}
