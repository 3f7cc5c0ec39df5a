package com.dralanor.trikot.datasources

import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher

/**
 * A cache in memory: a read gives the saved value, or a NoSuchElementException error when there is none.
 */
class MemoryCacheDataSource<R : DataSourceRequest, T> : DataSource<R, T> {
    private val values = HashMap<Any, T>()

    override fun read(request: R): Publisher<DataState<T, Throwable>> {
        val id = request.cacheableId
        val state: DataState<T, Throwable> = synchronized(values) {
            if (values.containsKey(id)) DataState.data(values.getValue(id)) else DataState.error(NoSuchElementException())
        }
        // The state is taken at read time; later saves are not published to this reader.
        return just(state)
    }

    override fun save(request: R, data: T?) {
        // Saving null removes the value, so later reads get the NoSuchElementException error.
        synchronized(values) { if (data == null) values.remove(request.cacheableId) else values[request.cacheableId] = data }
    }

    override fun delete(cacheableId: Any) {
        synchronized(values) { values.remove(cacheableId) }
    }
}
