package com.dralanor.trikot.datasources.flow

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class ExecutableFlowDataSource<T>(
    cacheDataSource: FlowDataSource<ExecutableFlowDataSourceRequest<T>, T>? = null,
    coroutineContext: CoroutineContext = EmptyCoroutineContext
) : BaseFlowDataSource<ExecutableFlowDataSourceRequest<T>, T>(cacheDataSource, coroutineContext) {
    /**
     * The value is what the request's block returns; anything the block throws propagates from
     * here.
     */
    override suspend fun internalRead(request: ExecutableFlowDataSourceRequest<T>): T = request.block()
}
