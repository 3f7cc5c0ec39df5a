package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.datasource.ExpiringExecutableHotDataSource
import com.evtara.media.sdk.datasource.NewsDataSource
import com.evtara.media.sdk.model.dapi.FeedResponse

/**
 * The payload is FeedResponse from the dapi model package, not a datacrunch response.
 */
class NewsDataSourceImpl: ExpiringExecutableHotDataSource<FeedResponse>(), NewsDataSource
