package com.evtara.media.sdk.viewmodel.statistics.table.params

import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemAlignment
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemTextWeight
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

/**
 * Width and height have no defaults and must be passed, even as null; the factory then uses 30.
 * Weight defaults to regular and placeholder to none.
 */
data class StatsTableIconItemParams(
    val alignment: StatsTableItemAlignment,
    val accessibilityLabel: String?,
    val tapAction: ViewModelAction?,
    val placeholderResource: TrikotImageResource? = null,
    val statsTableTextWeight: StatsTableItemTextWeight = StatsTableItemTextWeight.REGULAR,
    val imageWidth: Int?,
    val imageHeight: Int?
)
