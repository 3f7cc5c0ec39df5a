package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.TeamLeadersResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Typed data source for team leaders responses, with each cached value stamped with its expiry.
 */
public interface EventPlayerStatsDataSource : DataSource<ExpiringExecutableDataSourceRequest<TeamLeadersResponse>,
        ExpiringValue<TeamLeadersResponse>>
