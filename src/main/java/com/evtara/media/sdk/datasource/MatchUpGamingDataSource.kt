package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.MatchUpGamingResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Match-up gaming data is cached with an expiry via the expiring request and value types.
 */
interface MatchUpGamingDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<MatchUpGamingResponse>, ExpiringValue<MatchUpGamingResponse>>
