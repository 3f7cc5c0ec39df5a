package com.evtara.media.sdk.model.datacrunch.stats.standings

import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.LocalizeText
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Labels default to null when absent from the payload; id is required.
 */
@Serializable
data class StatsTableMetaData(val id: String, private val label: String? = null, private val labelFr: String? = null) : java.io.Serializable {
    /**
     * Not serialized; rebuilt from the labels on each construction.
     */
    @Transient
    val localizedLabel = LocalizeText(label.orDefault(), labelFr.orDefault())
}
