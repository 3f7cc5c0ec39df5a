package com.evtara.media.sdk.datasource

import com.dralanor.trikot.datasources.BaseHotDataSource
import com.dralanor.trikot.datasources.DataSource
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import kotlinx.datetime.Clock

open class ExpiringExecutableHotDataSource<T>(
    cacheDataSource: DataSource<ExpiringExecutableDataSourceRequest<T>, ExpiringValue<T>>? = null
) : BaseHotDataSource<ExpiringExecutableDataSourceRequest<T>, ExpiringValue<T>>(cacheDataSource) {
    /**
     * The expiry is computed per emitted value, at the moment the block's publisher emits it.
     */
    override fun internalRead(request: ExpiringExecutableDataSourceRequest<T>): Promise<ExpiringValue<T>> {
        return Promise.from(request.block().map { toExpiringValue(request, it) })
    }

    /**
     * Deletion is a no-op here, so a stale entry stays until a read replaces it.
     */
    override fun delete(cacheableId: Any) {}

    override fun internalShouldRead(
        request: ExpiringExecutableDataSourceRequest<T>,
        data: DataState<ExpiringValue<T>, Throwable>
    ): Boolean {
        // Decides whether a new fetch runs for the cached state held by the hot source.
        return when (data) {
            is DataState.Pending -> false
            is DataState.Data -> request.requestType == DataSourceRequest.Type.REFRESH_CACHE || data.value.isExpired
            is DataState.Error -> true
        }
    }

    private fun toExpiringValue(request: ExpiringExecutableDataSourceRequest<T>, o: T): ExpiringValue<T> {
        return ExpiringValue(o, Clock.System.now().toEpochMilliseconds() + request.expiredInMilliseconds)
    }
}
