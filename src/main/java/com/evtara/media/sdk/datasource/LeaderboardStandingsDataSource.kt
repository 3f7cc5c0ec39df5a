package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.LeaderboardStandingsResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based variant: consumers collect leaderboard standings as a stream, and each emitted value
 * carries its own expiry for cache freshness.
 */
interface LeaderboardStandingsDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<LeaderboardStandingsResponse>, FlowDataSourceExpiringValue<LeaderboardStandingsResponse>>
