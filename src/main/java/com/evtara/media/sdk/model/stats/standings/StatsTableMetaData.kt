package com.evtara.media.sdk.model.stats.standings

import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.extensions.toDisplayText
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 *
 * Data structure with the metadata for the stats table for standings.
 * The field [labelFr] represents the table name translated to French.
 *
 * **See Also:**
 *  - [Standings]
 *
 */
@Serializable
data class StatsTableMetaData(
    val id: String,
    val label: String,
    val labelFr: String,
) : java.io.Serializable {
    // Derived from the labels; not part of the serialized form.
    @Transient
    val localizedText = LocalizeText(
        label.toDisplayText(),
        labelFr.toDisplayText(),
    )
}
