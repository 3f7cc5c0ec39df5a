package com.evtara.media.sdk.viewmodel.scoreboard.scores

import korlibs.time.fromMilliseconds
import korlibs.time.milliseconds
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.date.DateProvider
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.extensions.epochToDateTimeTz
import com.evtara.media.sdk.extensions.toStateSelector
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.scoreboard.Scoreboard
import com.evtara.media.sdk.model.configuration.sports.ScoreboardDateRange
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.model.domain.ScoreboardTimeFilter
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.ScoreboardUseCase
import com.evtara.media.sdk.usecase.ScoreboardViewModelFactory
import com.evtara.media.sdk.usecase.ScoresUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.scoreboard.ScoreboardEventDatesViewData
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.components.list
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.buttonHidden
import com.evtara.media.sdk.viewmodel.components.listHidden
import com.evtara.media.sdk.viewmodel.components.viewHidden
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLoadingViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableRetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.components.tab.TextAndIconTabViewModel
import com.evtara.media.sdk.viewmodel.refresh.RefreshableDataViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardDraggableViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardListener
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.EventDateViewModel
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.cancellable.CancellableManagerProvider
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import korlibs.time.DateTimeTz
import korlibs.time.TimeSpan

import kotlin.math.abs

import org.reactivestreams.Publisher

@Suppress("LongParameterList")
class ScoresViewModelImpl(
    navigationData: ScoresNavigationData,
    private val scoreboardUseCase: ScoreboardUseCase,
    listener: ScoreboardListener,
    private val timezoneOffsetProvider: TimezoneOffsetProvider,
    private val dateProvider: DateProvider,
    private val i18N: I18N,
    configurationUseCase: ConfigurationUseCase,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    onUserLocationPermissionRequested: Publisher<Boolean>,
    analyticsContext: Publisher<AnalyticsContext>,
    playbackAuthenticationListener: PlaybackAuthenticationListener,
    private val cancellableManager: CancellableManager,
    private val scoresUseCase: ScoresUseCase,
    private val scoreboardViewModelFactory: ScoreboardViewModelFactory,
    themeProvider: ThemeProvider,
) : MutableViewModel(),
    ScoreboardViewModel,
    RefreshableDataViewModel<Scoreboard> {

    /**
     * Registered with the outer manager so cancelling the view model also cancels the event-dates
     * subscription.
     */
    private val cancellableManagerProvider: CancellableManagerProvider = CancellableManagerProvider().also { cancellableManager.add(it) }

    /**
     * The current time is read once at construction and is never refreshed afterwards.
     */
    private val nowPublisher: Publisher<DateTimeTz> = just(dateProvider.nowLocal())

    private val timeFilter: BehaviorSubject<ScoreboardTimeFilter> = Publishers.behaviorSubject()

    private val league: TeamEntity.League? = configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(navigationData.leagueDatacrunchId)

    /**
     * This runs during construction, before timeFilter has a value, so the rollover date is based
     * on nowLocal. It must stay below league because resolveRollOverDate reads it.
     */
    private val initialDate = resolveRollOverDate(configurationUseCase.currentConfiguration)

    /**
     * Shared so the event-dates fetch runs once for the calendar dates, the date strip and every
     * loadEventDates call.
     */
    private val eventDates = scoresUseCase.getEventDates(nowPublisher, initialDate, league).filterNotNull().shared()

    override val calendarSelectedDate: Publisher<DateTimeTz> = timeFilter.map { it.calendarDate }

    override val leagues: ListViewModel<TextAndIconTabViewModel> = list { hidden = just(true) }

    override val selectedLeagueIndex: Publisher<Int> = Publishers.never()

    override val calendarAvailableDates: Publisher<List<DateTimeTz>> = eventDates.map { it.eventDays }

    override fun setDate(epoch: Long) {
        // The epoch is given in milliseconds and is shifted by the device's local offset before
        // the event dates are reloaded.
        loadEventDates(DateTimeTz.epochToDateTimeTz(epoch, TimeSpan.fromMilliseconds(timezoneOffsetProvider.localOffsetMillis)))
    }

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below timeFilter, eventDates and cancellableManagerProvider.
     */
    init {
        loadEventDates(initialDate)
    }

    private fun loadEventDates(date: DateTimeTz) {
        // The previous subscription is cancelled first, so only the most recently requested date
        // sets the time filter, even if an earlier load emits later.
        eventDates.subscribe(cancellableManagerProvider.cancelPreviousAndCreate()) { selectDefaultTimeFilter(date, it) }
    }

    override val retryableError: MutableRetryableErrorViewModel<Scoreboard> by lazy {
        MutableRetryableErrorViewModel(
            i18N = just(i18N),
            errorUseCase = errorUseCase,
            retryablePublisher = data,
            cancelAction = just(ViewModelAction.none),
            analyticsUseCase = analyticsUseCase,
            pageSection = "Scores",
        )
    }

    override val loadingViewModel: MutableLoadingViewModel by lazy {
        MutableLoadingViewModel(
            text = just(i18N.get(KWordTranslation.LOADING_TITLE)),
        ).apply {
            // Shown only while the scoreboard request is pending.
            hidden = data.map { !it.isPending() }
        }
    }

    /**
     * switchMap drops the request for the previous filter whenever a new filter is set, so a stale
     * scoreboard is never emitted after a newer selection.
     */
    override val data: RetryablePublisher<DataState<Scoreboard, Throwable>> = RetryablePublisher {
        timeFilter.switchMap { scoreboardUseCase.getScoreboard(it, league, navigationData.url) }
    }

    override val calendar: MutableButtonViewModel = button {
        action = just(
                ViewModelAction {
                    listener.openCalendar()
                },
            )
        imageResource = ZenvaZoImageResources.CALENDAR.toStateSelector().just()
        accessibilityLabel = just(i18N.get(KWordTranslation.OPEN_CALENDAR_BUTTON_ACCESSIBILITY))
    }

    override val eventList: MutableListViewModel<ListItemViewModel> = list {
        elements = calendarSelectedDate.switchMap { date ->
                scoresUseCase.getScoreboardListItems(
                    data,
                    navigationData.leagueDatacrunchId,
                    listener,
                    cancellableManager,
                    onUserLocationPermissionRequested,
                    playbackAuthenticationListener,
                    analyticsContext,
                    themeProvider,
                    date,
                )
            }
        // Hidden on error so the retryable error view takes its place.
        hidden = data.map { state -> state is DataState.Error }
    }

    override val eventDateList: MutableListViewModel<EventDateViewModel> = list {
        elements = eventDates.safeCombine(calendarSelectedDate)
                .map { (eventDates: ScoreboardEventDatesViewData, tzNow) ->
                    scoreboardViewModelFactory.createEventDateViewModels(
                        dateRange = league?.scoreboardDateRange ?: ScoreboardDateRange.DAY,
                        eventDates = eventDates,
                        currentDate = tzNow,
                        onClick = { timeFilter.value = it },
                    )
                }
    }

    override val sectionTappedComparableId: Publisher<String> = Publishers.never()

    override val leaguesOrderList = listHidden<ScoreboardDraggableViewModel>()

    /**
     * Reordering does not apply to a single league, so this does nothing.
     */
    override fun setLeaguesOrder(leagues: List<ScoreboardDraggableViewModel>) {}

    override val reorderButton = buttonHidden()

    // Weekly leagues select the week starting closest to the date; others select the day itself.
    private fun selectDefaultTimeFilter(tz: DateTimeTz, eventDates: ScoreboardEventDatesViewData) {
        timeFilter.value = when (league?.scoreboardDateRange) {
            // The week whose start is closest in either direction wins. For example, on a
            // Wednesday the Monday two days before wins over the Monday five days after. If there
            // are no weeks, the value is null.
            ScoreboardDateRange.WEEK -> eventDates.eventWeeks.minByOrNull { abs((it.startDate - tz).milliseconds) }?.let { ScoreboardTimeFilter.Week(it.weekId, it.startDate, it.endDate) }
            else -> ScoreboardTimeFilter.Day(tz)
        }
    }

    override val dateSelectionBlocker: MutableViewModel = viewHidden()

    override val dateSelectionBlockerPublisher: Publisher<Boolean> = Publishers.never()

    private fun resolveRollOverDate(configuration: Configuration?): DateTimeTz {
        // Lookup order is the league's rollover time, then the scoreboard configuration's, then
        // "03:00".
        val rolloverTimeString = league?.rollOverTime ?: configuration?.scoreboard?.rollOverTime ?: "03:00"
        return scoreboardUseCase.getDateConsideringRollOverTime(
            rolloverTimeString,
            timeFilter.value?.calendarDate ?: dateProvider.nowLocal(),
        )
    }

    companion object
}
