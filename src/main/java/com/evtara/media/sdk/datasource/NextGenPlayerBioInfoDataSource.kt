package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerBioResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for a single player's bio response, cached until expiry and re-emitted to
 * collectors after refresh.
 */
interface NextGenPlayerBioInfoDataSource : FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenPlayerBioResponse>, FlowDataSourceExpiringValue<NextGenPlayerBioResponse>>
