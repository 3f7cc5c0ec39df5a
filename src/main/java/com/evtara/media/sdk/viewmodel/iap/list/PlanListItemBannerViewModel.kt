package com.evtara.media.sdk.viewmodel.iap.list

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Banner shown above a plan list item, carrying one label.
 */
interface PlanListItemBannerViewModel : ViewModel {
    val label: LabelViewModel
}
