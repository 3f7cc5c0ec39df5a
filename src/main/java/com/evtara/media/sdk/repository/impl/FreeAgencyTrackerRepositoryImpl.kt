package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.ExpiringExecutableDataSourceRequest
import com.evtara.media.sdk.datasource.FreeAgencyResponseDataSource
import com.evtara.media.sdk.datasource.NextGenFreeAgencyResponseDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.datacrunch.GameStatusApi
import com.evtara.media.sdk.http.nextgenstats.NextGenStatsApi
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.nextgensports.response.NextGenSigning
import com.evtara.media.sdk.repository.FreeAgencyTrackerRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.streams.reactive.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

/**
 * Cached reads of free-agency signings, keyed by sport and league and kept for five seconds.
 */
@Single
class FreeAgencyTrackerRepositoryImpl(
    private val gameStatusApi: GameStatusApi,
    private val nextGenStatsApi: NextGenStatsApi,
    private val freeAgencyResponseDataSource: FreeAgencyResponseDataSource,
    private val nextGenFreeAgencyResponseDataSource: NextGenFreeAgencyResponseDataSource
) : FreeAgencyTrackerRepository {

    override fun getFreeAgency(
        league: TeamEntity.League,
        leagueDatacrunchId: String
    ): Flow<DataState<List<NextGenSigning>, Throwable>> {
        // Leagues flagged for the next-gen API read from the next-gen source and return a
        // coroutine Flow directly; the others go through the legacy Publisher source and are
        // bridged with asFlow so both branches share one return type.
        return if (league.useNextGenSportsApi) {
            // The cache key has the same shape in both branches but each branch writes to its own
            // data source, so entries never collide across them.
            nextGenFreeAgencyResponseDataSource.read(
                ExpiringExecutableFlowDataSourceRequest(
                    cacheableId = "${league.sportType.customKey}-$leagueDatacrunchId",
                    expiredInMilliseconds = 5 * 1000L,
                    block = { nextGenStatsApi.fetchSignings(league.sportType, leagueDatacrunchId) }
                )
            ).mapToValue()
        } else {
            // Legacy results are mapped to NextGenSigning in loadFreeAgency, so callers see one
            // model whichever API served the league.
            freeAgencyResponseDataSource.read(
                ExpiringExecutableDataSourceRequest(
                    cacheableId = "${league.sportType.customKey}-$leagueDatacrunchId",
                    expiredInMilliseconds = 5 * 1000L,
                    block = { loadFreeAgency(this, league, leagueDatacrunchId) }
                )
            ).mapToValue().asFlow()
        }
    }

    companion object {
        /**
         * Takes the repository as a parameter instead of capturing it, so the request block only
         * reaches the API through the instance it is given.
         */
        private fun loadFreeAgency(self: FreeAgencyTrackerRepositoryImpl, league: TeamEntity.League, leagueDatacrunchId: String) =
            self.gameStatusApi.fetchFreeAgency(league.sportType, leagueDatacrunchId).map { it.toNextGen() }
    }
}
