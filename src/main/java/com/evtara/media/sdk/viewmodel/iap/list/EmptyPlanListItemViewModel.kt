package com.evtara.media.sdk.viewmodel.iap.list

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Placeholder item with text and image, shown when a plan list has no entries.
 */
interface EmptyPlanListItemViewModel : PlanListItemElement {
    val text: LabelViewModel
    val image: ImageViewModel
}
