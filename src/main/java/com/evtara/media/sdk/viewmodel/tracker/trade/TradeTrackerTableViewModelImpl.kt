package com.evtara.media.sdk.viewmodel.tracker.trade

import com.evtara.media.sdk.coroutines.SportsDispatchers
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.navigation.page.TradeTrackerPage
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.search.TextSimilarityUseCase
import com.evtara.media.sdk.usecase.sportstracker.TrackerFilterViewData
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerViewData
import com.evtara.media.sdk.viewmodel.tracker.BaseTrackerTableViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModelListener
import com.evtara.media.sdk.viewmodel.tracker.TrackerTableViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class TradeTrackerTableViewModelImpl(
    logoType: Flow<LogoType>,
    private val vmdViewModelFactory: VMDViewModelFactory,
    listener: TrackerViewModelListener?,
    coroutineScope: CoroutineScope,
    private val retryableDataStateFlow: RetryableDataFlow<TradeTrackerViewData>,
    filters: Flow<TrackerFilterViewData>,
    private val tradeTrackerPage: TradeTrackerPage,
    private val textSimilarityUseCase: TextSimilarityUseCase,
) : BaseTrackerTableViewModelImpl(
    createPendingViewModel(coroutineScope, logoType, vmdViewModelFactory),
    false,
    coroutineScope
) {

    private var refreshJob: Job? = null

    init {
        bindStateViewModel(
            combine(retryableDataStateFlow, filters) { result, filterData ->
                var viewModel: VMDStateViewModel<TrackerTableViewModel.DataStateViewModel, TrackerTableViewModel.DataStateViewModel, GenericErrorViewModel>? = null

                // Any present value wins over pending or error state, so stale data stays visible
                // during a reload.
                result.value()?.let { data ->
                    filterTrades(data, filterData).let { filteredData ->
                        viewModel = VMDStateViewModelImpl(
                            if (filteredData.sections.isNotEmpty()) {
                                TradeTrackerTableContentViewModelImpl(
                                    filteredData,
                                    logoType,
                                    vmdViewModelFactory,
                                    listener,
                                    coroutineScope
                                )
                            } else {
                                vmdViewModelFactory.createTradeTrackerTableEmptyViewModel(coroutineScope)
                            },
                            coroutineScope = coroutineScope
                        )
                    }
                }

                // A missing value while pending shows the placeholder table; a missing value when
                // not pending becomes a generic error whose retry re-requests the data flow.
                viewModel ?: if(result.isPending()) {
                    createPendingViewModel(coroutineScope, logoType, vmdViewModelFactory)
                } else {
                    VMDStateViewModelImpl<TrackerTableViewModel.DataStateViewModel, TrackerTableViewModel.DataStateViewModel, GenericErrorViewModel>(
                        null,
                        null,
                        vmdViewModelFactory.createDefaultGenericErrorViewModel(coroutineScope) {
                            retryableDataStateFlow.retry()
                        },
                        coroutineScope
                    )
                }
            }.flowOn(SportsDispatchers.default)
        )
    }

    /**
     * Holds at most one pending refresh callback; it is cleared after firing so each caller is
     * notified once.
     */
    private val finishedCallback = MutableStateFlow<(() -> Unit)?>(null)

    private fun filterTrades(
        tradeTrackerViewData: TradeTrackerViewData,
        tradeFilterData: TrackerFilterViewData
    ): TradeTrackerViewData {
        // Sections left without matching trades are dropped, so an empty section list means
        // nothing matched.
        return tradeTrackerViewData.copy(sections = tradeTrackerViewData.sections.map { section ->
            section.copy(trades = section.trades.filter { trade -> matchesFilter(tradeFilterData, trade) })
        }.filter { it.trades.isNotEmpty() })
    }

    override fun refreshData(finished: () -> Unit) {
        // Cancelling the earlier collector keeps only one job listening for the end of a refresh.
        refreshJob?.cancel()
        refreshJob = coroutineScope.launch(SportsDispatchers.default) {
            // A refresh started before the previous one finished still completes the earlier
            // caller's callback before replacing it.
            finishedCallback.value?.invoke()
            finishedCallback.value = finished
            retryableDataStateFlow.retry()

            // Notify the caller once the retried data is no longer pending
            retryableDataStateFlow.collectLatest {
                // Only the initial pending state is ignored, so the callback fires once fresh data
                // or an error arrives.
                if (!it.isPending(pendingIfDataIsAvailable = true)) {
                    notifyRefreshFinished()
                }
            }
        }
    }

    private fun notifyRefreshFinished() {
        finishedCallback.value?.invoke()
        finishedCallback.value = null
    }


    /**
     * A trade is kept only when competitor, acquisition type and search text all match; each check
     * passes when its filter is unset.
     */
    private fun matchesFilter(
        filterData: TrackerFilterViewData,
        tradeViewData: TradeTrackerViewData.TradeViewData,
    ): Boolean {
        return matchesCompetitor(filterData, tradeViewData)
            && matchesAcquisitionType(filterData, tradeViewData)
            && matchesSearchText(filterData, tradeViewData)
    }

    private fun matchesCompetitor(
        filterData: TrackerFilterViewData,
        tradeViewData: TradeTrackerViewData.TradeViewData
    ): Boolean =
        if (filterData.selectedCompetitorSeoIdentifier != null) {
            // Substring match on the identifier; a team with no datacrunchId never matches a
            // selected competitor.
            val teamOneContainsSeoId = tradeViewData.teamOne?.datacrunchId
                ?.contains(filterData.selectedCompetitorSeoIdentifier!!) ?: false

            val teamTwoContainsSeoId = tradeViewData.teamTwo?.datacrunchId
                ?.contains(filterData.selectedCompetitorSeoIdentifier!!) ?: false

            teamOneContainsSeoId || teamTwoContainsSeoId
        } else {
            true
        }

    private fun matchesSearchText(
        filterData: TrackerFilterViewData,
        freeAgency: TradeTrackerViewData.TradeViewData
    ): Boolean {
        // A null search text is searched as an empty string, so the result then depends on how the
        // similarity use case scores empty input.
        val searchText = filterData.searchText.orEmpty()
        // The same 0.6 is passed as the threshold and used as the cutoff for a match.
        return textSimilarityUseCase.findSimilarities(searchText, freeAgency.searchTerms, 0.6) >= 0.6
    }

    private fun matchesAcquisitionType(
        filterData: TrackerFilterViewData,
        tradeViewData: TradeTrackerViewData.TradeViewData
    ): Boolean {
        // An unknown acquisition identifier or one that is neither major nor Canadian lets every
        // trade through.
        return filterData.selectedAcquisitionType?.let { acquisitionType ->
            tradeTrackerPage.tradingFilter.options.firstOrNull { it.identifier == acquisitionType }?.let {
                if(it.isMajor){
                    tradeViewData.isMajorTrade
                } else if(it.isCanadian){
                    tradeViewData.isCanadianTrade
                } else {
                    true
                }
            }
        } ?: true
    }

    companion object
}
