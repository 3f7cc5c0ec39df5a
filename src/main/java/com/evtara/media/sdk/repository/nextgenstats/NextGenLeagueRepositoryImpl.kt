package com.evtara.media.sdk.repository.nextgenstats

import com.evtara.media.sdk.datasource.NextGenLeagueLeadersDataSource
import com.evtara.media.sdk.datasource.NextGenLeaguePlayerBiosDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.nextgenstats.NextGenStatsApi
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.NextGenLeagueLeadersResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenLeaguePlayerBiosResponse
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

/**
 * Single instance, so the caches in both data sources are shared by all callers.
 */
@Single
internal class NextGenLeagueRepositoryImpl(
    private val nextGenStatsApi: NextGenStatsApi,
    private val nextGenLeaguePlayerBiosDataSource: NextGenLeaguePlayerBiosDataSource,
    private val nextGenLeagueLeadersDataSource: NextGenLeagueLeadersDataSource
) : NextGenLeagueRepository {

    override fun fetchLeagueLeaders(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String
    ): Flow<DataState<NextGenLeagueLeadersResponse, Throwable>> {
        // The "league-leaders-" prefix keeps these keys apart from the bios keys below. The url is
        // not part of the key and is not passed to the API, so different urls resolve to the same
        // cached entry.
        return nextGenLeagueLeadersDataSource.read(
            ExpiringExecutableFlowDataSourceRequest(
                "league-leaders-${sportType.customKey}-$leagueDatacrunchId",
                DEFAULT_EXPIRY,
                FlowDataSourceRequest.Type.USE_CACHE,
            ) {
                // The API receives the sport's customKey rather than the Sport itself.
                nextGenStatsApi.fetchLeagueLeaders(sportType.customKey, leagueDatacrunchId)
            }
        ).mapToValue()
    }

    override fun fetchPlayerBios(
        sportType: Sport,
        leagueDatacrunchId: String
    ): Flow<DataState<List<NextGenLeaguePlayerBiosResponse>, Throwable>> {
        // The "league-bios-" prefix separates this key from the leaders key built from the same
        // sport and league.
        return nextGenLeaguePlayerBiosDataSource.read(
            ExpiringExecutableFlowDataSourceRequest(
                "league-bios-${sportType.customKey}-$leagueDatacrunchId",
                DEFAULT_EXPIRY,
                FlowDataSourceRequest.Type.USE_CACHE
            ) {
                nextGenStatsApi.fetchLeaguePlayerBios(sportType.customKey, leagueDatacrunchId)
            }
        ).mapToValue()
    }

    companion object {
        /**
         * 5000 ms. A cached entry older than this is refetched on the next read.
         */
        private const val DEFAULT_EXPIRY = 5000L
    }
}
