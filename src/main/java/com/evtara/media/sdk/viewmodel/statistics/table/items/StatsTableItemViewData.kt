package com.evtara.media.sdk.viewmodel.statistics.table.items

import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableImageStyle
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableImageViewData
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableTextStyle
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText

/**
 * A single table cell. The type field decides whether the text fields or the image fields are
 * used.
 */
data class StatsTableItemViewData(
    val text: String?,
    val richText: RichText?,
    val image: StatsTableImageViewData?,
    val type: StatsTableItemTypeViewData,
    val textStyle: StatsTableTextStyle,
    val imageStyle: StatsTableImageStyle?,
    val action: ViewModelAction?,
    val accessibilityLabel: String?
)
