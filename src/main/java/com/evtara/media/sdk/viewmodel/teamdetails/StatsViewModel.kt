package com.evtara.media.sdk.viewmodel.teamdetails

import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Holds the list of stat rows for a stats panel.
 */
interface StatsViewModel : ViewModel {
    val stats: ListViewModel<StatViewModel>
}
