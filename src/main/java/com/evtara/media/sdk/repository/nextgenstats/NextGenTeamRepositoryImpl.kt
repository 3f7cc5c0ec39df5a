package com.evtara.media.sdk.repository.nextgenstats

import com.evtara.media.sdk.datasource.NextGenTeamDetailsDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.nextgenstats.NextGenStatsApi
import com.evtara.media.sdk.model.nextgensports.response.NextGenTeamDetailsResponse
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
internal class NextGenTeamRepositoryImpl(
    private val nextGenStatsApi: NextGenStatsApi,
    private val teamDetailsNextGenEntitiyDataSource: NextGenTeamDetailsDataSource,
) : NextGenTeamRepository {
    /**
     * REFRESH_CACHE asks for new data on every call rather than reusing a cached entry, and the
     * expiry is 5000 ms, not the 5 minutes used by the other repositories. The key
     * "sportType-league-competitorId" keeps teams in different leagues apart.
     */
    override fun fetchTeamDetails(
        sportType: String,
        leagueDatacrunchId: String,
        competitorId: Int,
    ): Flow<DataState<NextGenTeamDetailsResponse, Throwable>> =
        teamDetailsNextGenEntitiyDataSource
            .read(
                ExpiringExecutableFlowDataSourceRequest(
                    "$sportType-$leagueDatacrunchId-$competitorId",
                    5000L,
                    FlowDataSourceRequest.Type.REFRESH_CACHE,
                    {
                        // The sport string is passed through unchanged, so it must already be in
                        // the form the API expects.
                        nextGenStatsApi.fetchTeamDetails(
                            sportType = sportType,
                            leagueDatacrunchId = leagueDatacrunchId,
                            competitorId = competitorId
                        )
                    }
                )
            ).mapToValue()

    companion object
}
