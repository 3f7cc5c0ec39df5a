package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.*
import com.evtara.media.sdk.model.configuration.ConfigurationOverrideSerializer
import com.evtara.media.sdk.platform.toConfigOverrideFormFactor
import com.evtara.media.sdk.platform.toConfigOverridePlatform
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.dralanor.trikot.datasources.MemoryCacheDataSource
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * The data sources the repositories read through: one shared instance per source, so every
 * repository sees the same cached and in-flight values. Only the configuration source (disk cache
 * of the last configuration, decoded with the platform and form factor overrides) and the Viafoura
 * source (memory cache) take a cache.
 */
internal fun createBootstrapModule(bootstrap: Bootstrap, environmentRepository: EnvironmentRepository): Module {
    // Every definition is a single. It is built on its first request, not when the module loads,
    // and then shared. Consumers look each one up by its interface type, so asking for an Impl
    // class finds nothing.
    return module {
        single<AtBatDataSource> { AtBatDataSourceImpl() }
        single<BetSlipDataSource> { BetSlipDataSourceImpl() }
        single<BettingInfoDataSource> { BettingInfoDataSourceImpl() }
        single<BettingPlayerFutureDataSource> { BettingPlayerFutureDataSourceImpl() }
        single<BettingTeamsFuturesDataSource> { BettingTeamsFuturesDataSourceImpl() }
        single<BioInfoDataSource> { BioInfoDataSourceImpl() }
        single<BlackoutDataSource> { BlackoutDataSourceImpl() }
        single<CapiNestedVideoDataSource> { CapiNestedVideoDataSourceImpl() }
        single<CardsDataSource> { CardsDataSourceImpl() }
        single<CompetitorStatsDataSource> { CompetitorStatsDataSourceImpl() }
        // Resolving this also resolves the JSON_CONFIG parser and one more dependency. The module
        // that defines those must be loaded with this one, or the first request for configuration
        // fails.
        single<ConfigurationDataSource> { createConfigurationDataSource(bootstrap) }
        single<DapiNestedVideoDataSource> { DapiNestedVideoDataSourceImpl() }
        single<DivisionStandingsDataSource> { DivisionStandingsDataSourceImpl() }
        single<DraftPickResponseDataSource> { DraftPickResponseDataSourceImpl() }
        single<DraftResponseDataSource> { DraftResponseDataSourceImpl() }
        single<EventHighlightsDataSource> { EventHighlightsDataSourceImpl() }
        single<EventLocationPlaysDataSource> { EventLocationPlaysDataSourceImpl() }
        single<EventPlayerStatsDataSource> { EventPlayerStatsDataSourceImpl() }
        single<EventScoringChancesDataSource> { EventScoringChancesDataSourceImpl() }
        single<EventTeamStatsDataSource> { EventTeamStatsDataSourceImpl() }
        single<EventTimelineDataSource> { EventTimelineDataSourceImpl() }
        single<FeedDataSource> { FeedDataSourceImpl() }
        single<FreeAgencyResponseDataSource> { FreeAgencyResponseDataSourceImpl() }
        single<GameLogDataSource> { GameLogDataSourceImpl() }
        single<GameScheduleDataSource> { GameScheduleDataSourceImpl() }
        single<GameStatusDataSource> { GameStatusDataSourceImpl() }
        single<GameStatusListDataSource> { GameStatusListDataSourceImpl() }
        single<GameStatusNextGenEntityDataSource> { GameStatusNextGenEntityDataSourceImpl() }
        single<GameStatusNextGenTournamentEntityDataSource> { GameStatusNextGenTournamentEntityDataSourceImpl() }
        single<InjuriesDataSource> { InjuriesDataSourceImpl() }
        single<LeaderboardStandingsDataSource> { LeaderboardStandingsDataSourceImpl() }
        single<LeadersDataSource> { LeadersDataSourceImpl() }
        single<LeagueInjuriesDataSource> { LeagueInjuriesDataSourceImpl() }
        single<LeagueLeadersDataSource> { LeagueLeadersDataSourceImpl() }
        single<LiveStreamsResponseSource> { LiveStreamsResponseSourceImpl() }
        single<MatchUpGamingDataSource> { MatchUpGamingDataSourceImpl() }
        single<NewsDataSource> { NewsDataSourceImpl() }
        single<NextGenBettingInfoDataSource> { NextGenBettingInfoDataSourceImpl() }
        single<NextGenBettingRecordsDataSource> { NextGenBettingRecordsDataSourceImpl() }
        single<NextGenBettingTournamentOddsDataSource> { NextGenBettingTournamentOddsDataSourceImpl() }
        single<NextGenBioInfoDataSource> { NextGenBioInfoDataSourceImpl() }
        single<NextGenComparativeStatsDataSource> { NextGenComparativeStatsDataSourceImpl() }
        single<NextGenEventPlayerStatsDataSource> { NextGenEventPlayerStatsDataSourceImpl() }
        single<NextGenEventTeamLeadersDataSource> { NextGenEventTeamLeadersDataSourceImpl() }
        single<NextGenFreeAgencyResponseDataSource> { NextGenFreeAgencyResponseDataSourceImpl() }
        single<NextGenGolfCourseDataSource> { NextGenGolfCourseDataSourceImpl() }
        single<NextGenLeagueLeadersDataSource> { NextGenLeagueLeadersDataSourceImpl() }
        single<NextGenLeaguePlayerBiosDataSource> { NextGenLeaguePlayerBiosDataSourceImpl() }
        single<NextGenLeagueScheduleDataSource> { NextGenLeagueScheduleDataSourceImpl() }
        single<NextGenMostProfitableTeamsDataSource> { NextGenMostProfitableTeamsDataSourceImpl() }
        single<NextGenPlayerBioInfoDataSource> { NextGenPlayerBioInfoDataSourceImpl() }
        single<NextGenPlayerCareerStatsBySeasonResponseDataSource> { NextGenPlayerCareerStatsBySeasonResponseDataSourceImpl() }
        single<NextGenPlayerGameLogResponseDataSource> { NextGenPlayerGameLogResponseDataSourceImpl() }
        // The implementation's name differs from the interface's (Response dropped); lookups still
        // go by the interface.
        single<NextGenPlayerListResponseDataSource> { NextGenPlayerListDataSourceImpl() }
        single<NextGenPlayerNewsReportResponseDataSource> { NextGenPlayerNewsReportResponseDataSourceImpl() }
        single<NextGenPlayerPropsDataSource> { NextGenPlayerPropsDataSourceImpl() }
        single<NextGenPlayerStatsResponseDataSource> { NextGenPlayerStatsResponseDataSourceImpl() }
        single<NextGenPreviousMatchupsDataSource> { NextGenPreviousMatchupsDataSourceImpl() }
        single<NextGenScheduleDataSource> { NextGenScheduleDataSourceImpl() }
        single<NextGenScheduleLeagueSeasonDataSource> { NextGenScheduleLeagueSeasonDataSourceImpl() }
        single<NextGenScoreByPeriodDataSource> { NextGenScoreByPeriodDataSourceImpl() }
        single<NextGenScoringSummaryDataSource> { NextGenScoringSummaryDataSourceImpl() }
        single<NextGenStandingsDataSource> { NextGenStandingsDataSourceImpl() }
        // As above, the interface is bound to an implementation whose name drops Response.
        single<NextGenStatisticsCompetitorsResponseDataSource> { NextGenStatisticsCompetitorsDataSourceImpl() }
        single<NextGenStatisticsResponseDataSource> { NextGenStatisticsDataSourceImpl() }
        single<NextGenTeamDetailsDataSource> { NextGenTeamDetailsDataSourceImpl() }
        single<NextGenTeamLeadersDataSource> { NextGenTeamLeadersDataSourceImpl() }
        single<NextGenTeamRosterDataSource> { NextGenTeamRosterDataSourceImpl() }
        single<NextGenTournamentStatusDataSource> { NextGenTournamentStatusDataSourceImpl() }
        // NextGenTradeResponseDataSource gets the "Flow" implementation; TradeResponseDataSource
        // below gets the "Hot" one. The two must not be swapped.
        single<NextGenTradeResponseDataSource> { NextGenTradeFlowDataSourceImpl() }
        single<PlayerActivityReportDataSource> { PlayerActivityReportDataSourceImpl() }
        single<PlayerBioDataSource> { PlayerBioDataSourceImpl() }
        single<PlayerBiosDataSource> { PlayerBiosDataSourceImpl() }
        single<PlayerCareerStatsBySeasonDataSource> { PlayerCareerStatsBySeasonDataSourceImpl() }
        single<PlayerGameLogDataSource> { PlayerGameLogDataSourceImpl() }
        single<PlayerNewsReportDataSource> { PlayerNewsReportDataSourceImpl() }
        single<PlayerStatsDataSource> { PlayerStatsDataSourceImpl() }
        single<PreviousWinnersDataSource> { PreviousWinnersDataSourceImpl() }
        single<RaceLeadersDataSource> { RaceLeadersDataSourceImpl() }
        single<RacingStandingDataSource> { RacingStandingDataSourceImpl() }
        single<RacingTournamentDataSource> { RacingTournamentDataSourceImpl() }
        single<RecommendationsDataSource> { RecommendationsDataSourceImpl() }
        single<RosterDataSource> { RosterDataSourceImpl() }
        single<ScheduleDataSource> { ScheduleDataSourceImpl() }
        single<ScheduleLeagueSeasonDataSource> { ScheduleLeagueSeasonDataSourceImpl() }
        single<ScoreByPeriodDataSource> { ScoreByPeriodDataSourceImpl() }
        single<ScoreboardEntityDataSource> { ScoreboardEntityDataSourceImpl() }
        single<ScoreboardNextGenEntityDataSource> { ScoreboardNextGenEntityDataSourceImpl() }
        single<ScoreboardScheduleDataSource> { ScoreboardScheduleDataSourceImpl() }
        single<ScoreboardScheduleNextGenDataSource> { ScoreboardScheduleNextGenDataSourceImpl() }
        single<ScoringSummaryDataSource> { ScoringSummaryDataSourceImpl() }
        single<SearchArticlesResponseDataSource> { SearchArticlesResponseDataSourceImpl() }
        single<SearchContentsResponseDataSource> { SearchContentsResponseDataSourceImpl() }
        single<SearchHistoryResponseDataSource> { SearchHistoryResponseDataSourceImpl() }
        single<SearchTopResultsResponseDataSource> { SearchTopResultsResponseDataSourceImpl() }
        single<SeasonMatchUpsDataSource> { SeasonMatchUpsDataSourceImpl() }
        single<SeasonStatsPerPeriodDataSource> { SeasonStatsPerPeriodDataSourceImpl() }
        single<StandingsCupGroupDataSource> { StandingsCupGroupDataSourceImpl() }
        single<StandingsDataSource> { StandingsDataSourceImpl() }
        single<StandingsWildCardDataSource> { StandingsWildCardDataSourceImpl() }
        single<StartingLineupDataSource> { StartingLineupDataSourceImpl() }
        single<StatisticsDataSource> { StatisticsDataSourceImpl() }
        single<SubstitutionsDataSource> { SubstitutionsDataSourceImpl() }
        single<TeamDetailsDataSource> { TeamDetailsDataSourceImpl() }
        single<TeamLeadersDataSource> { TeamLeadersDataSourceImpl() }
        single<TrackInfoDataSource> { TrackInfoDataSourceImpl() }
        // This interface is served by a NextGen implementation, so callers of
        // TradeResponseDataSource get NextGenTradeHotDataSourceImpl.
        single<TradeResponseDataSource> { NextGenTradeHotDataSourceImpl() }
        single<TransactionsDataSource> { TransactionsDataSourceImpl() }
        // The memory cache is created with the source and lives as long as this single. Nothing is
        // kept across process restarts.
        single<ViafouraDataSource> { ViafouraDataSourceImpl(MemoryCacheDataSource()) }
        single<VideoItemDataSource> { VideoItemDataSourceImpl() }
        single<VideosDataSource> { VideosDataSourceImpl() }
        single<WinProbabilityDataSource> { WinProbabilityDataSourceImpl() }
    }
}

/**
 * This is a Scope extension so that get() resolves from the container while the single is being
 * built. The third DiskCacheDataSource argument is resolved by its parameter type.
 */
private fun Scope.createConfigurationDataSource(bootstrap: Bootstrap): ConfigurationDataSource {
    // The override serializer takes the same platform and form factor as the JSON_CONFIG parser in
    // the application module. If one changes, change the other, or the cached and freshly parsed
    // configuration could differ.
    return ConfigurationDataSourceImpl(
        DiskCacheDataSource(
            get(named(Component.JSON_CONFIG)),
            ConfigurationOverrideSerializer(bootstrap.platform.toConfigOverridePlatform(), bootstrap.formFactor.toConfigOverrideFormFactor()),
            get()
        )
    )
}
