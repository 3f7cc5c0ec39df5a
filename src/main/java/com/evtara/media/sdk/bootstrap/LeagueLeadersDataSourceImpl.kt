package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.LeagueLeadersDataSource
import com.evtara.media.sdk.model.datacrunch.response.LeadersStatsResponse
import com.evtara.media.um.http.ExecutableDataSource

/**
 * Uses the plain ExecutableDataSource base; inner maps and lists are nullable, so callers must
 * handle null at both levels.
 */
class LeagueLeadersDataSourceImpl: ExecutableDataSource<Map<String, Map<String, List<LeadersStatsResponse>>>>(), LeagueLeadersDataSource
