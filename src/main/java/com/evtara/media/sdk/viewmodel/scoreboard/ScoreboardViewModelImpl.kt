package com.evtara.media.sdk.viewmodel.scoreboard

import korlibs.time.fromMilliseconds
import korlibs.time.milliseconds
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.date.DateProvider
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.extensions.epochToDateTimeTz
import com.evtara.media.sdk.extensions.getClosestDateAfter
import com.evtara.media.sdk.extensions.toggle
import com.evtara.media.sdk.extensions.toStateSelector
import com.evtara.media.sdk.model.configuration.LeagueTab
import com.evtara.media.sdk.model.configuration.scoreboard.Scoreboard
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.ScoreboardDateRange
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.model.domain.ScoreboardTimeFilter
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.streams.ClockPublisher
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.ScoreboardUseCase
import com.evtara.media.sdk.usecase.ScoreboardViewModelFactory
import com.evtara.media.sdk.usecase.ScoresUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.scoreboard.ScoreboardEventDatesViewData
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.list
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLoadingViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableRetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.components.tab.TextAndIconTabViewModel
import com.evtara.media.sdk.viewmodel.components.view
import com.evtara.media.sdk.viewmodel.favourites.components.LeagueTabViewModel
import com.evtara.media.sdk.viewmodel.favourites.components.LeaguesTabViewModel
import com.evtara.media.sdk.viewmodel.refresh.RefreshableDataViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.EventDateViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.withPreviousValue
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.reactive.asPublisher
import korlibs.time.DateTimeTz
import korlibs.time.TimeSpan
import org.reactivestreams.Publisher
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min

class ScoreboardViewModelImpl(
    private val scoreboardNavigationData: ScoreboardNavigationData,
    private val scoreboardUseCase: ScoreboardUseCase,
    listener: ScoreboardListener,
    private val timezoneOffsetProvider: TimezoneOffsetProvider,
    private val dateProvider: DateProvider,
    private val i18N: I18N,
    private val configurationUseCase: ConfigurationUseCase,
    errorUseCase: ErrorUseCase,
    private val analyticsUseCase: AnalyticsUseCase,
    private val favouritesUseCase: FavouritesUseCase,
    private val playbackAuthenticationListener: PlaybackAuthenticationListener,
    private val cancellableManager: CancellableManager,
    private val onUserLocationPermissionRequested: Publisher<Boolean>,
    isVisible: Publisher<Boolean>,
    analyticsContext: Publisher<AnalyticsContext>,
    private val scoresUseCase: ScoresUseCase,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val scoreboardViewModelFactory: ScoreboardViewModelFactory,
    themeProvider: ThemeProvider,
    applicationStatePublisher: Publisher<ApplicationState> = ApplicationStatePublisher()
) : MutableViewModel(), ScoreboardViewModel, RefreshableDataViewModel<Scoreboard> {

    companion object {
        private const val ALL_LEAGUES_TAB_ID = "ALL_LEAGUES_TAB_ID"
        private const val BROADCAST_TAB_ID = "BROADCAST_TAB_ID"
        private const val BROADCAST_NEXT_CHECK_TIME_MS = 30 * 1000L
    }

    private val specialTabIds = listOf(ALL_LEAGUES_TAB_ID, BROADCAST_TAB_ID)

    /**
     * Registered with the outer manager so pending time-filter updates are cancelled along with
     * the view model.
     */
    private val cancellableManagerProvider = CancellableManagerProvider().apply {
        cancellableManager.add(this)
    }

    /**
     * The current date is read once at creation, so event dates do not move if the screen stays
     * open past midnight.
     */
    private val today = just(dateProvider.nowLocal())
    private val initialDate = getInitialDate(scoreboardUseCase.getCurrentSelectedLeaguePreference())
    private val timeFilter: BehaviorSubject<ScoreboardTimeFilter> =
        Publishers.behaviorSubject(ScoreboardTimeFilter.Day(initialDate))
    private val reorderMode: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    override val calendarSelectedDate: Publisher<DateTimeTz> = timeFilter.map { it.calendarDate }

    /**
     * Keeps only tabs whose datacrunch id resolves to a league in the configuration, so every tab
     * pair has a league.
     */
    private val leagueTabPairs = configurationUseCase.configuration
        .map { configuration ->
            configuration.scoreboard.leagueTabs.mapNotNull {
                val league = configuration.getLeagueByDatacrunchId(it.datacrunchId)
                if (league != null) {
                    it to league
                } else {
                    null
                }
            }
        }
        .distinctUntilChanged()
        .shared()

    /**
     * The two special tabs always come first, in the same order as the tabs built in leagues, so
     * ids and tab positions line up.
     */
    private val leagueTabIds = leagueTabPairs
        .map { pairs -> specialTabIds + pairs.map { (tab, _) -> tab.datacrunchId } }
        .distinctUntilChanged()
        .shared()

    /**
     * A saved preference that matches no special tab or configured league, such as one removed
     * from configuration, falls back to the all-leagues tab.
     */
    private val selectedLeagueId = scoreboardUseCase.getSelectedLeaguePreference()
        .filterNotNull()
        .distinctUntilChanged()
        .asPublisher()
        .safeCombine(leagueTabIds)
        .map { (preference, leagues) ->
            if (preference !in leagues) {
                ALL_LEAGUES_TAB_ID
            } else {
                preference
            }
        }
        .startWith(ALL_LEAGUES_TAB_ID)
        .shared()

    private val allLeaguesSelected = selectedLeagueId.map {
        it == ALL_LEAGUES_TAB_ID
    }

    private val dateSelectionBlocked = reorderMode.reverse()

    private val eventDates = selectedLeagueId
        .switchMap { leagueDatacrunchId: String ->
            getEventDatesPublisher(leagueDatacrunchId)
        }
        .shared()

    /**
     * Polls the broadcast count every 30 seconds, and once at start, but only while the screen is
     * visible. Each pair holds the raw count and the count shown on the tab.
     */
    private val broadcastGamesCount =
        ClockPublisher(BROADCAST_NEXT_CHECK_TIME_MS)
            .startWith(0L)
            .safeCombine(isVisible)
            .filter { (_, visible) ->
                visible
            }
            .switchMap {
                // switchMap drops the previous count request whenever a new tick or visibility
                // change arrives.
                scoreboardUseCase.getCurrentBroadcastGamesCount().filterNotNull()
            }
            .startWith(0)
            .shared()
            // The count is hidden while the broadcast tab is selected, and stays hidden on the first emission after leaving it
            .safeCombine(selectedLeagueId)
            .map { (broadcastGamesCount, selectedLeagueId) ->
                broadcastGamesCount to (if (selectedLeagueId == BROADCAST_TAB_ID) 0 else broadcastGamesCount)
            }
            .distinctUntilChanged()
            .withPreviousValue()
            .map { (previous, current) ->
                when {
                    // A changed visible count is shown as is (zero on the broadcast tab, raw count
                    // elsewhere). Only the first emission of the broadcast-count stream has no
                    // previous value.
                    previous != null && current.second != current.first -> current.second
                    // Right after leaving the broadcast tab the raw count has not changed, so zero
                    // is kept until a new count arrives; e.g. (5,0) then (5,5) shows 0, and a
                    // later (6,6) shows 6.
                    previous != null && previous.second != previous.first && previous.first == current.first -> 0
                    else -> current.second
                }
            }

    override val leagues: ListViewModel<TextAndIconTabViewModel> = list<TextAndIconTabViewModel> {
        elements = themeProvider.defaultLogoType().asPublisher()
            .safeCombine(leagueTabPairs, broadcastGamesCount, applicationStatePublisher)
            .filter { (_, _, _, applicationState) ->
                applicationState == ApplicationState.FOREGROUND
            }
            .map { (logoType, teamsLeagues, broadcastGamesCount) ->
                listOf(createAllLeaguesTab(), createBroadcastTab(broadcastGamesCount)) +
                    teamsLeagues.map { (leagueTab, league) ->
                        createLeagueTab(leagueTab, league, logoType)
                    }
            }
        hidden = leagueTabIds.map { it.isEmpty() }
    }

    /**
     * Empty tab lists are skipped so the index is not computed before tabs exist. The result is -1
     * when no tab matches the selected id.
     */
    override val selectedLeagueIndex = leagues
        .elements
        .filter(List<*>::isNotEmpty)
        .safeCombine(selectedLeagueId)
        .map { (leagues, selectedLeagueId) ->
            leagues.indexOfFirst { it.comparableId == selectedLeagueId }
        }

    /**
     * Starts the date filter from the rollover-adjusted start date of the saved league, snapped to
     * that league's event dates once they load.
     */
    init {
        updateTimeFilter(initialDate)
    }

    override val calendarAvailableDates: Publisher<List<DateTimeTz>> =
        eventDates.map { it.eventDays }

    /**
     * Rebuilds the scoreboard request on each change of date filter, league or configuration.
     * Special tabs pass a null league.
     */
    override val data = RetryablePublisher {
        timeFilter
            .safeCombine(selectedLeagueId, configurationUseCase.configuration)
            .switchMap { (timeFilter, leagueDatacrunchId, configuration) ->
                val league =
                    if (!specialTabIds.contains(leagueDatacrunchId)) {
                        configuration.getLeagueByDatacrunchId(leagueDatacrunchId)
                    } else {
                        null
                    }
                scoreboardUseCase.getScoreboard(
                    timeFilter = timeFilter,
                    league = league,
                    url = scoreboardNavigationData.url
                )
            }
    }

    override val calendar: MutableButtonViewModel = button {
        action = just(
            ViewModelAction {
                listener.openCalendar()
            }
        )
        imageResource = just(ZenvaZoImageResources.CALENDAR.toStateSelector())
        accessibilityLabel = just(i18N.get(KWordTranslation.OPEN_CALENDAR_BUTTON_ACCESSIBILITY))
    }

    private val sectionTapped = Publishers.publishSubject<String>()

    override val sectionTappedComparableId: Publisher<String> = sectionTapped

    override val eventList: ListViewModel<ListItemViewModel> = list<ListItemViewModel> {
        elements = selectedLeagueId
            .safeCombine(calendarSelectedDate)
            .switchMap { (leagueDatacrunchId, calendarDate) ->
                if (leagueDatacrunchId == ALL_LEAGUES_TAB_ID) {
                    scoreboardUseCase.getScoreboardListItems(
                        data,
                        listener,
                        cancellableManager,
                        sectionTapped,
                        onUserLocationPermissionRequested,
                        playbackAuthenticationListener,
                        themeProvider,
                        calendarDate
                    )
                } else if (leagueDatacrunchId == BROADCAST_TAB_ID) {
                    scoreboardUseCase.getScoreboardBroadcastListItems(
                        data,
                        listener,
                        cancellableManager,
                        onUserLocationPermissionRequested,
                        playbackAuthenticationListener,
                        themeProvider,
                        calendarDate
                    )
                } else {
                    scoresUseCase.getScoreboardListItems(
                        data,
                        leagueDatacrunchId,
                        listener,
                        cancellableManager,
                        onUserLocationPermissionRequested,
                        playbackAuthenticationListener,
                        analyticsContext,
                        themeProvider,
                        calendarDate
                    )
                }
            }

        // An error hides the list; otherwise it is hidden while reorder mode is on.
        hidden = data.switchMap {
            when (it) {
                is DataState.Error -> just(true)
                else -> reorderMode
            }
        }
    }

    override val eventDateList: ListViewModel<EventDateViewModel> =
        list<EventDateViewModel> {
            // The outer distinctUntilChanged keeps the date strip from being rebuilt when the same
            // league id is emitted again.
            elements = selectedLeagueId
                .distinctUntilChanged()
                .switchMap { leagueDatacrunchId ->
                    eventDates
                        .safeCombine(calendarSelectedDate)
                        .distinctUntilChanged()
                        .map { (eventDates, calendarDate) ->
                            val date = calendarDate.getClosestDateAfter(eventDates.eventDays) ?: dateProvider.nowLocal()
                            scoreboardViewModelFactory.createEventDateViewModels(getScoreboardDateRange(leagueDatacrunchId), eventDates, date) {
                                // Picking a date in the strip sets the filter directly, without
                                // snapping to event days.
                                timeFilter.value = it
                            }
                        }
                }
        }

    override val reorderButton: ButtonViewModel = button {
        imageResource = reorderMode.map {
            StateSelector(
                if (it)
                    ZenvaZoImageResources.SCOREBOARD_REORDER_CLOSE_IMAGE_BUTTON
                else
                    ZenvaZoImageResources.SCOREBOARD_REORDER_OPEN_IMAGE_BUTTON
            )
        }
        action = createReorderAction()
        // Reordering is only offered on the all-leagues tab.
        hidden = allLeaguesSelected.map { !it }

        accessibilityLabel = reorderMode.map {
            i18N.get(
                if (it)
                    KWordTranslation.MANAGE_FAVOURITES_REORDER_CLOSE_FLOATING_BUTTON
                else
                    KWordTranslation.MANAGE_FAVOURITES_REORDER_OPEN_FLOATING_BUTTON
            )
        }
    }

    override val leaguesOrderList: ListViewModel<ScoreboardDraggableViewModel> = list<ScoreboardDraggableViewModel> {
        elements = scoreboardUseCase.getScoreboardLeaguesOrderPublisher()
            .map { leagues ->
                val leaguesListSize = leagues.size
                // The first row is a label. The first league cannot be dragged, and every league
                // except the last gets a divider.
                listOf(ScoreboardFavouriteLabelViewModel(i18N)) +
                    leagues
                        .mapIndexed { index, league ->
                            ScoreboardLeagueViewModelImpl(
                                league = league,
                                favouritesUseCase = favouritesUseCase,
                                imageProviderUseCase = imageProviderUseCase,
                                themeProvider = themeProvider,
                                i18N = i18N,
                                canIncreaseIndex = index < leaguesListSize - 1,
                                canDecreaseIndex = index != 0
                            )
                        }
            }
        hidden = reorderMode.reverse()
    }

    private fun getEventDatesPublisher(leagueDatacrunchId: String): Publisher<ScoreboardEventDatesViewData> {
        // A single league whose id is not in the current configuration gets empty event dates.
        return if (leagueDatacrunchId != ALL_LEAGUES_TAB_ID && leagueDatacrunchId != BROADCAST_TAB_ID) {
            configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueDatacrunchId)?.let { league ->
                scoresUseCase.getEventDates(today, getRollOverDate(leagueDatacrunchId), league).filterNotNull()
            } ?: just(ScoreboardEventDatesViewData())
        } else {
            scoreboardUseCase.getEventDates(today).map {
                // Tags the dates with the special tab's id so updateTimeFilter can match them to
                // the current selection.
                ScoreboardEventDatesViewData(leagueDatacrunchId, it)
            }
        }
    }

    private fun createLeagueTab(leagueTab: LeagueTab, league: TeamEntity.League, defaultLogoType: LogoType) =
        LeagueTabViewModel(
            league = league,
            favoriteCount = just(0),
            leagueTab = leagueTab,
            logoType = defaultLogoType,
            imageProviderUseCase = imageProviderUseCase
        ).apply {
            action = just(
                ViewModelAction {
                    selectLeague(leagueTab.datacrunchId)
                }
            )
            selected = selectedLeagueId.map { selectedLeagueId ->
                selectedLeagueId == leagueTab.datacrunchId
            }
            accessibilityLabel = just(
                i18N.t(KWordTranslation.SCOREBOARD_FILTER_ACCESSIBILITY, "league" to league.fullName)
            )
        }

    private fun createAllLeaguesTab(): TextAndIconTabViewModel {
        return LeaguesTabViewModel(
            titleText = just(i18N.get(KWordTranslation.SCOREBOARD_ALL_LEAGUES_TAB)),
            favoriteCount = just(0),
            id = ALL_LEAGUES_TAB_ID
        ).apply {
            action = just(
                ViewModelAction {
                    selectLeague(ALL_LEAGUES_TAB_ID)
                }
            )
            selected = selectedLeagueId.map { selectedLeagueId ->
                selectedLeagueId == ALL_LEAGUES_TAB_ID
            }
            accessibilityLabel = just(i18N.get(KWordTranslation.SCOREBOARD_ALL_LEAGUES_TAB))
        }
    }

    private fun createBroadcastTab(liveBroadcastGamesCount: Int): TextAndIconTabViewModel {
        return LeaguesTabViewModel(
            titleText = just(i18N.get(KWordTranslation.SCOREBOARD_BROADCAST_TAB).uppercase(Locale.ROOT)),
            favoriteCount = just(liveBroadcastGamesCount),
            imageResource = ZenvaZoImageResources.LIVE_ICON_TAB,
            theme = TextAndIconTabViewModel.TextAndIconTabTheme.BRANDED,
            id = BROADCAST_TAB_ID
        ).apply {
            action = just(
                ViewModelAction {
                    selectLeague(BROADCAST_TAB_ID)
                }
            )
            selected = selectedLeagueId.map { selectedLeagueId ->
                selectedLeagueId == BROADCAST_TAB_ID
            }
            accessibilityLabel = just(i18N.get(KWordTranslation.SCOREBOARD_BROADCAST_TAB))
        }
    }

    override val dateSelectionBlockerPublisher = dateSelectionBlocked

    override val dateSelectionBlocker: MutableViewModel = view {
        hidden = reorderMode.reverse()
    }

    private fun getInitialDate(leagueDatacrunchId: String): DateTimeTz {
        // The broadcast tab always rolls over at midnight. A missing configuration or rollover
        // time falls back to 03:00.
        val rollOverTime = when (leagueDatacrunchId) {
            ALL_LEAGUES_TAB_ID -> configurationUseCase.currentConfiguration?.scoreboard?.rollOverTime
            BROADCAST_TAB_ID -> "00:00"
            else -> configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueDatacrunchId)?.rollOverTime
        } ?: "03:00"
        return scoreboardUseCase.getInitialDateConsideringRollOverTime(rollOverTime)
    }

    private fun getRollOverDate(leagueDatacrunchId: String, fromDate: DateTimeTz? = dateProvider.nowLocal()): DateTimeTz {
        val rollOverTime = when (leagueDatacrunchId) {
            ALL_LEAGUES_TAB_ID -> configurationUseCase.currentConfiguration?.scoreboard?.rollOverTime
            BROADCAST_TAB_ID -> "00:00"
            else -> configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueDatacrunchId)?.rollOverTime
        } ?: "03:00"
        return scoreboardUseCase.getDateConsideringRollOverTime(
            rollOverTime,
            if (specialTabIds.contains(leagueDatacrunchId)) {
                dateProvider.nowLocal()
            } else {
                fromDate ?: dateProvider.nowLocal()
            }
        )
    }

    /**
     * Only single leagues can use a week range; special tabs, a null id and unknown leagues use a
     * day range.
     */
    private fun getScoreboardDateRange(leagueDatacrunchId: String?): ScoreboardDateRange {
        return if (leagueDatacrunchId != null && !specialTabIds.contains(leagueDatacrunchId)) {
            configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueDatacrunchId)?.scoreboardDateRange
                ?: ScoreboardDateRange.DAY
        } else {
            ScoreboardDateRange.DAY
        }
    }

    override val loadingViewModel by lazy {
        MutableLoadingViewModel(
            just(
                i18N.get(KWordTranslation.LOADING_TITLE)
            )
        ).apply {
            // The loading view is shown only while the scoreboard data is pending.
            hidden = data.map {
                !it.isPending()
            }
        }
    }

    override fun setDate(epoch: Long) {
        // The epoch is read in the device's current local offset, not in a fixed time zone.
        val tz = TimeSpan.fromMilliseconds(timezoneOffsetProvider.localOffsetMillis)
        val dateTime = DateTimeTz.epochToDateTimeTz(epoch, tz)

        updateTimeFilter(dateTime)
    }

    private fun updateTimeFilter(date: DateTimeTz) {
        // Waits until the event dates belong to the selected league, since eventDates can still
        // hold the previous league's dates just after a switch. cancelPreviousAndCreate drops any
        // earlier pending update, so only the latest requested date wins.
        eventDates.safeCombine(selectedLeagueId).filterNotNull { (eventDates, leagueDatacrunchId) ->
            if (eventDates.leagueDatacrunchId == leagueDatacrunchId) eventDates else null
        }.subscribe(cancellableManagerProvider.cancelPreviousAndCreate()) { eventDates ->
            timeFilter.value = when (getScoreboardDateRange(eventDates.leagueDatacrunchId)) {
                // Picks the week whose start or end is nearest the requested date. With no weeks,
                // the filter becomes null.
                ScoreboardDateRange.WEEK ->
                    eventDates.eventWeeks.minByOrNull { tab ->
                        min(abs((tab.startDate - date).milliseconds), abs((tab.endDate - date).milliseconds))
                    }?.let { eventWeek ->
                        ScoreboardTimeFilter.Week(
                            weekId = eventWeek.weekId,
                            startDate = eventWeek.startDate,
                            endDate = eventWeek.endDate
                        )
                    }
                // Uses the closest event day from the date onward, then the last event day, then
                // the date itself when there are no event days.
                ScoreboardDateRange.DAY ->
                    ScoreboardTimeFilter.Day(date.getClosestDateAfter(eventDates.eventDays) ?: eventDates.eventDays.lastOrNull() ?: date)
            }
        }
    }

    override fun setLeaguesOrder(leagues: List<ScoreboardDraggableViewModel>) {
        // Only league rows are kept, dropping the label row, so the saved order holds league ids
        // only.
        val newLeaguesOrder = leagues.filterIsInstance<ScoreboardLeagueViewModelImpl>().map { it.comparableId }
        scoreboardUseCase.setScoreboardLeaguesOrder(leagues = newLeaguesOrder, cancellableManager)
        val defaultScoreboard = configurationUseCase.getScoreboardLeagues(null)
        val analyticsOrderInfo =
            if (newLeaguesOrder != defaultScoreboard.nextGenLeagues + defaultScoreboard.previousGenLeagues) {
                newLeaguesOrder
            } else {
                listOf("default")
            }
        analyticsUseCase.onScoreboardReorderLeagues(
            AnalyticsContext.CommonActionContext("stats"),
            analyticsOrderInfo
        )
    }

    private fun toggleReorder(it: Any?) {
        // A null current value leaves reorder mode null.
        reorderMode.value = reorderMode.value?.toggle(true)
    }

    private fun createReorderAction(): Publisher<ViewModelAction> {
        return just(ViewModelAction { toggleReorder(it) })
    }

    private fun selectLeague(leagueDatacrunchId: String) {
        timeFilter.value = ScoreboardTimeFilter.None
        scoreboardUseCase.setSelectedLeaguePreference(leagueDatacrunchId)
        // The time filter is first set to None so that no scoreboard is requested with the old
        // league's date while the new league's event dates load. The new date comes from the new
        // league's rollover time.
        updateTimeFilter(getRollOverDate(leagueDatacrunchId, getInitialDate(leagueDatacrunchId)))
    }

    override val retryableError by lazy {
        MutableRetryableErrorViewModel(
            just(i18N),
            errorUseCase,
            data,
            just(ViewModelAction.none),
            this.analyticsUseCase,
            pageSection = "Scoreboard"
        )
    }
}
