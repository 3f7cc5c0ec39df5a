package com.dralanor.trikot.datasources

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

/**
 * Each true from [shouldInvalidatePublisher] deletes the entries read so far from [dataSource], and
 * the current readers read them again.
 */
class InvalidatableDataSource<R : DataSourceRequest, T>(
    private val dataSource: DataSource<R, T>,
    shouldInvalidatePublisher: Publisher<Boolean>
) : DataSource<R, T> {
    /**
     * Every id ever read is kept and deleted on each invalidation; the set never shrinks.
     */
    private val readIds = HashSet<Any>()
    private val invalidations = BehaviorSubjectImpl(0)

    init {
        shouldInvalidatePublisher.subscribe(CancellableManager(), onNext = { shouldInvalidate ->
            if (shouldInvalidate) {
                synchronized(readIds) { readIds.toList() }.forEach { dataSource.delete(it) }
                // A new count restarts every reader's switchMap, so each reader reads again, even
                // when no ids were deleted.
                invalidations.value = (invalidations.value ?: 0) + 1
            }
        })
    }

    override fun read(request: R): Publisher<DataState<T, Throwable>> {
        synchronized(readIds) { readIds += request.cacheableId }
        return invalidations.switchMap { dataSource.read(request) }
    }

    override fun save(request: R, data: T?) = dataSource.save(request, data)

    override fun delete(cacheableId: Any) = dataSource.delete(cacheableId)
}
