package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.EventScoringChancesResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Typed data source for event scoring chances, reading through requests whose block fetches the
 * response.
 */
public interface EventScoringChancesDataSource : DataSource<
        ExpiringExecutableDataSourceRequest<EventScoringChancesResponse>,
        ExpiringValue<EventScoringChancesResponse>>
