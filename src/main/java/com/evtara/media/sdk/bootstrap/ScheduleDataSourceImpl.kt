package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.ScheduleDataSource
import com.evtara.media.sdk.model.capi.video.ScheduleResponseData

/**
 * Implementation of ScheduleDataSource. Extends from base ExpiringExecutableFlowDataSource.
 **/
internal class ScheduleDataSourceImpl :
    ExpiringExecutableFlowDataSource<ScheduleResponseData>(),
    ScheduleDataSource
