package com.evtara.media.sdk.usecase.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.model.configuration.sports.LeagueRules
import com.evtara.media.sdk.model.configuration.sports.LeagueRules.Season
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.datacrunch.response.EventTimelineResponse
import com.evtara.media.sdk.repository.mapper.sports.SportEventsRepositoryMapper
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.TimelineUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.viewmodel.timeline.TimelineEventGroupsViewModel
import com.evtara.media.sdk.viewmodel.timeline.TimelineMarkerViewModel
import com.evtara.media.sdk.viewmodel.timeline.TimelineNavigationData
import com.evtara.media.sdk.viewmodel.timeline.data.TimelineData
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.StyleTransform
import kotlin.math.abs
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class TimelineUseCaseImpl(
    private val sportEventsRepositoryMapper: SportEventsRepositoryMapper,
    private val i18N: I18N,
    private val brand: Brand,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val configurationUseCase: ConfigurationUseCase
) : TimelineUseCase {

    override fun fetchFilteredEventTimelineResponse(
        timelineNavigationData: TimelineNavigationData
    ): Publisher<DataState<EventTimelineResponse, Throwable>> {
        return sportEventsRepositoryMapper.fetchEventTimeline(
            timelineNavigationData.url,
            timelineNavigationData.sportType,
            timelineNavigationData.leagueDatacrunchId,
            timelineNavigationData.eventId
        ).map { dataState ->
            mapResponseState(dataState)
        }
    }

    override fun getEventTimeline(
        filteredResponse: EventTimelineResponse,
        timelineNavigationData: TimelineNavigationData
    ): TimelineData? {
        val league = configurationUseCase.currentConfiguration
            ?.getLeagueByDatacrunchId(timelineNavigationData.leagueDatacrunchId)

        val eventClock = filteredResponse.eventClock

        // Without a matching league or an event clock there is nothing to scale the timeline
        // against, so no timeline data is produced.
        return if (league != null && eventClock != null) {
            buildTimelineData(league, eventClock, filteredResponse, timelineNavigationData)
        } else {
            null
        }
    }

    override fun getNotablePlays(
        filteredResponse: EventTimelineResponse,
        logoType: LogoType
    ): List<NotablePlayViewData> {
        return filteredResponse.eventMarkings.mapIndexed { index, eventMarking ->
            val seoId = when (eventMarking.competitorId) {
                filteredResponse.homeCompetitorId -> filteredResponse.homeSeoId
                filteredResponse.awayCompetitorId -> filteredResponse.awaySeoId
                else -> null
            }

            val eventDescription = eventMarking.localizedDescription.get(brand)
            // A missing formatted time leaves the title ending in " - ". Only the description part
            // is bolded.
            val playTitle = "$eventDescription - " + (eventMarking.formattedTime ?: "")
            val playDescription = RichText(
                playTitle,
                listOf(
                    RichTextRange(playTitle.rangeOf(eventDescription), StyleTransform(StyleTransform.Style.BOLD))
                )
            )

            val playerName = getPlayerName(eventMarking.playerOne)
            val relatedPlayerName = getPlayerName(eventMarking.playerTwo)

            val team = configurationUseCase.currentConfiguration?.getTeamByDatacrunchId(seoId ?: "")
            val logoUrl = imageProviderUseCase.getRemoteImageTeamUrl(team, 256, logoType)

            NotablePlayViewData(
                teamImageUrl = logoUrl,
                topRichText = playDescription,
                playId = index,
                middleText = playerName,
                bottomText = relatedPlayerName,
                competitorPrimaryColor = eventMarking.competitorPrimaryColor,
                highlight = eventMarking.highlights(brand).firstOrNull()
            )
        }
    }

    private fun mapResponseState(
        dataState: DataState<EventTimelineResponse, Throwable>
    ): DataState<EventTimelineResponse, Throwable> {
        return dataState.mapData { response ->
            response.withFilteredMarkings()
        }
    }

    /**
     * The markings are replaced with the filtered, sorted list. Grouping in getEventTimeline
     * relies on that order and on non-null minutes.
     */
    private fun EventTimelineResponse.withFilteredMarkings(): EventTimelineResponse {
        return copy(eventMarkings = filterEventMarkings())
    }

    private fun EventTimelineResponse.filterEventMarkings(): List<EventTimelineResponse.EventMarking> {
        // Stable sorts: ordered by elapsed seconds, ties keep the period order
        return eventMarkings.asSequence()
            .filter { it.period != null && it.minute != null }
            .filter { it.type != EventTimelineResponse.EventMarking.EventType.UNKNOWN }
            .sortedBy { it.period }
            .sortedBy { it.elapsedSeconds }
            .toList()
    }

    private fun getElapsedMinutes(eventClock: EventTimelineResponse.EventClock, rules: Season): Int {
        return eventClock.minutes ?: minutesForPeriod(eventClock.period, rules)
    }

    /**
     * Counts the minutes played through the end of the given period, capping regular and overtime
     * periods at the rule counts. With 3 periods of 20 and 1 overtime period of 5, period 2 gives
     * 40, period 4 gives 65 and period 5 gives 73. The shootout adds its fixed 8 only when the
     * season has overtime periods.
     */
    private fun minutesForPeriod(period: Int, season: Season): Int {
        val regularPeriod = period.coerceIn(0, season.regularTimePeriods)
        val overtimePeriod = if (season.overtimePeriods > 0) {
            (period - season.regularTimePeriods).coerceIn(0, season.overtimePeriods)
        } else {
            0
        }
        val shootOutPeriod = if (season.overtimePeriods > 0) {
            (period - season.regularTimePeriods - season.overtimePeriods).coerceIn(0, 1)
        } else {
            0
        }
        return (regularPeriod * season.periodLengthMinutes) +
            (overtimePeriod * season.overtimePeriodLengthMinutes) +
            (shootOutPeriod * 8)
    }

    private fun groupEventMarkings(
        filteredResponse: EventTimelineResponse,
        leagueDatacrunchId: String,
        timelineEndMinute: Int
    ): List<TimelineData.EventMarkingGroup> {
        val eventMarkings = filteredResponse.eventMarkings

        return eventMarkings
            .mapIndexed { index, eventMarking ->
                IndexedEventMarking(index, eventMarking)
            }
            .groupBy { indexedEventMarking ->
                // First group by the competitor id
                indexedEventMarking.eventMarking.competitorId
            }.mapNotNull { (key, value) ->
                key?.let {
                    it to value
                }
            }.flatMap { (competitorId, indexedEventMarkings) ->
                indexedEventMarkings
                    .asSequence()
                    .map { groupedEventMarkings ->
                        val eventMarking = groupedEventMarkings.eventMarking
                        // The minute is always non-null here only because filterEventMarkings
                        // drops markings without a minute. Unfiltered markings would throw.
                        MinuteWithGroupedEvents(
                            eventMarking.minute!!,
                            mutableMapOf(
                                eventMarking.type to mutableListOf(groupedEventMarkings)
                            )
                        )
                    }
                    .fold(mutableListOf<MinuteWithGroupedEvents>()) { acc, groupedEventMarkings ->
                        // Then group it by nearby events
                        val previousGroup = acc.lastOrNull()
                        // The gap is measured against the group's first minute, not the last one
                        // added, so a run of events a minute apart cannot stretch one group
                        // without limit. Scaled by 6, the gap must stay under 28, so events up to
                        // 4 minutes apart join (24) and 5 minutes apart do not (30).
                        if (previousGroup == null || !isNearby(previousGroup.minute, groupedEventMarkings.minute)) {
                            // This is too far away from previous events group, create a new group
                            acc.add(groupedEventMarkings)
                        } else {
                            // This can be grouped to previous events
                            val typeGroup = previousGroup
                                .groupedEvents
                                .getOrPut(groupedEventMarkings.groupedEvents.keys.first()) {
                                    mutableListOf()
                                }
                            typeGroup.add(
                                groupedEventMarkings.groupedEvents.values.flatten().first()
                            )
                        }
                        acc
                    }
                    .let { eventMarkingsGroupedByProximity ->
                        // Once all the events were grouped by competitor and proximity, nest them by type,
                        // then order the nested group by timestamp
                        createMarkingGroups(
                            eventMarkingsGroupedByProximity,
                            getTeamSide(competitorId, filteredResponse, leagueDatacrunchId),
                            timelineEndMinute
                        )
                    }
            }
    }

    private fun createMarkingGroups(
        eventGroups: List<MinuteWithGroupedEvents>,
        teamSide: TimelineEventGroupsViewModel.TeamSide,
        timelineEndMinute: Int
    ): List<TimelineData.EventMarkingGroup> {
        return eventGroups.map { eventsAtSameTime ->
            val groupedEventsSortedByType = eventsAtSameTime.groupedEvents.values
                .sortedBy { it.first().eventMarking.minute }
                // Translate the completed grouping into an events grouping view model
                .map { groupedEvent ->
                    TimelineData.EventMarkingGroup.EventMarking(
                        groupedEvent.first().eventMarking.type,
                        groupedEvent.size,
                        groupedEvent.map { it.index }.toList()
                    )
                }

            TimelineData.EventMarkingGroup(
                eventsAtSameTime.minute.toFloat() / timelineEndMinute,
                teamSide,
                // For the left team side the order of the events is reversed
                if (teamSide == TimelineEventGroupsViewModel.TeamSide.LEFT) {
                    groupedEventsSortedByType.reversed()
                } else {
                    groupedEventsSortedByType
                }
            )
        }
    }

    private fun getTeamSide(
        competitorId: Int,
        response: EventTimelineResponse,
        leagueDatacrunchId: String
    ): TimelineEventGroupsViewModel.TeamSide {
        // If the home team is second, then the home team is represented to the right in the timeline
        return if (genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDatacrunchId)) {
            if (competitorId == response.homeCompetitorId) {
                TimelineEventGroupsViewModel.TeamSide.RIGHT
            } else {
                TimelineEventGroupsViewModel.TeamSide.LEFT
            }
        } else {
            if (competitorId == response.homeCompetitorId) {
                TimelineEventGroupsViewModel.TeamSide.LEFT
            } else {
                TimelineEventGroupsViewModel.TeamSide.RIGHT
            }
        }
    }

    private fun buildTimelineData(
        league: TeamEntity.League,
        eventClock: EventTimelineResponse.EventClock,
        filteredResponse: EventTimelineResponse,
        timelineNavigationData: TimelineNavigationData
    ): TimelineData? {
        return league.rules?.let { leagueRules ->
            getSeasonForPeriod(eventClock.period, leagueRules)?.let { season ->
                val elapsedMinutes = getElapsedMinutes(eventClock, season)
                val period = clampPeriod(eventClock.period, season)
                val periodMinutes = minutesForPeriod(period, season)
                val markers = createTimelineMarkers(period, league, season, periodMinutes)
                val markings = groupEventMarkings(
                    filteredResponse,
                    timelineNavigationData.leagueDatacrunchId,
                    periodMinutes
                )
                // Both the elapsed and total values use the same scale of 6 per minute, the same
                // factor isNearby applies to minutes.
                return@let TimelineData(elapsedMinutes * 6, periodMinutes * 6, markers, markings)
            }
        }
    }

    private fun createTimelineMarkers(
        period: Int,
        league: TeamEntity.League,
        rules: Season,
        periodMinutes: Int
    ): List<TimelineData.Marker> {
        val periodMinuteMarks = getPeriodMinuteMarks(rules).toSet()
        // Clamping to at least the regular period count makes the markers cover all of regular
        // time even early in the game.
        val clampedPeriod = period.coerceIn(
            rules.regularTimePeriods,
            rules.regularTimePeriods + rules.overtimePeriods
        )
        // One marker every 15 minutes
        val maxPeriodMinuteMark = minutesForPeriod(clampedPeriod, rules).div(15)
        val labeledMinuteMarks = (1..maxPeriodMinuteMark)
            .map { 15 * it }
            .map { ticks ->
                TimelineData.Marker(
                    normalizedPosition = ticks.toFloat() / periodMinutes,
                    label = if (ticks > rules.regularAndOvertimeLengthMinutes) {
                        i18N.get(KWordTranslation.PENALTY_ABBREVIATION)
                    } else if (ticks > rules.regularTimeLengthMinutes) {
                        when (league.sportType) {
                            Sport.SOCCER -> i18N.get(KWordTranslation.EXTRA_TIME_ABBREVIATION) + (ticks - rules.regularTimeLengthMinutes) / rules.overtimePeriodLengthMinutes
                            else -> i18N.get(KWordTranslation.OVERTIME_ABBREVIATION) + (ticks - rules.regularTimeLengthMinutes) / rules.overtimePeriodLengthMinutes
                        }
                    } else {
                        "$ticks\'"
                    },
                    style = if (ticks in periodMinuteMarks) {
                        TimelineMarkerViewModel.LabelStyle.PILL
                    } else {
                        TimelineMarkerViewModel.LabelStyle.REGULAR
                    }
                )
            }
        // A period past overtime ends the timeline with a penalty marker
        val penalties = labeledMinuteMarks
            .takeIf { period > clampedPeriod }
            ?.lastOrNull()
            ?.let {
                listOf(
                    TimelineData.Marker(
                        1.0f,
                        i18N.get(KWordTranslation.PENALTY_ABBREVIATION),
                        TimelineMarkerViewModel.LabelStyle.PILL
                    )
                )
            }
            .orEmpty()

        return labeledMinuteMarks + penalties
    }

    private fun getPeriodMinuteMarks(rules: Season): List<Int> {
        val regularPeriodsMarks = (1..rules.regularTimePeriods)
            .map { rules.periodLengthMinutes * it }
        val overtimePeriodsMarks = (1..rules.overtimePeriods)
            .map { rules.regularTimeLengthMinutes + (rules.overtimePeriodLengthMinutes * it) }
        return regularPeriodsMarks + overtimePeriodsMarks
    }

    /**
     * The regular season is checked first, so any period within its regular and overtime count
     * uses regular season rules. Playoff rules apply only to periods beyond that, with one extra
     * period allowed when playoffs have shootouts. Anything later yields no season and no
     * timeline.
     */
    private fun getSeasonForPeriod(period: Int, leagueRules: LeagueRules): Season? {
        return when {
            period <= leagueRules.regularSeason.regularTimePeriods + leagueRules.regularSeason.overtimePeriods -> {
                leagueRules.regularSeason
            }
            period <= leagueRules.playoffs.regularTimePeriods + leagueRules.playoffs.overtimePeriods + (if (leagueRules.playoffs.hasShootOuts) 1 else 0) -> {
                leagueRules.playoffs
            }
            else -> null
        }
    }

    /**
     * Any period within regular time returns the full regular period count, and any overtime
     * period returns the full overtime count, so the timeline always spans a whole phase. Periods
     * past overtime are kept as is.
     */
    private fun clampPeriod(period: Int, rules: Season): Int {
        return when {
            period > (rules.regularTimePeriods + rules.overtimePeriods) -> period
            period > rules.regularTimePeriods -> rules.regularTimePeriods + rules.overtimePeriods
            else -> rules.regularTimePeriods
        }
    }

    private fun getPlayerName(player: EventTimelineResponse.EventMarking.Player?): String {
        return player?.let { genericTeamGameStatusUseCase.formatPlayerName(it) } ?: ""
    }

    private data class MinuteWithGroupedEvents(
        val minute: Int,
        val groupedEvents: MutableMap<EventTimelineResponse.EventMarking.EventType, MutableList<IndexedEventMarking>>
    )

    private data class IndexedEventMarking(val index: Int, val eventMarking: EventTimelineResponse.EventMarking)

    companion object {
        private fun isNearby(eventTime1: Int, eventTime2: Int): Boolean {
            return abs((eventTime2 * 6) - (eventTime1 * 6)) < 28
        }
    }
}
