package com.evtara.media.sdk.viewmodel.favourites.components

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.reactivestreams.Publisher

/**
 * A reorderable favourite row; its accessibility actions are publishers so their wording can
 * follow the expanded state of the panel.
 */
interface DraggableFavouriteItemViewModel : ListItemViewModel {
    val title: LabelViewModel
    val icon: ImageViewModel
    val dragIcon: ImageViewModel
    val increaseIndexAccessibilityAction: Publisher<AccessibilityViewData>
    val decreaseIndexAccessibilityAction: Publisher<AccessibilityViewData>
    val deleteAccessibilityAction: Publisher<AccessibilityViewData>
    val extraInfo: LabelViewModel
}
