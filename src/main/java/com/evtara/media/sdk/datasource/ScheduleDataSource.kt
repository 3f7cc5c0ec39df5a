package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.capi.video.ScheduleResponseData
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based source for ScheduleResponseData; the request carries expiry and the emitted value is
 * wrapped with it.
 */
interface ScheduleDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<ScheduleResponseData>, FlowDataSourceExpiringValue<ScheduleResponseData>>
