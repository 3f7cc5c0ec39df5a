package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableFlowDataSource
import com.evtara.media.sdk.datasource.FeedDataSource
import com.evtara.media.sdk.model.dapi.FeedResponse

/**
 * Implementation of FeedDataSource. Extends from base ExpiringExecutableFlowDataSource.
 **/
internal class FeedDataSourceImpl :
    ExpiringExecutableFlowDataSource<FeedResponse>(),
    FeedDataSource
