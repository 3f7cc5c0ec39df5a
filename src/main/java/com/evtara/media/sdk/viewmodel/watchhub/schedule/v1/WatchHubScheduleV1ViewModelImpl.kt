package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV1Page
import com.evtara.media.sdk.viewmodel.watchhub.schedule.WatchHubScheduleViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.schedule.calendar.WatchHubScheduleCalendarViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleLiveGridViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import korlibs.time.Date
import korlibs.time.DateTimeTz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class WatchHubScheduleV1ViewModelImpl(
    coroutineScope: CoroutineScope,
    liveSchedulePage: LiveScheduleV1Page,
    scheduleViewModelListener: WatchHubScheduleViewModelListener,
    viewModelFactory: VMDViewModelFactory,
    now: DateTimeTz = DateTimeTz.nowLocal()
) :
    VMDViewModelImpl(coroutineScope), WatchHubScheduleV1ViewModel {

    /**
     * This single flow is shared by the calendar and the live grid, so a date chosen in the
     * calendar drives what the grid shows. It starts at the local date of now.
     */
    private val selectedDate: MutableStateFlow<Date> = MutableStateFlow(now.local.date)

    override val calendar: WatchHubScheduleCalendarViewModel =
        viewModelFactory.createWatchHubScheduleCalendarViewModel(
            coroutineScope,
            liveSchedulePage,
            scheduleViewModelListener,
            selectedDate
        )

    override val liveGrid: WatchHubScheduleLiveGridViewModel =
        viewModelFactory.createWatchHubScheduleLiveGridViewModel(
            coroutineScope,
            selectedDate,
            liveSchedulePage,
            scheduleViewModelListener::onItemTapped
        )
}
