package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleResponse
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for schedule responses, emitted as expiring values so collectors receive
 * refreshed schedules.
 */
interface NextGenScheduleDataSource : FlowDataSource<ExpiringExecutableFlowDataSourceRequest<NextGenScheduleResponse>, FlowDataSourceExpiringValue<NextGenScheduleResponse>>
