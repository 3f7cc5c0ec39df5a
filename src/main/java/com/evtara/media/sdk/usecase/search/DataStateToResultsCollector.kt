package com.evtara.media.sdk.usecase.search

import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each DataState to SportsSearchResults.
 * An error past the first page falls back to the use case's empty results instead of an error.
 */
class DataStateToResultsCollector(
    private val collector: FlowCollector<SportsSearchResults>,
    private val useCase: SportsSearchUseCaseImpl,
    private val page: Int?
) : FlowCollector<DataState<SportsSearchResults, Throwable>> {

    override suspend fun emit(value: DataState<SportsSearchResults, Throwable>) {
        val result = when (value) {
            is DataState.Data -> {
                value.value
            }
            is DataState.Error -> {
                val err = SportsSearchResults.Error(value.error)
                // Only the first page surfaces the error (a null page counts as page 1). Later
                // pages fall back to the use case's empty results.
                if ((page ?: 1) <= 1) err else {
                    useCase.emptyResults()
                }
            }
            is DataState.Pending -> {
                // A pending state that has a previous value keeps its sections and hasNextPage
                // with isLoading set. A non-Results previous value gives empty sections and no
                // next page. With no previous value, the result is Loading.
                value.value?.let { oldResults ->
                    val sections = (oldResults as? SportsSearchResults.Results)?.sections.orEmpty()
                    val hasNextPage = (oldResults as? SportsSearchResults.Results)?.hasNextPage ?: false
                     SportsSearchResults.Results(
                        sections = sections,
                        isLoading = true,
                        hasNextPage = hasNextPage
                    )
                } ?: SportsSearchResults.Loading
            }
        }
        collector.emit(result)
    }
}
