package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.extensions.debounceAfterFirst
import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.extensions.safeCombineList
import com.evtara.media.sdk.extensions.valueOfCustomKey
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.navigation.page.widget.AdWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.AdvancedBettingWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.AtBatWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.BettingRecordWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.BettingWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.BioWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.ComparativeStatsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.DivisionStandingsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.FieldPerformanceWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.GameFlowChartWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.GameLogWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.LastGamesWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.LeaderboardStandingsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.LeadersWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.MatchUpsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.MostProfitableTeamsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.NewsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PlayerActivityReportWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PlayerAwardsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PlayerCareerWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PlayerGameLogWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PlayerNewsReportWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PlayerPropsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PlayerScoutingReportWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PlayerStatsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PodiumWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PreviousMatchupsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.PreviousWinnersWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.RaceLeadersWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.RacingResultsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.RacingStandingsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.ScheduleWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.ScoreByPeriodWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.ScoringSummaryWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.SeasonMatchUpsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.SeasonStatsPerPeriodWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.ShotsChartWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.SoccerCardsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.SoccerSubstitutionsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.StandingsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.StartingGridWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.StartingLineupWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.TeamLeadersWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.TestWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.TournamentOddsWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.TrackInfoWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.UnknownWidget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.navigation.page.widget.WinProbabilityWidget
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.domain.CollectedWidgetsState
import com.evtara.media.sdk.model.domain.WidgetsState
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.repository.mapper.sports.SportEventsRepositoryMapper
import com.evtara.media.sdk.repository.mapper.sports.WidgetsRepositoryMapper
import com.evtara.media.sdk.streams.PublisherWatcher
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.StandingsUseCase
import com.evtara.media.sdk.usecase.StatisticsTableConfigurationUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.VisitWidgetSponsorUseCase
import com.evtara.media.sdk.usecase.WidgetsUseCase
import com.evtara.media.sdk.usecase.widgets.mostprofitableteams.MostProfitableTeamsWidgetUseCaseImpl
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.evtara.media.sdk.viewmodel.widgets.IWidgetViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetItem
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsNavigationData
import com.evtara.media.sdk.viewmodel.widgets.WidgetsViewModelFactory
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.OperationDispatchQueue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.observeOn
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.combine
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.reactive.asPublisher
import kotlinx.datetime.Clock
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class WidgetsUseCaseImpl(
    private val publisherWatcher: PublisherWatcher,
    private val widgetsViewModelFactory: WidgetsViewModelFactory,
    private val widgetsRepositoryMapper: WidgetsRepositoryMapper,
    private val sportEventsRepositoryMapper: SportEventsRepositoryMapper,
    private val configurationUseCase: ConfigurationUseCase,
    private val visitWidgetSponsorUseCase: VisitWidgetSponsorUseCase,
    private val customDispatchQueue: TrikotDispatchQueue = OperationDispatchQueue(),
    private val userPreferencesUseCase: UserPreferencesUseCase,
    private val standingsUseCase: StandingsUseCase,
    private val statisticsTableConfigurationUseCase: StatisticsTableConfigurationUseCase,
) : WidgetsUseCase {

    override fun <W : Widget> getWidgets(
        widgetsNavigationData: WidgetsNavigationData,
        widgets: List<WidgetItem<W>>,
        widgetsState: WidgetsState,
        listener: WidgetsListener,
        internalListener: WidgetsInternalListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        deviceWidth: Publisher<Int>,
        gameStatusNavigationData: GameStatusNavigationData,
        themeProvider: ThemeProvider
    ): Publisher<List<IWidgetViewModel>> {
        // Only a change in the watcher value for this event triggers a new fetch of the event. The
        // switchMap drops the previous fetch, so an older response can never overwrite the status
        // from a newer trigger.
        val eventStatusPublisher = publisherWatcher.getPublisher(gameStatusNavigationData.eventId)
            .distinctUntilChanged()
            .switchMap {
                getEventStatusPublisher(gameStatusNavigationData, it)
            }

        // Results are moved to the custom dispatch queue and debounced for 500 ms after the first
        // value. The first list goes out at once and later bursts, such as several widgets loading
        // close together, collapse into one emission.
        val widgetsPublisher = eventStatusPublisher.buildWidgetsDataPublisher(
            widgets = widgets,
            widgetsState = widgetsState,
            sport = valueOfCustomKey(widgetsNavigationData.sportType, Sport.EMPTY),
            leagueDatacrunchId = gameStatusNavigationData.leagueDatacrunchId,
            eventId = gameStatusNavigationData.eventId,
            playerId = widgetsNavigationData.playerId,
            competitorId = widgetsNavigationData.competitorId,
            teamDapiId = configurationUseCase.getTeamByLeagueAndCompetitorId(
                gameStatusNavigationData.leagueDatacrunchId, widgetsNavigationData.competitorId
            )?.cmsIdentifiers?.dapi,
        ).observeOn(customDispatchQueue).debounceAfterFirst(debounceTimeout)

        // shared() lets several subscribers reuse one chain, so the event and widget data are not
        // fetched again for each one.
        return widgetsPublisher
            .filterChangedWidgetLists()
            .buildWidgetsStatePublisher(
                widgetsNavigationData = widgetsNavigationData,
                widgetsState = widgetsState,
                listener = listener,
                internalListener = internalListener,
                cancellableManager = cancellableManager,
                onUserLocationPermissionRequested = onUserLocationPermissionRequested,
                deviceWidth = deviceWidth,
                gameStatusNavigationData = gameStatusNavigationData,
                themeProvider = themeProvider,
            )
            .shared()
    }

    /**
     * Drops emissions whose widget list carries the same data as the previous one, so downstream
     * view models are rebuilt only when some widget's data actually changed. The first emission
     * always passes because there is no previous list yet.
     */
    private fun Publisher<List<Triple<DataState<Any, Throwable>, WidgetItem<*>, RetryablePublisher<DataState<Any, Throwable>>>?>>.filterChangedWidgetLists():
        Publisher<List<Triple<DataState<Any, Throwable>, WidgetItem<*>, RetryablePublisher<DataState<Any, Throwable>>>?>> {
        return withPreviousValue()
            .filter { (old, new) -> areWidgetListsDifferent(old, new) }
            .map { extractNewWidgetList(it) }
    }

    /**
     * Returns true when either list is null, which covers the first emission from
     * withPreviousValue. Null entries are dropped before comparing, so a null slot never counts as
     * a difference on its own. Entries are compared by position, so reordering widgets, or any
     * change in count, counts as a change.
     */
    private fun areWidgetListsDifferent(
        oldList: List<Triple<DataState<Any, Throwable>, WidgetItem<*>, RetryablePublisher<DataState<Any, Throwable>>>?>?,
        newList: List<Triple<DataState<Any, Throwable>, WidgetItem<*>, RetryablePublisher<DataState<Any, Throwable>>>?>?
    ): Boolean {
        return oldList?.let { old ->
            newList?.let { new ->
                val oldItems = old.filterNotNull()
                val newItems = new.filterNotNull()
                // A size change is checked first so that zip, which stops at the shorter list,
                // never hides added or removed widgets.
                oldItems.size != newItems.size ||
                        oldItems.zip(newItems).any { (old, new) ->
                            !isSameWidgetData(old, new)
                        }
            }
        } ?: true
    }

    /**
     * Only the newest list is forwarded. The previous one was needed just for the comparison.
     */
    private fun extractNewWidgetList(
        pair: Pair<
            List<Triple<DataState<Any, Throwable>, WidgetItem<*>, RetryablePublisher<DataState<Any, Throwable>>>?>?,
            List<Triple<DataState<Any, Throwable>, WidgetItem<*>, RetryablePublisher<DataState<Any, Throwable>>>?>
            >
    ): List<Triple<DataState<Any, Throwable>, WidgetItem<*>, RetryablePublisher<DataState<Any, Throwable>>>?> {
        return pair.second
    }

    /**
     * Two entries match only if they belong to the same widget id and either hold the same data or
     * the new state is pending (isPending(false)) while the old one already had data. The second
     * case keeps a widget that is reloading from being treated as changed, so the screen keeps
     * showing the old data instead of flashing a loading state.
     */
    private fun isSameWidgetData(
        old: Triple<DataState<Any, Throwable>, WidgetItem<*>, RetryablePublisher<*>>,
        new: Triple<DataState<Any, Throwable>, WidgetItem<*>, RetryablePublisher<*>>
    ) = new.second.id == old.second.id &&
            (new.first.haveTheSameData(old.first) || (new.first.isPending(false) && old.first.hasData()))

    private fun Publisher<List<Triple<DataState<Any, Throwable>, WidgetItem<*>, RetryablePublisher<DataState<Any, Throwable>>>?>>.buildWidgetsStatePublisher(
        widgetsNavigationData: WidgetsNavigationData,
        widgetsState: WidgetsState,
        listener: WidgetsListener,
        internalListener: WidgetsInternalListener,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        deviceWidth: Publisher<Int>,
        gameStatusNavigationData: GameStatusNavigationData,
        themeProvider: ThemeProvider
    ): Publisher<List<IWidgetViewModel>> {
        // Combines the widget list with each piece of UI state so that any tab, page, collapsed
        // period, picker or sort change rebuilds the view models. The widget list comes first in
        // the destructured tuple, followed by the eight sources in the order given.
        return safeCombine(
            widgetsState.selectedTabs.mapSelectedTabs().safeCombineList(),
            widgetsState.selectedPageIndex.mapSelectedPageIndex().safeCombineList(),
            widgetsState.collapsedPeriods.mapCollapsedPeriods().safeCombineList(),
            widgetsState.selectedPickerItems.mapSelectedPickerItems().safeCombineList(),
            widgetsState.selectedSortOptions.mapSelectedSortOptions().safeCombineList(),
            configurationUseCase.configuration,
            deviceWidth,
            themeProvider.defaultLogoType().asPublisher(),
        ).map { (
                    widgetPublishers,
                    selectedTabs,
                    selectedPageIndexes,
                    collapsedPeriods,
                    selectedPickerItems,
                    selectedSortOptions,
                    configuration,
                    deviceWidth,
                    defaultLogoType
                ) ->
            widgetPublishers.filterNotNull().createWidgetViewModels(
                widgetsNavigationData = widgetsNavigationData,
                gameStatusNavigationData = gameStatusNavigationData,
                widgetsState = widgetsState,
                listener = listener,
                internalListener = internalListener,
                cancellableManager = cancellableManager,
                configuration = configuration,
                deviceWidth = deviceWidth,
                onUserLocationPermissionRequested = onUserLocationPermissionRequested,
                logoType = defaultLogoType,
                selectedTabs = selectedTabs,
                selectedPageIndexes = selectedPageIndexes,
                collapsedPeriods = collapsedPeriods,
                selectedPickerItems = selectedPickerItems,
                selectedSortOptions = selectedSortOptions,
            )
        }
    }

    /**
     * Turns each keyed publisher into a publisher of key-to-value pairs so that safeCombineList
     * can merge them into one list. Each key is a widget id.
     */
    private fun Map<String, Publisher<String>>.mapSelectedTabs(): List<Publisher<Pair<String, String>>> {
        return map { (key, selectedTabValue) ->
            selectedTabValue.map {
                key to it
            }
        }
    }

    /**
     * Like mapSelectedTabs: each page index is tagged with its widget id.
     */
    private fun Map<String, Publisher<Int>>.mapSelectedPageIndex(): List<Publisher<Pair<String, Int>>> {
        return map { (key, value) ->
            value.map {
                key to it
            }
        }
    }

    /**
     * Like mapSelectedTabs: each set of collapsed periods is tagged with its widget id.
     */
    private fun Map<String, Publisher<Set<String>>>.mapCollapsedPeriods(): List<Publisher<Pair<String, Set<String>>>> {
        return map { (key, collapsedPeriodsValue) ->
            collapsedPeriodsValue.map { key to it }
        }
    }

    /**
     * Like mapSelectedTabs: each picker selection map is tagged with its widget id.
     */
    private fun Map<String, Publisher<Map<String, String>>>.mapSelectedPickerItems(): List<Publisher<Pair<String, Map<String, String>>>> {
        return map { (key, selectedPickerItemValue) ->
            selectedPickerItemValue.map { key to it }
        }
    }

    /**
     * Like mapSelectedTabs: each sort option is tagged with its widget id.
     */
    private fun Map<String, Publisher<StatsSortOptions>>.mapSelectedSortOptions(): List<Publisher<Pair<String, StatsSortOptions>>> {
        return map { (key, sortOptionValue) ->
            sortOptionValue.map { key to it }
        }
    }

    /**
     * The trigger value is not used. It only decides when the event is fetched again.
     */
    private fun getEventStatusPublisher(
        gameStatusNavigationData: GameStatusNavigationData,
        eventStatusChange: Long,
    ) = sportEventsRepositoryMapper.getEvent(
        leagueId = gameStatusNavigationData.leagueDatacrunchId,
        eventId = gameStatusNavigationData.eventId,
    ).mapData {
        it.unwrapEventStatus()
    }

    private fun SealedGameEventStatus.unwrapEventStatus() = status

    private fun <W : Widget> Publisher<DataState<EventStatus, Throwable>>.buildWidgetsDataPublisher(
        widgets: List<WidgetItem<W>>,
        widgetsState: WidgetsState,
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        competitorId: Int?,
        playerId: Int?,
        teamDapiId: String?,
    ): Publisher<List<Triple<DataState<Any, Throwable>, WidgetItem<*>, RetryablePublisher<DataState<Any, Throwable>>>?>> {
        // Rebuilds every widget data publisher whenever the event status, any picker selection or
        // any selected tab changes. switchMap cancels the previous set of publishers, so only data
        // for the latest selections is emitted. The receiver, the event status, comes first in the
        // destructured tuple.
        return safeCombine(
            widgetsState.selectedPickerItems.mapSelectedPickerItems().safeCombineList(),
            widgetsState.selectedTabs.mapSelectedTabs().safeCombineList(),
        ).switchMap { (eventStatus, selectedPickerItems, selectedTabs) ->
            widgets.createWidgetsPublisher(
                sport = sport,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId = eventId,
                competitorId = competitorId,
                playerId = playerId,
                eventStatus = eventStatus,
                selectedPickerItems = selectedPickerItems,
                selectedTabs = selectedTabs,
                teamDapiId = teamDapiId,
            )
        }
    }

    /**
     * Builds the data publisher matching the type of the widget.
     */
    private fun WidgetItem<*>.buildWidgetPublisher(
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        competitorId: Int?,
        playerId: Int?,
        teamDapiId: String?,
        selectedPickerItems: List<Pair<String, Map<String, String>>>,
        selectedTabs: List<Pair<String, String>>,
    ): Publisher<DataState<Any, Throwable>> {
        // The unchecked cast lets every branch, whatever data type it carries, be used as a
        // publisher of Any.
        return when (val it = widget as Widget) {
            is TestWidget -> {
                // Generate a unique value in the state as a proof of rebuilt
                val value: String = Clock.System.now().toEpochMilliseconds().toString()
                // The current time in milliseconds makes every rebuild emit different data, so the
                // change filter never drops it.
                just<DataState<Any, Throwable>>((value).dataStateValue)
            }

            is BioWidget -> widgetsRepositoryMapper.getBioInfo(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId,
                playerId
            )

            is BettingWidget -> widgetsRepositoryMapper.getBettingInfo(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is LastGamesWidget -> widgetsRepositoryMapper.getMatchUpGaming(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is WinProbabilityWidget -> widgetsRepositoryMapper.getWinProbability(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is StartingLineupWidget -> widgetsRepositoryMapper.getStartingLineup(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is GameLogWidget -> widgetsRepositoryMapper.getGameLog(
                it.url,
                sportType,
                leagueDatacrunchId,
                eventId
            )

            is AtBatWidget -> widgetsRepositoryMapper.getAtBat(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is ScoreByPeriodWidget -> widgetsRepositoryMapper.getScoreByPeriod(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is ScoringSummaryWidget -> widgetsRepositoryMapper.getScoringSummary(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is ComparativeStatsWidget -> widgetsRepositoryMapper.getComparativeStats(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is SeasonMatchUpsWidget -> widgetsRepositoryMapper.getMatchUps(
                dataType = it.responseType,
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId,
                competitorId
            )

            is SeasonStatsPerPeriodWidget -> widgetsRepositoryMapper.getSeasonStatsPerPeriod(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is MatchUpsWidget -> widgetsRepositoryMapper.getMatchUpGaming(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is ScheduleWidget -> widgetsRepositoryMapper.getSchedule(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                competitorId,
            )

            is PlayerScoutingReportWidget -> widgetsRepositoryMapper.getPlayerActivityReport(
                url = it.url,
                sportType = sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId = eventId,
                playerId = playerId
            )

            is PlayerAwardsWidget -> widgetsRepositoryMapper.getPlayerActivityReport(
                url = it.url,
                sportType = sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId = eventId,
                playerId = playerId
            )

            is BettingRecordWidget -> widgetsRepositoryMapper.getBettingRecords(
                url = it.url,
                sportType = sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId = eventId
            )

            is PlayerNewsReportWidget -> widgetsRepositoryMapper.getPlayerNewsReport(
                url = it.url,
                sportType = sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                playerId = playerId,
            )

            is PlayerActivityReportWidget -> widgetsRepositoryMapper.getPlayerActivityReport(
                url = it.url,
                sportType = sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId = eventId,
                playerId = playerId
            )

            is PlayerStatsWidget -> widgetsRepositoryMapper.getPlayerStats(
                url = it.url,
                sportType = sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                playerId = playerId
            )

            is PlayerGameLogWidget -> widgetsRepositoryMapper.getPlayerGameLog(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                playerId = playerId,
            )

            is LeaderboardStandingsWidget -> widgetsRepositoryMapper.getLeaderboardStandings(
                url = it.statsTableConfiguration.url.orEmpty(),
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            ).asPublisher()

            is PodiumWidget -> widgetsRepositoryMapper.getRacingTournament(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is FieldPerformanceWidget -> widgetsRepositoryMapper.getGolfCourse(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is StartingGridWidget -> widgetsRepositoryMapper.getRacingTournament(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is RacingResultsWidget -> widgetsRepositoryMapper.getRacingTournament(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is RaceLeadersWidget -> widgetsRepositoryMapper.getRaceLeaders(
                it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is TeamLeadersWidget -> widgetsRepositoryMapper.getTeamLeaders(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is LeadersWidget -> widgetsRepositoryMapper.getLeaders(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                competitorId,
            )

            is DivisionStandingsWidget -> widgetsRepositoryMapper.getDivisionStandings(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                competitorId
            )

            is NewsWidget -> widgetsRepositoryMapper.getSportNews(
                url = it.url,
                sportType = sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                competitorId = competitorId,
                eventId = eventId,
                teamDapiId = teamDapiId,
                playerId = playerId,
            )

            is TrackInfoWidget -> widgetsRepositoryMapper.getTrackInfo(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is RacingStandingsWidget -> widgetsRepositoryMapper.getRacingStandings(
                it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
            )

            is PlayerCareerWidget -> widgetsRepositoryMapper.getPlayerCareerStatsBySeason(
                url = it.url,
                sportType = sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId = eventId,
                playerId = playerId
            )

            is ShotsChartWidget -> widgetsRepositoryMapper.getEventLocationPlays(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is GameFlowChartWidget -> widgetsRepositoryMapper.getEventScoringChances(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is SoccerSubstitutionsWidget -> widgetsRepositoryMapper.getSubstitutions(
                url = it.url,
                sportType = sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId = eventId
            )

            is SoccerCardsWidget -> widgetsRepositoryMapper.getCards(
                url = it.url,
                sportType = sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId = eventId
            )

            is TournamentOddsWidget -> widgetsRepositoryMapper.getTournamentOdds(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is PlayerPropsWidget -> widgetsRepositoryMapper.getPlayerProps(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId,
                category = selectedPickerItems.firstOrNull { value ->
                    value.first == id
                }?.second?.get(it.type).orEmpty()
            )

            is PreviousWinnersWidget -> widgetsRepositoryMapper.getPreviousWinners(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is PreviousMatchupsWidget -> widgetsRepositoryMapper.getPreviousMatchups(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )

            is MostProfitableTeamsWidget -> {
                // The picker value is looked up by this widget's id, then by its type key. If
                // either is missing it becomes an empty string.
                val selectedPropType =
                    selectedPickerItems.firstOrNull { value -> value.first == id }?.second?.get(it.type).orEmpty()
                // If no tab is selected for this widget id, the selected type is an empty string.
                val selectedType = selectedTabs.firstOrNull { value -> value.first == id }?.second.orEmpty()
                // The data is paired with the key built from the same two selections, so the view
                // model can match the result to the selection it was fetched for.
                widgetsRepositoryMapper.getMostProfitableTeams(
                    url = it.url,
                    sportType,
                    leagueDatacrunchId = leagueDatacrunchId,
                    eventId,
                    category = selectedPropType,
                    wagerType = selectedType
                ).mapData { profitableTeams ->
                    MostProfitableTeamsWidgetUseCaseImpl.generateKey(
                        selectedPropType,
                        selectedType,
                    ) to profitableTeams
                }
            }

            is AdWidget -> just((Clock.System.now().toEpochMilliseconds().toString()).dataStateValue)

            is StandingsWidget -> {
                // The selected tab value for this widget is read as a table index. A missing or
                // non-numeric value falls back to the first table, 0.
                val selectedTableIndex = selectedTabs.find { tab ->
                    tab.first == id
                }?.second?.toIntOrNull() ?: 0

                // An index past the end of the resolved configurations yields null, and the widget
                // then gets an error state instead of an exception.
                val standingsTableDetails = statisticsTableConfigurationUseCase.resolveConfigurations(
                    it.statisticsTableConfigurations,
                ).getOrNull(selectedTableIndex)

                // A missing table produces an error DataState with an empty Throwable, so the
                // widget shows an error rather than staying pending.
                standingsTableDetails?.let { table ->
                    standingsUseCase.getParsedStandings(
                        statisticsTableResolvedConfiguration = table,
                        leagueDatacrunchId = leagueDatacrunchId,
                        sportType = sportType,
                    )
                } ?: just(DataState.error(Throwable()))
            }

            is UnknownWidget -> throw IllegalArgumentException("Unsupported widget type: ${widget.type}")
            is AdvancedBettingWidget -> widgetsRepositoryMapper.getBettingInfo(
                url = it.url,
                sportType,
                leagueDatacrunchId = leagueDatacrunchId,
                eventId
            )
        } as Publisher<DataState<Any, Throwable>>
    }

    /**
     * Subscribe to each publisher all together and combine the results in a single list.
     */
    private fun <W : Widget> List<WidgetItem<W>>.createWidgetsPublisher(
        sport: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        competitorId: Int?,
        playerId: Int?,
        teamDapiId: String?,
        eventStatus: DataState<EventStatus, Throwable>,
        selectedPickerItems: List<Pair<String, Map<String, String>>>,
        selectedTabs: List<Pair<String, String>>,
    ): Publisher<List<Triple<DataState<Any, Throwable>, WidgetItem<*>, RetryablePublisher<DataState<Any, Throwable>>>?>> {
        // UnknownWidget items are removed here, so the throwing branch in buildWidgetPublisher is
        // never reached from this path.
        return filterNot { it.widget is UnknownWidget }
            .filter { widgetItem ->
                isWidgetVisibleForStatus(widgetItem.widget, eventStatus.value())
            }
            .map { widgetItem ->
                // Create a RetryablePublisher that builds the widget data publisher
                val retryablePublisher = RetryablePublisher {
                    // The builder runs inside the RetryablePublisher, so a retry builds and
                    // subscribes to a fresh data publisher for this widget only.
                    widgetItem.buildWidgetPublisher(
                        sportType = sport,
                        leagueDatacrunchId = leagueDatacrunchId,
                        eventId = eventId,
                        competitorId = competitorId,
                        playerId = playerId,
                        teamDapiId = teamDapiId,
                        selectedPickerItems = selectedPickerItems,
                        selectedTabs = selectedTabs,
                    )
                }

                // Keep the widget item and its publisher alongside the data
                retryablePublisher.safeCombine(
                    just<WidgetItem<*>>(widgetItem),
                    just(retryablePublisher)
                )
            }
            .combine()
    }

    /**
     * A widget is shown when the status is not known yet (null, for example while the event is
     * loading or has failed), when it sets no visibility statuses, or when the current status is
     * in its list.
     */
    private fun isWidgetVisibleForStatus(widget: Widget, eventStatus: EventStatus?): Boolean {
        return eventStatus == null ||
                widget.getVisibilityByGameStatusEvent().isEmpty() ||
                widget.getVisibilityByGameStatusEvent().contains(eventStatus)
    }

    private fun List<Triple<DataState<Any, Throwable>, WidgetItem<*>, RetryablePublisher<*>>>.createWidgetViewModels(
        widgetsNavigationData: WidgetsNavigationData,
        gameStatusNavigationData: GameStatusNavigationData,
        widgetsState: WidgetsState,
        listener: WidgetsListener,
        internalListener: WidgetsInternalListener,
        cancellableManager: CancellableManager,
        configuration: Configuration,
        deviceWidth: Int,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        logoType: LogoType,
        selectedTabs: List<Pair<String, String>>,
        selectedPageIndexes: List<Pair<String, Int>>,
        collapsedPeriods: List<Pair<String, Set<String>>>,
        selectedPickerItems: List<Pair<String, Map<String, String>>>,
        selectedSortOptions: List<Pair<String, StatsSortOptions>>,
    ): List<IWidgetViewModel> = map { (dataState, widgetItem, retryablePublisher) ->
        widgetsViewModelFactory.createWidget(
            dataState = dataState,
            retryablePublisher = retryablePublisher as RetryablePublisher<DataState<Any?, Throwable>>,
            widgetItem = widgetItem as WidgetItem<Widget>,
            widgetsNavigationData = widgetsNavigationData,
            gameStatusNavigationData = gameStatusNavigationData,
            widgetsState = widgetsState.run {
                // The pair lists are turned back into maps keyed by widget id. If a widget id
                // appears twice, the later entry wins. A missing value for invalidWidgetIds
                // becomes an empty set.
                CollectedWidgetsState(
                    selectedTabs = selectedTabs.associate { it },
                    selectedPageIndex = selectedPageIndexes.associate { it },
                    collapsedPeriods = collapsedPeriods.associate { it },
                    selectedPickerItems = selectedPickerItems.associate { it },
                    selectedSortOptions = selectedSortOptions.associate { it },
                    invalidWidgetIds = invalidWidgetIds.value.orEmpty(),
                    winProbabilitySelectedPoints = winProbabilitySelectedPoints,
                    winProbabilityCursorPositions = winProbabilityCursorPositions,
                    winProbabilityIsDraggingCursors = winProbabilityIsDraggingCursors,
                    shotsChartSelectedPlayIds = shotsChartSelectedPlayIds,
                    gameFlowChartSelectedPlayIds = gameFlowChartSelectedPlayIds,
                )
            },
            listener = listener,
            internalListener = internalListener,
            cancellableManager = cancellableManager,
            configuration = configuration,
            deviceWidth = deviceWidth,
            onUserLocationPermissionRequested = onUserLocationPermissionRequested as Publisher<Boolean?>,
            visitWidgetSponsorUseCase = visitWidgetSponsorUseCase,
            logoType = logoType,
        )
    }.apply {
        // Reports every invalid widget id to the internal listener before those widgets are
        // filtered out. It is called on each rebuild, including with an empty set, so the listener
        // always receives the current full set rather than a delta.
        internalListener.onWidgetsInvalid(filter { it.isInvalid }.map { it.widgetId }.toSet())
    }.filter { !it.isInvalid }

    companion object {
        /**
         * The 500 ms window used by debounceAfterFirst on the widget list.
         */
        private val debounceTimeout = 500.toDuration(DurationUnit.MILLISECONDS)
    }
}
