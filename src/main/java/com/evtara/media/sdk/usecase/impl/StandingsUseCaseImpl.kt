package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.extensions.mapDataStateValue
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableResolvedConfiguration
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableSerializationMethod
import com.evtara.media.sdk.model.configuration.sports.LeagueIdentifier
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.stats.standings.ParsedStatsWithMetadata
import com.evtara.media.sdk.model.datacrunch.stats.standings.PlayerListResponse
import com.evtara.media.sdk.model.datacrunch.stats.standings.Standings
import com.evtara.media.sdk.model.datacrunch.stats.standings.StandingsCupGroup
import com.evtara.media.sdk.model.datacrunch.stats.standings.StandingsWildCard
import com.evtara.media.sdk.model.datacrunch.stats.standings.StatsTableMetaData
import com.evtara.media.sdk.repository.mapper.sports.StandingsRepositoryMapper
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ParsedStats
import com.evtara.media.sdk.usecase.StandingsUseCase
import com.evtara.media.sdk.usecase.StatsUseCase
import com.evtara.media.sdk.usecase.toStatistics
import com.evtara.media.sdk.viewmodel.statistics.ParsedStatsEntity
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class StandingsUseCaseImpl(
    private val standingsRepositoryMapper: StandingsRepositoryMapper,
    private val statsUseCase: StatsUseCase,
    private val configurationUseCase: ConfigurationUseCase
) : StandingsUseCase {

    /**
     * Fetches default and competitor-list standings; the flag selects which sports API the
     * repository uses.
     */
    private fun fetchStandings(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        useNextGenSportsApi: Boolean
    ): Publisher<DataState<List<ParsedStatsWithMetadata>, Throwable>> {
        // A null table url is sent as an empty string rather than skipping the request; the other
        // fetch methods follow the same rule.
        return standingsRepositoryMapper.getStandings(
            statisticsTableResolvedConfiguration.statisticsTableConfiguration.url ?: "",
            isNextGen = useNextGenSportsApi
        ).distinctUntilChanged().mapDataStateValue { standings ->
            mapStandingsList(statisticsTableResolvedConfiguration, standings)
        }
    }

    private fun mapStandingsList(
        configuration: StatisticsTableResolvedConfiguration,
        standings: List<Standings>
    ): List<ParsedStatsWithMetadata> {
        return parseStandings(
            standings,
            configuration
        )
    }

    private fun fetchCupGroupStandings(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration
    ): Publisher<DataState<List<ParsedStatsWithMetadata>, Throwable>> {
        return standingsRepositoryMapper.getStandingsCupGroup(
            statisticsTableResolvedConfiguration.statisticsTableConfiguration.url ?: "",
        ).distinctUntilChanged().mapDataStateValue { standingsCupGroups ->
            mapCupGroupStandings(statisticsTableResolvedConfiguration, standingsCupGroups)
        }
    }

    private fun mapCupGroupStandings(
        configuration: StatisticsTableResolvedConfiguration,
        standingsCupGroups: List<StandingsCupGroup>
    ): List<ParsedStatsWithMetadata> {
        val standingsList = standingsCupGroups.map { standingsCupGroup ->
            Standings(
                standingsCupGroup.cupGroup.groupId.toString(),
                StatsTableMetaData(
                    standingsCupGroup.cupGroup.groupId.toString(),
                    standingsCupGroup.cupGroup.localizedName.en,
                    standingsCupGroup.cupGroup.localizedName.fr,
                ),
                standingsCupGroup.competitorStats.map { it.toStatisticsResponse() },
                standingsCupGroup.delimitersIndexes.map { it.toInt().minus(1) }
            )
        }
        return parseStandings(standingsList, configuration)
    }

    private fun fetchPlayerListStandings(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        leagueDatacrunchId: String,
        sportType: Sport
    ): Publisher<DataState<List<ParsedStatsWithMetadata>, Throwable>> {
        return standingsRepositoryMapper.getStandingsPlayerList(
            statisticsTableResolvedConfiguration.statisticsTableConfiguration.url ?: "",
            leagueDatacrunchId,
            sportType
        ).distinctUntilChanged().mapDataStateValue { playerListResponse ->
            mapPlayerListStandings(statisticsTableResolvedConfiguration, playerListResponse)
        }
    }

    private fun mapPlayerListStandings(
        configuration: StatisticsTableResolvedConfiguration,
        playerListResponse: PlayerListResponse
    ): List<ParsedStatsWithMetadata> {
        // A player list response becomes a single table whose id doubles as its metadata id, with
        // no delimiter indexes passed.
        return parseStandings(
            listOf(
                Standings(
                    playerListResponse.id,
                    StatsTableMetaData(playerListResponse.id),
                    playerListResponse.playerList
                )
            ),
            configuration
        )
    }

    private fun fetchWildCardStandings(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        tableName: String
    ): Publisher<DataState<List<ParsedStatsWithMetadata>, Throwable>> {
        return standingsRepositoryMapper.getStandingsWildCard(
            statisticsTableResolvedConfiguration.statisticsTableConfiguration.url ?: "",
        ).distinctUntilChanged().mapDataStateValue { standingsWildCards ->
            mapWildCardStandings(statisticsTableResolvedConfiguration, tableName, standingsWildCards)
        }
    }

    private fun mapWildCardStandings(
        configuration: StatisticsTableResolvedConfiguration,
        tableName: String,
        standingsWildCards: List<StandingsWildCard>
    ): List<ParsedStatsWithMetadata> {
        // Each wildcard entry may expand to several tables; flattening keeps them in response
        // order as one list.
        return parseStandings(
            standingsWildCards.map { standingsWildCard ->
                standingsWildCard.toStandingsList(tableName)
            }.flatten(),
            configuration
        )
    }

    // region private methods
    private fun parseStandings(
        standingsList: List<Standings>,
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration
    ): List<ParsedStatsWithMetadata> {
        return standingsList.map { standings ->
            val parsedStats = mutableMapOf<String, ParsedStatsEntity>()
            // Only columns flagged autoSequence are passed on, and the same id list feeds both the
            // per-row parse and the list conversion below.
            val columnIds = statisticsTableResolvedConfiguration.resolvedColumns.filter { it.autoSequence }.map { it.id }
            // The row index is passed both to toStatistics and to parseToStats, so each parsed
            // entry keeps its position in the source order.
            standings.competitorStats.forEachIndexed { index, statisticsResponse ->
                val parseStatsEntity = statsUseCase.parseToStats(statisticsResponse.toStatistics(index, columnIds), statisticsTableResolvedConfiguration, index)
                // Entries are keyed by competitor id, so a second row with the same id replaces
                // the first in the map while both stay in the statistics list.
                parsedStats[statisticsResponse.id] = parseStatsEntity
            }
            val statisticsList = standings.competitorStats.toStatistics(columnIds)
            ParsedStatsWithMetadata(
                standings.tableMetaData,
                ParsedStats(
                    statisticsList,
                    statisticsList,
                    parsedStats
                ),
                standings.delimitersIndexes
            )
        }
    }
    // endregion

    override fun getParsedStandings(
        statisticsTableResolvedConfiguration: StatisticsTableResolvedConfiguration,
        leagueDatacrunchId: String,
        sportType: Sport
    ): Publisher<DataState<List<ParsedStatsWithMetadata>, Throwable>> {
        // The league is looked up with the datacrunch id used for both identifier fields; when no
        // league is found, the lookups below fall back to false for useNextGenSportsApi.
        val lid = configurationUseCase.getLeague(LeagueIdentifier(leagueDatacrunchId, leagueDatacrunchId))
        // The serialization type picks which repository call and which response shape are used;
        // all branches return the same List<ParsedStatsWithMetadata> stream.
        return when (statisticsTableResolvedConfiguration.statisticsTableConfiguration.serializationMethod.type) {
            StatisticsTableSerializationMethod.Type.DEFAULT -> {
                fetchStandings(statisticsTableResolvedConfiguration, lid?.useNextGenSportsApi ?: false)
            }
            // COMPETITOR_LIST takes the same path as DEFAULT.
            StatisticsTableSerializationMethod.Type.COMPETITOR_LIST -> {
                fetchStandings(statisticsTableResolvedConfiguration, lid?.useNextGenSportsApi ?: false)
            }
            StatisticsTableSerializationMethod.Type.CUP_GROUP -> {
                fetchCupGroupStandings(statisticsTableResolvedConfiguration)
            }
            StatisticsTableSerializationMethod.Type.PLAYER_LIST -> {
                fetchPlayerListStandings(statisticsTableResolvedConfiguration, leagueDatacrunchId, sportType)
            }
            StatisticsTableSerializationMethod.Type.WILDCARD -> {
                // The wildcard table name comes from the serialization method and is handed to
                // every wildcard entry when it is split into standings.
                fetchWildCardStandings(statisticsTableResolvedConfiguration, statisticsTableResolvedConfiguration.statisticsTableConfiguration.serializationMethod.tableName)
            }
        }
    }
}
