package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerCareerStatsBySeasonResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for a player's career stats by season; emitted values carry an expiry that
 * governs cache refresh.
 */
interface NextGenPlayerCareerStatsBySeasonResponseDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenPlayerCareerStatsBySeasonResponse>, FlowDataSourceExpiringValue<NextGenPlayerCareerStatsBySeasonResponse>>
