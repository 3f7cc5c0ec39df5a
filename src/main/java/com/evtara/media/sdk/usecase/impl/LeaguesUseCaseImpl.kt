package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.extensions.performLeaguesSearch
import com.evtara.media.sdk.extensions.performTeamsSearch
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.SportsItem
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.Favourite
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.usecase.LeaguesUseCase
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class LeaguesUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val favouritesUseCase: FavouritesUseCase
) : LeaguesUseCase {
    /**
     * Maps each favourite, in favourite order, to a league or else a team with that id. A league
     * wins when both share the id, and ids matching neither are dropped.
     */
    private fun favouritesItems(data: Pair<Configuration, List<Favourite>>): List<SportsItem> {
        val (configuration, favourites) = data
        return favourites.mapNotNull {
            configuration.getLeagueById(it.id)?.let { league ->
                SportsItem.League(id = league.id, leagueEntity = league)
            }
                ?: configuration.getTeamById(it.id)?.let { team ->
                    SportsItem.Team(id = team.id, teamEntity = team)
                }
        }
    }

    /**
     * Returns an empty list when the configuration has no sports. Groups are narrowed first, then
     * every entry must pass isFavouriteItem.
     */
    private fun filterSportsByFavourites(data: Pair<Configuration, List<Favourite>>): List<SportsItem> {
        val (configuration, favourites) = data
        return configuration.sports
            ?.mapNotNull { sports -> sports.filterGroupByFavourites(favourites) }
            ?.filter { it.isFavouriteItem(favourites) }
            .orEmpty()
    }

    /**
     * Only groups are changed. A group with no items passing isFavouriteId is dropped, a group
     * with one is replaced by that single item, and larger groups keep only those items.
     */
    private fun SportsItem.filterGroupByFavourites(favourites: List<Favourite>): SportsItem? {
        val self = this
        return when {
            self is SportsItem.Group -> {
                val filtered = self.items.filter { favourites.isFavouriteId(it.id) }
                when (filtered.size) {
                    0 -> null
                    1 -> filtered.firstOrNull()
                    else -> self.copy(items = filtered)
                }
            }

            else -> self
        }
    }

    /**
     * Any item type other than team, league or group is never kept.
     */
    private fun SportsItem.isFavouriteItem(favourites: List<Favourite>): Boolean {
        val self = this
        return when {
            self is SportsItem.TeamOrLeague -> {
                favourites.isFavouriteId(self.id)
            }

            self is SportsItem.Group -> {
                self.items.isNotEmpty()
            }

            else -> false
        }
    }

    // True when no favourite has the given id.
    private fun List<Favourite>.isFavouriteId(id: String) = none { it.id == id }

    /**
     * Emits again whenever either the configuration or the favourites emit, once both have a
     * value.
     */
    override val favouritesItems: Publisher<List<SportsItem>>
        get() = configurationUseCase.configuration
            .safeCombine(favouritesUseCase.favourites)
            .map(::favouritesItems)

    override val items: Publisher<List<SportsItem>>
        get() = configurationUseCase.configuration
            .safeCombine(favouritesUseCase.favourites)
            .map(::filterSportsByFavourites)

    /**
     * Returns an empty list while no configuration is loaded. League matches come before team
     * matches, and entries that are not navigable are dropped.
     */
    override fun getQueryItems(query: String): List<SportsItem> {
        return configurationUseCase.currentConfiguration?.let { configuration ->
            val links = configuration.performLeaguesSearch(query).mapNotNull { league ->
                league.takeIf { configurationUseCase.isLeagueNavigable(league) }
                    ?.let { SportsItem.League(id = it.id, leagueEntity = it) }
            } + configuration.performTeamsSearch(query).mapNotNull { team ->
                team.takeIf { configurationUseCase.isTeamNavigable(team) }
                    ?.let { SportsItem.Team(id = it.id, teamEntity = it) }
            }
            links
        } ?: emptyList()
    }

    /**
     * Suggested ids with no league or team in the configuration, or that are not navigable, are
     * skipped. Leagues come first, then teams.
     */
    override val recommendations: List<SportsItem>
        get() {
            return configurationUseCase.currentConfiguration?.let { configuration ->
                val leagues = configuration.search.suggestions.suggestedLeagues.mapNotNull {
                    val league = configuration.getLeagueById(it)
                    league.takeIf { configurationUseCase.isLeagueNavigable(league) }
                        ?.let { navigable -> SportsItem.League(id = navigable.id, leagueEntity = navigable) }
                }
                val teams = configuration.search.suggestions.suggestedTeams.mapNotNull {
                    val team = configuration.getTeamById(it)
                    team.takeIf { configurationUseCase.isTeamNavigable(team) }
                        ?.let { navigable -> SportsItem.Team(id = navigable.id, teamEntity = navigable) }
                }
                leagues + teams
            } ?: emptyList()
        }
}
