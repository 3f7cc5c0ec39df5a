package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

interface ComparativeStatsWidgetViewModel : WidgetViewModel {
    /**
     * Every row in the list must be a ComparativeStatListItemViewModel.
     */
    val statsList: ListViewModel<ComparativeStatListItemViewModel>
}
