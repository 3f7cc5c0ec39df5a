package com.dralanor.trikot.datasources

/** A request whose value stays valid for [expiredInMilliseconds] after it is stored. */
interface ExpiringDataSourceRequest : DataSourceRequest {
    /**
     * A duration in milliseconds, not a point in time.
     */
    val expiredInMilliseconds: Long
}
