package com.dralanor.trikot.datasources

import org.reactivestreams.Publisher

interface DataSource<R : DataSourceRequest, T> {
    /** Publishes the entry's states: pending, then data or error, then any later change of the entry. */
    fun read(request: R): Publisher<DataState<T, Throwable>>

    /**
     * A null data is ignored by some implementations and clears the entry in others.
     */
    fun save(request: R, data: T?)

    fun delete(cacheableId: Any)
}
