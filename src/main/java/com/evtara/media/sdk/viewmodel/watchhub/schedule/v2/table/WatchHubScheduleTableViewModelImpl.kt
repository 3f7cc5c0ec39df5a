package com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table

import korlibs.time.fromMilliseconds
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.extensions.tickerFlow
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableUseCase
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableViewData
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableWithItemsViewData
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.ScheduleItemAnalyticsData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.datasources.flow.extensions.withPreviousValue
import korlibs.time.Date
import korlibs.time.DateTimeTz
import korlibs.time.TimeSpan
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.Duration.Companion.minutes
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class WatchHubScheduleTableViewModelImpl(
    coroutineScope: CoroutineScope,
    viewModelFactory: VMDViewModelFactory,
    useCase: WatchHubScheduleContentTableUseCase,
    liveSchedulePage: LiveScheduleV2Page,
    selectedDate: Flow<Date>,
    selectedChannels: Flow<List<LiveScheduleV2Page.ChannelConfiguration>>,
    selectedSportKey: Flow<String>,
    timezoneOffsetProvider: TimezoneOffsetProvider,
    searchText: Flow<String>,
    isActive: Flow<Boolean>,
    private val onItemTapped: (DefaultVideoPlayerPageNavigationData, ScheduleItemAnalyticsData) -> Unit
) : BaseWatchHubScheduleTableViewModelImpl(
    stateViewModelInitialValue = createContentViewModel(coroutineScope, viewModelFactory, useCase),
    isRefreshingInitialValue = false,
    coroutineScope = coroutineScope
), WatchHubScheduleTableViewModel {
    companion object {
        private val currentDateTime: DateTimeTz
            get() = DateTimeTz.nowLocal()

        /**
         * Delay before the first tick so later ticks land on minute boundaries, e.g. at
         * 10:15:42.300 this gives 60000 - 42300 = 17700 ms.
         */
        private fun millisUntilNextMinute(): Duration {
            val tz = DateTimeTz.nowLocal()

            val millisInMinute = 60_000L
            val millisUntilNextMinute = millisInMinute -
                    ((tz.seconds * 1000L) + tz.milliseconds)

            return millisUntilNextMinute.toDuration(DurationUnit.MILLISECONDS)
        }

        private fun createViewDataFlow(
            impl: WatchHubScheduleTableViewModelImpl,
            isActive: Flow<Boolean>,
            useCase: WatchHubScheduleContentTableUseCase,
            page: LiveScheduleV2Page,
            selectedChannels: Flow<List<LiveScheduleV2Page.ChannelConfiguration>>,
            selectedSportKey: Flow<String>,
            searchText: Flow<String>,
        ): Flow<DataState<WatchHubScheduleContentTableViewData, Throwable>> {
            val dayRangeFlow = impl.dayRangeFlow
            // Ticks that arrive while inactive are dropped; the first tick after becoming active
            // again triggers a reload with the current time.
            val activeTickerFlow = combine(impl.nowTicker, isActive) { it, isActive -> it to isActive }
                .filter { (_, isActive) -> isActive }
                .map { (datetime, _) -> datetime }

            // transformLatest cancels the previous use-case flow whenever the day range or the
            // active tick changes, so only the newest query emits.
            return combine(dayRangeFlow, activeTickerFlow) { a, b -> a to b }
                .transformLatest { (dayRange, currentDateTime) ->
                    emitAll(
                        useCase.getViewData(
                            page,
                            selectedChannels,
                            selectedSportKey,
                            dayRange,
                            searchText,
                            currentDateTime
                        )
                    )
                }
        }
    }

    /**
     * Each selected date maps to a range from its start of day through its end of day, both
     * shifted by the same offset.
     */
    private val dayRangeFlow: Flow<ClosedRange<DateTimeTz>> = selectedDate.map { date ->
        val startDatetime = date.dateTimeDayStart.utc
        // The local offset is added without changing the wall-clock fields, so the range covers
        // the selected calendar day in local time rather than in UTC.
        val startGmtDatetime = timezoneOffsetProvider.localOffsetMillis.let {
            startDatetime.addOffsetUnadjusted(
                TimeSpan.fromMilliseconds(it)
            )
        }

        val endOfDayDatetime = date.dateTimeDayStart.endOfDay.utc
        val endOfDayGmtDatetime = endOfDayDatetime.addOffsetUnadjusted(
            TimeSpan.fromMilliseconds(
                timezoneOffsetProvider.localOffsetMillis
            )
        )

        startGmtDatetime..endOfDayGmtDatetime
    }

    /**
     * WhileSubscribed stops the ticker when nothing collects it; the initial value lets combine
     * emit before the first tick fires.
     */
    private val nowTicker: StateFlow<DateTimeTz> =
        tickerFlow(1.minutes, millisUntilNextMinute()) { currentDateTime }
            .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), DateTimeTz.nowLocal())

    // True when the clock ticked while the selected day range stayed the same, so the last data can be kept
    private val selectionMatchFlow = nowTicker
        .withPreviousValue()
        .combine(dayRangeFlow.withPreviousValue()) { a, b -> (a.first != a.second) to b.second }
        .withPreviousValue()
        .map { pair ->
            val timeIntervalsAndDates = pair.second
            val (timeChanged, dayRange) = timeIntervalsAndDates
            val previousDayRange = pair.first?.second

            // On the first emission there is no previous pair, so previousDayRange is null and the
            // result is false.
            timeChanged && dayRange == previousDayRange
        }

    private val refreshCallback = MutableStateFlow<(() -> Unit)?>(null)

    /**
     * Rebuilding the flow through RetryableDataFlow lets retry() restart the whole pipeline,
     * including the use-case query.
     */
    private val retryableDataStateFlow = RetryableDataFlow(coroutineScope = coroutineScope) {
        createViewDataFlow(
            impl = this@WatchHubScheduleTableViewModelImpl,
            isActive = isActive,
            useCase = useCase,
            page = liveSchedulePage,
            selectedChannels = selectedChannels,
            selectedSportKey = selectedSportKey,
            searchText = searchText
        )
    }

    init {
        val stateViewModelFlow =
            combine(retryableDataStateFlow, selectionMatchFlow) { viewDataState, matches ->

                when {
                    // When only the clock moved and the day range stayed the same, matches is
                    // true, so existing data keeps the table on screen instead of falling back to
                    // the loading view.
                    viewDataState.hasData(matches, false) -> {
                        createTableViewModel(
                            viewData = viewDataState.value()!!,
                            onRowTapped = ::onRowTapped,
                            coroutineScope = coroutineScope,
                            viewModelFactory = viewModelFactory
                        )
                    }

                    // Only an error with no usable data shows the retry view; other states without
                    // data show the content placeholder.
                    viewDataState is DataState.Error -> {
                        viewModelFactory.createRetryErrorViewModel(coroutineScope, retryableDataStateFlow)
                    }

                    else -> {
                        createContentViewModel(coroutineScope, viewModelFactory, useCase)
                    }
                }
            }

        bindStateViewModel(stateViewModelFlow)

        // isRefreshing is true exactly while a finished callback is waiting.
        bindIsRefreshing(refreshCallback.map { it != null })

        coroutineScope.launch {
            retryableDataStateFlow.collectLatest { state ->
                if (!state.isPending()) {
                    // Invoke before clearing so the callback stored at that moment is the one
                    // completed; clearing also turns isRefreshing back to false.
                    refreshCallback.value?.invoke()
                    refreshCallback.value = null
                }
            }
        }
    }

    private fun onRowTapped(
        viewData: WatchHubScheduleContentTableWithItemsViewData.TableRowItem,
        scheduleItemAnalyticsData: ScheduleItemAnalyticsData
    ) {
        // Rows without video data do nothing when tapped.
        viewData.videoViewData?.let { video ->
            onItemTapped(
                DefaultVideoPlayerPageNavigationData(
                    videoViewData = video,
                    showRecommendations = true
                ),
                scheduleItemAnalyticsData
            )
        }
    }

    override fun refreshData(finished: () -> Unit) {
        // A refresh that is still pending is completed before being replaced, so every caller's
        // finished callback runs exactly once.
        refreshCallback.value?.invoke()
        refreshCallback.value = finished
        retryableDataStateFlow.retry()
    }
}
