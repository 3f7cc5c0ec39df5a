package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.VideoItemDataSource
import com.evtara.media.sdk.model.capi.video.VideoItemData

/**
 * Also on the flow-based expiring base; it holds a single VideoItemData rather than a list.
 */
class VideoItemDataSourceImpl : ExpiringExecutableFlowDataSource<VideoItemData>(), VideoItemDataSource
