package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.NextGenScheduleDataSource
import com.evtara.media.sdk.model.nextgensports.response.NextGenScheduleResponse

/**
 * Implementation of NextGenScheduleDataSource. Extends from base ExpiringExecutableFlowDataSource.
 **/
internal class NextGenScheduleDataSourceImpl :
    ExpiringExecutableFlowDataSource<NextGenScheduleResponse>(),
    NextGenScheduleDataSource
