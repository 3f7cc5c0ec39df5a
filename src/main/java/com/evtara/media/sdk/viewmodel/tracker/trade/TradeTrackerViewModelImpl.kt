package com.evtara.media.sdk.viewmodel.tracker.trade

import com.evtara.media.sdk.extensions.tickerFlow
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.sportstracker.TrackerFilterViewData
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerUseCase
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

/**
 * Tracker screen for trades: a filter and a table over one shared data flow, reloaded every minute
 * while the screen is visible.
 */
class TradeTrackerViewModelImpl(
    viewModelFactory: VMDViewModelFactory,
    coroutineScope: CoroutineScope,
    logoType: Flow<LogoType>,
    tradeTrackerNavigationData: TradeTrackerNavigationData,
    listener: TrackerViewModelListener?,
    tradeTrackerUseCase: TradeTrackerUseCase,
    isVisible: Flow<Boolean>
) : BaseTrackerViewModelImpl("", coroutineScope) {

    private companion object {
        val REFRESH_INTERVAL = 60.toDuration(DurationUnit.SECONDS)
    }

    /**
     * Single source of the selected filter; the filter view model writes it, and the table and
     * filter identifiers read it.
     */
    private val filterData = MutableStateFlow(TrackerFilterViewData())

    // Emits the current local time on every tick; drives the auto refresh of the data flow
    private val refreshTime = tickerFlow(REFRESH_INTERVAL) { currentTime() }
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), DateTimeTz.nowLocal())

    /**
     * Created before the table view model because that view model is handed this same instance and
     * only shows what it loads.
     */
    private val dataFlow = RetryableDataFlow(
        coroutineScope = coroutineScope,
        dataFlow = { loadViewData(tradeTrackerUseCase, tradeTrackerNavigationData) }
    )

    /**
     * A missing league id is sent as an empty string instead of skipping the load.
     */
    private fun loadViewData(
        ttuc: TradeTrackerUseCase,
        ttnd: TradeTrackerNavigationData
    ) = ttuc.getViewData(ttnd.leagueDatacrunchId ?: "")

    /**
     * Initialized after filterData, which it receives; property initializers run top to bottom, so
     * moving this above would pass null.
     */
    private val filterViewModel = viewModelFactory.createTrackerFilterViewModel(
        leagueDatacrunchId = tradeTrackerNavigationData.leagueDatacrunchId ?: "",
        filters = tradeTrackerNavigationData.page.filters,
        selectedFilterValues = filterData,
        coroutineScope = coroutineScope,
    )

    private val tableViewModel = viewModelFactory.createTradeTrackerTableViewModel(
        logoType = logoType,
        filters = filterData,
        tradeTrackerPage = tradeTrackerNavigationData.page,
        retryableDataStateFlow = dataFlow,
        listener = listener,
        coroutineScope = coroutineScope,
    )

    private fun currentTime(): DateTimeTz = DateTimeTz.nowLocal()

    /**
     * Runs after every property above is set, since it uses refreshTime, isVisible and dataFlow.
     */
    init {
        setupAutoRefreshDataFlow(coroutineScope, refreshTime, isVisible, dataFlow)
        // Filter identifiers are the string form of the filter state, so any change to it gives
        // new identifiers.
        bindFilterIdentifiers(filterData.map { it.toString() })
    }

    override val filter: TrackerFilterViewModel
        get() = filterViewModel

    override val table: TrackerTableViewModel
        get() = tableViewModel
}
