package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenTrade
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Returns a whole list of NextGenTrade per request; the list as a unit carries the expiry.
 */
interface NextGenTradeResponseDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<List<NextGenTrade>>, FlowDataSourceExpiringValue<List<NextGenTrade>>>
