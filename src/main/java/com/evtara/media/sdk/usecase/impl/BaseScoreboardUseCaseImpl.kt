package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.ScoreboardConfiguration
import com.evtara.media.sdk.model.configuration.scoreboard.Scoreboard
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardEvent
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardLeagueCollapsedState
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.usecase.ScoreboardViewModelFactory
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.gamestatus.GameViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardListener
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardSectionViewModel
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ListItemViewModel
import korlibs.time.DateTimeTz
import org.reactivestreams.Publisher

/**
 * Subclasses supply the favourite and league items; this class merges them into one list and
 * appends the empty-state item when neither part has a game or a section.
 */
abstract class BaseScoreboardUseCaseImpl(
    private val viewModelFactory: ScoreboardViewModelFactory
) {
    protected fun getListItems(
        scoreboard: Scoreboard,
        scoreboardConfiguration: ScoreboardConfiguration,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        listener: ScoreboardListener?,
        changedLeagueCollapsedState: ScoreboardLeagueCollapsedState? = null,
        sortedLeagues: List<TeamEntity.League> = emptyList(),
        sectionTappedComparableId: MutablePublisher<String> = Publishers.behaviorSubject(),
        leagueDataCrunchId: String? = null,
        themeProvider: ThemeProvider,
        eventDate: DateTimeTz,
    ): Publisher<List<ListItemViewModel>> {
        val favouriteItems = getFavouriteListItems(
            scoreboard, scoreboardConfiguration, listener, onUserLocationPermissionRequested, playbackAuthenticationListener,
            themeProvider, cancellableManager, eventDate
        )
        return favouriteItems.map {
            // Rebuilt on every favourites emission, so collapse state, league order and league
            // items are recomputed each time the favourites change.
            buildListItems(
                this, scoreboard, changedLeagueCollapsedState, sortedLeagues, scoreboardConfiguration, listener,
                onUserLocationPermissionRequested, playbackAuthenticationListener, cancellableManager,
                sectionTappedComparableId, leagueDataCrunchId, themeProvider, eventDate, it
            )
        }
    }

    private fun applyCollapsedState(
        scoreboardData: Scoreboard,
        changedLeagueCollapsedState: ScoreboardLeagueCollapsedState?
    ): Scoreboard {
        // Keys come from the scoreboard itself, so a league id in the collapsed state that has no
        // scoreboard entry adds nothing; a missing or null state means nothing is collapsed.
        val leagues = scoreboardData.leagues.keys.associateWith { league ->
            val isCollapsed = changedLeagueCollapsedState?.leaguesState?.get(league.id) ?: false
            if (isCollapsed) {
                // The league stays in the map with no events, so its section can still be built
                // and tapped open again.
                emptyList()
            } else {
                scoreboardData.leagues[league] ?: emptyList()
            }
        }
        return scoreboardData.copy(leagues = leagues)
    }

    private fun retainSortedLeagues(
        scoreboardData: Scoreboard,
        sortedLeagues: List<TeamEntity.League>
    ): Scoreboard {
        // An empty order means no filtering at all, not an empty scoreboard.
        if (sortedLeagues.isEmpty()) {
            return scoreboardData
        }

        // Leagues absent from the scoreboard are dropped, and scoreboard leagues not in the list
        // are removed; the map follows the list order, e.g. list [B, A] with scoreboard {A, C}
        // gives {A}. A league listed twice keeps one entry.
        val leagues = sortedLeagues.mapNotNull { league ->
            val events = scoreboardData.leagues[league] ?: return@mapNotNull null
            league to events
        }.toMap()

        return scoreboardData.copy(leagues = leagues)
    }

    protected abstract fun getFavouriteListItems(
        scoreboard: Scoreboard,
        scoreboardConfiguration: ScoreboardConfiguration,
        listener: ScoreboardListener?,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        themeProvider: ThemeProvider,
        cancellableManager: CancellableManager,
        eventDate: DateTimeTz,
    ): Publisher<List<ListItemViewModel>>

    protected abstract fun getLeaguesListItems(
        scoreboard: Scoreboard,
        scoreboardConfiguration: ScoreboardConfiguration,
        listener: ScoreboardListener?,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        sectionTappedComparableId: MutablePublisher<String>,
        leagueDataCrunchId: String? = null,
        themeProvider: ThemeProvider,
        eventDate: DateTimeTz,
    ): List<ListItemViewModel>

    companion object {
        private fun buildListItems(
            impl: BaseScoreboardUseCaseImpl,
            scoreboard: Scoreboard,
            changedLeagueCollapsedState: ScoreboardLeagueCollapsedState?,
            sortedLeagues: List<TeamEntity.League>,
            configuration: ScoreboardConfiguration,
            listener: ScoreboardListener?,
            onUserLocationPermissionRequested: Publisher<Boolean>,
            playbackAuthenticationListener: PlaybackAuthenticationListener,
            cancellableManager: CancellableManager,
            sectionTappedComparableId: MutablePublisher<String>,
            leagueDataCrunchId: String?,
            themeProvider: ThemeProvider,
            eventDate: DateTimeTz,
            favouriteListItems: List<ListItemViewModel>
        ): List<ListItemViewModel> {
            val collapsedScoreboard = impl.applyCollapsedState(scoreboard, changedLeagueCollapsedState)
            // Collapse runs first so a collapsed league keeps its key and its place in the order,
            // just with no events.
            val sortedScoreboard = impl.retainSortedLeagues(collapsedScoreboard, sortedLeagues)
            return combineFavouritesWithLeagues(
                impl,
                sortedScoreboard, changedLeagueCollapsedState, sortedLeagues, configuration, listener,
                onUserLocationPermissionRequested, playbackAuthenticationListener, cancellableManager,
                sectionTappedComparableId, leagueDataCrunchId, themeProvider, eventDate, favouriteListItems
            )
        }

        private fun combineFavouritesWithLeagues(
            impl: BaseScoreboardUseCaseImpl,
            scoreboard: Scoreboard,
            changedLeagueCollapsedState: ScoreboardLeagueCollapsedState?,
            sortedLeagues: List<TeamEntity.League>,
            configuration: ScoreboardConfiguration,
            listener: ScoreboardListener?,
            onUserLocationPermissionRequested: Publisher<Boolean>,
            playbackAuthenticationListener: PlaybackAuthenticationListener,
            cancellableManager: CancellableManager,
            sectionTappedComparableId: MutablePublisher<String>,
            leagueDataCrunchId: String?,
            themeProvider: ThemeProvider,
            eventDate: DateTimeTz,
            favouriteListItems: List<ListItemViewModel>
        ) = when {
            // A favourite game already fills the list, so the league items are appended without
            // the empty-state fallback.
            favouriteListItems.any { isGameItem(it) } -> {
                val leaguesListItems = impl.getLeaguesListItems(
                    scoreboard, configuration, listener, onUserLocationPermissionRequested,
                    playbackAuthenticationListener, cancellableManager, sectionTappedComparableId, leagueDataCrunchId,
                    themeProvider, eventDate
                )
                favouriteListItems + leaguesListItems
            }

            else -> {
                val leaguesListItems = impl.getLeaguesListItems(
                    scoreboard, configuration, listener, onUserLocationPermissionRequested,
                    playbackAuthenticationListener, cancellableManager, sectionTappedComparableId, leagueDataCrunchId,
                    themeProvider, eventDate
                )

                // Without any game or section, the empty-state item is shown instead of the leagues
                when {
                    // Either a game or a section among the league items counts as content; a
                    // collapsed league still yields its section, so collapsing everything does not
                    // bring up the empty state.
                    leaguesListItems.any { isGameItem(it) } -> favouriteListItems + leaguesListItems

                    leaguesListItems.any { isSectionItem(it) } -> favouriteListItems + leaguesListItems

                    else -> favouriteListItems + impl.viewModelFactory
                        .createEmptyListItemViewModel()
                }
            }
        }

        private fun isGameItem(item: ListItemViewModel) = item is GameViewModel
        private fun isSectionItem(item: ListItemViewModel) = item is ScoreboardSectionViewModel
    }
}
