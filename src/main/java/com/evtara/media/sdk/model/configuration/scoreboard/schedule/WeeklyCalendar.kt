package com.evtara.media.sdk.model.configuration.scoreboard.schedule

import com.evtara.media.sdk.model.configuration.LocalizeText
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class WeeklyCalendar(
    val weekId: Int,
    val startDate: String,
    val endDate: String,
    private val label: String,
    private val labelFr: String
) : java.io.Serializable {
    /**
     * Excluded from serialized form; built from label and labelFr whenever an instance is
     * constructed.
     */
    @Transient
    val localizedLabel = LocalizeText(label, labelFr)
}
