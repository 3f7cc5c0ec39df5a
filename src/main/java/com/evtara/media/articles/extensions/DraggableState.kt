package com.evtara.media.articles.extensions

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState

@ExperimentalFoundationApi
internal fun <T> AnchoredDraggableState<T>.progress(): Float {
    val min = anchors.minPosition()
    val max = anchors.maxPosition()
    // Offset as a fraction of the anchor span, e.g. offset 150 between anchors 100 and 300 gives
    // 0.25.
    return (offset - min) / (max - min)
}
