package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.model.sapi.Content
import com.evtara.media.sdk.model.sapi.Article
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.sapi.SearchLeaguesResponse
import com.evtara.media.sdk.model.sapi.SearchTeamsResponse
import com.evtara.media.sdk.model.sapi.SearchTopResultsResponse
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class RecommendationsFlowMapper(
    private val impl: SportsSearchUseCaseImpl,
    private val searchFlow: Flow<LogoType>,
) {
    /**
     * When suggestions are disabled, a single EmptyQuery is emitted instead of any recommendation
     * flow.
     */
    suspend fun FlowCollector<Any?>.collectRecommendations(configuration: Configuration) {
        emitAll(
            if (configuration.search.suggestions.enabled) {
                // Ids that resolve to no league, or whose response mapping returns null, are
                // dropped, so the list can be shorter than configured.
                val suggestedLeagues = configuration.search.suggestions.suggestedLeagues.mapNotNull {
                    impl.toLeagueResponse(configuration.getLeagueById(it))
                }
                val suggestedTeams = configuration.search.suggestions.suggestedTeams.mapNotNull {
                    impl.toTeamResponse(configuration.getTeamById(it), configuration)
                }
                // Without a configured article query, one empty list stands in so that combine
                // still gets a value from this side.
                val articlesFlow = configuration.search.suggestions.suggestedArticleQuery?.let { query ->
                    impl.searchRepository.getArticles(
                        query,
                        configuration.search.suggestions.maxNumberOfQueriedItems,
                        1
                    ).mapValue { ResultsOfResponse()(it) }
                } ?: flowOf(emptyList<Article>().dataStateValue)
                // Videos are wrapped in TopResultsOfResponse and articles in ResultsOfResponse, so
                // the two sides are mapped differently.
                val videosFlow = configuration.search.suggestions.suggestedVideoQuery?.let { query ->
                    impl.searchRepository.getVideos(
                        query,
                        configuration.search.suggestions.maxNumberOfQueriedItems,
                        1
                    ).mapValue { TopResultsOfResponse()(it) }
                } ?: flowOf(emptyList<Content>().dataStateValue)
                // combine emits only after both flows have emitted once, then again on each new
                // value from either.
                combine(
                    articlesFlow,
                    videosFlow,
                    CombineSearchResults(
                        impl,
                        suggestedLeagues,
                        suggestedTeams,
                        searchFlow,
                    )::invoke
                )
            } else {
                flowOf(SportsSearchResults.EmptyQuery)
            }
        )
    }
}
