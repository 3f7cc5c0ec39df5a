package com.evtara.media.sdk.viewmodel.watchhub.schedule.calendar

import com.evtara.media.sdk.model.configuration.navigation.page.LiveSchedulePage
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleDateUseCase
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleDateViewData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.WatchHubDateItemContent
import com.evtara.media.sdk.viewmodel.watchhub.schedule.WatchHubDateItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.WatchHubScheduleViewModelListener
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.extension.wrap
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import korlibs.time.Date
import korlibs.time.DateTimeTz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The selected date defaults to today's local calendar date and is shared as the single source of
 * truth for the list, the index and the calendar button.
 */
internal class WatchHubScheduleCalendarViewModelImpl(
    coroutineScope: CoroutineScope,
    scheduleDateUseCase: WatchHubScheduleDateUseCase,
    liveSchedulePage: LiveSchedulePage,
    scheduleViewModelListener: WatchHubScheduleViewModelListener,
    private val selectedDateInternal: MutableStateFlow<Date> = MutableStateFlow(DateTimeTz.nowLocal().local.date),
) : VMDViewModelImpl(coroutineScope), WatchHubScheduleCalendarViewModel {

    override val selectedDate: Flow<Date> = selectedDateInternal

    // Schedule dates are recomputed from the current time whenever the selected date changes
    private val scheduleDates: Flow<List<WatchHubScheduleDateViewData>> = selectedDateInternal
        .map {
            // The selected date only triggers recomputation; the range is taken from the current
            // time, so selecting a date never moves the window of listed dates.
            scheduleDateUseCase.getScheduleDates(
                DateTimeTz.nowLocal(),
                liveSchedulePage.daysInPast,
                liveSchedulePage.daysInFuture
            )
        }
        .distinctUntilChanged()

    override val calendarButton: VMDButtonViewModelImpl<VMDImageContent> = VMDComponents.Button.withImage(
        ZenvaZoImageResources.CALENDAR,
        coroutineScope
    ) {
        configureCalendarButton(coroutineScope, scheduleViewModelListener, this)
    }

    override val dates: VMDListViewModelImpl<WatchHubDateItemViewModel> = VMDComponents.List.empty(coroutineScope) {
        bindDates(coroutineScope, this)
    }

    // Index of the selected date in the listed dates; dates not in the list are skipped
    override val selectedDateIndex: VMDFlow<Int> = selectedDateInternal
        .combine(scheduleDates) { date, dateList -> dateList.indexOfFirst { it.date == date } }
        .filter { it != -1 }
        .wrap()

    private fun bindDates(coroutineScope: CoroutineScope, list: VMDListViewModelImpl<WatchHubDateItemViewModel>) {
        list.bindElements(scheduleDates.map { scheduleDates ->
            scheduleDates.map { watchHubScheduleDateViewData ->
                val model = WatchHubDateItemViewModel(
                    WatchHubDateItemContent(
                        watchHubScheduleDateViewData.dayOfWeek.uppercase(),
                        watchHubScheduleDateViewData.dateShort.uppercase()
                    ),
                    watchHubScheduleDateViewData.date,
                    coroutineScope
                )
                // Each item derives its selected state from the shared state flow, so exactly the
                // item whose date equals the selection is highlighted; none is if the selection is
                // outside the list.
                model.bindSelected(selectedDateInternal.map { watchHubScheduleDateViewData.date == it })
                model.setAction {
                    // Tapping an item writes the shared selection, which updates every item's
                    // selected state and the selected index.
                    selectedDateInternal.value = watchHubScheduleDateViewData.date
                }
                model
            }
        })
    }

    /**
     * Setting an equal date has no effect, since a state flow drops unchanged values.
     */
    override fun setSelectedDate(date: Date) {
        selectedDateInternal.value = date
    }

    private fun configureCalendarButton(
        coroutineScope: CoroutineScope,
        scheduleViewModelListener: WatchHubScheduleViewModelListener,
        button: VMDButtonViewModelImpl<VMDImageContent>
    ) {
        button.setAction {
            coroutineScope.launch {
                // The selected date is read before the date list is awaited, so the listener
                // receives the selection as it was at the tap.
                val firstSelectedDate = selectedDateInternal.value
                // firstOrNull collects the date list once and stops; an empty flow gives an empty
                // list, so the listener is called even with no dates.
                val scheduleDates = scheduleDates.firstOrNull() ?: listOf()
                scheduleViewModelListener.navigateToCalendar(
                    firstSelectedDate,
                    scheduleDates.map { it.date }
                )
            }
        }
    }
}
