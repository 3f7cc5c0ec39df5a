package com.evtara.media.sdk.viewmodel.tracker.freeagency

import com.evtara.media.sdk.coroutines.SportsDispatchers
import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModelImpl
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.navigation.page.FreeAgencyTrackerPage
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.usecase.search.TextSimilarityUseCase
import com.evtara.media.sdk.usecase.sportstracker.TrackerFilterViewData
import com.evtara.media.sdk.usecase.sportstracker.freeagency.FreeAgencyTrackerViewData
import com.evtara.media.sdk.viewmodel.tracker.BaseTrackerTableViewModelImpl
import com.evtara.media.sdk.viewmodel.tracker.TrackerViewModelListener
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.RetryableDataFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Table view model that rebuilds its state whenever either the data state or the filters emit. It
 * starts on the pending placeholder until the first combined value arrives.
 */
class FreeAgencyTrackerTableViewModelImpl(
    logoType: Flow<LogoType>,
    vmdViewModelFactory: VMDViewModelFactory,
    listener: TrackerViewModelListener?,
    coroutineScope: CoroutineScope,
    private val retryableDataStateFlow: RetryableDataFlow<FreeAgencyTrackerViewData>,
    filters: Flow<TrackerFilterViewData>,
    private val freeAgencyTrackerPage: FreeAgencyTrackerPage,
    private val textSimilarityUseCase: TextSimilarityUseCase
) : BaseTrackerTableViewModelImpl(createPendingViewModel(coroutineScope, logoType), false, coroutineScope) {
    /**
     * Non-null while a refresh waits for data. isRefreshing is derived from this, so it must be
     * cleared once data settles.
     */
    private val finishedCallback = MutableStateFlow<(() -> Unit)?>(null)
    private var refreshJob: Job? = null

    init {
        bindStateViewModel(
            retryableDataStateFlow.combine(filters) { dataState, filter ->
                val freeAgencyTrackerViewData = dataState.value()?.applyFilters(filter)

                // Null means no data yet. A pending state shows the placeholder, and any other
                // state shows an error whose retry reloads the data.
                if (freeAgencyTrackerViewData == null) {
                    if (dataState.isPending()) {
                        createPendingViewModel(coroutineScope, logoType)
                    } else {
                        VMDStateViewModelImpl(
                            errorModel = vmdViewModelFactory.createDefaultGenericErrorViewModel(
                                coroutineScope,
                                retryableDataStateFlow::retry
                            ),
                            coroutineScope = coroutineScope
                        )
                    }
                } else {
                    VMDStateViewModelImpl(
                        successModel = if (freeAgencyTrackerViewData.sections.isNotEmpty()) {
                            FreeAgencyTrackerTableContentViewModelImpl(
                                freeAgencyTrackerViewData,
                                logoType,
                                listener,
                                coroutineScope
                            )
                        } else {
                            vmdViewModelFactory.createFreeAgencyTrackerTableEmptyViewModel(coroutineScope)
                        },
                        coroutineScope = coroutineScope
                    )
                }
            }.flowOn(SportsDispatchers.default)
        )

        bindIsRefreshing(finishedCallback.map { it != null })
    }

    override fun refreshData(finished: () -> Unit) {
        // Only one refresh collects at a time. Starting a new one stops the previous collector.
        refreshJob?.cancel()

        refreshJob = coroutineScope.launch(SportsDispatchers.default) {
            // The callback being replaced is called first, so an earlier caller is not left
            // waiting forever.
            finishedCallback.value?.invoke()
            finishedCallback.value = finished
            retryableDataStateFlow.retry()

            // Every emission is checked, and the callback fires on the first non-pending state
            // after the retry.
            retryableDataStateFlow.collectLatest {
                if (!it.isPending(true)) {
                    invokeFinishedCallback()
                }
            }
        }
    }

    /**
     * Sections keep their order. A section whose signings all fail the filters is removed
     * entirely.
     */
    private fun FreeAgencyTrackerViewData.applyFilters(filter: TrackerFilterViewData) =
        copy(
            sections = sections
                .map { section ->
                    section.copy(
                        signings = section.signings.filter { signing ->
                            signing.matchesFilters(filter)
                        }
                    )
                }
                .filter { section -> section.signings.isNotEmpty() }
        )

    private fun FreeAgencyTrackerViewData.FreeAgencySigningViewData.matchesFilters(filter: TrackerFilterViewData) =
        matchesCompetitor(filter) && matchesPosition(filter) && matchesAcquisitionType(filter) && matchesContractType(filter) && matchesSearchText(filter)

    /**
     * With no competitor selected every signing matches. With one selected, a signing lacking
     * fromTeam or datacrunchId never matches.
     */
    private fun FreeAgencyTrackerViewData.FreeAgencySigningViewData.matchesCompetitor(filter: TrackerFilterViewData) =
        filter.selectedCompetitorSeoIdentifier?.let { fromTeam?.datacrunchId?.contains(it) == true } ?: true

    private fun FreeAgencyTrackerViewData.FreeAgencySigningViewData.matchesPosition(filter: TrackerFilterViewData) =
        filter.selectedPosition?.let { playerPosition.equals(it, ignoreCase = true) } ?: true

    /**
     * Major is checked before Canadian. An unknown identifier, or an option that is neither,
     * filters nothing out.
     */
    private fun FreeAgencyTrackerViewData.FreeAgencySigningViewData.matchesAcquisitionType(filter: TrackerFilterViewData): Boolean {
        filter.selectedAcquisitionType?.let { requiredAcquisition ->
            freeAgencyTrackerPage.signingFilter.options
                .firstOrNull { it.identifier == requiredAcquisition }
                ?.let { acquisition ->
                    if (acquisition.isMajor) {
                        return this.isMajorSigning
                    }
                    if (acquisition.isCanadian) {
                        return this.isCanadianSigning
                    }
                }
        }
        return true
    }

    private fun FreeAgencyTrackerViewData.FreeAgencySigningViewData.matchesContractType(filter: TrackerFilterViewData) =
        filter.selectedContractType?.let { contractType.equals(it, ignoreCase = true) } ?: true

    private fun FreeAgencyTrackerViewData.FreeAgencySigningViewData.matchesSearchText(filter: TrackerFilterViewData): Boolean {
        // A missing search text is passed as an empty string. The threshold is both passed in and
        // used as the cutoff.
        val similarity = textSimilarityUseCase.findSimilarities(filter.searchText ?: "", searchTerms, SEARCH_SIMILARITY_THRESHOLD)
        return similarity >= SEARCH_SIMILARITY_THRESHOLD
    }

    /**
     * Clearing after the call makes each callback run at most once.
     */
    private fun invokeFinishedCallback() {
        finishedCallback.value?.invoke()
        finishedCallback.value = null
    }

    companion object {
        private const val SEARCH_SIMILARITY_THRESHOLD = 0.67
    }
}
