package com.dralanor.trikot.datasources

/**
 * A read of one cache entry: [cacheableId] names the entry, [requestType] says whether a cached
 * value may answer it.
 */
interface DataSourceRequest {
    enum class Type {
        /** A cached value answers the read; otherwise the value is fetched. */
        USE_CACHE,

        /** The value is always fetched again, and the cache updated. */
        REFRESH_CACHE
    }

    /**
     * Used as a hash map key, so it needs stable equals and hashCode.
     */
    val cacheableId: Any
    val requestType: Type
}
