package com.evtara.media.sdk.datasource

import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Roster rows come back as untyped string maps, one map per entry, with expiring flow caching.
 */
interface NextGenTeamRosterDataSource:
        FlowDataSource<ExpiringExecutableFlowDataSourceRequest<List<Map<String, String>>>, FlowDataSourceExpiringValue<List<Map<String, String>>>>
