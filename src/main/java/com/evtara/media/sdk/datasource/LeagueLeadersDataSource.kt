package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.LeadersStatsResponse
import com.evtara.media.um.http.ExecutableDataSourceRequest
import com.dralanor.trikot.datasources.DataSource

/**
 * Result is nested maps ending in stat lists; no expiry wrapper, so freshness is left to the
 * request.
 */
interface LeagueLeadersDataSource :
    DataSource<ExecutableDataSourceRequest<Map<String, Map<String, List<LeadersStatsResponse>>>>, Map<String, Map<String, List<LeadersStatsResponse>>>>
