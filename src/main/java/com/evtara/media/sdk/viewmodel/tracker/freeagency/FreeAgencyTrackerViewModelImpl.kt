package com.evtara.media.sdk.viewmodel.tracker.freeagency

import com.evtara.media.sdk.extensions.tickerFlow
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.sportstracker.TrackerFilterViewData
import com.evtara.media.sdk.usecase.sportstracker.freeagency.FreeAgencyTrackerUseCase
import com.evtara.media.sdk.viewmodel.tracker.BaseTrackerViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModelListener
import com.evtara.media.sdk.viewmodel.tracker.filter.TrackerFilterViewModel
import com.evtara.media.sdk.viewmodel.tracker.setupAutoRefreshDataFlow
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import korlibs.time.DateTimeTz
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class FreeAgencyTrackerViewModelImpl(
    viewModelFactory: VMDViewModelFactory,
    coroutineScope: CoroutineScope,
    logoType: Flow<LogoType>,
    freeAgencyTrackerNavigationData: FreeAgencyTrackerNavigationData,
    listener: TrackerViewModelListener?,
    freeAgencyTrackerUseCase: FreeAgencyTrackerUseCase,
    isVisible: Flow<Boolean>,
) : BaseTrackerViewModelImpl("", coroutineScope) {

    /**
     * Shared by the filter and the table, so a filter change reaches the table through this one
     * state.
     */
    private val filterState = MutableStateFlow(TrackerFilterViewData())

    /**
     * Emits the current local time every 60 seconds; WhileSubscribed stops the ticker when nothing
     * collects it.
     */
    private val refreshTicker = tickerFlow(60.toDuration(DurationUnit.SECONDS)) {
        DateTimeTz.nowLocal()
    }.stateIn(
        scope = coroutineScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = DateTimeTz.nowLocal()
    )

    /**
     * A missing league id is sent as an empty string rather than skipping the request.
     */
    private val dataFlow = RetryableDataFlow(coroutineScope) {
        freeAgencyTrackerUseCase.getViewData(
            freeAgencyTrackerNavigationData.leagueDatacrunchId ?: "",
            freeAgencyTrackerNavigationData.page.stats
        )
    }

    override val filter: TrackerFilterViewModel = viewModelFactory.createTrackerFilterViewModel(
        freeAgencyTrackerNavigationData.leagueDatacrunchId ?: "",
        freeAgencyTrackerNavigationData.page.filters,
        filterState,
        coroutineScope = coroutineScope,
    )

    override val table: TrackerTableViewModel = viewModelFactory.createFreeAgencyTrackerTableViewModel(
        logoType,
        filterState,
        freeAgencyTrackerNavigationData.page,
        dataFlow,
        listener,
        coroutineScope,
    )

    init {
        // Refresh is driven by the minute ticker and the visibility flow together, so data reloads
        // only while the screen is shown.
        setupAutoRefreshDataFlow(coroutineScope, refreshTicker, isVisible, dataFlow)
        // Filter identifiers follow the string form of the filter state, so any change to the
        // filter data changes them.
        bindFilterIdentifiers(filterState.map { it.toString() })
    }
}
