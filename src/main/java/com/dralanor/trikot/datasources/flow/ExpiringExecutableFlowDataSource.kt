package com.dralanor.trikot.datasources.flow

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class ExpiringExecutableFlowDataSource<T>(
    dataSource: FlowDataSource<ExpiringExecutableFlowDataSourceRequest<T>, FlowDataSourceExpiringValue<T>>? = null,
    coroutineContext: CoroutineContext = EmptyCoroutineContext
) : BaseExpiringExecutableFlowDataSource<ExpiringExecutableFlowDataSourceRequest<T>, T>(dataSource, coroutineContext) {
    override suspend fun internalRead(request: ExpiringExecutableFlowDataSourceRequest<T>): FlowDataSourceExpiringValue<T> {
        val value = request.block()
        // Expiry counts from when the block returns. A block taking 2 s with 60000 ms stays valid
        // 60 s after it returns.
        return FlowDataSourceExpiringValue(value, System.currentTimeMillis() + request.expiredInMilliseconds)
    }
}
