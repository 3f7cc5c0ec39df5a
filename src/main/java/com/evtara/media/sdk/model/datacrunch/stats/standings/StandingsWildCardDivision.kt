package com.evtara.media.sdk.model.datacrunch.stats.standings

import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.stats.StatisticsResponse
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Wild-card standings group for one affiliation; the English and French labels are kept private so
 * callers read the localized pair instead.
 */
@Serializable
data class StandingsWildCardDivision(val affiliationId: Int, private val label: String, private val labelFr: String, val leaders: List<StatisticsResponse>) :
    java.io.Serializable {
    /**
     * Built from the constructor labels, so it is not serialized and is rebuilt after decoding.
     */
    @Transient
    val localizedLabel = LocalizeText(label.orDefault(), labelFr.orDefault())
}
