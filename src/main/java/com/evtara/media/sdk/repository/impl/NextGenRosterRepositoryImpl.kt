package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.NextGenTeamRosterDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.nextgenstats.NextGenStatsApi
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.repository.NextGenRosterRepository
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import org.koin.core.annotation.Single

@Single
class NextGenRosterRepositoryImpl(
    private val nextGenStatsApi: NextGenStatsApi,
    private val nextGenTeamRosterDataSource: NextGenTeamRosterDataSource
) : NextGenRosterRepository {

    override fun fetchRoster(
        url: String,
        sportType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int
    ) = nextGenTeamRosterDataSource.read(
        ExpiringExecutableFlowDataSourceRequest(
            cacheableId = "$url-${sportType.customKey}-$leagueDatacrunchId-$competitorId",
            expiredInMilliseconds = ROSTER_EXPIRY_TIME_IN_MILLIS,
            requestType = FlowDataSourceRequest.Type.REFRESH_CACHE
        ) {
            nextGenStatsApi.fetchUrl(
                url,
                sportType,
                leagueDatacrunchId,
                competitorId = competitorId
            )
        }
    ).mapToValue()

    companion object {
        // Five seconds keeps roster data nearly live; REFRESH_CACHE above still refetches on each
        // read even within this window.
        const val ROSTER_EXPIRY_TIME_IN_MILLIS = 5_000L
    }
}
