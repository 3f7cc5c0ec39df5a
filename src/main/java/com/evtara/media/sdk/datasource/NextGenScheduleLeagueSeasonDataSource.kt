package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleV2Response
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Emits a list of season schedule responses per request rather than a single one, each emission
 * wrapped with expiry.
 */
interface NextGenScheduleLeagueSeasonDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<List<NextGenScheduleV2Response>>, FlowDataSourceExpiringValue<List<NextGenScheduleV2Response>>>
