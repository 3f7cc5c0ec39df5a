package com.evtara.media.sdk.usecase.impl.teamscoreboard

import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.helper.formatter.LocaleIdentifier
import com.evtara.media.sdk.model.configuration.sports.orEmpty
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleResponse
import com.evtara.media.sdk.repository.mapper.sports.WidgetsRepositoryMapper
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.teamscoreboard.TeamScoreboardEventGroupData
import com.evtara.media.sdk.usecase.teamscoreboard.TeamScoreboardUseCase
import com.dralanor.trikot.datasources.DataState
import korlibs.time.DateTimeTz
import korlibs.time.TimeSpan
import korlibs.time.YearMonth
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class TeamScoreboardUseCaseImpl(
    private val widgetsRepositoryMapper: WidgetsRepositoryMapper,
    private val configurationUseCase: ConfigurationUseCase,
    timezoneOffsetProvider: TimezoneOffsetProvider,
    private val dateFormatterFactory: DateFormatterFactory,
) : TeamScoreboardUseCase {
    /**
     * Fixed at construction, so a device offset change later is not picked up by this instance.
     */
    private val localOffsetMillis = TimeSpan(timezoneOffsetProvider.localOffsetMillis)

    override fun getSchedule(
        url: String,
        competitorId: Int?,
        leagueDatacrunchId: String?,
    ): Publisher<DataState<NextGenScheduleResponse, Throwable>> = configurationUseCase.currentConfiguration
        ?.getLeagueByDatacrunchId(leagueDatacrunchId.orEmpty())
        .let { league ->
            widgetsRepositoryMapper.getSchedule(
                url = url,
                sportType = league?.sportType.orEmpty(),
                leagueDatacrunchId = leagueDatacrunchId ?: league?.datacrunchId.orEmpty(),
                competitorId = competitorId,
            )
        }

    /**
     * Keys are day-of-year in local time, so games from different years on the same calendar day
     * merge. Games without a GMT date are dropped.
     */
    override fun getScoreboardDataGroupedByDayOfYear(
        groupData: TeamScoreboardEventGroupData,
    ): Map<Int, List<SealedGameEventStatus.NextGenGameStatus>> =
        groupData
            .games
            .groupBy { it.dateGMT?.addOffset(localOffsetMillis)?.dayOfYear }
            .filterKeys { it != null }
            .mapKeys { it.key!! }

    /**
     * Flattens every nested event list, then buckets by local year and month; games with no date
     * are dropped, and a null schedule yields an empty list.
     */
    override fun getScoreboardDataGroupedByYearMonth(
        schedule: NextGenScheduleResponse?,
    ): List<TeamScoreboardEventGroupData> = schedule
        ?.events
        ?.values
        ?.flatMap { it.values.flatten() }
        ?.groupBy { it.dateGMT?.addOffset(localOffsetMillis)?.yearMonth }
        ?.filterKeys { it != null }
        ?.mapKeys { it.key!! }
        ?.map {
            TeamScoreboardEventGroupData(
                yearMonth = it.key,
                games = it.value,
            )
        }
        .orEmpty()

    /**
     * The locale argument is not read here; formatting depends only on the formatter from the
     * factory.
     */
    override fun getScoreboardDateTitle(
        date: DateTimeTz,
        locale: LocaleIdentifier,
    ) = dateFormatterFactory
        .createDateFormatter(LocalizedDateTimeFormat.MonthDate)
        .formatNullableDate(date)
        .orEmpty()

    // Each chunk of days yields a row of date headers padded with blanks,
    // followed by rows holding the n-th game of every column (blank when missing).
    override fun organizeIntoColumns(
        dataGroupedByDayOfYear: Map<Int, List<SealedGameEventStatus.NextGenGameStatus>>,
        columnCount: Int,
    ): List<TeamScoreboardItem> =
        dataGroupedByDayOfYear
            .values
            .chunked(columnCount)
            .flatMap { chunk ->
                val maxItemsCount = chunk.maxOf { it.size }
                // Headers come from the first game of each day, and that game's dateGMT is used
                // without the local offset. Days with no dated first game add no header, shifting
                // later headers left.
                val dateItems =
                    chunk.mapNotNull { day ->
                        day.firstOrNull()?.dateGMT?.let(TeamScoreboardItem::Date)
                    }
                // Pads the header row to columnCount; for example 2 dates with columnCount 3 add 1
                // blank.
                val blankDatesItems =
                    (dateItems.size until columnCount).map {
                        TeamScoreboardItem.Blank
                    }
                // Row-major fill: for each game index, one cell per column. With days of sizes 2
                // and 1 and 3 columns this gives G G B, G B B.
                val gameItems =
                    buildList {
                        for (index in 0 until maxItemsCount) {
                            (0 until columnCount).forEach { column ->
                                add(
                                    chunk.getOrNull(column)?.getOrNull(index)?.let(TeamScoreboardItem::Game)
                                        ?: TeamScoreboardItem.Blank,
                                )
                            }
                        }
                    }
                // Each chunk emits exactly columnCount header cells plus columnCount times its
                // largest day size in game cells, provided every day has a dated first game.
                // columnCount must be positive for chunked.
                listOf(
                    dateItems,
                    blankDatesItems,
                    gameItems,
                ).flatten()
            }
}
