package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.RaceLeadersResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-flow source caching RaceLeadersResponse as an ExpiringValue per request.
 */
interface RaceLeadersDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<RaceLeadersResponse>, ExpiringValue<RaceLeadersResponse>>
