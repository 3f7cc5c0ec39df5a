package com.evtara.media.sdk.datasource

import com.dralanor.trikot.datasources.DataSourceRequest
import org.reactivestreams.Publisher

/**
 * The block produces the value on each read; expiredInMilliseconds is added to the current time
 * when a value arrives.
 */
public data class ExpiringExecutableDataSourceRequest<T> internal constructor(
    override val cacheableId: String,
    val expiredInMilliseconds: Long,
    override val requestType: DataSourceRequest.Type = DataSourceRequest.Type.USE_CACHE,
    val block: () -> Publisher<T>
) : DataSourceRequest
