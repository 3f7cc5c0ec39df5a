package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.StartingLineupResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-flow source caching StartingLineupResponse as an ExpiringValue per request.
 */
interface StartingLineupDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<StartingLineupResponse>, ExpiringValue<StartingLineupResponse>>
