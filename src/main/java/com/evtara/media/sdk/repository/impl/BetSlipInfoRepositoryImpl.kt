package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.datasource.BetSlipDataSource
import com.evtara.media.sdk.datasource.mapToValue
import com.evtara.media.sdk.http.nextgenstats.NextGenStatsApi
import com.evtara.media.sdk.model.datacrunch.response.BetSlipInfoResponse
import com.evtara.media.sdk.repository.BetSlipInfoRepository
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import kotlin.time.Duration.Companion.minutes

@Single
internal class BetSlipInfoRepositoryImpl(
    private val betSlipDataSource: BetSlipDataSource,
    private val nextGenStatsApi: NextGenStatsApi
) : BetSlipInfoRepository {
    override fun getBetSlipInfo(
        betIds: List<BetData>,
        refreshCache: Boolean
    ): Flow<DataState<List<BetSlipInfoResponse>, Throwable>> {
        // The cache key is the comma-joined string form of every BetData, so the same bets in a
        // different order make a separate entry. Entries expire after 30 minutes (1,800,000 ms).
        return betSlipDataSource.read(
            ExpiringExecutableFlowDataSourceRequest(
                betIds.joinToString(separator = ","),
                30.minutes.inWholeMilliseconds,
                if (refreshCache) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE,
                {
                    nextGenStatsApi.getBetSlipInfo(betIds)
                }
            )
        ).mapToValue()
    }
}
