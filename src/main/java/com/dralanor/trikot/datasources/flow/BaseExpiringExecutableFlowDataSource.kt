package com.dralanor.trikot.datasources.flow

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Data source of expiring values: an expired value, held or cached, is fetched again.
 */
abstract class BaseExpiringExecutableFlowDataSource<R : FlowDataSourceRequest, T>(
    cacheDataSource: FlowDataSource<R, FlowDataSourceExpiringValue<T>>? = null,
    coroutineContext: CoroutineContext = EmptyCoroutineContext
) : BaseFlowDataSource<R, FlowDataSourceExpiringValue<T>>(cacheDataSource, coroutineContext) {
    /**
     * An expired value, held in memory or cached, counts as missing, so even a USE_CACHE read
     * fetches again.
     */
    override fun isValid(value: FlowDataSourceExpiringValue<T>): Boolean = !value.isExpired

    /** The states of [read] with the expiry dropped. */
    fun readValue(request: R): Flow<DataState<T, Throwable>> = read(request).mapValue { it.value }
}
