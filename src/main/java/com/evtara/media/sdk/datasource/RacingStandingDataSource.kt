package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.RacingStandingsResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-flow source caching RacingStandingsResponse as an ExpiringValue per request.
 */
interface RacingStandingDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<RacingStandingsResponse>, ExpiringValue<RacingStandingsResponse>>
