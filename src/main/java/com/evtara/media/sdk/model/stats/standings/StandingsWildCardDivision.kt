package com.evtara.media.sdk.model.stats.standings

import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.stats.Statistics
import com.evtara.media.sdk.extensions.toDisplayText
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * toStandings uses affiliationId as text for the division table's id and leaders as its rows.
 */
@Serializable
data class StandingsWildCardDivision(
    val affiliationId: Int,
    val label: String,
    val labelFr: String,
    val leaders: List<Statistics>,
) : java.io.Serializable {
    // Derived from the labels; not part of the serialized form.
    @Transient
    val localizedText = LocalizeText(
        label.toDisplayText(),
        labelFr.toDisplayText(),
    )
}
