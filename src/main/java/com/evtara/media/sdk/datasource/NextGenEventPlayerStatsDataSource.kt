package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.NextGenEventPlayerStats
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source of event player stats, emitted as expiring values so collectors receive
 * refreshed data after expiry.
 */
interface NextGenEventPlayerStatsDataSource : FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenEventPlayerStats>, FlowDataSourceExpiringValue<NextGenEventPlayerStats>>
