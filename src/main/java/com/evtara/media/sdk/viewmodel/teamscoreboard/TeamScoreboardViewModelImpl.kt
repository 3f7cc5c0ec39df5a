package com.evtara.media.sdk.viewmodel.teamscoreboard

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateProvider
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardEvent
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleResponse
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.ScoreboardViewModelFactory
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.impl.teamscoreboard.TeamScoreboardItem
import com.evtara.media.sdk.usecase.teamscoreboard.TeamScoreboardUseCase
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.components.LoadingViewModel
import com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.components.list
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLoadingViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableRetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.refresh.RefreshableDataViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardBlankGameViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardBlankGameViewModelImpl
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardListener
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardSectionViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.EventDateViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.YearMonthEventDateViewModelImpl
import com.evtara.media.sdk.viewmodel.teamdetails.TeamSectionsNavigationData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.merge
import com.dralanor.trikot.streams.reactive.RefreshablePublisher
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import korlibs.time.DateTimeTz
import korlibs.time.YearMonth
import org.reactivestreams.Publisher

class TeamScoreboardViewModelImpl(
    listener: ScoreboardListener?,
    private val navigationData: TeamSectionsNavigationData,
    private val teamScoreboardUseCase: TeamScoreboardUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val brand: Brand,
    private val dateProvider: DateProvider,
    private val onUserLocationPermissionRequested: Publisher<Boolean>,
    private val playbackAuthenticationListener: PlaybackAuthenticationListener,
    private val cancellableManager: CancellableManager,
    i18N: I18N,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    private val scoreboardViewModelFactory: ScoreboardViewModelFactory,
    private val themeProvider: ThemeProvider
) : MutableViewModel(), TeamScoreboardViewModel, RefreshableDataViewModel<NextGenScheduleResponse> {

    /**
     * Held weakly so this view model does not keep the listener alive.
     */
    private var listener: ScoreboardListener? by weakAtomicReference()

    init {
        this.listener = listener
    }

    /**
     * Empty until the view pushes a column count, so the event list emits nothing before that.
     */
    private val eventListColumnCount: BehaviorSubject<Int> = Publishers.behaviorSubject()
    /**
     * Each refresh resets the month selection to the current local month.
     */
    private val refreshTrigger: RefreshablePublisher<YearMonth> =
        RefreshablePublisher({ _, _ ->
            dateProvider.nowLocal().yearMonth.just()
        })

    private val selectedYearMonth: BehaviorSubject<YearMonth> = Publishers.behaviorSubject()
    /**
     * Whichever came last, a user pick or a refresh, decides the shown month; shared so both
     * consumers subscribe once.
     */
    private val selectionOrRefresh = selectedYearMonth.merge(refreshTrigger).shared()

    override val data: IRetryablePublisher<DataState<NextGenScheduleResponse, Throwable>> =
        RetryablePublisher { fetchSchedule() }

    /**
     * Only successful loads are grouped; pending and error states reach the loading and error
     * views through data instead.
     */
    private val groupedByYearMonth = data.filterIsData()
        .map { teamScoreboardUseCase.getScoreboardDataGroupedByYearMonth(it.value) }.shared()

    /**
     * Nothing is shown until a month is picked or a refresh fires, since both inputs must have
     * emitted.
     */
    private val filteredGroups = groupedByYearMonth.safeCombine(selectionOrRefresh)
        .map { (groups, yearMonth) -> groups.filter { it.yearMonth == yearMonth } }

    private val columnGroups = filteredGroups.safeCombine(eventListColumnCountPublisher)
        .map { (groups, columns) ->
            groups.flatMap { group ->
                val groupedByDayOfYear = teamScoreboardUseCase.getScoreboardDataGroupedByDayOfYear(group)
                // Each month's days are laid out for the current column count, so a new count
                // rebuilds the whole list.
                teamScoreboardUseCase.organizeIntoColumns(groupedByDayOfYear, columns)
            }
        }

    override val loadingViewModel: LoadingViewModel = MutableLoadingViewModel().apply {
        // Shown only while a load is pending.
        hidden = data.map { !it.isPending(false) }
    }

    override val retryableError: RetryableErrorViewModel = MutableRetryableErrorViewModel(
        i18N.just(),
        errorUseCase,
        data,
        ViewModelAction.none.just(),
        analyticsUseCase,
        "schedule"
    )

    override val eventDateList: MutableListViewModel<EventDateViewModel> = list {
        // One chip per month in the loaded data, with only the shown month marked selected.
        elements = groupedByYearMonth.safeCombine(selectionOrRefresh).map { (groups, currentYearMonth) ->
            groups.map { group ->
                YearMonthEventDateViewModelImpl(
                    group.yearMonth,
                    brand,
                    group.yearMonth == currentYearMonth,
                    ViewModelAction {
                        // Tapping a chip replaces the shown month until the next refresh.
                        selectedYearMonth.value = group.yearMonth
                    }.just()
                )
            }
        }
    }

    /**
     * Game rows that cannot be built are dropped, but the list index still counts them.
     */
    override val eventList: ListViewModel<ListItemViewModel> = list {
        elements = columnGroups.map { columns ->
            columns.mapIndexedNotNull { index, event ->
                when (event) {
                    is TeamScoreboardItem.Date -> createDateSectionViewModel(event.date)
                    is TeamScoreboardItem.Game -> createGameViewModel(event.game)
                    is TeamScoreboardItem.Blank -> createBlankGameViewModel(index)
                }
            }
        }
    }

    /**
     * Exposes the backing subject so the view can write the column count.
     */
    override val eventListColumnCountPublisher: BehaviorSubject<Int>
        get() = eventListColumnCount

    /**
     * Refetched on each retry of data.
     */
    private fun fetchSchedule() = teamScoreboardUseCase.getSchedule(
        navigationData.url,
        navigationData.competitorId,
        navigationData.leagueDatacrunchId
    )

    private fun createDateSectionViewModel(dateTime: DateTimeTz): ScoreboardSectionViewModel {
        // Titles follow the brand locale rather than the device locale.
        val dateTitle = teamScoreboardUseCase.getScoreboardDateTitle(dateTime, brand.locale)
        return TeamScoreboardSectionViewModelImpl(dateTitle)
    }

    private fun createGameViewModel(gameStatus: SealedGameEventStatus.NextGenGameStatus): ListItemViewModel? {
        // A missing league id is looked up as an empty string instead of skipping the lookup.
        val league = configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(
            navigationData.leagueDatacrunchId ?: ""
        )
        val scoreboardConfiguration = configurationUseCase.currentConfiguration?.scoreboard

        // Without configuration or a known league the game row is omitted.
        return if (league != null && scoreboardConfiguration != null) {
            val scoreboardEvent = ScoreboardEvent(league, gameStatus)

            scoreboardViewModelFactory.createGameStatusViewModel(
                scoreboardEvent,
                scoreboardConfiguration,
                listener,
                onUserLocationPermissionRequested,
                playbackAuthenticationListener,
                cancellableManager,
                themeProvider = themeProvider,
                eventDate = gameStatus.dateGMT ?: DateTimeTz.nowLocal()
            )
        } else {
            null
        }
    }

    private fun createBlankGameViewModel(id: Int): ScoreboardBlankGameViewModel {
        return ScoreboardBlankGameViewModelImpl(id)
    }
}
