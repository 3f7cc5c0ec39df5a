package com.evtara.media.sdk.viewmodel.scoreboard

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.reactivestreams.Publisher

/**
 * Row in the reorderable scoreboard list; the accessibility actions say whether a row can move up
 * or down.
 */
interface ScoreboardDraggableViewModel : ListItemViewModel {
    val isDraggable: Boolean
    val title: LabelViewModel
    val logo: ImageViewModel
    val favouriteIcon: ImageViewModel
    val dragIcon: ImageViewModel
    val increaseIndexAccessibilityAction: Publisher<AccessibilityViewData>
    val decreaseIndexAccessibilityAction: Publisher<AccessibilityViewData>
}
