package com.evtara.media.sdk.datasource

import com.dralanor.trikot.datasources.DataSourceRequest

/**
 * Defaults to REFRESH_CACHE, so a request built with only an id asks for a fresh value, not a
 * cached one.
 */
data class DiskCachableDataSourceRequest(
    override val cacheableId: String,
    override val requestType: DataSourceRequest.Type = DataSourceRequest.Type.REFRESH_CACHE
) : DataSourceRequest
