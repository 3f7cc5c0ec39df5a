package com.evtara.media.sdk.viewmodel.widgets.teamleaders

import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * Team leaders widget, shown as a list of stat comparison rows.
 */
interface TeamLeadersWidgetViewModel : WidgetViewModel {
    val stats: ListViewModel<TeamLeadersStatViewModel>
}
