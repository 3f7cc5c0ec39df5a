package com.evtara.media.sdk.repository.nextgenstats

import com.evtara.media.sdk.datasource.NextGenPlayerBioInfoDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.nextgenstats.NextGenStatsApi
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerBioResponse
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
internal class NextGenPlayerRepositoryImpl(
    private val nextGenStatsApi: NextGenStatsApi,
    private val nextGenPlayerBioInfoDataSource: NextGenPlayerBioInfoDataSource,
) : NextGenPlayerRepository {
    /**
     * Cache key combines sport key, league id and player id, so the same player in two leagues is
     * cached separately. Entries expire after 5 minutes (300000 ms); USE_CACHE serves a fresh
     * entry without calling the API.
     */
    override fun fetchBio(
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int,
    ): Flow<DataState<NextGenPlayerBioResponse, Throwable>> =
        nextGenPlayerBioInfoDataSource
            .read(
                ExpiringExecutableFlowDataSourceRequest(
                    "playerBio-${sportType.customKey}-$leagueDatacrunchId-$playerId",
                    5.minutes.inWholeMilliseconds,
                    FlowDataSourceRequest.Type.USE_CACHE,
                    {
                        // Runs only when the data source has no usable entry for the key; a thrown
                        // error surfaces as the flow's error state.
                        nextGenStatsApi.fetchPlayerBio(
                            sportType = sportType,
                            leagueDatacrunchId = leagueDatacrunchId,
                            playerId = playerId
                        )
                    }
                )
            ).mapToValue()
}
