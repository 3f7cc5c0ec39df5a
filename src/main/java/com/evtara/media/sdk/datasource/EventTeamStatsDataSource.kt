package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.CompetitorStatsResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Typed data source for competitor stats responses, cached by cacheableId until the value expires.
 */
public interface EventTeamStatsDataSource : DataSource<
        ExpiringExecutableDataSourceRequest<CompetitorStatsResponse>,
        ExpiringValue<CompetitorStatsResponse>>
