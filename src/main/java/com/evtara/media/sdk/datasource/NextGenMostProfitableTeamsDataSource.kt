package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.ProfitableTeam
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Emits a list of profitable teams per request, wrapped with an expiry so the cached list is
 * refetched when stale.
 */
interface NextGenMostProfitableTeamsDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<List<ProfitableTeam>>, FlowDataSourceExpiringValue<List<ProfitableTeam>>>
