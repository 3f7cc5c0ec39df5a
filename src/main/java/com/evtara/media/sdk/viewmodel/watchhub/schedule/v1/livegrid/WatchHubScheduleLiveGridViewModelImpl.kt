package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

import com.evtara.media.sdk.coroutines.SportsDispatchers
import com.evtara.media.sdk.extensions.tickerFlow
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV1Page
import com.evtara.media.sdk.usecase.viewdata.VideoViewDataMapper
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleLiveGridUseCase
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.extension.wrap
import com.dralanor.trikot.viewmodels.declarative.viewmodel.list
import korlibs.time.Date
import korlibs.time.DateTimeTz
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class WatchHubScheduleLiveGridViewModelImpl(
    coroutineScope: CoroutineScope,
    watchHubScheduleLiveGridUseCase: WatchHubScheduleLiveGridUseCase,
    private val selectedDate: MutableStateFlow<Date>,
    liveSchedulePage: LiveScheduleV1Page,
    onItemTapped: (DefaultVideoPlayerPageNavigationData) -> Unit,
    viewModelFactory: VMDViewModelFactory,
    videoViewDataMapper: VideoViewDataMapper,
) : BaseWatchHubScheduleLiveGridViewModelImpl(null, coroutineScope) {

    /** Index of the half-hour slot of the day that contains this time. */
    private fun DateTimeTz.halfHourIndex(): Int = hours * 2 + if (minutes >= 30) 1 else 0

    /**
     * Starts with the current time so subscribers have a value before the first tick; collection
     * stops when no subscriber remains.
     */
    private val tickFlow: StateFlow<DateTimeTz> =
        tickerFlow(1.minutes, millisUntilNextMinute()) { currentTime() }
            .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), DateTimeTz.nowLocal())

    /**
     * Re-emits only on minutes 0 and 30, so the schedule reloads and the selection advances once
     * per half hour. It relies on tickFlow firing exactly on minute boundaries; a tick that misses
     * the :00 or :30 minute skips that slot.
     */
    private val halfHourTickFlow: StateFlow<DateTimeTz> = tickFlow
        .filter { it.minutes % 30 == 0 }
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), DateTimeTz.nowLocal())

    /**
     * Seeded from the current time, e.g. 09:45 gives 9 * 2 + 1 = 19, out of slots 0 to 47.
     */
    private val selectedTimeIndexFlow = MutableStateFlow(DateTimeTz.nowLocal().halfHourIndex())

    // Minutes since midnight when the selected date is today, null otherwise
    private val liveSpan = combine(selectedDate, tickFlow) { date, tick ->
        if (tick.dayOfYear == date.dayOfYear && tick.yearInt == date.year) {
            // Example: 14:37 gives 14 * 60 + 37 = 877.
            tick.hours * 60 + tick.minutes
        } else {
            null
        }
    }

    private val timesFlow: Flow<List<String>> = selectedDate.map { selectedDate ->
        watchHubScheduleLiveGridUseCase.getTimes(selectedDate)
    }

    /**
     * transformLatest cancels an in-flight schedule load when the date changes or a new half-hour
     * tick arrives, so a late result for an old date is never emitted.
     */
    private val liveScheduleForDateFlow = combine(selectedDate, halfHourTickFlow) { selectedDate, tick ->
        selectedDate to tick
    }.transformLatest { (selectedDate, tick) ->
        emitAll(
            watchHubScheduleLiveGridUseCase.getLiveScheduleForDate(
                liveSchedulePage.liveCollectionUrl,
                liveSchedulePage.channels,
                selectedDate,
                tick
            )
        )
    }.flowOn(Dispatchers.Default)

    private val styleFlow = combine(selectedDate, selectedTimeIndexFlow) { date, index ->
        val now = DateTimeTz.nowLocal()
        when {
            // Compares against the current wall clock, not the tick, and is only recomputed when
            // the date or index changes, so the style can lag until one of those changes.
            date == now.local.date && index == now.halfHourIndex() -> WatchHubLiveButtonViewModel.Style.LIVE
            date == now.local.date && index < now.halfHourIndex() -> WatchHubLiveButtonViewModel.Style.PAST
            else -> WatchHubLiveButtonViewModel.Style.FUTURE
        }
    }

    override val liveButton: WatchHubLiveButtonViewModel = viewModelFactory.createWatchHubLiveButtonViewModel(coroutineScope, styleFlow) {
        // Tapping the live button jumps back to today and the current half-hour slot.
        refreshSelection()
    }

    override val channels: VMDListViewModel<WatchHubScheduleChannelItemViewModel> = list {
        bindElements(
            liveScheduleForDateFlow.map {
                // A missing value, such as while loading or on failure, is shown as an empty
                // channel list.
                it.value()?.map { channel ->
                    viewModelFactory.createWatchHubScheduleChannelItemViewModel(coroutineScope, channel.imageUrl) {
                        onItemTapped.invoke(
                            DefaultVideoPlayerPageNavigationData(
                                videoViewDataMapper.mapFromCapiVideo(channel.videoItemData),
                                true
                            )
                        )
                    }
                } ?: emptyList()
            }
        )
    }

    override val times: VMDListViewModel<WatchHubScheduleTimeViewModel> = list {
        bindElements(
            timesFlow.map { times ->
                times.map { viewModelFactory.createWatchHubScheduleTimeViewModel(coroutineScope, it) }
            }
        )
    }

    override val programs: VMDListViewModel<WatchHubProgramViewModel> = list {
        bindElements(
            liveScheduleForDateFlow.map {
                // Built from the same emission as channels, so program rows stay aligned with
                // channel rows.
                it.value()?.map { channel ->
                    viewModelFactory.createWatchHubProgramViewModel(coroutineScope, channel) {
                        onItemTapped.invoke(
                            DefaultVideoPlayerPageNavigationData(
                                videoViewDataMapper.mapFromCapiVideo(channel.videoItemData),
                                true
                            )
                        )
                    }
                } ?: emptyList()
            }
        )
    }

    override val selectedTimeIndex: VMDFlow<Int> = selectedTimeIndexFlow.wrap()

    override fun onAppear() {
        coroutineScope.launch(SportsDispatchers.default) {
            // Moves the selected slot forward with the clock only while today is shown; on other
            // dates the user's selection is left alone.
            combine(selectedDate, halfHourTickFlow) { date, tick ->
                date to tick
            }.collectLatest { (date, tick) ->
                if (tick.dayOfYear == date.dayOfYear && tick.yearInt == date.year) {
                    selectedTimeIndexFlow.value = tick.halfHourIndex()
                }
            }
        }
        bindLiveIndicatorSpan(liveSpan)
    }

    override fun setSelectedTimeIndex(index: Int) {
        // Not range-checked against the number of time slots.
        selectedTimeIndexFlow.value = index
    }

    private fun refreshSelection() {
        val now = DateTimeTz.nowLocal()
        selectedDate.value = now.local.date
        selectedTimeIndexFlow.value = now.halfHourIndex()
    }

    private fun millisUntilNextMinute(): Duration {
        val now = DateTimeTz.nowLocal()
        // Remainder of the current minute, so ticks land on minute boundaries. Example: at
        // 10:15:42.300 this is 60000 - (300 + 42000) = 17700 ms.
        return (60_000L - (now.milliseconds + now.seconds * 1_000L)).milliseconds
    }

    private fun currentTime(): DateTimeTz = DateTimeTz.nowLocal()

    companion object
}
