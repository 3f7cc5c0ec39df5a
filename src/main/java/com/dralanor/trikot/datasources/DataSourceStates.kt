package com.dralanor.trikot.datasources

import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher
import com.dralanor.trikot.streams.reactive.subscribe
import org.reactivestreams.Publisher

/**
 * The entries of a data source, each one state shared by its readers. A read fetches when the entry
 * is new, or when [shouldRead] says so for its state and no fetch runs for it. A USE_CACHE read
 * first tries [cacheDataSource]; a fetched value is saved there. A failed fetch keeps the last value.
 */
internal class DataSourceStates<R : DataSourceRequest, T>(
    private val cacheDataSource: DataSource<R, T>?,
    private val shouldRead: (R, DataState<T, Throwable>) -> Boolean,
    private val fetch: (R) -> Publisher<T>
) {
    /**
     * Entries are keyed by cacheableId. running holds the ids whose fetch is in flight.
     */
    private val subjects = HashMap<Any, BehaviorSubject<DataState<T, Throwable>>>()
    private val running = HashSet<Any>()

    fun read(request: R): Publisher<DataState<T, Throwable>> {
        val id = request.cacheableId
        val subject: BehaviorSubject<DataState<T, Throwable>>
        val previous: T?
        synchronized(this) {
            subject = subjects.getOrPut(id) { BehaviorSubjectImpl() }
            val state = subject.value
            // A read joins the existing entry without fetching while a fetch runs for the id, or
            // when shouldRead declines its state.
            if (id in running || (state != null && !shouldRead(request, state))) return subject
            running += id
            // The last value is kept so that the pending and error states still carry it.
            previous = state?.value()
        }
        subject.value = DataState.pending(previous)
        val cancellableManager = CancellableManager()
        val finish = { state: DataState<T, Throwable> ->
            synchronized(this) {
                // After remove, the id may belong to a new entry. Only the fetch of the current
                // entry clears its running mark.
                if (subjects[id] === subject) running -= id
                subject.value = state
            }
            cancellableManager.cancel()
        }
        val fetchValue = {
            var done = false
            val publisher = fetch(request)
            publisher.subscribe(
                cancellableManager,
                onNext = { value ->
                    done = true
                    cacheDataSource?.save(request, value)
                    (cacheDataSource as? BaseDataSource<R, T>)?.states?.put(request, value)
                    finish(DataState.data(value))
                },
                onError = { done = true; finish(DataState.error(it, previous)) },
                onComplete = { if (!done) finish(DataState.error(NoSuchElementException(), previous)) }
            )
            (publisher as? ExecutablePublisher<*>)?.execute()
        }
        if (request.requestType == DataSourceRequest.Type.USE_CACHE && cacheDataSource != null) {
            // Pending cache states are skipped. If the first settled state is data that shouldRead
            // declines, it ends the read. Anything else, including an error, fetches.
            cacheDataSource.read(request).filter { it !is DataState.Pending }.first().subscribe(
                cancellableManager,
                onNext = { if (it is DataState.Data && !shouldRead(request, it)) finish(it) else fetchValue() },
                onError = { fetchValue() }
            )
        } else {
            fetchValue()
        }
        return subject
    }

    /** Sets the entry's state to the value, as a cache does once it is saved. */
    fun put(request: R, value: T) {
        // This does nothing when no entry exists for the id. It does not touch the running mark.
        synchronized(this) { subjects[request.cacheableId] }?.value = DataState.data(value)
    }

    /**
     * Later reads of the id start a new entry. A fetch still running for the removed one updates
     * only the old subject.
     */
    fun remove(cacheableId: Any) {
        synchronized(this) {
            subjects.remove(cacheableId)
            running -= cacheableId
        }
    }
}
