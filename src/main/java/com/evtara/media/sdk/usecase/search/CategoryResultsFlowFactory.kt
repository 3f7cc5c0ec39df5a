package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.extensions.toFlow
import com.evtara.media.sdk.viewmodel.search.SearchCategory
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Builds the data flow for the selected category, maps it to search results
 * and reports each result to the use case.
 */
class CategoryResultsFlowFactory(
    private val category: SearchCategory,
    private val useCase: SportsSearchUseCaseImpl,
    private val page: Int?,
    private val sourceFlow: Flow<LogoType>
) {
    /**
     * The pair carries the collections list and the query string. Articles and Videos treat a null
     * page as page 1.
     */
    suspend operator fun invoke(collector: FlowCollector<SportsSearchResults>, value: Pair<List<*>, String>) {
        val (collections, query) = value
        // LeaguesAndTeams makes no repository call; it is built from the collections already
        // supplied and wrapped as a flow.
        val dataFlow = when (category) {
            is SearchCategory.TopResults ->
                useCase.searchRepository.getTopResults(query, category.collections, category.pagination)
                    .mapValue { TopResultsCountMapper(useCase, collections).invoke(it) }
            is SearchCategory.Articles ->
                useCase.searchRepository.getArticles(query, category.pagination, page ?: 1)
                    .mapValue { TopResultsFirstSlotMapper().invoke(it) }
            is SearchCategory.Videos ->
                useCase.searchRepository.getVideos(query, category.pagination, page ?: 1)
                    .mapValue { TopResultsSecondSlotMapper().invoke(it) }
            is SearchCategory.LeaguesAndTeams ->
                useCase.toTopResultsResponse(collections).dataStateValue.toFlow()
        }

        // The order of steps matters: data is mapped to results first, then DataState is turned
        // into plain results (page decides error handling), and only then is each emission
        // reported per query and category.
        val resultsFlow = dataFlow
            .mapValue { TopResultsFlowMapper(useCase, category, sourceFlow).invoke(it) }
        val finalFlow = ResultsCacheFlow(DataStateToResultsFlow(resultsFlow, useCase, page), useCase, query, category)

        // Suspends until the composed flow completes.
        collector.emitAll(finalFlow)
    }
}
