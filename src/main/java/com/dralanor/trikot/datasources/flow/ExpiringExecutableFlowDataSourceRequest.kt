package com.dralanor.trikot.datasources.flow

/**
 * The block fetches the value; it stays valid for [expiredInMilliseconds] after it arrives.
 */
class ExpiringExecutableFlowDataSourceRequest<T>(
    override val cacheableId: String,
    val expiredInMilliseconds: Long,
    override val requestType: FlowDataSourceRequest.Type = FlowDataSourceRequest.Type.USE_CACHE,
    val block: suspend () -> T
) : FlowDataSourceRequest
