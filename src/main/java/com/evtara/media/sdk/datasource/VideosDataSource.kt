package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.capi.video.VideosResponseData
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based like VideoItemDataSource, but resolves a whole videos response rather than a single
 * item.
 */
interface VideosDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<VideosResponseData>, FlowDataSourceExpiringValue<VideosResponseData>>
