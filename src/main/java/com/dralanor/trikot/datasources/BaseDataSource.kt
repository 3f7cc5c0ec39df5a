package com.dralanor.trikot.datasources

import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher
import org.reactivestreams.Publisher

/**
 * Shares each entry's state between its readers. A USE_CACHE read is answered by the data already
 * held, else by [cacheDataSource], else by internalRead, whose value is then saved to the cache; a
 * REFRESH_CACHE read, or one after an error, runs internalRead again. A failed read keeps the last
 * value in its error state.
 */
abstract class BaseDataSource<R : DataSourceRequest, T>(private val cacheDataSource: DataSource<R, T>? = null) : DataSource<R, T> {
    /**
     * Fetches again unless the entry holds data and the read is USE_CACHE. Internal so
     * DataSourceStates can put fetched values into the entries of a BaseDataSource cache.
     */
    internal val states = DataSourceStates<R, T>(
        cacheDataSource,
        { request, state -> state !is DataState.Data || request.requestType == DataSourceRequest.Type.REFRESH_CACHE },
        { internalRead(it) }
    )

    protected abstract fun internalRead(request: R): ExecutablePublisher<T>

    override fun read(request: R): Publisher<DataState<T, Throwable>> = states.read(request)

    override fun save(request: R, data: T?) {
        // A null is ignored: saving never clears an entry, delete does.
        if (data != null) states.put(request, data)
    }

    override fun delete(cacheableId: Any) {
        states.remove(cacheableId)
        cacheDataSource?.delete(cacheableId)
    }
}
