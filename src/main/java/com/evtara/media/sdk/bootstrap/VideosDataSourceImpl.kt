package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.VideosDataSource
import com.evtara.media.sdk.model.capi.video.VideosResponseData

/**
 * Built on the flow-based expiring base, not the hot one, unlike most sources here.
 */
class VideosDataSourceImpl : ExpiringExecutableFlowDataSource<VideosResponseData>(), VideosDataSource
