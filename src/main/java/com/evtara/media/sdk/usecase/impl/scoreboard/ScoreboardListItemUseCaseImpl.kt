package com.evtara.media.sdk.usecase.impl.scoreboard

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.ScoreboardConfiguration
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardEvent
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.usecase.ScoreboardUseCase
import com.evtara.media.sdk.usecase.ScoreboardViewModelFactory
import com.evtara.media.sdk.usecase.scoreboard.ScoreboardListItemUseCase
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardDividerViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardListener
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardSectionViewModel
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.ListItemViewModel
import korlibs.time.DateTimeTz
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class ScoreboardListItemUseCaseImpl(
    private val viewModelFactory: ScoreboardViewModelFactory,
) : ScoreboardListItemUseCase {
    /**
     * Key built from the event id plus the tennis match id; for any status that is not a tennis
     * status the second part renders as the literal "null", so non-tennis keys look like
     * "42-null".
     */
    private fun SealedGameEventStatus.eventKey() =
        "$eventId-${(this as? SealedGameEventStatus.SealedTennisEventStatus)?.matchId}"

    /**
     * Always returns the section first, even when the league has no events; then only the header
     * is produced.
     */
    override fun getLeagueListItemsWithSections(
        leagueWithScoreboardEvents: ScoreboardUseCase.LeagueWithScoreboardEvents,
        scoreboardConfiguration: ScoreboardConfiguration,
        section: ScoreboardSectionViewModel,
        brand: Brand,
        listener: ScoreboardListener?,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        themeProvider: ThemeProvider,
        eventDate: DateTimeTz,
    ): List<ListItemViewModel> = if (leagueWithScoreboardEvents.league.sportType == Sport.TENNIS) {
        // groupBy keeps the first-seen order of titles and of events inside each title, so
        // dividers appear in the order their first event arrives. Events whose titles translate to
        // the same string share one divider.
        val scoreboardEventsByEventTitle =
            leagueWithScoreboardEvents.scoreboardEvents.groupBy {
                it.event.localizedEventTitle.getTranslatedValue(brand.locale)
            }

        // Tennis layout is the section header, then for each title a divider followed by that
        // title's game rows.
        listOf(section) +
            scoreboardEventsByEventTitle.flatMap { entry ->
                listOf(
                    ScoreboardDividerViewModel(
                        title = entry.key,
                        comparableId =
                            "${section.comparableId}-${
                                entry.value.joinToString { event: ScoreboardEvent ->
                                    event.event.eventKey()
                                }
                            }}",
                    ),
                ) + entry.value.map { scoreboardEvent ->
                    viewModelFactory.createGameStatusViewModel(
                        scoreboardEvent,
                        scoreboardConfiguration = scoreboardConfiguration,
                        listener = listener,
                        onUserLocationPermissionRequested = onUserLocationPermissionRequested,
                        playbackAuthenticationListener = playbackAuthenticationListener,
                        cancellableManager = cancellableManager,
                        themeProvider = themeProvider,
                        eventDate = eventDate,
                    )
                }
            }
    } else {
        // Non-tennis leagues get no dividers: the section header is followed directly by one game
        // row per event, in input order.
        listOf(section) +
            leagueWithScoreboardEvents.scoreboardEvents.map { scoreboardEvent ->
                viewModelFactory.createGameStatusViewModel(
                    scoreboardEvent = scoreboardEvent,
                    scoreboardConfiguration = scoreboardConfiguration,
                    listener = listener,
                    onUserLocationPermissionRequested = onUserLocationPermissionRequested,
                    playbackAuthenticationListener = playbackAuthenticationListener,
                    cancellableManager = cancellableManager,
                    themeProvider = themeProvider,
                    eventDate = eventDate,
                )
            }
    }
}
