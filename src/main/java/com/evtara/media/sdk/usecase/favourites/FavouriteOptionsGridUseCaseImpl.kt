package com.evtara.media.sdk.usecase.favourites

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.performLeaguesSearch
import com.evtara.media.sdk.extensions.performTeamsSearch
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class FavouriteOptionsGridUseCaseImpl(private val i18N: I18N, private val configurationRepository: ConfigurationRepository) : FavouriteOptionsGridUseCase {

    private fun Configuration.featuredOptions(): List<FavouriteGridItem> {
        val leagues = this.leagues.filter { it.isFeatured }
        // Teams with a null list contribute nothing; a team featured in two leagues appears twice
        // until distinct() runs.
        val teams = this.leagues.flatMap { it.teams?.filter { team -> team.isFeatured } ?: emptyList() }
        return buildSections(
            matchedLeagues = leagues,
            matchedLeaguesHeader = i18N.get(KWordTranslation.MANAGE_LEAGUES_HEADER_SUGGESTED_LEAGUES),
            matchedTeams = teams,
            matchedTeamsHeader = i18N.get(KWordTranslation.MANAGE_LEAGUES_HEADER_SUGGESTED_TEAMS)
        )
    }
    private fun TeamEntity.League.leagueGridItems(): List<FavouriteGridItem> {
        val league: FavouriteGridItem = FavouriteGridItem.TeamOrLeagueGridItem(this)

        val teamsInLeague = this.teams?.map { FavouriteGridItem.TeamOrLeagueGridItem(it) } ?: emptyList()

        // The league itself is first, followed by its teams; a null team list gives just the
        // league.
        return listOf(league) + teamsInLeague
    }

    private fun Configuration.allLeagueGridItems(): List<FavouriteGridItem> {
        return this.leagues.map { league ->
            FavouriteGridItem.TeamOrLeagueGridItem(league)
        }
    }

    private fun buildSections(
        matchedLeagues: List<TeamEntity>,
        matchedLeaguesHeader: String,
        matchedTeams: List<TeamEntity>,
        matchedTeamsHeader: String
    ): List<FavouriteGridItem> {
        // An empty match list yields no header at all, so the grid never shows a header with
        // nothing under it.
        val leaguesSection = if (matchedLeagues.isEmpty()) {
            emptyList()
        } else {
            listOf(FavouriteGridItem.HeaderGridItem(matchedLeaguesHeader)) +
                matchedLeagues.map { FavouriteGridItem.TeamOrLeagueGridItem(it) }
        }
        val teamsSection = if (matchedTeams.isEmpty()) {
            emptyList()
        } else {
            listOf(FavouriteGridItem.HeaderGridItem(matchedTeamsHeader)) +
                matchedTeams.map { FavouriteGridItem.TeamOrLeagueGridItem(it) }
        }
        // Leagues always come before teams; if both are empty the result is an empty list.
        return leaguesSection + teamsSection
    }

    private fun Configuration.searchResults(searchText: String): List<FavouriteGridItem> {
        return buildSections(
            matchedLeagues = this.performLeaguesSearch(searchText),
            matchedLeaguesHeader = i18N.get(KWordTranslation.MANAGE_LEAGUES_HEADER_LEAGUES),
            matchedTeams = this.performTeamsSearch(searchText),
            matchedTeamsHeader = i18N.get(KWordTranslation.MANAGE_LEAGUES_HEADER_TEAMS)
        )
    }

    override fun favouriteOptions(
        selectedTabFilter: Publisher<SelectedTab>,
        searchText: Publisher<String>,
        keyboardVisiblePublisher: Publisher<Boolean>
    ): Publisher<List<FavouriteGridItem>> {
        // safeCombine emits only once all four publishers have a value, then on any change; each
        // emission rebuilds the whole grid from the latest configuration.
        return configurationRepository.configuration.safeCombine(selectedTabFilter, searchText, keyboardVisiblePublisher)
            .map { (configuration, selectedTabFilter, searchText, isKeyboardVisible) ->
                val options = when {
                    isMinimumSearchLength(searchText) -> {
                        configuration.searchResults(searchText)
                    }
                    isKeyboardVisible -> {
                        configuration.featuredOptions()
                    }
                    else -> when (selectedTabFilter) {
                        is SelectedTab.Leagues -> configuration.allLeagueGridItems()
                        is SelectedTab.League -> selectedTabFilter.league.leagueGridItems()
                    }
                }
                // A team can appear under several leagues, so duplicates are dropped here; the
                // first occurrence keeps its place.
                options.distinct()
            }
    }

    /**
     * Any non-empty text counts, so a single character already switches to search results.
     */
    override fun isMinimumSearchLength(searchText: String): Boolean = searchText.length >= 1

    companion object
}
