package com.dralanor.trikot.datasources

import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

/**
 * Like [BaseDataSource], but the subclass decides, from the entry's current state, whether a read
 * fetches again (internalShouldRead); a cached value is used only when it would not be fetched again.
 */
abstract class BaseHotDataSource<R : DataSourceRequest, T>(private val cacheDataSource: DataSource<R, T>? = null) : DataSource<R, T> {
    private val states = DataSourceStates<R, T>(cacheDataSource, { request, state -> internalShouldRead(request, state) }, { internalRead(it) })

    protected abstract fun internalRead(request: R): Promise<T>

    /**
     * Receives the entry's current state, pending or error included; true starts a fetch unless
     * one already runs for the entry.
     */
    protected abstract fun internalShouldRead(request: R, data: DataState<T, Throwable>): Boolean

    override fun read(request: R): Publisher<DataState<T, Throwable>> = states.read(request)

    override fun save(request: R, data: T?) {
        // A null is ignored; use delete to clear an entry.
        if (data != null) states.put(request, data)
    }

    override fun delete(cacheableId: Any) {
        states.remove(cacheableId)
        cacheDataSource?.delete(cacheableId)
    }
}
