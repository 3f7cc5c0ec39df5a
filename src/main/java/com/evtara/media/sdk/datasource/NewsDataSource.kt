package com.evtara.media.sdk.datasource

import com.evtara.media.sdk.model.dapi.FeedResponse
import com.dralanor.trikot.datasources.DataSource

/**
 * News feed responses are cached until their expiry, then fetched again.
 */
interface NewsDataSource :
    DataSource<ExpiringExecutableDataSourceRequest<FeedResponse>, ExpiringValue<FeedResponse>>
