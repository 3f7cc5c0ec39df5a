package com.evtara.media.sdk.viewmodel.tracker.draft

import com.evtara.media.sdk.coroutines.SportsDispatchers
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.search.TextSimilarityUseCase
import com.evtara.media.sdk.usecase.sportstracker.TrackerFilterViewData
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerViewData
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.BaseTrackerTableViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModelListener
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * This shows pending, error, empty or content states for draft data that is combined with the
 * current filters.
 */
internal class DraftTrackerTableViewModelImpl(
    logoType: Flow<@JvmWildcard LogoType>,
    vmdViewModelFactory: VMDViewModelFactory,
    listener: TrackerViewModelListener?,
    coroutineScope: CoroutineScope,
    private val retryableDataStateFlow: RetryableDataFlow<DraftTrackerViewData>,
    filters: Flow<TrackerFilterViewData>,
    private val textSimilarityUseCase: TextSimilarityUseCase
) :
    BaseTrackerTableViewModelImpl(
        createPendingViewModel(coroutineScope, logoType),
        false,
        coroutineScope
    ) {

    private var refreshJob: Job? = null
    private val refreshFinishedCallback = MutableStateFlow<(() -> Unit)?>(null)

    init {
        bindStateViewModel(
            retryableDataStateFlow.combine(
                filters
            ) { dataState, filter ->
                val data = dataState.value()?.let { filterData(it, filter) }

                // Data is null only when the data state has no value, so an empty filtered result
                // still shows the empty view, not the error view.
                if (data == null) {
                    if (dataState.isPending())
                        createPendingViewModel(coroutineScope, logoType)
                    else
                        VMDStateViewModelImpl(errorModel = vmdViewModelFactory.createDefaultGenericErrorViewModel(
                            coroutineScope,
                            retryableDataStateFlow::retry
                        ), coroutineScope = coroutineScope)
                } else
                    VMDStateViewModelImpl(
                        successModel = when {
                            // filterData drops sections with no drafts left, so an empty sections
                            // list means nothing matched the filters.
                            data.sections.isNotEmpty() -> DraftTrackerTableContentViewModelImpl(
                                data,
                                logoType,
                                listener,
                                coroutineScope
                            )
                            else -> vmdViewModelFactory.createDraftTrackerTableEmptyViewModel(
                                coroutineScope
                            )
                        },
                        coroutineScope = coroutineScope
                    )
            }.flowOn(SportsDispatchers.default)
        )
        // Refreshing is shown while a finished callback is stored; completeRefresh clears it.
        bindIsRefreshing(refreshFinishedCallback.map { it != null })
    }

    private fun filterData(
        viewData: DraftTrackerViewData,
        filter: TrackerFilterViewData
    ): DraftTrackerViewData {
        // A null filter field lets every item through. The round is compared after toInt, so a
        // non-numeric round throws NumberFormatException.
        return viewData.copy(
            sections = viewData.sections.filter { section ->
                filter.selectedRound?.let { round ->
                    section.round == round.toInt()
                } ?: true
            }.map { section ->
                section.copy(
                    drafts = section.drafts.filter { draft ->
                        filter.selectedCompetitorSeoIdentifier?.let { competitorId ->
                            draft.team?.datacrunchId?.contains(competitorId) == true
                        } ?: true
                    }.filter { draft ->
                        filter.selectedPosition?.let { position ->
                            draft.position?.equals(position, ignoreCase = true) == true
                        } ?: true
                    }.filter { draft ->
                        textSimilarityUseCase.findSimilarities(
                            filter.searchText ?: "",
                            draft.searchTerms,
                            0.67
                        ) >= 0.67
                    }
                )
            }.filter { section -> section.drafts.isNotEmpty() }
        )
    }

    /**
     * The callback is invoked first and then cleared, so it is called once for each refresh.
     */
    private fun completeRefresh() {
        refreshFinishedCallback.value?.invoke()
        refreshFinishedCallback.value = null
    }

    override fun refreshData(finished: () -> Unit) {
        // A new refresh cancels the previous collector. The pending callback from that refresh is
        // still invoked below, so its caller is always told it finished.
        refreshJob?.cancel()
        refreshJob = coroutineScope.launch(SportsDispatchers.default) {
            refreshFinishedCallback.value?.invoke()
            refreshFinishedCallback.value = finished

            // retry runs before collection starts, so the collector sees the new pending state and
            // does not complete on the old settled value.
            retryableDataStateFlow.retry()
            // collectLatest keeps running after completion; later values only find a null
            // callback, so completeRefresh does nothing.
            retryableDataStateFlow.collectLatest {
                if (!it.isPending(true)) {
                    completeRefresh()
                }
            }
        }
    }

    companion object
}
