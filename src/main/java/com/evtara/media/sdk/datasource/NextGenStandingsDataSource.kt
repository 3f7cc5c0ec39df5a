package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.standing.NextGenStanding
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source emitting standings as expiring values, so collectors receive refreshed
 * standings when cache expires.
 */
interface NextGenStandingsDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenStanding>, FlowDataSourceExpiringValue<NextGenStanding>>
