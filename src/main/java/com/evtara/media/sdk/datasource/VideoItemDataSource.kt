package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.capi.video.VideoItemData
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue

/**
 * Flow-based variant: values are delivered as a flow of expiring values instead of the callback
 * data source.
 */
interface VideoItemDataSource :
    FlowDataSource<ExpiringExecutableFlowDataSourceRequest<VideoItemData>, FlowDataSourceExpiringValue<VideoItemData>>
