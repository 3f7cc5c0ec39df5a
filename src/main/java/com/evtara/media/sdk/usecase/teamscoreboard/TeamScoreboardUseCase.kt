package com.evtara.media.sdk.usecase.teamscoreboard

import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleResponse
import com.evtara.media.sdk.usecase.impl.teamscoreboard.TeamScoreboardItem
import com.dralanor.trikot.datasources.DataState
import korlibs.time.DateTimeTz
import org.reactivestreams.Publisher

interface TeamScoreboardUseCase {

    /**
     * Both competitorId and leagueDatacrunchId are nullable, so callers may omit either filter.
     */
    fun getSchedule(
        url: String,
        competitorId: Int?,
        leagueDatacrunchId: String?
    ): Publisher<DataState<NextGenScheduleResponse, Throwable>>

    /**
     * Keys are day-of-year numbers, which only distinguish days within a single group's year.
     */
    fun getScoreboardDataGroupedByDayOfYear(
        groupData: TeamScoreboardEventGroupData
    ): Map<Int, List<SealedGameEventStatus.NextGenGameStatus>>

    fun getScoreboardDateTitle(date: DateTimeTz, locale: LocaleIdentifier): String

    /**
     * A null schedule is accepted, and the result is a list of month groups.
     */
    fun getScoreboardDataGroupedByYearMonth(
        schedule: NextGenScheduleResponse?
    ): List<TeamScoreboardEventGroupData>

    /**
     * Takes a Map of games to represent in this column and a number of columns to fill
     * in and returns a list of [TeamScoreboardItem] to represent this column
     */
    fun organizeIntoColumns(
        dataGroupedByDayOfYear: Map<Int, List<SealedGameEventStatus.NextGenGameStatus>>,
        columnCount: Int
    ): List<TeamScoreboardItem>
}
