package com.evtara.media.sdk.usecase.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.date.DateProvider
import com.evtara.media.sdk.extensions.getClosestDateAfter
import com.evtara.media.sdk.extensions.mapDataStateValue
import com.evtara.media.sdk.extensions.withPreviousDataStateValue
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.ScoreboardConfiguration
import com.evtara.media.sdk.model.configuration.scoreboard.Scoreboard
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardEvent
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardLeagueOrder
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.model.domain.Favourite
import com.evtara.media.sdk.model.domain.ScoreboardTimeFilter
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.repository.mapper.sports.ScoreboardRepositoryMapper
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.usecase.ScoreboardUseCase
import com.evtara.media.sdk.usecase.ScoreboardUseCase.LeagueWithScoreboardEvents
import com.evtara.media.sdk.usecase.ScoreboardViewModelFactory
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.impl.gamestatus.GenericGameStatusUseCaseImpl
import com.evtara.media.sdk.usecase.scoreboard.ScoreboardListItemUseCase
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.components.ButtonListItemViewModel
import com.evtara.media.sdk.viewmodel.components.listButton
import com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesNavigationData
import com.evtara.media.sdk.viewmodel.gamestatus.GameViewStyleTheme
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardListener
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardSectionViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardSectionViewModelImpl
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import korlibs.time.DateTime
import korlibs.time.DateTimeTz
import korlibs.time.days
import kotlin.Pair
import kotlin.Triple
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class ScoreboardUseCaseImpl(
    private val brand: Brand,
    private val i18n: I18N,
    private val scoreboardRepositoryMapper: ScoreboardRepositoryMapper,
    private val configurationUseCase: ConfigurationUseCase,
    private val favouritesUseCase: FavouritesUseCase,
    private val userPreferencesUseCase: UserPreferencesUseCase,
    private val scoreboardListItemUseCase: ScoreboardListItemUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val scoreboardViewModelFactory: ScoreboardViewModelFactory,
    private val dateProvider: DateProvider,
    private val dateParserFactory: DateParserFactory,
    private val genericGameStatusUseCase: GenericGameStatusUseCaseImpl,
) : BaseScoreboardUseCaseImpl(scoreboardViewModelFactory), ScoreboardUseCase {

    companion object {}

    override fun getSelectedLeaguePreference(): Flow<String?> {
        return userPreferencesUseCase.selectedLeaguePreference
    }

    override fun getCurrentSelectedLeaguePreference(): String {
        return userPreferencesUseCase.getCurrentSelectedLeaguePreference()
    }

    override fun setSelectedLeaguePreference(filterId: String) {
        userPreferencesUseCase.setSelectedLeaguePreference(filterId)
    }

    /**
     * The save happens asynchronously, after the configuration resolves. If the order equals the
     * default order of visible leagues, an empty list is stored.
     */
    override fun setScoreboardLeaguesOrder(leagues: List<String>, cancellableManager: CancellableManager) {
        Promise.from(configurationUseCase.configuration, cancellableManager).onSuccess {
            // The default order (all scoreboard leagues in configuration order) is stored as an empty order
            val order = ScoreboardLeagueOrder(
                if (leagues == it.leagues.filter { league -> league.displayOnScoreboard }.map { league -> league.id }) {
                    emptyList()
                } else {
                    // The list is copied, so later changes to the caller's list do not alter the
                    // saved order.
                    ArrayList(leagues)
                }
            )
            userPreferencesUseCase.setScoreboardOrder(order)
        }
    }

    override fun getScoreboard(
        timeFilter: ScoreboardTimeFilter,
        league: TeamEntity.League?,
        url: String?,
    ): Publisher<DataState<Scoreboard, Throwable>> {
        // The scoreboard is fetched again whenever the configuration, the favourites or the
        // favourite datacrunch ids emit, and each new fetch replaces the previous one.
        return safeCombine(
            configurationUseCase.configuration,
            favouritesUseCase.favourites,
            favouritesUseCase.getFavouriteDatacrunchIds(),
        ).switchMap {
            scoreboardForLeagues(url, league, timeFilter, it)
        }
    }

    override fun getCurrentBroadcastGamesCount(): Publisher<Int?> {
        return configurationUseCase.configuration.switchMap { currentBroadcastGamesCountPublisher(it) }
    }

    protected override fun getLeaguesListItems(
        scoreboard: Scoreboard,
        scoreboardConfiguration: ScoreboardConfiguration,
        listener: ScoreboardListener?,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        sectionTappedComparableId: MutablePublisher<String>,
        leagueDataCrunchId: String?,
        themeProvider: ThemeProvider,
        eventDate: DateTimeTz
    ): List<ListItemViewModel> {
        // Leagues are shown in the scoreboard's map order, which partitionFavourites already set
        // with favourite leagues first.
        return leagueListItems(
            leagueWithScoreboardEvents = scoreboard.leagues.map { (k, v) -> LeagueWithScoreboardEvents(k, v) },
            scoreboardConfiguration,
            listener,
            cancellableManager,
            sectionTappedComparableId,
            onUserLocationPermissionRequested,
            playbackAuthenticationListener,
            themeProvider,
            eventDate,
        )
    }

    override fun getScoreboardLeaguesOrderPublisher(): Publisher<List<TeamEntity.League>> {
        return scoreboardLeagueOrderPublisher
    }

    /**
     * The list is rebuilt whenever the scoreboard value, the configuration, the collapsed states
     * or the league order change. Data states that carry no value are ignored.
     */
    override fun getScoreboardListItems(
        data: Publisher<DataState<Scoreboard, Throwable>>,
        listener: ScoreboardListener?,
        cancellableManager: CancellableManager,
        sectionTappedComparableId: MutablePublisher<String>,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        themeProvider: ThemeProvider,
        eventDate: DateTimeTz
    ): Publisher<List<ListItemViewModel>> {
        return safeCombine(
            data.filterValue(),
            configurationUseCase.configuration,
            userPreferencesUseCase.scoreboardLeagueCollapsedStatePublisher,
            getScoreboardLeaguesOrderPublisher(),
        ).switchMap { data ->
            getListItems(
                scoreboard = data.first,
                scoreboardConfiguration = data.second.scoreboard,
                cancellableManager = cancellableManager,
                listener = listener,
                sortedLeagues = data.fourth,
                onUserLocationPermissionRequested = onUserLocationPermissionRequested,
                playbackAuthenticationListener = playbackAuthenticationListener,
                sectionTappedComparableId = sectionTappedComparableId,
                themeProvider = themeProvider,
                eventDate = eventDate,
                changedLeagueCollapsedState = data.third
            )
        }
    }

    override fun getScoreboardBroadcastListItems(
        data: Publisher<DataState<Scoreboard, Throwable>>,
        listener: ScoreboardListener?,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        themeProvider: ThemeProvider,
        eventDate: DateTimeTz
    ): Publisher<List<ListItemViewModel>> {
        return safeCombine(
            data.filterValue(),
            configurationUseCase.configuration
        ).map {
            buildFavouriteListItems(
                scoreboard = it.first,
                scoreboardConfiguration = it.second.scoreboard,
                cancellableManager = cancellableManager,
                onUserLocationPermissionRequested = onUserLocationPermissionRequested,
                playbackAuthenticationListener = playbackAuthenticationListener,
                listener = listener,
                themeProvider = themeProvider,
                eventDate = eventDate
            )
        }
    }

    /**
     * If the date is today, the roll-over rule decides which day is current. For any other date,
     * the closest date after it among the 15 days around it is used, or now when no such date is
     * found.
     */
    override fun getDateConsideringRollOverTime(
        rollOverTime: String,
        date: DateTimeTz,
    ): DateTimeTz {
        return if (date.local.date == dateProvider.nowLocal().local.date) {
            getInitialDateConsideringRollOverTime(rollOverTime)
        } else {
            date.getClosestDateAfter(nearbyDates(date)) ?: dateProvider.nowLocal()
        }
    }

    /**
     * Repeated emissions of the same day are skipped, so the list of dates is only rebuilt when
     * the day changes.
     */
    override fun getEventDates(todayDate: Publisher<DateTimeTz>): Publisher<List<DateTimeTz>> {
        return todayDate.distinctUntilChanged().map { nextDaysFromDate(it) }
    }

    /**
     * The roll-over time is "HH:mm". For example, with "06:00" and a local time of 03:00, the
     * current day is still yesterday, but at 07:00 it is today. If the string cannot be parsed,
     * midnight is used, which is never later than now, so today is returned.
     */
    override fun getInitialDateConsideringRollOverTime(rollOverTime: String): DateTimeTz {
        val rollOverTimeDate = dateParserFactory.createDateParser("HH:mm").tryParseDateOrNull(rollOverTime)
        val now = dateProvider.nowLocal()
        // localUnadjusted treats these fields as local time, so the comparison below is between
        // two local wall-clock times.
        val todayRollOverLocalDateTime = DateTime(
            now.yearInt,
            now.month1,
            now.dayOfMonth,
            rollOverTimeDate?.hours ?: 0,
            rollOverTimeDate?.minutes ?: 0
        ).localUnadjusted
        // Before today's roll-over time, the previous day is still the current one
        return if (todayRollOverLocalDateTime.local > now.local) {
            now - 1.days
        } else {
            now
        }
    }

    private fun nextDaysFromDate(value: DateTimeTz): List<DateTimeTz> {
        return nearbyDates(value)
    }

    /**
     * This gives 15 dates, from 7 days before the given date to 7 days after it, with the given
     * date in the middle position.
     */
    private fun nearbyDates(date: DateTimeTz) =
        (-7..7).map { date + it.days }

    /**
     * Events from leagues that have no matching datacrunch id in the configuration are dropped,
     * and so are bye events. Favourite-team events are pulled out into their own sorted list, and
     * the remaining events stay grouped per league.
     */
    private fun buildScoreboard(scoreboardEntity: Map<String, List<SealedGameEventStatus>>, favourites: List<Favourite>, favouriteDatacrunchIds: List<String>, configuration: Configuration): Scoreboard {
        return scoreboardEntity
            .filterKeys { configuration.getLeagueByDatacrunchId(it) != null }
            .mapKeys { entry ->
                configuration.getLeagueByDatacrunchId(entry.key)!!
            }
            .mapValues { entry ->
                entry.value.filterNot { it.status.bye }.map { event ->
                    ScoreboardEvent(entry.key, event)
                }
            }.let { list ->
                favouriteEvents(list, favouriteDatacrunchIds).sortEvents().let { favouriteTeamsEvents ->
                    partitionFavourites(list, favouriteTeamsEvents, favourites)
                        .mapValues { entry -> entry.value.sortEvents() }.let { leagueEvents ->
                            Scoreboard(favouriteTeamsEvents, leagueEvents)
                        }
                }
            }
    }

    private fun List<ScoreboardEvent>.sortEvents() = sortedWith { l, r ->
        compareEventStatus(l, r)
    }

    private fun compareEventStatus(firstEvent: ScoreboardEvent, secondEvent: ScoreboardEvent): Int {
        return firstEvent.event.status.compareByRank(secondEvent.event.status)
    }

    override fun getFavouriteListItems(
        scoreboard: Scoreboard,
        scoreboardConfiguration: ScoreboardConfiguration,
        listener: ScoreboardListener?,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        themeProvider: ThemeProvider,
        cancellableManager: CancellableManager,
        eventDate: DateTimeTz
    ): Publisher<List<ListItemViewModel>> {
        return favouritesUseCase.isAnyTeamFavourite().distinctUntilChanged().map { anyTeamFavourite ->
            buildFavouriteItems(
                listener = listener,
                scoreboard = scoreboard,
                scoreboardConfiguration = scoreboardConfiguration,
                onUserLocationPermissionRequested = onUserLocationPermissionRequested,
                playbackAuthenticationListener = playbackAuthenticationListener,
                cancellableManager = cancellableManager,
                themeProvider = themeProvider,
                eventDate = eventDate,
                anyTeamFavourite = anyTeamFavourite
            )
        }
    }

    /**
     * Favourite and league events are merged and kept only when this brand broadcasts them. They
     * are sorted by GMT start date, and ties are broken by the first of this brand's call letters
     * found on the event.
     */
    private fun buildFavouriteListItems(
        scoreboard: Scoreboard,
        scoreboardConfiguration: ScoreboardConfiguration,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        listener: ScoreboardListener?,
        themeProvider: ThemeProvider,
        eventDate: DateTimeTz
    ): List<ListItemViewModel> =
        with(
            listOf(scoreboard.favouriteTeamsEvents, scoreboard.leagues.values.flatten())
                .flatten()
                .filter { event ->
                    event.event.eventBroadcastStations.any { brand.isBroadcasterOfAtLeastOneOf(it.callLetters) }
                }
                .sortedWith(
                    compareBy<ScoreboardEvent>(
                        { it.event.dateGMT },
                        { it.event.eventBroadcastStations.map { broadcastStation -> broadcastStation.callLetters }.find(brand::isBroadcasterOfAtLeastOneOf) }
                    )
                )
        ) {
            // Games that have not started yet are grouped with live and paused games in the first
            // section. Only the remaining games go to the past section.
            partition { it.event.status.onGoing || it.event.status.temporarilyStopped || it.event.status.notStarted }
        }.let { (broadcastLiveEvents, broadcastPastEvents) ->
            sectionedListItems(
                pair = Pair(broadcastLiveEvents, broadcastPastEvents),
                cancellableManager = cancellableManager,
                onUserLocationPermissionRequested = onUserLocationPermissionRequested,
                playbackAuthenticationListener = playbackAuthenticationListener,
                scoreboardConfiguration = scoreboardConfiguration,
                listener = listener,
                themeProvider = themeProvider,
                eventDate = eventDate
            )
        }

    /**
     * The favourites header is always the first item. When no favourite-team events exist, one
     * button follows: it is disabled when teams are already favourited, and when none are it opens
     * favourite management.
     */
    private fun buildFavouriteItems(
        listener: ScoreboardListener?,
        scoreboard: Scoreboard,
        scoreboardConfiguration: ScoreboardConfiguration,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        themeProvider: ThemeProvider,
        eventDate: DateTimeTz,
        anyTeamFavourite: Boolean,
    ): List<ListItemViewModel> {
        return listOf(favouriteSectionViewModel(anyTeamFavourite, listener)) +
            if (scoreboard.favouriteTeamsEvents.isNotEmpty()) {
                scoreboard.favouriteTeamsEvents.map {
                    scoreboardViewModelFactory.createGameStatusViewModel(
                        scoreboardEvent = it,
                        scoreboardConfiguration = scoreboardConfiguration,
                        listener = listener,
                        onUserLocationPermissionRequested = onUserLocationPermissionRequested,
                        playbackAuthenticationListener = playbackAuthenticationListener,
                        cancellableManager = cancellableManager,
                        themeProvider = themeProvider,
                        eventDate = eventDate
                    )
                }
            } else {
                listOf(if (anyTeamFavourite) noFavouritesButton() else addFavouritesButton(listener))
            }
    }

    /**
     * A section header is added only when its section has events. When both sections are empty, a
     * single empty-list item is shown instead.
     */
    private fun sectionedListItems(
        pair: Pair<List<ScoreboardEvent>, List<ScoreboardEvent>>,
        scoreboardConfiguration: ScoreboardConfiguration,
        listener: ScoreboardListener?,
        themeProvider: ThemeProvider,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        eventDate: DateTimeTz
    ): List<ListItemViewModel> {
        val (broadcastLiveEvents, broadcastPastEvents) = pair
        return listOfNotNull(
            if (broadcastLiveEvents.isNotEmpty()) {
                ScoreboardSectionViewModelImpl(
                    titleText = i18n.get(KWordTranslation.SCOREBOARD_BROADCAST_LIVE),
                    brand = brand,
                    genericGameStatusUseCase = genericGameStatusUseCase,
                    i18N = i18n
                )
            } else null
        ) + broadcastLiveEvents.map {
            scoreboardViewModelFactory.createGameStatusViewModel(
                scoreboardEvent = it,
                scoreboardConfiguration = scoreboardConfiguration,
                listener = listener,
                onUserLocationPermissionRequested = onUserLocationPermissionRequested,
                playbackAuthenticationListener = playbackAuthenticationListener,
                cancellableManager = cancellableManager,
                themeProvider = themeProvider,
                eventDate = eventDate,
                shouldHideMetadata = true
            )
        } + listOfNotNull(
            if (broadcastPastEvents.isNotEmpty()) {
                ScoreboardSectionViewModelImpl(
                    titleText = i18n.get(KWordTranslation.SCOREBOARD_BROADCAST_PAST),
                    brand = brand,
                    genericGameStatusUseCase = genericGameStatusUseCase,
                    i18N = i18n
                )
            } else null
        ) + broadcastPastEvents.map {
            scoreboardViewModelFactory.createGameStatusViewModel(
                scoreboardEvent = it,
                scoreboardConfiguration = scoreboardConfiguration,
                listener = listener,
                onUserLocationPermissionRequested = onUserLocationPermissionRequested,
                playbackAuthenticationListener = playbackAuthenticationListener,
                cancellableManager = cancellableManager,
                themeProvider = themeProvider,
                eventDate = eventDate,
                shouldHideMetadata = true
            )
        } + listOfNotNull(if (broadcastLiveEvents.isEmpty() && broadcastPastEvents.isEmpty()) scoreboardViewModelFactory.createEmptyListItemViewModel() else null)
    }

    /**
     * The manage-favourites link is only offered once at least one team is a favourite.
     */
    private fun favouriteSectionViewModel(anyTeamFavourite: Boolean, listener: ScoreboardListener?): ScoreboardSectionViewModel {
        return if (anyTeamFavourite) {
            ScoreboardSectionViewModelImpl(
                i18n.get(KWordTranslation.SCOREBOARD_FAVOURITES),
                brand,
                deepLinkText = i18n.get(KWordTranslation.SCOREBOARD_MANAGE_FAVOURITES),
                deepLinkAction = ViewModelAction { onManageFavouritesTapped(listener) },
                genericGameStatusUseCase = genericGameStatusUseCase,
                i18N = i18n
            )
        } else {
            ScoreboardSectionViewModelImpl(
                i18n.get(KWordTranslation.SCOREBOARD_FAVOURITES),
                brand = brand,
                genericGameStatusUseCase = genericGameStatusUseCase,
                i18N = i18n
            )
        }
    }

    private fun scoreboardForLeagues(
        url: String?,
        league: TeamEntity.League?,
        timeFilter: ScoreboardTimeFilter,
        t: Triple<Configuration, List<Favourite>, List<String>>,
    ): Publisher<DataState<Scoreboard, Throwable>> = with(t) {
        scoreboardRepositoryMapper
            .getScoreboard(
                url = url,
                leagues = configurationUseCase.getScoreboardLeagues(league),
                timeFilter = timeFilter,
                nbPlayersToDisplay = first.scoreboard.nbPlayersToDisplay
            )
            .mapDataStateValue { mapScoreboard(second, third, first, it) }
    }

    /**
     * A game counts only when it is in progress and at least one of its broadcast stations belongs
     * to this brand.
     */
    private fun countOngoingBroadcastGames(scoreboardEntity: Map<String, List<SealedGameEventStatus>>): Int {
        return scoreboardEntity.values.flatten().count {
            it.status.onGoing &&
                it.eventBroadcastStations.any {
                    broadcastStation -> brand.isBroadcasterOfAtLeastOneOf(broadcastStation.callLetters)
                }
        }
    }

    /**
     * This always queries a single day starting from the current local time, for all scoreboard
     * leagues. Pending states are skipped while the previous value is kept, and a state that
     * carries no value counts as 0 games.
     */
    private fun currentBroadcastGamesCountPublisher(configuration: Configuration): Publisher<Int?> =
        scoreboardRepositoryMapper
            .getScoreboard(
                url = null,
                leagues = configurationUseCase.getScoreboardLeagues(null),
                timeFilter = ScoreboardTimeFilter.Day(DateTimeTz.nowLocal()),
                nbPlayersToDisplay = configuration.scoreboard.nbPlayersToDisplay
            )
            .mapDataStateValue {
                countOngoingBroadcastGames(it)
            }.withPreviousDataStateValue().filter { !it.isPending() }.map {
                it.value() ?: 0
            }

    private fun mapScoreboard(
        favourites: List<Favourite>,
        favouriteDatacrunchIds: List<String>,
        configuration: Configuration,
        scoreboardEntity: Map<String, List<SealedGameEventStatus>>,
    ): Scoreboard {
        return buildScoreboard(scoreboardEntity, favourites, favouriteDatacrunchIds, configuration)
    }

    /**
     * The tapped id is published first. Then the state is toggled, so the analytics call reports
     * the new collapsed state.
     */
    private fun leagueSectionAction(league: TeamEntity.League, sectionComparableId: String, sectionTappedComparableId: MutablePublisher<String>): ViewModelAction {
        return ViewModelAction {
            sectionTappedComparableId.value = sectionComparableId
            toggleLeagueCollapsed(league.id)
            analyticsUseCase.onScoreboardLeagueTitleTapped(AnalyticsContext.CommonActionContext("stats"), league, isLeagueCollapsed(league.id))
        }
    }

    /**
     * A link location configured for the league takes priority over the generated deep link.
     */
    private fun leagueNavigationAction(league: TeamEntity.League, listener: ScoreboardListener?): ViewModelAction {
        return ViewModelAction {
            listener?.navigateToDeepLink(league.scoreboardLinkLocation ?: leagueDeepLink(league.abbreviation))
        }
    }

    /**
     * For example, a league abbreviation "XYZ" gives "<brand code>://app/league/XYZ".
     */
    private fun leagueDeepLink(leagueAbbreviation: String) = "${brand.code}://app/league/$leagueAbbreviation"

    private fun leagueListItems(
        leagueWithScoreboardEvents: List<LeagueWithScoreboardEvents>,
        scoreboardConfiguration: ScoreboardConfiguration,
        listener: ScoreboardListener?,
        cancellableManager: CancellableManager,
        sectionTappedComparableId: MutablePublisher<String>,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        themeProvider: ThemeProvider,
        eventDate: DateTimeTz
    ): List<ListItemViewModel> {
        val items = mutableListOf<ListItemViewModel>()

        for (league in leagueWithScoreboardEvents) {
            // The upper-cased name plus the link text also serves as the section's comparable id,
            // which is used to find the section that was tapped.
            val leagueName = league.league.fullName.uppercase()
            val leagueSubtitle = league.league.scoreboardSubtitleText
            val linkText = league.league.scoreboardLinkText ?: i18n.get(KWordTranslation.SEE_ALL)
            val leagueTitleWithLinkText = leagueName + linkText

            val scoreboardSectionViewModel = ScoreboardSectionViewModelImpl(
                titleText = leagueName,
                brand = brand,
                subTitleText = leagueSubtitle,
                deepLinkText = linkText,
                deepLinkAction = leagueNavigationAction(league.league, listener),
                deepLinkHidden = !league.league.displayScoreboardLink,
                isCollapsedValue = isLeagueCollapsed(league.league.id),
                comparableId = leagueTitleWithLinkText,
                collapseAction = leagueSectionAction(league.league, leagueTitleWithLinkText, sectionTappedComparableId),
                styleTheme = if (league.league.isARCompatible) GameViewStyleTheme.AR_COMPATIBLE else GameViewStyleTheme.DEFAULT,
                gameStatusEvent = league.scoreboardEvents.firstOrNull()?.event,
                genericGameStatusUseCase = genericGameStatusUseCase,
                i18N = i18n
            )

            items.addAll(
                scoreboardListItemUseCase.getLeagueListItemsWithSections(
                    leagueWithScoreboardEvents = league,
                    scoreboardConfiguration = scoreboardConfiguration,
                    section = scoreboardSectionViewModel,
                    brand = brand,
                    listener = listener,
                    onUserLocationPermissionRequested = onUserLocationPermissionRequested,
                    playbackAuthenticationListener = playbackAuthenticationListener,
                    cancellableManager = cancellableManager,
                    themeProvider = themeProvider,
                    eventDate = eventDate
                )
            )
        }

        return items
    }

    private fun addFavouritesButton(scoreboardListener: ScoreboardListener?): ButtonListItemViewModel {
        val text = i18n.get(KWordTranslation.SCOREBOARD_ADD_FAVOURITES)
        return listButton(text) {
            this.text = just(text)
            action = just(
                ViewModelAction {
                    navigateToManageFavourites(scoreboardListener)
                }
            )
        }
    }

    private fun noFavouritesButton(): ButtonListItemViewModel {
        val text = i18n.get(KWordTranslation.SCOREBOARD_NO_FAVOURITES)
        return listButton(text) {
            this.text = just(text)
            enabled = just(false)
        }
    }

    /**
     * onboardingMode is always false when opened from the scoreboard.
     */
    private fun navigateToManageFavourites(listener: ScoreboardListener?) {
        listener?.navigateToManageFavourites(
            JsonParserFactory.navigation.encodeToString(
                ManageFavouritesNavigationData.serializer(),
                ManageFavouritesNavigationData(onboardingMode = false)
            )
        )
    }

    /**
     * A league with no stored state counts as expanded.
     */
    private fun isLeagueCollapsed(leagueId: String) = userPreferencesUseCase.scoreboardLeagueCollapsedState.leaguesState.getOrElse(leagueId) { null } ?: false

    /**
     * This reads the stored state, flips it for one league and writes the whole state back. A
     * league with no entry becomes collapsed on its first toggle.
     */
    private fun toggleLeagueCollapsed(leagueId: String) {
        val scoreboardLeagueCollapsedState = userPreferencesUseCase.scoreboardLeagueCollapsedState
        val isCollapsed = scoreboardLeagueCollapsedState.leaguesState.getOrElse(leagueId) { null } ?: false
        scoreboardLeagueCollapsedState.leaguesState[leagueId] = !isCollapsed
        userPreferencesUseCase.setScoreboardLeagueCollapsedState(scoreboardLeagueCollapsedState)
    }

    /**
     * Built once per instance and shared. It emits again whenever the configuration or the saved
     * league order changes.
     */
    private val scoreboardLeagueOrderPublisher = safeCombine(
        configurationUseCase.configuration,
        userPreferencesUseCase.scoreboardLeagueOrderPublisher,
    ).map {
        orderedLeagues(it.first, it.second ?: userPreferencesUseCase.scoreboardOrder)
    }

    /**
     * An event already shown among the favourites is removed from its league, and a league left
     * with no events is dropped. Leagues whose id matches a favourite are placed first, in the
     * order of the favourites list. The other leagues follow in their incoming order, because
     * Kotlin map operations keep insertion order.
     */
    private fun partitionFavourites(
        leagues: Map<TeamEntity.League, List<ScoreboardEvent>>,
        favouriteTeamsEvents: List<ScoreboardEvent>,
        favourites: List<Favourite>,
    ): Map<TeamEntity.League, List<ScoreboardEvent>> {
        val nonEmptyLeagues = leagues.mapValues {
            it.value.filterNot { scoreboardEvent -> favouriteTeamsEvents.contains(scoreboardEvent) }
        }
            .filterValues { it.isNotEmpty() }
        // Leagues that are favourites come first, in the order of the favourites
        val favouriteLeagues = nonEmptyLeagues
            .filterKeys { k -> favourites.any { f -> f.id == k.id } }
            .toList()
            .sortedWith { l, r -> compareFavouriteOrder(favourites, l, r) }
            .toMap()
        return favouriteLeagues + nonEmptyLeagues.filterNot { favouriteLeagues.containsKey(it.key) }
    }

    /**
     * Both leagues passed the favourites filter, so indexOfFirst never returns -1 here. For
     * example, with favourites [B, A], league A gets index 1 and league B gets index 0, so B is
     * placed before A.
     */
    private fun compareFavouriteOrder(
        favourites: List<Favourite>,
        l: Pair<TeamEntity.League, List<ScoreboardEvent>>,
        r: Pair<TeamEntity.League, List<ScoreboardEvent>>
    ): Int =
        favourites.indexOfFirst { f -> f.id == l.first.id }
            .compareTo(
                favourites.indexOfFirst { f -> f.id == r.first.id }
            )

    private fun onManageFavouritesTapped(listener: ScoreboardListener?) {
        navigateToManageFavourites(listener)
    }

    /**
     * A team game matches when either competitor's seoIdentifier is in the list, and a missing
     * result counts as no match. A tournament has no competitors here, so it matches on its
     * league's datacrunch id instead.
     */
    private fun favouriteEvents(
        leagues: Map<TeamEntity.League, List<ScoreboardEvent>>,
        favouriteDatacrunchIds: List<String>
    ): List<ScoreboardEvent> {
        return leagues.flatMap { it.value }.filter {
            when (it.event) {
                is SealedGameEventStatus.GameStatusEvent -> {
                    ((it.event.sealedHomeResult as? SealedGameEventStatus.GameStatusEvent.SealedResult.Result)?.competitor?.seoIdentifier in favouriteDatacrunchIds) ||
                        ((it.event.sealedAwayResult as? SealedGameEventStatus.GameStatusEvent.SealedResult.Result)?.competitor?.seoIdentifier in favouriteDatacrunchIds)
                }
                is SealedGameEventStatus.NextGenGameStatus -> {
                    (it.event.event.firstResult?.seoIdentifier in favouriteDatacrunchIds) || (it.event.event.secondResult?.seoIdentifier in favouriteDatacrunchIds)
                }
                is SealedGameEventStatus.NextGenTournament -> {
                    it.league.datacrunchId in favouriteDatacrunchIds
                }
            }
        }
    }

    /**
     * An empty saved order means the configuration order is used. Otherwise, saved ids that are no
     * longer in the configuration are ignored, and visible leagues missing from the saved order
     * are appended in configuration order.
     */
    private fun orderedLeagues(
        configuration: Configuration,
        leagueOrder: ScoreboardLeagueOrder,
    ): List<TeamEntity.League> {
        return if (leagueOrder.leaguesOrder.isEmpty()) {
            configuration.leagues.filter { it.displayOnScoreboard }
        } else {
            val orderedLeagues = configuration.leagues.orderLeaguesById(leagueOrder.leaguesOrder).filter { it.displayOnScoreboard }
            val notOrderedLeagues = configuration.leagues.filter { league -> orderedLeagues.none { it == league } }.filter { it.displayOnScoreboard }
            orderedLeagues + notOrderedLeagues
        }
    }

    /**
     * The result follows the order of the ids, not the order of the configuration. Each id yields
     * at most its first matching league.
     */
    private fun List<TeamEntity.League>.orderLeaguesById(leaguesOrder: List<String>): List<TeamEntity.League> {
        val matchingLeagues = this.leaguesById(leaguesOrder)
        return leaguesOrder.mapNotNull { leagueRemoteId -> matchingLeagues.find { it.id == leagueRemoteId } }
    }

    private fun List<TeamEntity.League>.leaguesById(leaguesIds: List<String>): List<TeamEntity.League> {
        return filter { leaguesIds.contains(it.id) }
    }

    /**
     * Ranks range from 0 to 8, so subtracting them cannot overflow. A negative result means this
     * status sorts before the other.
     */
    private fun EventStatus.compareByRank(other: EventStatus): Int {
        return statusRank() - other.statusRank()
    }

    /**
     * Lower ranks sort first. Live games come first, then games whose period is over, delayed,
     * final, suspended, upcoming, cancelled and postponed, and every forfeit, vacated, bye, break
     * or unknown status comes last. Every status must be listed here, because the `when` is
     * exhaustive over EventStatus.
     */
    private fun EventStatus.statusRank(): Int {
        return when (this) {
            EventStatus.IN_PROGRESS -> 0
            EventStatus.PERIOD_OVER -> 1
            EventStatus.DELAYED -> 2
            EventStatus.FINAL -> 3
            EventStatus.SUSPENDED -> 4
            EventStatus.PRE_GAME, EventStatus.PRE_QUALIFYING -> 5
            EventStatus.CANCELLED -> 6
            EventStatus.POSTPONED -> 7
            EventStatus.FORFEIT_BY_AWAY,
            EventStatus.FORFEIT_BY_HOME,
            EventStatus.FORFEIT_BY_BOTH,
            EventStatus.FORFEIT_BY_AWAY_CONFERENCE,
            EventStatus.FORFEIT_BY_HOME_CONFERENCE,
            EventStatus.VACATED_BY_BOTH,
            EventStatus.VACATED_BY_AWAY,
            EventStatus.VACATED_BY_HOME,
            EventStatus.FORFEIT_BY_AWAY_VACATED_BY_HOME,
            EventStatus.FORFEIT_BY_HOME_VACATED_BY_AWAY,
            EventStatus.BYE,
            EventStatus.BREAK,
            EventStatus.UNKNOWN,
            EventStatus.NO_CONTEST_FORFEIT_BY_AWAY,
            EventStatus.NO_CONTEST_FORFEIT_BY_HOME, -> 8
        }
    }
}
