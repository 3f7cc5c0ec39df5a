package com.evtara.media.um.http

import com.dralanor.trikot.datasources.DataSourceRequest
import org.reactivestreams.Publisher

/**
 * Requests that share a cacheableId share a cache entry, and the default type reads from the
 * cache.
 */
data class ExecutableDataSourceRequest<T>(
    override val cacheableId: String,
    override val requestType: DataSourceRequest.Type = DataSourceRequest.Type.USE_CACHE,
    val block: () -> Publisher<T>
) : DataSourceRequest
