package com.evtara.media.sdk.viewmodel.statistics.table.params

import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemAlignment
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemTextWeight
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * Display settings for one text cell of a statistics table. By default a cell is one line, regular
 * weight, with no tap action and no colour override; accessibilityLabel may be null.
 */
data class StatsTableTextItemParams(
    val alignment: StatsTableItemAlignment,
    val accessibilityLabel: String?,
    val tapAction: ViewModelAction? = null,
    val statsTableTextWeight: StatsTableItemTextWeight = StatsTableItemTextWeight.REGULAR,
    val colorResource: ZenvaZoColorResource? = null,
    val numberOfLines: Int = 1
)
