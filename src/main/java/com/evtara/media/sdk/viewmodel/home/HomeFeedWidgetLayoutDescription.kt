package com.evtara.media.sdk.viewmodel.home

/**
 * Placement of one widget in the feed grid. Only edges is mutable, so the flags can be updated
 * after placement.
 */
data class HomeFeedWidgetLayoutDescription(
    val index: Int,
    val left: Int,
    val width: Int,
    val includeHorizontalEdgeSpace: Boolean,
    var edges: Edges,
    val belowOf: Int?
) {

    data class Edges(
        val top: Boolean,
        val bottom: Boolean,
        val left: Boolean,
        val right: Boolean
    )
}
