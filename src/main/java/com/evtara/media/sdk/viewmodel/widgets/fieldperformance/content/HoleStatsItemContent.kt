package com.evtara.media.sdk.viewmodel.widgets.fieldperformance.content

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

/**
 * Percentage defaults to 0 when an item has no proportion to show.
 */
data class HoleStatsItemContent(
    val title: String,
    val value: String,
    val percentage: Float = 0f
) : VMDIdentifiableContent {
    /**
     * Identity is the title, so two items with the same title count as the same item in lists.
     */
    override val identifier: String
        get() = title
}
