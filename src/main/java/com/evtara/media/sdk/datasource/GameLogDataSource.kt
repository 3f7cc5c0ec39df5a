package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.ScoringSummaryResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Typed data source for scoring summary responses, used as the game log.
 */
public interface GameLogDataSource : DataSource<ExpiringExecutableDataSourceRequest<ScoringSummaryResponse>,
        ExpiringValue<ScoringSummaryResponse>>
