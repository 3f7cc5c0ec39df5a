package com.evtara.media.sdk.viewmodel.iap.list

import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Represent the separator displayed between subscription plans in the plan list.
 */
interface PlanListItemSeparatorViewModel : PlanListItemElement {
    /**
     * Text shown between two neighbouring plans in the list.
     */
    val conjunctionLabel: LabelViewModel
}
