package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenSigning
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Emits a list of signings; an empty list is a valid value, wrapped with expiry like the rest.
 */
interface NextGenFreeAgencyResponseDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<List<NextGenSigning>>, FlowDataSourceExpiringValue<List<NextGenSigning>>>
