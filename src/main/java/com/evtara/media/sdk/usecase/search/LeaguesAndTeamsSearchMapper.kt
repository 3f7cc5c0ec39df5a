package com.evtara.media.sdk.usecase.search

import com.evtara.media.sdk.extensions.performLeaguesSearch
import com.evtara.media.sdk.extensions.performTeamsSearch
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.sapi.SearchLeaguesResponse
import com.evtara.media.sdk.model.sapi.SearchTeamsResponse
import com.evtara.media.sdk.viewmodel.search.SearchCategory

internal class LeaguesAndTeamsSearchMapper(
    private val category: SearchCategory,
    private val impl: SportsSearchUseCaseImpl,
) {
    suspend operator fun invoke(query: String, configuration: Configuration): Pair<List<*>, String> {
        // Only TopResults and LeaguesAndTeams search leagues and teams; every other category gets
        // an empty list.
        val elements = if (category is SearchCategory.TopResults || category is SearchCategory.LeaguesAndTeams) {
            // Leagues come first and teams after, so that order is kept in the list.
            configuration.performLeaguesSearch(query).mapNotNull {
                impl.toLeagueResponse(it)
            } + configuration.performTeamsSearch(
                searchText = query,
            ).mapNotNull {
                impl.toTeamResponse(
                    team = it,
                    configuration = configuration,
                )
            }
        } else {
            emptyList()
        }
        // The query is returned alongside its results so later steps can tell which query produced
        // them.
        return Pair(
            elements,
            query
        )
    }
}
