package com.evtara.media.sdk.viewmodel.statistics.filter

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Contract for the filter sheet: close, apply, reset, the filter list and a loading view.
 */
interface StatisticsFilterBottomSheetViewModel : ViewModel {
    val close: ButtonViewModel
    val title: LabelViewModel
    val apply: ButtonViewModel
    val resetFilter: ButtonViewModel
    val filter: StatisticsFilterViewModel
    val loading: ViewModel
    /**
     * Called when the sheet is dismissed without a button.
     */
    fun onDismiss()
}
