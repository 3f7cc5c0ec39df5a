package com.evtara.media.sdk.viewmodel.watchhub.schedule.v2

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page
import com.evtara.media.sdk.viewmodel.watchhub.schedule.WatchHubScheduleViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.schedule.calendar.WatchHubScheduleCalendarViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.filter.WatchHubScheduleFilterViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.WatchHubScheduleTableViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import korlibs.time.DateTimeTz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Builds the calendar, filter and table and wires them together through shared flows.
 */
internal class WatchHubScheduleV2ViewModelImpl(
    coroutineScope: CoroutineScope,
    liveSchedulePage: LiveScheduleV2Page,
    scheduleViewModelListener: WatchHubScheduleViewModelListener,
    viewModelFactory: VMDViewModelFactory,
    now: DateTimeTz = DateTimeTz.nowLocal(),
    isActive: Flow<Boolean>,
) : VMDViewModelImpl(coroutineScope), WatchHubScheduleV2ViewModel {

    /**
     * Shared by the calendar and the table, so picking a date in the calendar changes the rows the
     * table shows.
     */
    private val selectedDate = MutableStateFlow(now.local.date)

    override val calendar: WatchHubScheduleCalendarViewModel = viewModelFactory.createWatchHubScheduleCalendarViewModel(
        coroutineScope = coroutineScope,
        liveSchedulePage = liveSchedulePage,
        scheduleViewModelListener = scheduleViewModelListener,
        selectedDate = selectedDate,
    )

    /**
     * Built before the table, because the table is constructed from this filter's flows.
     */
    override val filter: WatchHubScheduleFilterViewModel = viewModelFactory.createWatchHubScheduleFilterViewModel(
        coroutineScope = coroutineScope,
        defaultChannels = liveSchedulePage.channels,
        sportsFilters = liveSchedulePage.sportsFilters
    )

    /**
     * Reacts to the selected date, channels, sport and search text, and to isActive, so its work
     * can stop while the screen is hidden.
     */
    override val table: WatchHubScheduleTableViewModel = viewModelFactory.createWatchHubScheduleTableViewModel(
        coroutineScope = coroutineScope,
        liveSchedulePage = liveSchedulePage,
        scheduleViewModelListener = scheduleViewModelListener,
        selectedDate = selectedDate,
        selectedChannels = filter.selectedChannelsFlow,
        selectedSportKey = filter.selectedSportKey,
        searchText = filter.searchTextFieldText,
        isActive = isActive
    )
}
