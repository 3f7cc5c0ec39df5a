package com.dralanor.trikot.datasources.flow

/**
 * The block fetches the value; requests with the same cacheableId share one entry.
 */
class ExecutableFlowDataSourceRequest<T>(
    override val cacheableId: String,
    override val requestType: FlowDataSourceRequest.Type = FlowDataSourceRequest.Type.USE_CACHE,
    val block: suspend () -> T
) : FlowDataSourceRequest
