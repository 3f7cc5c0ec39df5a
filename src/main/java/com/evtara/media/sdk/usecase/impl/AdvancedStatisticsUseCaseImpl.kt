package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.model.configuration.navigation.statistics.AdvancedStatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.CompetitorStatsResponse
import com.evtara.media.sdk.model.datacrunch.response.TeamLeadersResponse
import com.evtara.media.sdk.model.datacrunch.response.TeamLeadersResponse.Team
import com.evtara.media.sdk.model.datacrunch.response.TeamLeadersResponse.Team.Category
import com.evtara.media.sdk.model.datacrunch.stats.ParsedEventStats
import com.evtara.media.sdk.model.datacrunch.stats.ParsedEventTotalStats
import com.evtara.media.sdk.model.datacrunch.stats.ParsedExtraStatsBlock
import com.evtara.media.sdk.model.datacrunch.stats.standings.ParsedStatsWithMetadata
import com.evtara.media.sdk.model.datacrunch.stats.standings.StatsTableMetaData
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.repository.mapper.sports.SportEventsRepositoryMapper
import com.evtara.media.sdk.usecase.AdvancedStatisticsUseCase
import com.evtara.media.sdk.usecase.StatsUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.reactive.just
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class AdvancedStatisticsUseCaseImpl(
    private val sportEventsRepositoryMapper: SportEventsRepositoryMapper,
    private val statsUseCase: StatsUseCase
) : AdvancedStatisticsUseCase {
    /**
     * A null category list stays null, which parseStats receives as its category.
     */
    private fun createTeamLeaderStatistics(
        categories: List<Category>?,
        teamSeoIdentifier: String
    ) = categories?.mapNotNull {
        createCategoryStatistics(it, teamSeoIdentifier)
    }?.filter {
        // Only entries with a player reach parseStats, so rows without a player never show.
        it.player != null
    }

    private fun createCategoryStatistics(
        category: Category,
        teamSeoIdentifier: String
    ): Statistics? {
        // Categories without stats yield null and are dropped by mapNotNull in the caller.
        return category.stats?.let { stats ->
            Statistics(
                id = category.player?.seoIdentifier ?: "",
                stats = stats.toStringMap(),
                player = category.player,
                teamSeoIdentifier = teamSeoIdentifier
            )
        }
    }

    private fun parseEventTotalStats(
        competitorStatsResponse: CompetitorStatsResponse
    ): ParsedEventTotalStats {
        // Each side's Statistics is keyed by its competitorId as a string.
        return ParsedEventTotalStats.Value(
            awayCompetitor = competitorStatsResponse.away.competitor,
            awayCompetitorStats = Statistics(
                competitorStatsResponse.away.competitor.competitorId.toString(),
                competitorStatsResponse.away.stats
            ),
            homeCompetitor = competitorStatsResponse.home.competitor,
            homeCompetitorStats = Statistics(
                competitorStatsResponse.home.competitor.competitorId.toString(),
                competitorStatsResponse.home.stats
            )
        )
    }

    private fun parseEventStats(
        statisticsTableConfigurations: List<StatisticsTableResolvedConfiguration>,
        teamLeadersResponse: TeamLeadersResponse
    ): ParsedEventStats {
        // Every table is parsed once for each side, so both sides have the same tables in the same
        // order, except for differences from missing stats.
        return ParsedEventStats(
            teamLeadersResponse.away,
            parseStatsTables(
                statisticsTableConfigurations,
                teamLeadersResponse.away
            ),
            teamLeadersResponse.home,
            parseStatsTables(
                statisticsTableConfigurations,
                teamLeadersResponse.home
            )
        )
    }

    /**
     * Non-primitive values make jsonPrimitive throw; JSON null and missing content become an empty
     * string so each key keeps an entry.
     */
    private fun JsonObject.toStringMap() = mutableMapOf<String, String>().apply {
        for (k in this@toStringMap.keys) {
            this[k] = this@toStringMap[k]?.jsonPrimitive?.contentOrNull ?: ""
        }
    }

    private fun parseStatsTables(
        statisticsTableResolvedConfigurations: List<StatisticsTableResolvedConfiguration>,
        team: Team
    ) = statisticsTableResolvedConfigurations.mapNotNull {
        parseStatsWithMetadata(it, team)
    }

    /**
     * Builds the footer extra stats blocks, looking up plays in [notablePlaysByCategory]
     * by block id, then by row id. Rows without plays and blocks without rows are dropped.
     */
    private fun buildExtraStatsBlocks(
        statisticsTableConfiguration: StatisticsTableConfiguration,
        notablePlaysByCategory: Map<String, Map<String, List<String>?>>
    ): List<ParsedExtraStatsBlock> {
        return statisticsTableConfiguration.footerExtraStats.mapNotNull { block ->
            val rows = block.stats.mapNotNull { row ->
                val plays = notablePlaysByCategory[block.id]?.get(row.id)
                // Rows with null or empty play lists are dropped; a block left with no rows is
                // dropped too.
                if (plays.isNullOrEmpty()) null
                else ParsedExtraStatsBlock.Row(title = row.title, values = plays)
            }
            if (rows.isEmpty()) null
            else ParsedExtraStatsBlock(title = block.title, rows = rows)
        }
    }

    private fun parseStatsWithMetadata(
        statisticsTableConfiguration: StatisticsTableResolvedConfiguration,
        team: Team
    ): ParsedStatsWithMetadata? {
        // Tables without an id are skipped, since the id is the key into playerStatsByCategory.
        return statisticsTableConfiguration.statisticsTableConfiguration.id?.let {
           ParsedStatsWithMetadata(
               metaData = StatsTableMetaData(
                   id = statisticsTableConfiguration.statisticsTableConfiguration.id,
                   label = statisticsTableConfiguration.statisticsTableConfiguration.title,
                   labelFr = statisticsTableConfiguration.statisticsTableConfiguration.title
               ),
               parsedStats = statsUseCase.parseStats(
                   statisticsList = createTeamLeaderStatistics(
                       team.playerStatsByCategory[it],
                       team.competitor.seoIdentifier
                   ),
                   statisticsTableResolvedConfiguration = statisticsTableConfiguration
               ),
               extraStats = buildExtraStatsBlocks(
                   statisticsTableConfiguration = statisticsTableConfiguration.statisticsTableConfiguration,
                   notablePlaysByCategory = team.notablePlaysByCategory
               )
           )
        }
    }

    override fun getEventTeamStats(
        advancedStatisticsTableConfiguration: AdvancedStatisticsTableConfiguration,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String
    ): Publisher<DataState<ParsedEventTotalStats, Throwable>> = advancedStatisticsTableConfiguration.totalsRowUrl?.let { totalsRowUrl ->
        sportEventsRepositoryMapper.getEventTeamStats(
            url = totalsRowUrl,
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        ).mapData { response ->
            parseEventTotalStats(response)
        }
    } ?: run {
        just(DataState.data(ParsedEventTotalStats.NotAvailable))
    }

    override fun getParsedEventStats(
        advancedStatisticsTableConfiguration: AdvancedStatisticsTableConfiguration,
        sportType: Sport,
        leagueDatacrunchId: String,
        eventId: String,
        statisticsTableResolvedConfigurations: List<StatisticsTableResolvedConfiguration>
    ): Publisher<DataState<ParsedEventStats, Throwable>> {
        // Repository errors pass through mapData untouched; only data states are parsed.
        return sportEventsRepositoryMapper.getEventPlayerStats(
            url = advancedStatisticsTableConfiguration.url,
            sportType = sportType,
            leagueDatacrunchId = leagueDatacrunchId,
            eventId = eventId
        ).mapData { response ->
            parseEventStats(
                statisticsTableConfigurations = statisticsTableResolvedConfigurations,
                teamLeadersResponse = response
            )
        }
    }
}
