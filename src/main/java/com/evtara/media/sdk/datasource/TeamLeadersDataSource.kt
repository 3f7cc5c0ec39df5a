package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.datacrunch.response.TeamLeadersResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * Non-flow source caching TeamLeadersResponse as an ExpiringValue per request.
 */
interface TeamLeadersDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<TeamLeadersResponse>, ExpiringValue<TeamLeadersResponse>>
