package com.evtara.media.sdk.viewmodel.widgets.schedule

import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

interface ScheduleWidgetViewModel : WidgetViewModel {
    /**
     * Each entry is either a main-game or an other-game view model, built once per schedule data
     * set.
     */
    val items: ListViewModel<ScheduleGameViewModel>
}
