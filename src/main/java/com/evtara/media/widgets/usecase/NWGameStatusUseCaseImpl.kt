package com.evtara.media.widgets.usecase

import com.evtara.media.localization.WidgetsKWordTranslation
import com.evtara.media.widgets.brand.NWBrand
import com.evtara.media.widgets.model.NWConfiguration
import com.evtara.media.widgets.model.NWGameStatusDataResponse
import com.evtara.media.widgets.model.NWGameStatusDataResponse.Event.EventStatus
import com.evtara.media.widgets.repository.NWConfigurationRepository
import com.evtara.media.widgets.repository.NWGameStatusRepository
import com.evtara.media.widgets.repository.NWImageRepository
import com.evtara.media.widgets.usecase.viewdata.NWGameStatusViewData
import com.evtara.media.widgets.usecase.viewdata.NWImageViewData
import com.dralanor.trikot.kword.I18N
import korlibs.time.DateTimeSpan
import korlibs.time.DateTimeTz
import korlibs.time.seconds
import kotlin.math.min
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single

@Single
class NWGameStatusUseCaseImpl(
    private val gameStatusRepository: NWGameStatusRepository,
    private val imageRepository: NWImageRepository,
    private val configurationRepository: NWConfigurationRepository,
    private val deeplinkUseCase: NWDeepLinkUseCase,
    private val i18N: I18N,
    private val brand: NWBrand
) : NWGameStatusUseCase {

    private data class LeagueAndData(
        val league: NWConfiguration.NWLeague,
        val competitorId: Int,
        val data: NWGameStatusDataResponse
    )

    private data class LeagueAndEvent(
        val league: NWConfiguration.NWLeague,
        val competitorId: Int,
        val event: NWGameStatusDataResponse.Event
    )

    override suspend fun fetchViewData(configuration: NWGameStatusConfiguration): NWGameStatusViewData {
        /**
         * An empty team list is a configuration problem, so no network call is made.
         */
        return if (configuration.teamsCompetitorId.isEmpty()) {
            configurationErrorState()
        } else {
            fetchData(configuration)
        }
    }

    /**
     * Loading is always emitted first, so a collector sees a loading state before the fetch
     * result.
     */
    override suspend fun fetchViewDataFlow(configuration: NWGameStatusConfiguration): Flow<NWGameStatusViewData> = flow {
        emit(NWGameStatusViewData.Loading(0))
        emit(fetchViewData(configuration))
    }

    override fun getPlaceholder(): NWGameStatusViewData.Content {
        return placeholderContent(isPending = true)
    }

    override suspend fun getPreview(fetchImages: Boolean): NWGameStatusViewData.Content {
        val placeholderContent = placeholderContent(isPending = false)

        val firstTeamImage = NWImageViewData(
            imageUrl = PLACEHOLDER_FIRST_URL_LIGHT,
            imageData = if (fetchImages) imageRepository.fetchImageData(PLACEHOLDER_FIRST_URL_LIGHT) else null,
            darkThemeImageUrl = PLACEHOLDER_FIRST_URL_DARK,
            darkThemeImageData = if (fetchImages) imageRepository.fetchImageData(PLACEHOLDER_FIRST_URL_DARK) else null
        )

        val firstTeam = NWGameStatusViewData.Content.Event.Team(
            image = firstTeamImage,
            name = "TOR",
            record = null
        )

        val secondTeamImage = NWImageViewData(
            imageUrl = PLACEHOLDER_SECOND_URL,
            imageData = if (fetchImages) imageRepository.fetchImageData(PLACEHOLDER_SECOND_URL) else null,
            darkThemeImageUrl = PLACEHOLDER_SECOND_URL,
            darkThemeImageData = null
        )
        val secondTeam = NWGameStatusViewData.Content.Event.Team(
            image = secondTeamImage,
            name = "MTL",
            record = null
        )

        // Even rows show the first team on the left and odd rows swap the sides, so the preview
        // rows don't look identical.
        val updatedEvents = placeholderContent.events.mapIndexed { index, event ->
            if (index % 2 == 0) {
                event.copy(
                    firstTeam = firstTeam,
                    secondTeam = secondTeam
                )
            } else {
                event.copy(
                    firstTeam = secondTeam,
                    secondTeam = firstTeam
                )
            }
        }
        return placeholderContent.copy(events = updatedEvents)
    }

    /**
     * Any missing league aborts the whole widget with the configuration error, even if other teams
     * resolve. Any exception from either fetch, or from formatting the next-gen data, turns the
     * whole result into a retryable error. No partial data is shown.
     */
    private suspend fun fetchData(configuration: NWGameStatusConfiguration): NWGameStatusViewData {
        // A configuration that isn't loaded yet returns an error with a half-hour refresh, not a
        // wait.
        val widget = configurationRepository.configuration.value ?: return missingConfigurationErrorState()
        val result = mutableListOf<LeagueAndData>()
        try {
            for (competitorId in configuration.teamsCompetitorId) {
                val league = findLeague(
                    configuration = widget,
                    competitorId = competitorId
                ) ?: return configurationErrorState()

                // Next-gen responses go through format(sport) so that both sources yield the same
                // response shape.
                val data = if (league.isNextGen) {
                    gameStatusRepository.fetchNextGenData(
                        sport = league.sport,
                        leagueDatacrunchId = league.datacrunchId,
                        competitorId = competitorId
                    ).format(league.sport)
                } else {
                    gameStatusRepository.fetchData(
                        sport = league.sport,
                        leagueDatacrunchId = league.datacrunchId,
                        competitorId = competitorId
                    )
                }

                result += LeagueAndData(
                    league = league,
                    competitorId = competitorId,
                    data = data
                )
            }
        } catch (e: Exception) {
            return runtimeErrorState()
        }

        return mapData(
            leagueAndDatas = result,
            configuration = configuration,
            widget = widget
        )
    }

    /**
     * Keeps scheduled and live games, plus recently ended ones; everything else is filtered out.
     */
    private fun filterEvents(events: List<NWGameStatusDataResponse.Event>): List<NWGameStatusDataResponse.Event> {
        val now = DateTimeTz.nowLocal()
        val utcNow = now.utc
        val oneDayAgo = utcNow - DateTimeSpan(days = 1)
        val timeFrameUtc = oneDayAgo..utcNow

        return events.filter { event ->
            when (event.eventStatus) {
                EventStatus.ENDED -> {
                    // An ended event with no date is always dropped, since it can't be placed in
                    // the display window.
                    event.dateGMT?.let { dateGMT ->
                        val dateGMTLocal = (dateGMT + now.offset.time)
                        // Keep games played today, or games from the last day
                        // while the rollover time is not reached yet
                        dateGMTLocal.dayOfYear == now.dayOfYear || (timeFrameUtc.contains(dateGMT.utc) && now.hours < ROLLOVER_TIME)
                    } ?: false
                }
                EventStatus.NOT_STARTED -> true
                EventStatus.IN_PROGRESS -> true
                // UNKNOWN events are never shown. This is why the UNKNOWN branch of
                // refreshIntervalSeconds can't be reached from mapData.
                EventStatus.UNKNOWN -> false
            }
        }
    }

    private suspend fun mapData(
        leagueAndDatas: List<LeagueAndData>,
        configuration: NWGameStatusConfiguration,
        widget: NWConfiguration
    ): NWGameStatusViewData {
        val events = leagueAndDatas.flatMap { leagueAndData ->
            filterEvents(leagueAndData.data.events)
                .map { LeagueAndEvent(leagueAndData.league, leagueAndData.competitorId, it) }

        }.sortedWith(
            compareBy<LeagueAndEvent> {
                it.event.dateGMT
            }.thenBy { it.event.eventStatus == EventStatus.IN_PROGRESS }
        )

        if (events.isEmpty()) {
            // A team logo and team deeplink are used only when exactly one team is configured.
            // With several teams the empty state falls back to the default deeplink and shows no
            // logo.
            val singleTeam = configuration.teamsCompetitorId
                .let { ids ->
                    if (ids.size == 1) ids.firstOrNull()?.let { findTeam(widget, it) } else null
                }
            return emptyViewData(configuration.fetchImages, singleTeam)
        }

        val interval = refreshIntervalSeconds(events)
        val accessibilityLabel = i18N.get(WidgetsKWordTranslation.REFRESH_ACCESSIBILITY_LABEL)

        val eventsViewData = events
            .take(configuration.limit)
            .map {
                buildEvent(
                    leagueAndEvent = it,
                    fetchImages = configuration.fetchImages,
                    configuration = widget
                )
            }.distinctBy { it.deeplink }

        return NWGameStatusViewData.Content(
            updateIntervalInSeconds = interval,
            refreshButtonAccessibilityLabel = accessibilityLabel,
            events = eventsViewData,
            isPending = false,
            lastUpdated = updatedTimeText()
        )
    }

    /**
     * The refresh interval depends on the first in-progress event if there is one, otherwise on
     * the first event after sorting, which is the earliest-dated one. Events with no date sort
     * first, because compareBy puts nulls before non-null values.
     */
    private fun refreshIntervalSeconds(events: List<LeagueAndEvent>): Int {
        val firstEvent = events.firstOrNull { it.event.eventStatus == EventStatus.IN_PROGRESS }
            ?: events.firstOrNull() ?: return HALF_HOUR_IN_SECONDS
        // A league-specific rollover hour wins over the default of 11 here. filterEvents always
        // uses the default ROLLOVER_TIME, so the two can disagree.
        val rolloverTime = firstEvent.league.rolloverTime ?: ROLLOVER_TIME
        val startTime = firstEvent.event.dateGMT

        val timeNow = DateTimeTz.nowLocal()
        val interval = when (firstEvent.event.eventStatus) {
            EventStatus.ENDED -> {
                // Seconds left until the top of the next hour. At 14:35:20 this is (60-35)*60 +
                // (60-20) = 1540, which runs 60 seconds past the hour because the seconds term
                // adds a full minute when seconds is zero.
                val leftOverMinutesInSeconds = ((60 - timeNow.minutes) * 60) + (60 - timeNow.seconds)
                // Subtract by 1 hour to account for remaining leftover minutes
                val leftOverHours = rolloverTime - timeNow.hours - 1
                // Without this branch, a time at or past the rollover hour would give a negative
                // hour count.
                val leftOverHoursInSeconds = if (timeNow.hours < rolloverTime) {
                    leftOverHours * 3600
                } else {
                    // Rollover time is on the next day
                    val numHoursLeft = 24 - timeNow.hours + rolloverTime
                    numHoursLeft * 3600
                }
                leftOverMinutesInSeconds + leftOverHoursInSeconds
            }
            EventStatus.NOT_STARTED -> {
                if (startTime != null) {
                    // A start time that has already passed but still reads NOT_STARTED gets polled
                    // like a live game, so the change to IN_PROGRESS shows up within 5 minutes.
                    if (startTime > timeNow) {
                        (startTime - timeNow).seconds.toInt()
                    } else {
                        IN_PROGRESS_INTERVAL_SECONDS
                    }
                } else {
                    HALF_HOUR_IN_SECONDS
                }
            }
            EventStatus.IN_PROGRESS -> {
                IN_PROGRESS_INTERVAL_SECONDS
            }
            EventStatus.UNKNOWN -> {
                val leftOverMinutesInSeconds = ((60 - timeNow.minutes) * 60) + (60 - timeNow.seconds)
                val leftOverHours = rolloverTime - timeNow.hours - 1
                val leftOverHoursInSeconds = if (timeNow.hours < rolloverTime) {
                    leftOverHours * 3600
                } else {
                    val numHoursLeft = 24 - timeNow.hours + rolloverTime
                    numHoursLeft * 3600
                }
                leftOverMinutesInSeconds + leftOverHoursInSeconds
            }
        }

        // Every status is capped at three hours, so a far-off start time or rollover still
        // refreshes at least every 3 hours.
        return min(THREE_HOURS_SECONDS, interval)
    }

    private suspend fun buildEvent(
        leagueAndEvent: LeagueAndEvent,
        fetchImages: Boolean,
        configuration: NWConfiguration
    ): NWGameStatusViewData.Content.Event {
        val eventData = leagueAndEvent.event
        val isInProgress = eventData.eventStatus == EventStatus.IN_PROGRESS

        val firstTeamResult = resultFor(leagueAndEvent.league.sport, eventData, true)
        val secondTeamResult = resultFor(leagueAndEvent.league.sport, eventData, false)

        val deepLink = deeplinkUseCase.eventDeeplink(
            leagueAbbreviation = leagueAndEvent.league.abbreviation,
            eventId = eventData.eventId
        )

        val metaData = buildMetaData(eventData)

        val status = liveStatusText(eventData)

        val firstTeamScoreText = scoreText(eventData, firstTeamResult)
        val secondTeamScoreText = scoreText(eventData, secondTeamResult)

        val firstTeam = buildTeam(eventData, firstTeamResult, fetchImages, configuration)
        val secondTeam = buildTeam(eventData, secondTeamResult, fetchImages, configuration)

        val accessibilityText = buildAccessibilityLabel(eventData, firstTeamResult, secondTeamResult)

        val sportData = buildSportData(eventData, leagueAndEvent.league)

        return NWGameStatusViewData.Content.Event(
            deeplink = deepLink,
            metaData = metaData,
            eventTitle = eventData.localizedEventTitle(brand)?.takeIf { it.isNotEmpty() },
            seriesStatus = if (!isInProgress) {
                seriesStatusText(eventData)
            } else {
                null
            },
            gameStatus = status,
            firstScore = firstTeamScoreText,
            middleScore = startTimeText(eventData)?.uppercase(),
            secondScore = secondTeamScoreText,
            firstTeam = firstTeam,
            secondTeam = secondTeam,
            button = watchLiveLabel(eventData),
            accessibilityLabel = accessibilityText,
            sportData = sportData
        )
    }

    private fun buildSportData(event: NWGameStatusDataResponse.Event, league: NWConfiguration.NWLeague): NWGameStatusViewData.SportData? {
        // Only built for in-progress baseball games, listing the occupied bases
        return if (league.sport.lowercase() == BASEBALL &&
            event.eventStatus == EventStatus.IN_PROGRESS
        ) {
            // With no eventSpecificData, an in-progress baseball game gets null, not an empty
            // runner list.
            event.eventSpecificData?.let { data ->
                NWGameStatusViewData.SportData.Baseball(
                    baseOccupiedIndexes = listOfNotNull(
                        0.takeIf { data.playerIdFirstBase != null },
                        1.takeIf { data.playerIdSecondBase != null },
                        2.takeIf { data.playerIdThirdBase != null }
                    )
                )
            }
        } else {
            null
        }
    }

    private fun buildMetaData(event: NWGameStatusDataResponse.Event): NWGameStatusViewData.Content.Event.MetaData {
        val isInProgress = event.eventStatus == EventStatus.IN_PROGRESS
        return NWGameStatusViewData.Content.Event.MetaData(
            isLive = isInProgress,
            smallText = statusText(event, true),
            text = statusText(event, false)
        )
    }

    private fun buildAccessibilityLabel(
        event: NWGameStatusDataResponse.Event,
        firstTeamResult: NWGameStatusDataResponse.Result?,
        secondTeamResult: NWGameStatusDataResponse.Result?
    ): String {
        val eventTitle = event.localizedEventTitle(brand)

        val firstScoreText = scoreText(event, firstTeamResult)
        val secondScoreText = scoreText(event, secondTeamResult)

        val firstTeamRecord = firstTeamResult?.competitor?.recordOverall
        val secondTeamRecord = secondTeamResult?.competitor?.recordOverall

        // Pieces are joined with spaces, and nulls are dropped. With scores, the pattern is "club
        // score , club score". Without scores it is "club versus club". Stray comma tokens come
        // out as " , ".
        return listOfNotNull(
            eventTitle,
            ",",
            if (!firstScoreText.isNullOrEmpty()) firstTeamResult?.competitor?.localizedClub(brand) else null,
            firstScoreText,
            if (!firstScoreText.isNullOrEmpty()) "," else null,
            if (!secondScoreText.isNullOrEmpty()) secondTeamResult?.competitor?.localizedClub(brand) else null,
            secondScoreText,
            if (firstScoreText.isNullOrEmpty()) firstTeamResult?.competitor?.localizedClub(brand) else null,
            if (firstScoreText.isNullOrEmpty()) i18N.get(WidgetsKWordTranslation.GAME_STATUS_VERSUS) else null,
            if (secondScoreText.isNullOrEmpty()) secondTeamResult?.competitor?.localizedClub(brand) else null,
            ",",
            buildMetaData(event).text,
            liveStatusText(event) ?: startTimeText(event),
            ",",
            seriesStatusText(event),
            if (!seriesStatusText(event).isNullOrEmpty()) "," else null,
            if (firstTeamRecord != null) firstTeamResult?.competitor?.localizedClub(brand) else null,
            firstTeamRecord,
            if (firstTeamRecord != null) "," else null,
            if (secondTeamRecord != null) secondTeamResult?.competitor?.localizedClub(brand) else null,
            secondTeamRecord,
            watchLiveLabel(event)
        ).joinToString(" ")
    }

    private suspend fun buildTeam(
        event: NWGameStatusDataResponse.Event,
        result: NWGameStatusDataResponse.Result?,
        fetchImages: Boolean,
        configuration: NWConfiguration
    ): NWGameStatusViewData.Content.Event.Team {
        val team = configuration.teams.firstOrNull { it.competitorId == result?.competitor?.competitorId }
        val images = team?.let { loadTeamImages(it, fetchImages) }
        val logoName = result?.competitor?.localizedShortName(brand)?.takeIf { it.isNotEmpty() }
        val logoRecordText = result?.competitor
            ?.recordOverall
            ?.takeIf {
                // The record is hidden for live games the brand streams, which leaves room for the
                // watch button.
                !(event.hasLiveStream(brand) && event.eventStatus == EventStatus.IN_PROGRESS)
            }?.takeIf {
                it.isNotEmpty()
            }?.let {
                "($it)"
            }
        return NWGameStatusViewData.Content.Event.Team(
            image = images,
            name = logoName,
            record = logoRecordText
        )
    }

    private fun startTimeText(event: NWGameStatusDataResponse.Event): String? {
        return when (event.eventStatus) {
            EventStatus.ENDED,
            EventStatus.IN_PROGRESS,
            EventStatus.UNKNOWN -> {
                "-"
            }
            EventStatus.NOT_STARTED -> {
                event.dateGMT?.let { dateGMT ->
                    val now = DateTimeTz.nowLocal()
                    val dateGMTLocal = (dateGMT + now.offset.time)
                    val format = when (brand) {
                        NWBrand.TSN -> TIME_FORMAT_EN
                        NWBrand.RDS -> TIME_FORMAT_FR
                    }
                    // This return exits startTimeText with the formatted time. A null dateGMT
                    // falls through and yields null.
                    return dateGMTLocal.format(format)
                }
            }
        }
    }

    private fun statusText(event: NWGameStatusDataResponse.Event, small: Boolean): String? {
        return when (event.eventStatus) {
            EventStatus.ENDED -> {
                event.localizedGameStatus(brand)
            }
            EventStatus.NOT_STARTED -> {
                event.dateGMT?.let { dateGMT ->
                    val now = DateTimeTz.nowLocal()
                    val dateGMTLocal = (dateGMT + now.offset.time)
                    val format = when (brand) {
                        NWBrand.TSN -> DATE_FORMAT_EN
                        NWBrand.RDS -> DATE_FORMAT_FR
                    }
                    // This return exits statusText directly. A NOT_STARTED event with no date gets
                    // null status text.
                    return dateGMTLocal.format(format)
                }
            }
            EventStatus.IN_PROGRESS -> {
                if (small) {
                    event.localizedGameStatus(brand)
                } else {
                    i18N.get(WidgetsKWordTranslation.GAME_STATUS_LIVE)
                }
            }
            EventStatus.UNKNOWN -> {
                null
            }
        }
    }

    private fun liveStatusText(event: NWGameStatusDataResponse.Event): String? {
        val status = event.localizedGameStatus(brand)
        return if (event.eventStatus == EventStatus.IN_PROGRESS) {
            status
        } else {
            null
        }
    }

    private fun watchLiveLabel(event: NWGameStatusDataResponse.Event): String? {
        val watchText = i18N.get(WidgetsKWordTranslation.GAME_STATUS_WATCH_LIVE).uppercase()
        // A game counts as streamable if the brand flags a live stream or any broadcast station's
        // lowercased call letters contain the brand code. An empty station list counts as false.
        val brandAndEventAvailable = event.hasLiveStream(brand) || event.eventBroadcastStations.map {
            it.callLetters.lowercase()
        }.takeIf {
            it.isNotEmpty()
        }?.any { it.contains(brand.code) } ?: false
        // The button is only offered while the game is in progress, whatever the stream
        // availability.
        val hasLiveStream = event.eventStatus == EventStatus.IN_PROGRESS && brandAndEventAvailable
        return watchText.takeIf { hasLiveStream }
    }

    private fun seriesStatusText(event: NWGameStatusDataResponse.Event): String? {
        return when (event.eventStatus) {
            EventStatus.ENDED,
            EventStatus.NOT_STARTED -> {
                event.localizedSeriesStatus(brand)?.takeIf { it.isNotEmpty() }
            }
            EventStatus.IN_PROGRESS,
            EventStatus.UNKNOWN -> {
                null
            }
        }
    }

    private fun resultFor(
        sport: String,
        event: NWGameStatusDataResponse.Event,
        firstTeamResult: Boolean
    ) = if (firstTeamResult) {
        event.firstTeamResult(sport)
    } else {
        event.secondTeamResult(sport)
    }

    private fun scoreText(
        event: NWGameStatusDataResponse.Event,
        result: NWGameStatusDataResponse.Result?
    ): String? {
        return when (event.eventStatus) {
            EventStatus.ENDED,
            EventStatus.IN_PROGRESS,
            EventStatus.UNKNOWN -> {
                val shootoutPart = result?.shootoutScore?.let {
                    " ($it)"
                } ?: ""
                "${result?.score ?: 0}$shootoutPart"
            }
            // Games that haven't started show no score, and the start time is shown in its place.
            EventStatus.NOT_STARTED -> {
                null
            }
        }
    }

    private suspend fun loadTeamImages(team: NWConfiguration.NWTeam, fetchImages: Boolean): NWImageViewData {
        val logo = team.logoUrl
            ?.let { if (fetchImages) imageRepository.fetchImageData(it) else null }
        val logoDark = team.logoUrlDark
            ?.takeIf { it != team.logoUrl }
            ?.let { if (fetchImages) imageRepository.fetchImageData(it) else null }
        return NWImageViewData(
            imageUrl = team.logoUrl,
            imageData = logo,
            darkThemeImageUrl = team.logoUrlDark,
            darkThemeImageData = logoDark
        )
    }

    private suspend fun emptyViewData(fetchImages: Boolean, team: NWConfiguration.NWTeam?): NWGameStatusViewData.Empty {
        val emptyTitle = i18N.get(WidgetsKWordTranslation.GAME_STATUS_EMPTY_TITLE)
        val emptySubtitle = i18N.get(WidgetsKWordTranslation.GAME_STATUS_EMPTY_SUBTITLE)

        val images = team?.let { loadTeamImages(it, fetchImages) }
        val deepLink = team?.let { deeplinkUseCase.teamDeeplink(it.datacrunchId) } ?: deeplinkUseCase.defaultDeeplink()
        val accessibilityLabel = i18N.get(WidgetsKWordTranslation.REFRESH_ACCESSIBILITY_LABEL)
        // With no team this starts with ". ", because the name falls back to an empty string.
        val emptyAccessibilityText = "${team?.name ?: ""}. ${i18N.get(WidgetsKWordTranslation.GAME_STATUS_EMPTY_TITLE)}. ${i18N.get(WidgetsKWordTranslation.GAME_STATUS_EMPTY_SUBTITLE)}"
        return NWGameStatusViewData.Empty(
            updateIntervalInSeconds = HALF_HOUR_IN_SECONDS,
            title = emptyTitle,
            subtitle = emptySubtitle,
            image = images,
            deeplink = deepLink,
            refreshButtonAccessibilityLabel = accessibilityLabel,
            accessibilityLabel = emptyAccessibilityText,
            lastUpdated = updatedTimeText()
        )
    }

    private fun placeholderContent(isPending: Boolean): NWGameStatusViewData.Content {
        val emptyImage = NWImageViewData(
            imageUrl = null,
            imageData = null,
            darkThemeImageUrl = null,
            darkThemeImageData = null
        )

        val emptyTeam = NWGameStatusViewData.Content.Event.Team(
            image = emptyImage,
            name = EMPTY_TEAM,
            record = EMPTY_TEAM
        )

        val accessibilityLabel = when (isPending) {
            true -> i18N.get(WidgetsKWordTranslation.GAME_STATUS_PENDING_ACCESSIBILITY)
            false -> ""
        }

        val loadingAccessibilityText = i18N.get(WidgetsKWordTranslation.REFRESH_ACCESSIBILITY_LABEL)

        val pendingStartTime = i18N.get(WidgetsKWordTranslation.GAME_STATUS_GAME_1_PLACEHOLDER_STATUS)

        // The placeholder event's deeplink is a translated status string rather than a real link.
        // It is only unique within the two placeholder rows.
        val firstEvent = NWGameStatusViewData.Content.Event(
            deeplink = i18N.get(WidgetsKWordTranslation.GAME_STATUS_GAME_1_PLACEHOLDER_STATUS),
            metaData = NWGameStatusViewData.Content.Event.MetaData(
                isLive = !isPending,
                smallText = when (isPending) {
                    true -> i18N.get(WidgetsKWordTranslation.GAME_STATUS_NOT_TEAM_ADDED)
                    false -> i18N.get(WidgetsKWordTranslation.GAME_STATUS_GAME_1_PLACEHOLDER_STATUS).uppercase()
                },
                text = when (isPending) {
                    true -> i18N.get(WidgetsKWordTranslation.GAME_STATUS_NOT_TEAM_ADDED)
                    false -> i18N.get(WidgetsKWordTranslation.GAME_STATUS_LIVE).uppercase()
                }
            ),
            eventTitle = null,
            seriesStatus = null, // Series status not available
            gameStatus = i18N.get(WidgetsKWordTranslation.GAME_STATUS_GAME_1_PLACEHOLDER_STATUS).uppercase(),
            firstScore = when (isPending) {
                true -> null
                false -> "1"
            },
            middleScore = when (isPending) {
                true -> pendingStartTime
                false -> "-"
            },
            secondScore = when (isPending) {
                true -> null
                false -> "1"
            },
            firstTeam = emptyTeam,
            secondTeam = emptyTeam,
            button = when (isPending) {
                true -> null
                false -> i18N.get(WidgetsKWordTranslation.GAME_STATUS_WATCH_LIVE).uppercase()
            },
            accessibilityLabel = accessibilityLabel,
            sportData = null
        )

        val secondEvent = NWGameStatusViewData.Content.Event(
            deeplink = i18N.get(WidgetsKWordTranslation.GAME_STATUS_GAME_2_PLACEHOLDER_STATUS),
            metaData = NWGameStatusViewData.Content.Event.MetaData(
                isLive = false,
                smallText = when (isPending) {
                    true -> null
                    false -> i18N.get(WidgetsKWordTranslation.GAME_STATUS_GAME_2_PLACEHOLDER_DATE).uppercase()
                },
                text = when (isPending) {
                    true -> null
                    false -> i18N.get(WidgetsKWordTranslation.GAME_STATUS_GAME_2_PLACEHOLDER_DATE).uppercase()
                }
            ),
            eventTitle = null,
            seriesStatus = null, // Series status not available
            gameStatus = null,
            firstScore = null,
            middleScore = i18N.get(WidgetsKWordTranslation.GAME_STATUS_GAME_2_PLACEHOLDER_STATUS).uppercase(),
            secondScore = null,
            firstTeam = emptyTeam,
            secondTeam = emptyTeam,
            button = null,
            accessibilityLabel = accessibilityLabel,
            sportData = null
        )

        // Placeholders refresh every three hours and carry no updated time.
        return NWGameStatusViewData.Content(
            updateIntervalInSeconds = THREE_HOURS_SECONDS,
            refreshButtonAccessibilityLabel = loadingAccessibilityText,
            events = listOf(firstEvent, secondEvent),
            isPending = isPending
        )
    }

    private fun configurationErrorState(): NWGameStatusViewData.Error = createError(
        title = i18N.get(WidgetsKWordTranslation.GAME_STATUS_CONFIGURATION_ERROR_TITLE),
        subtitle = i18N.get(WidgetsKWordTranslation.GAME_STATUS_CONFIGURATION_ERROR_SUBTITLE)
    )

    /**
     * Runtime failures give a retryable error with a retry button and a half-hour refresh.
     * Configuration errors get a plain error instead.
     */
    private fun runtimeErrorState(): NWGameStatusViewData.RetryableError =
        NWGameStatusViewData.RetryableError(
            updateIntervalInSeconds = HALF_HOUR_IN_SECONDS,
            title = i18N.get(WidgetsKWordTranslation.RUNTIME_ERROR_TITLE),
            subtitle = i18N.get(WidgetsKWordTranslation.RUNTIME_ERROR_SUBTITLE),
            retryButtonText = i18N.get(WidgetsKWordTranslation.RETRY_BUTTON_TEXT)
        )

    // Used when the widget configuration has not been loaded
    private fun missingConfigurationErrorState(): NWGameStatusViewData.Error = createError(
        title = i18N.get(WidgetsKWordTranslation.RUNTIME_ERROR_TITLE),
        subtitle = i18N.get(WidgetsKWordTranslation.RUNTIME_ERROR_SUBTITLE)
    )

    private fun createError(title: String, subtitle: String): NWGameStatusViewData.Error = NWGameStatusViewData.Error(
        updateIntervalInSeconds = HALF_HOUR_IN_SECONDS,
        title = title,
        subtitle = subtitle
    )

    private fun findTeam(widget: NWConfiguration, competitorId: Int): NWConfiguration.NWTeam? {
        return widget.teams.firstOrNull { it.competitorId == competitorId }
    }

    private fun findLeague(
        configuration: NWConfiguration,
        competitorId: Int
    ): NWConfiguration.NWLeague? {
        // If no team matches, dataCrunchId is null. A league with a null datacrunchId would then
        // be chosen.
        val dataCrunchId = findTeam(widget = configuration, competitorId = competitorId)?.leagueDataCrunchId
        return configuration.leagues.firstOrNull {
            it.datacrunchId == dataCrunchId
        }
    }

    private fun updatedTimeText(): String {
        return i18N.t(
            WidgetsKWordTranslation.GAME_STATUS_UPDATED_TIME,
            TIME_KEY to DateTimeTz.nowLocal().format(
                when (brand) {
                    NWBrand.TSN -> TIME_FORMAT_EN
                    NWBrand.RDS -> TIME_FORMAT_FR
                }
            )
        )
    }

    private companion object {
        const val EMPTY_TEAM = "--"
        const val HALF_HOUR_IN_SECONDS = 30 * 60
        const val THREE_HOURS_SECONDS = 3 * 60 * 60 // 3 hrs in seconds
        const val ROLLOVER_TIME = 11
        const val TIME_FORMAT_EN = "h:mm a"
        const val TIME_FORMAT_FR = "HH'h'mm"
        const val DATE_FORMAT_EN = "MMM dd"
        const val DATE_FORMAT_FR = "dd MMM"
        const val TIME_KEY = "time"

        const val PLACEHOLDER_FIRST_URL_LIGHT = "https://images.widgets.example/ImageProvider/AssetImage?seoId=166-nhl-mapleleafs&width=150&height=150"
        const val PLACEHOLDER_FIRST_URL_DARK = "https://images.widgets.example/ImageProvider/AssetImage?seoid=nhl-mapleleafs-alt&width=150&height=150"
        const val PLACEHOLDER_SECOND_URL = "https://images.widgets.example/ImageProvider/AssetImage?seoId=169-nhl-canadiens&width=150&height=150"
        const val IN_PROGRESS_INTERVAL_SECONDS = 5 * 60 // 5 minutes in seconds
        const val BASEBALL = "baseball"
    }
}
