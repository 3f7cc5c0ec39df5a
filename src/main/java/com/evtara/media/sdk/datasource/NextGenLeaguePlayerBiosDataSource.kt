package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenLeaguePlayerBiosResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Emits a list of player bio responses per request; each emission is wrapped with an expiry for
 * caching.
 */
interface NextGenLeaguePlayerBiosDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<List<NextGenLeaguePlayerBiosResponse>>, FlowDataSourceExpiringValue<List<NextGenLeaguePlayerBiosResponse>>>
