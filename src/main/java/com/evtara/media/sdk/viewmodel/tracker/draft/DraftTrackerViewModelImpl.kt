package com.evtara.media.sdk.viewmodel.tracker.draft

import com.evtara.media.sdk.extensions.tickerFlow
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.sportstracker.TrackerFilterViewData
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerUseCase
import com.evtara.media.sdk.viewmodel.tracker.BaseTrackerViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.setupAutoRefreshDataFlow
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableViewModel
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModelListener
import com.evtara.media.sdk.viewmodel.tracker.filter.TrackerFilterViewModel
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import korlibs.time.DateTimeTz
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

internal class DraftTrackerViewModelImpl(
    viewModelFactory: VMDViewModelFactory,
    coroutineScope: CoroutineScope,
    logoType: Flow<LogoType>,
    draftTrackerNavigationData: DraftTrackerNavigationData,
    listener: TrackerViewModelListener?,
    draftTrackerUseCase: DraftTrackerUseCase,
    isVisible: Flow<Boolean>
) : BaseTrackerViewModelImpl("", coroutineScope) {
    override val filter: TrackerFilterViewModel
        get() = filterViewModel
    override val table: TrackerTableViewModel
        get() = tableViewModel

    /**
     * The starting season comes from the use case's default for the page's next-draft filter.
     * Every later change to this state reloads tracker data and reaches both the filter and the
     * table.
     */
    private val filterState = MutableStateFlow(
        TrackerFilterViewData(
            selectedSeason = draftTrackerUseCase.getDefaultSeason(draftTrackerNavigationData.page.seasonFilter.nextDraft),
        )
    )
    private val seasons = draftTrackerUseCase.getDraftSeasons(
        leagueDataCrunchId = draftTrackerNavigationData.leagueDatacrunchId ?: ""
    )
    /**
     * transformLatest cancels the previous season's data collection as soon as the filter changes,
     * so only the newest selection emits. A null season is passed as -1.
     */
    private val trackerDataFlow = filterState.transformLatest { filterData ->
        emitAll(
            draftTrackerUseCase.getDraftTrackerData(
                leagueDataCrunchId = draftTrackerNavigationData.leagueDatacrunchId ?: "",
                nextDraft = draftTrackerNavigationData.page.seasonFilter.nextDraft,
                statsConfiguration = draftTrackerNavigationData.page.stats,
                positionFilter = draftTrackerNavigationData.page.positionFilter,
                season = filterData.selectedSeason ?: -1,
            )
        )
    }

    // Current local time, refreshed every minute while subscribed
    private val currentTime: StateFlow<DateTimeTz> = tickerFlow(
        period = 60.seconds,
    ) {
        DateTimeTz.nowLocal()
    }.stateIn(coroutineScope, SharingStarted.WhileSubscribed(), DateTimeTz.nowLocal())

    /**
     * The table reads through this wrapper so auto-refresh and retry can reload the current
     * season's data.
     */
    private val retryableDataFlow = RetryableDataFlow(
        coroutineScope = coroutineScope,
        dataFlow = { trackerDataFlow }
    )
    private val filterViewModel = viewModelFactory.createTrackerFilterViewModel(
        leagueDatacrunchId = draftTrackerNavigationData.leagueDatacrunchId ?: "",
        filters = draftTrackerNavigationData.page.filters,
        selectedFilterValues = filterState,
        draftSeasons = seasons.onStart { emit(emptyList()) },
        draftSections = trackerDataFlow.filterValue().map { it.sections }.onStart { emit(emptyList()) },
        coroutineScope = coroutineScope
    )
    private val tableViewModel = viewModelFactory.createDraftTrackerTableViewModel(
        logoType = logoType,
        filters = filterState,
        retryableDataStateFlow = retryableDataFlow,
        listener = listener,
        coroutineScope = coroutineScope
    )

    /**
     * Runs after all properties above are initialized, because the auto-refresh setup needs
     * currentTime and retryableDataFlow.
     */
    init {
        setupAutoRefreshDataFlow(
            coroutineScope = coroutineScope,
            currentTimeFlow = currentTime,
            isVisible = isVisible,
            retryableDataStateFlow = retryableDataFlow,
        )
        // Identifiers come from the filter data's toString, so any field change in
        // TrackerFilterViewData yields a new identifier.
        bindFilterIdentifiers(filterState.map { it.toString() })
    }
}
