package com.evtara.media.sdk.datasource

import com.dralanor.trikot.datasources.flow.BaseExpiringExecutableFlowDataSource
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSource
import com.dralanor.trikot.datasources.flow.FlowDataSourceExpiringValue
import kotlinx.datetime.Clock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class ExpiringExecutableFlowDataSource<T : Any>(
    cacheDataSource: FlowDataSource<ExpiringExecutableFlowDataSourceRequest<T>, FlowDataSourceExpiringValue<T>>? = null,
    coroutineContext: CoroutineContext = EmptyCoroutineContext
) : BaseExpiringExecutableFlowDataSource<ExpiringExecutableFlowDataSourceRequest<T>, T>(cacheDataSource, coroutineContext) {
    /**
     * The expiry is stamped after the block returns, so slow fetches do not shorten the cache
     * lifetime.
     */
    override suspend fun internalRead(request: ExpiringExecutableFlowDataSourceRequest<T>): FlowDataSourceExpiringValue<T> {
        val value = request.block()
        // Example: a read finishing at 1000 ms with expiredInMilliseconds 500 expires at 1500 ms.
        return FlowDataSourceExpiringValue(value, Clock.System.now().toEpochMilliseconds() + request.expiredInMilliseconds)
    }
}
