package com.evtara.media.sdk.viewmodel.iap.list

import com.dralanor.trikot.kword.streams.DynamicI18N

interface PlanListItemSeparatorViewModelFactory {
    /**
     * The index becomes the separator's comparableId, so keep it unique per list.
     */
    fun createPlanListItemSeparatorViewModel(index: Int, i18N: DynamicI18N): PlanListItemSeparatorViewModel
}
