package com.evtara.media.sdk.viewmodel.watchhub.schedule.calendar

import com.evtara.media.sdk.viewmodel.watchhub.schedule.WatchHubDateItemViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import korlibs.time.Date
import kotlinx.coroutines.flow.Flow

interface WatchHubScheduleCalendarViewModel : VMDViewModel {
    val dates: VMDListViewModel<WatchHubDateItemViewModel>
    /**
     * The selected date may be null, so observers must handle having no selection.
     */
    val selectedDate: Flow<Date?>
    /**
     * The index is nullable, for example when the selected date is not among the listed dates.
     */
    val selectedDateIndex: VMDFlow<Int?>
    val calendarButton: VMDButtonViewModel<VMDImageContent>
    /**
     * Changes the current selection.
     */
    fun setSelectedDate(date: Date)
}
