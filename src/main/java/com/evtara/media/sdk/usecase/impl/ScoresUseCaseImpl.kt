package com.evtara.media.sdk.usecase.impl

import korlibs.time.fromMilliseconds
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateParserFactory
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.extensions.localDateFromUtc
import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.configuration.ScoreboardConfiguration
import com.evtara.media.sdk.model.configuration.scoreboard.Scoreboard
import com.evtara.media.sdk.model.configuration.scoreboard.schedule.ScoreboardSchedule
import com.evtara.media.sdk.model.configuration.sports.ScoreboardDateRange
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.repository.mapper.sports.ScoreboardRepositoryMapper
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImmersiveARHeaderUseCase
import com.evtara.media.sdk.usecase.ScoreboardViewModelFactory
import com.evtara.media.sdk.usecase.ScoresUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.scoreboard.ScoreboardEventDatesViewData
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.player.ar.ARPlayerNavigationData
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardListener
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ListItemViewModel
import io.ktor.http.URLBuilder
import korlibs.time.DateTime
import korlibs.time.DateTimeTz
import korlibs.time.TimeSpan
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class ScoresUseCaseImpl internal constructor(
    private val configurationUseCase: ConfigurationUseCase,
    private val scoreboardViewModelFactory: ScoreboardViewModelFactory,
    private val analyticsUseCase: AnalyticsUseCase,
    private val timezoneOffsetProvider: TimezoneOffsetProvider,
    private val scoreboardRepositoryMapper: ScoreboardRepositoryMapper,
    dateParserFactory: DateParserFactory,
    private val viewModelFactory: ViewModelFactory,
    private val immersiveARHeaderUseCase: ImmersiveARHeaderUseCase,
    private val autoPlayActionFactory: AutoPlayActionFactory,
    private val brand: Brand,
    private val i18N: I18N,
) : BaseScoreboardUseCaseImpl(scoreboardViewModelFactory), ScoresUseCase {

    private val dateParser = dateParserFactory.createGenericDateParser()

    override fun getFavouriteListItems(
        scoreboard: Scoreboard,
        scoreboardConfiguration: ScoreboardConfiguration,
        listener: ScoreboardListener?,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        themeProvider: ThemeProvider,
        cancellableManager: CancellableManager,
        eventDate: DateTimeTz,
    ): Publisher<List<ListItemViewModel>> {
        // Events with no GMT date share the null group; they get no date section but are still
        // listed.
        val eventsGroupedByDate = scoreboard.favouriteTeamsEvents.groupBy { it.event.dateGMT?.localDateFromUtc }
        return just(eventsGroupedByDate.flatMap { (date, events) ->
            if (events.any { it.league.scoreboardDateRange == ScoreboardDateRange.WEEK }) {
                // The favourite comparable id tags these headers so they can be told apart from
                // per-league date sections.
                listOfNotNull(date?.let { scoreboardViewModelFactory.createDateSectionViewModel(it, FAVOURITE_COMPARABLE_ID) }) +
                    events.map { event ->
                        scoreboardViewModelFactory.createGameStatusViewModel(
                            event,
                            scoreboardConfiguration,
                            listener,
                            onUserLocationPermissionRequested,
                            playbackAuthenticationListener,
                            cancellableManager,
                            themeProvider = themeProvider,
                            eventDate = eventDate,
                        )
                    }
            } else {
                events.map { event ->
                    scoreboardViewModelFactory.createGameStatusViewModel(
                        event,
                        scoreboardConfiguration,
                        listener,
                        onUserLocationPermissionRequested,
                        playbackAuthenticationListener,
                        cancellableManager,
                        themeProvider = themeProvider,
                        eventDate = eventDate,
                    )
                }
            }
        })
    }

    override fun getLeaguesListItems(
        scoreboard: Scoreboard,
        scoreboardConfiguration: ScoreboardConfiguration,
        listener: ScoreboardListener?,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        sectionTappedComparableId: MutablePublisher<String>,
        leagueDataCrunchId: String?,
        themeProvider: ThemeProvider,
        eventDate: DateTimeTz,
    ): List<ListItemViewModel> {
        // With a null id all leagues are kept; otherwise only leagues whose datacrunchId matches
        // are listed.
        var leagues = scoreboard.leagues
        if (leagueDataCrunchId != null) {
            leagues = leagues.filterKeys { it.datacrunchId == leagueDataCrunchId }
        }
        return leagues
            .flatMap { entry ->
                if (entry.key.scoreboardDateRange == ScoreboardDateRange.WEEK) {
                    // Week-range leagues get their events grouped by local day, with a date
                    // section before each day; events without a date follow no header.
                    entry.value.groupBy { it.event.dateGMT?.localDateFromUtc }
                        .flatMap { (date, events) ->
                            listOfNotNull(date?.let { scoreboardViewModelFactory.createDateSectionViewModel(it) }) +
                                events.map { event ->
                                    scoreboardViewModelFactory.createGameStatusViewModel(
                                        event,
                                        scoreboardConfiguration,
                                        listener,
                                        onUserLocationPermissionRequested,
                                        playbackAuthenticationListener,
                                        cancellableManager,
                                        hasArCompatibleLeague(scoreboard, leagueDataCrunchId.orEmpty()),
                                        themeProvider,
                                        eventDate,
                                    )
                                }
                        }
                } else {
                    entry.value.map { event ->
                        scoreboardViewModelFactory.createGameStatusViewModel(
                            event,
                            scoreboardConfiguration,
                            listener,
                            onUserLocationPermissionRequested,
                            playbackAuthenticationListener,
                            cancellableManager,
                            hasArCompatibleLeague(scoreboard, leagueDataCrunchId.orEmpty()),
                            themeProvider,
                            eventDate,
                        )
                    }
                }
            }
    }

    override fun getScoreboardListItems(
        data: Publisher<DataState<Scoreboard, Throwable>>,
        leagueDataCrunchId: String,
        listener: ScoreboardListener?,
        cancellableManager: CancellableManager,
        onUserLocationPermissionRequested: Publisher<Boolean>,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        analyticsContext: Publisher<AnalyticsContext>,
        themeProvider: ThemeProvider,
        eventDate: DateTimeTz,
    ): Publisher<List<ListItemViewModel>> = data.filterValue()
        .safeCombine(configurationUseCase.configuration, analyticsContext)
        .switchMap { (scoreboard, configuration, analyticsContext) ->
            getListItems(
                scoreboard,
                configuration.scoreboard,
                cancellableManager,
                onUserLocationPermissionRequested,
                playbackAuthenticationListener,
                listener,
                leagueDataCrunchId = leagueDataCrunchId,
                themeProvider = themeProvider,
                eventDate = eventDate,
            ).map { items ->
                if (items.isNotEmpty()) {
                    scoreboard.buildArHeaderItems(
                        leagueDataCrunchId = leagueDataCrunchId,
                        listener = listener,
                        playbackAuthenticationListener = playbackAuthenticationListener,
                        cancellableManager = cancellableManager,
                        analyticsContext = analyticsContext,
                    ) + items
                } else {
                    items
                }
            }
        }

    /**
     * The schedule URL template is chosen by the league's API flag. When the configuration or the
     * template is null, the result is an empty string, not a URL.
     */
    private fun buildScheduleUrl(league: TeamEntity.League): String =
        if (league.useNextGenSportsApi) {
            configurationUseCase.currentConfiguration?.scoreboard?.nextGenScheduleUrl
        } else {
            configurationUseCase.currentConfiguration?.scoreboard?.scheduleUrl
        }?.let {
            // The association parameter is added only when the league has one. The result keeps
            // just the encoded path and query, without scheme or host.
            URLBuilder(league.buildUrlFromTemplate(it)).apply {
                league.cmsIdentifiers?.association?.let {
                    parameters["association"] = it
                }
            }.build().encodedPathAndQuery
        } ?: ""

    override fun getEventDates(
        todayDate: Publisher<DateTimeTz>,
        rollOverTimeDate: DateTimeTz,
        league: TeamEntity.League?,
    ): Publisher<ScoreboardEventDatesViewData?> =
        league?.let {
            // distinctUntilChanged keeps a repeated today value from recombining with the schedule
            // and re-emitting an identical date list; the schedule request is built once per call,
            // not per today emission.
            todayDate.distinctUntilChanged()
                .safeCombine(
                    scoreboardRepositoryMapper.getSchedule(buildScheduleUrl(league), league).map { state ->
                        recoverScheduleState(state)
                    }.filterValue(),
                )
                .map { (todayData, scheduleData) ->
                    val dateList = scheduleData.dates.asSequence()
                        .mapNotNull { it.parseLocalDate() }
                        .plus(todayData)
                        .plus(rollOverTimeDate)
                        .distinctBy { it.startOfDay() }
                        .sortedBy { it.local }
                        .toList()

                    // Week keys are sorted as integers so "10" follows "9"; keys that are not
                    // numbers map to null, and sortedBy puts null keys first.
                    val weeksList = scheduleData.weeklyCalendar.entries.sortedBy { it.key.toIntOrNull() }
                        .mapNotNull { (_, week) ->
                            val startDate = week.startDate.parseLocalDate()
                            val endDate = week.endDate.parseLocalDate()
                            // A week is dropped when either bound fails to parse, so eventWeeks
                            // can be shorter than weeklyCalendar.
                            if (startDate != null && endDate != null) {
                                ScoreboardEventDatesViewData.EventWeek(
                                    weekId = week.weekId,
                                    startDate = startDate,
                                    endDate = endDate,
                                    label = week.localizedLabel.get(brand),
                                )
                            } else {
                                null
                            }
                        }

                    ScoreboardEventDatesViewData(
                        leagueDatacrunchId = league.datacrunchId,
                        eventDays = dateList,
                        eventWeeks = weeksList,
                    )
                }
        } ?: just(ScoreboardEventDatesViewData())

    // Falls back to the error's last value, or an empty schedule, so the dates still emit
    private fun recoverScheduleState(dataState: DataState<ScoreboardSchedule, Throwable>): DataState<ScoreboardSchedule, Throwable> =
        if (dataState is DataState.Error) {
            (dataState.value ?: ScoreboardSchedule()).dataStateValue
        } else {
            dataState
        }

    /**
     * Day start in local wall-clock time, used as the de-duplication key for event dates.
     */
    private fun DateTimeTz.startOfDay(): DateTime =
        local.date.dateTimeDayStart

    private fun Scoreboard.buildArHeaderItems(
        leagueDataCrunchId: String,
        listener: ScoreboardListener?,
        playbackAuthenticationListener: PlaybackAuthenticationListener,
        cancellableManager: CancellableManager,
        analyticsContext: AnalyticsContext,
    ): List<ListItemViewModel> {
        // The header is built only when the league matching the id is AR-compatible; otherwise no
        // items are added.
        if (!hasArCompatibleLeague(this, leagueDataCrunchId)) return emptyList()

        val arHeaderViewData = immersiveARHeaderUseCase.getImmersiveARViewData(
            title = i18N.get(KWordTranslation.AR_EVENT_HEADER_TITLE),
            subtitle = i18N.get(KWordTranslation.AR_EVENT_HEADER_SUBTITLE),
            buttonTitle = i18N.get(KWordTranslation.AR_EVENT_HEADER_BUTTON),
            action = autoPlayActionFactory.createPlaybackResourceCodesAuthenticationAction(
                resourceCodes = brand.productSkuValues,
                playbackAuthenticationListener = playbackAuthenticationListener,
                cancellableManager = cancellableManager,
            ) {
                handleArHeaderTap(analyticsContext, listener)
            },
        )

        return listOf(
            viewModelFactory.createImmersiveARHeaderViewModel(
                viewData = arHeaderViewData,
                logoImageResources = ZenvaZoImageResources.FORMULA_ONE,
                isAREventHidden = just(false),
                isWatchButtonHidden = just(false),
            ),
        )
    }

    /**
     * Only the first league whose datacrunchId matches is checked; no match gives false.
     */
    private fun hasArCompatibleLeague(
        scoreboard: Scoreboard,
        leagueDataCrunchId: String,
    ): Boolean = scoreboard.leagues.entries.firstOrNull {
        it.key.datacrunchId == leagueDataCrunchId
    }?.key?.isARCompatible == true

    private fun handleArHeaderTap(
        analyticsContext: AnalyticsContext,
        listener: ScoreboardListener?,
    ) {
        // Analytics are sent before navigation, so a null listener still records the launch.
        analyticsUseCase.onLaunchAR(
            analyticsContext,
            i18N.get(KWordTranslation.AR_EVENT_GENERIC_HEADER_BUTTON),
        )
        listener?.launchARPlayer(ARPlayerNavigationData())
    }

    /**
     * Returns null when the string does not parse. The local offset is attached with
     * toOffsetUnadjusted, so the parsed wall-clock fields stay as they are instead of being
     * shifted by the offset.
     */
    private fun String.parseLocalDate(): DateTimeTz? =
        dateParser.tryParseDateOrNull(this)?.toOffsetUnadjusted(TimeSpan.fromMilliseconds(timezoneOffsetProvider.localOffsetMillis))

    private companion object {
        @Deprecated("Temporary - Use comparableId instead")
        const val FAVOURITE_COMPARABLE_ID = "favourite-"
    }
}
