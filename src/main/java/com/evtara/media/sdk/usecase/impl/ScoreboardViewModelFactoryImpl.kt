package com.evtara.media.sdk.usecase.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.constants.Colors
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.model.configuration.ScoreboardConfiguration
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardEvent
import com.evtara.media.sdk.model.configuration.sports.ScoreboardDateRange
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.ScoreboardTimeFilter
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.SportType
import com.evtara.media.sdk.usecase.ScoreboardViewModelFactory
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusUseCases
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.scoreboard.GameStatusWebUrlParser
import com.evtara.media.sdk.usecase.scoreboard.ScoreboardEventDatesViewData
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.gamestatus.BaseGameViewModelParams
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelFactory
import com.evtara.media.sdk.viewmodel.gamestatus.TennisGameViewModelImpl
import com.evtara.media.sdk.viewmodel.highlights.item.VideoHighlightItemViewModel
import com.evtara.media.sdk.viewmodel.highlights.list.HiddenHorizontalHighlightListViewModel
import com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModel
import com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModelImpl
import com.evtara.media.sdk.viewmodel.highlights.thumbnail.VideoHighlightThumbnailViewModelFactory
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardListener
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.EventDateViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.EventDateViewModelImpl
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.ScoreboardEmptyListItemViewModelImpl
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.SinglePlayerGameViewModelFactory
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.WeekEventDateViewModel
import com.evtara.media.sdk.viewmodel.teamscoreboard.TeamScoreboardSectionViewModelImpl
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import korlibs.time.Date
import korlibs.time.DateFormat
import korlibs.time.DateTimeTz
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Koin single-instance factory that turns scoreboard data into list item view models. It holds no
 * per-call state, so one shared instance can serve every scoreboard screen.
 */
@Single
internal class ScoreboardViewModelFactoryImpl(
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val gameStatusUseCases: GameStatusUseCases,
    private val brand: Brand,
    private val timezoneOffsetProvider: TimezoneOffsetProvider,
    private val i18N: I18N,
    private val userPreferencesUseCase: UserPreferencesUseCase,
    private val teamGameViewModelFactory: TeamGameViewModelFactory,
    private val singlePlayerGameViewModelFactory: SinglePlayerGameViewModelFactory,
    private val videoHighlightThumbnailViewModelFactory: VideoHighlightThumbnailViewModelFactory,
    private val autoPlayActionFactory: AutoPlayActionFactory,
    private val dateFormatterFactory: DateFormatterFactory,
    private val gameStatusWebUrlParser: GameStatusWebUrlParser
) : ScoreboardViewModelFactory {

    override fun createDateSectionViewModel(
        date: Date,
        prefixComparableId: String?
    ): ListItemViewModel {
        // The formatter is created on every call, so section headers follow the current locale's
        // short-date format.
        val dateFormatter = dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.ShortDate)
        // The date is taken at day start without timezone adjustment, so a section header shows
        // the calendar day itself and not a shifted instant.
        val text = dateFormatter.formatDate(date.dateTimeDayStart.localUnadjusted)
        // The route id is the prefix followed by the formatted text; a null prefix gives just the
        // date text. Two sections on the same day with the same prefix therefore get the same id.
        var routeId = prefixComparableId ?: ""
        routeId += text
        return TeamScoreboardSectionViewModelImpl(text, routeId)
    }

    override fun createGameStatusViewModel(
        scoreboardEvent: ScoreboardEvent,
        scoreboardConfiguration: ScoreboardConfiguration,
        listener: ScoreboardListener?,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        shouldHideMetadata: Boolean,
        themeProvider: ThemeProvider,
        eventDate: DateTimeTz,
        useLeagueAsTitle: Boolean
    ): ListItemViewModel {

        // The tap action depends on the league's navigation type: NONE does nothing, EVENT opens
        // event details with a parsed web URL, and any other type opens the league season.
        val baseActionForEventViewModels: ViewModelAction =
            if (scoreboardEvent.league.eventNavigationType == TeamEntity.EventNavigationType.NONE) {
                ViewModelAction.none
            } else if (scoreboardEvent.league.eventNavigationType == TeamEntity.EventNavigationType.EVENT) {
                ViewModelAction {
                    // The listener is nullable, so with no listener the tap does nothing. The URL
                    // is parsed only when the action fires, not while building the view model.
                    listener?.navigateToEventDetails(
                        scoreboardEvent,
                        gameStatusWebUrlParser.parseUrl(
                            scoreboardEvent.league.gameScoreWebUrl ?: scoreboardConfiguration.defaultGameScoreWebUrl,
                            scoreboardEvent.league,
                            scoreboardEvent.event
                        )
                    )
                }
            } else {
                ViewModelAction { listener?.navigateToLeagueSeason(scoreboardEvent) }
            }

        val highlightListViewModel = createHighlightListViewModel(
            scoreboardEvent,
            listener,
            onUserLocationPermissionRequested,
            playbackAuthenticationListener,
            cancellableManager
        )

        // The league abbreviation is passed as eyebrow text only when the league is used as the
        // title; otherwise no eyebrow is shown.
        val showNetworkExtra = if (!useLeagueAsTitle) null else scoreboardEvent.league.abbreviation
        val eventId = scoreboardEvent.event.eventId
        // This formatted date is used only by the PLAYER branch.
        val formattedDateTime = eventDate.format(DateFormat.FORMAT_DATE)

        // Each branch casts the event to the status subtype that matches its sportType. If
        // sportType disagrees with the event's actual class, the cast throws ClassCastException.
        return when (scoreboardEvent.event.sportType) {
            SportType.TEAM -> {
                // Team games are built with the event date text hidden.
                teamGameViewModelFactory.createInlineViewModel(
                    scoreboardEvent.event as SealedGameEventStatus.SealedTeamEventStatus,
                    createGameStatusNavigationData(scoreboardEvent),
                    scoreboardEvent.league.sportType,
                    listener,
                    playbackAuthenticationListener,
                    cancellableManager,
                    onUserLocationPermissionRequested,
                    baseActionForEventViewModels,
                    false,
                    highlightListViewModel,
                    themeProvider,
                    titlePrefix = showNetworkExtra
                )
            }

            SportType.PLAYER -> {
                // Player games receive true for their boolean flag, unlike the team and tennis
                // branches.
                singlePlayerGameViewModelFactory.createViewModel(
                    scoreboardEvent.league.sportType,
                    scoreboardEvent.league.datacrunchId,
                    scoreboardEvent.event as SealedGameEventStatus.SealedPlayerEventStatus,
                    baseActionForEventViewModels,
                    true,
                    highlightListViewModel,
                    shouldHideMetadata,
                    formattedDateTime,
                    showNetworkExtra
                )
            }

            SportType.TENNIS -> {
                // Tennis is built directly, not through a factory. It takes the generic team
                // status use case from gameStatusUseCases, not the one injected into this class.
                TennisGameViewModelImpl(
                    BaseGameViewModelParams(
                        eventId = eventId,
                        leagueDatacrunchId = scoreboardEvent.league.datacrunchId,
                        brand = brand,
                        supportLightContrast = false,
                        userPreferencesUseCase = userPreferencesUseCase,
                        timezoneOffsetProvider = timezoneOffsetProvider,
                        i18N = i18N,
                        horizontalHighlightList = highlightListViewModel,
                        titlePrefix = showNetworkExtra
                    ),
                    gameStatusUseCases.genericTeamGameStatusUseCase,
                    scoreboardEvent.event as SealedGameEventStatus.SealedTennisEventStatus,
                    baseActionForEventViewModels,
                    dateFormatterFactory
                )
            }
        }
    }

    private fun createGameStatusNavigationData(scoreboardEvent: ScoreboardEvent): GameStatusNavigationData {
        return GameStatusNavigationData(scoreboardEvent.league.datacrunchId, scoreboardEvent.event.eventId)
    }

    private fun createHighlightListViewModel(
        scoreboardEvent: ScoreboardEvent,
        scoreboardListener: ScoreboardListener?,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager
    ): HorizontalHighlightListViewModel {
        // The real highlight list is built only when the use case allows it for this brand;
        // otherwise a hidden placeholder keeps the parameter non-null for callers.
        return if (genericTeamGameStatusUseCase.shouldShowHighlightList(scoreboardEvent.event, brand)) {
            HorizontalHighlightListViewModelImpl(
                scoreboardEvent.event.eventId,
                scoreboardEvent.event.highlights[brand],
                Colors.SCORING_SUMMARY_WIDGET_LIGHT_BACKGROUND,
                VideoHighlightItemViewModel.CellStyle.COMPACT,
                videoHighlightThumbnailViewModelFactory,
                playbackAuthenticationListener,
                scoreboardListener,
                autoPlayActionFactory,
                cancellableManager,
                onUserLocationPermissionRequested
            )
        } else {
            HiddenHorizontalHighlightListViewModel()
        }
    }

    override fun createEmptyListItemViewModel(): ListItemViewModel {
        return ScoreboardEmptyListItemViewModelImpl(
            i18N.get(KWordTranslation.SCOREBOARD_NO_GAMES_SCHEDULED)
        )
    }

    override fun createEventDateViewModels(
        dateRange: ScoreboardDateRange,
        eventDates: ScoreboardEventDatesViewData,
        currentDate: DateTimeTz,
        onClick: (ScoreboardTimeFilter) -> Unit
    ): List<EventDateViewModel> {
        // WEEK builds one item per event week and DAY one per event day. The unused collection is
        // ignored.
        return when (dateRange) {
            ScoreboardDateRange.WEEK -> eventDates.eventWeeks.map {
                createWeekEventDateViewModel(it, currentDate, onClick)
            }
            ScoreboardDateRange.DAY -> eventDates.eventDays.map {
                createEventDateViewModel(it, currentDate, onClick)
            }
        }
    }

    private fun createEventDateViewModel(
        tz: DateTimeTz,
        currentDate: DateTimeTz,
        onSelect: (ScoreboardTimeFilter) -> Unit
    ): EventDateViewModel {
        // The item is marked current when its local calendar date equals today's local date; the
        // time of day does not matter.
        return EventDateViewModelImpl(tz, brand, currentDate.local.date == tz.local.date).apply {
            // The selection callback is wrapped in a one-value stream for the action property.
            action = ViewModelAction { onSelect(ScoreboardTimeFilter.Day(tz)) }.just()
        }
    }

    private fun createWeekEventDateViewModel(
        eventWeek: ScoreboardEventDatesViewData.EventWeek,
        currentDate: DateTimeTz,
        onSelect: (ScoreboardTimeFilter) -> Unit
    ): WeekEventDateViewModel {
        val startDate = eventWeek.startDate.local.date
        val endDate = eventWeek.endDate.local.date
        val date = currentDate.local.date

        // A week counts as current when today's local date falls within start..end, with both ends
        // included. For example, a week from the 3rd to the 9th is current on the 3rd and on the
        // 9th.
        return WeekEventDateViewModel(eventWeek, brand, date >= startDate && date <= endDate).apply {
            action = ViewModelAction {
                onSelect(
                    ScoreboardTimeFilter.Week(
                        eventWeek.weekId,
                        eventWeek.startDate,
                        eventWeek.endDate
                    )
                )
            }.just()
        }
    }
}
