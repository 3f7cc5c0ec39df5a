package com.evtara.media.sdk.viewmodel.statistics.table

import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemAlignment
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemTextSize
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemTextWeight

/**
 * Defaults give a single regular-weight dark grey line in default size and alignment, not
 * uppercased; numberOfLines limits how many lines the text may take. isBold follows the weight
 * unless given.
 */
data class StatsTableTextStyle(
    val alignment: StatsTableItemAlignment = StatsTableItemAlignment.DEFAULT,
    val size: StatsTableItemTextSize = StatsTableItemTextSize.DEFAULT,
    val weight: StatsTableItemTextWeight = StatsTableItemTextWeight.REGULAR,
    val color: ZenvaZoColorResource = ZenvaZoColorResource.STATS_TABLE_DARK_GREY,
    val uppercase: Boolean = false,
    val numberOfLines: Int = 1,
    val isBold: Boolean = weight == StatsTableItemTextWeight.BOLD
)
