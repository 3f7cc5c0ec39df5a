package ca.zenvazo.jasper.utils

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.onErrorReturn
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.combine
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

// Settles with the first non-pending state: resolves on data, rejects on error.
fun <T> Publisher<DataState<T, Throwable>>.toPromise(cancellableManager: CancellableManager = CancellableManager()): Promise<T> = Promise.create {
        // Only the first settled state counts; later emissions are ignored.
        resolve, reject ->
    this.filter { it !is DataState.Pending<*, *> }
        .first()
        .subscribe(cancellableManager) {
            when (it) {
                is DataState.Pending -> Unit
                is DataState.Data -> resolve(it.value)
                is DataState.Error -> reject(it.error)
            }
        }
    }

fun <T> Publisher<T>.toPromise(): Promise<T> = Promise.from(this)

fun <E : Throwable> List<DataState<*, E>>.allSuccess() = all {
    it.hasData()
}

fun <E : Throwable> List<DataState<*, E>>.anyError(errorIfDataIsAvailable: Boolean = false) = any {
    it.isError(errorIfDataIsAvailable)
}

fun <E : Throwable> List<DataState<*, E>>.anyPending(pendingIfDataIsAvailable: Boolean = false) = any {
    it.isPending(pendingIfDataIsAvailable)
}

// Returns the value emitted synchronously on subscription, if any.
fun <T> Publisher<T>.getCurrentOrNull(): T? {
    var result: T? = null
    val cancellableManager = CancellableManager()
    subscribe(cancellableManager = cancellableManager, onNext = {
        result = it
    })
    // Cancelling right after subscribing keeps only what was emitted synchronously; a later
    // emission never reaches result, so null means nothing was current yet.
    cancellableManager.cancel()
    return result
}


fun <T, R> Publisher<DataState<T, Throwable>>.mapDataState(block: (T) -> R): Publisher<DataState<R, Throwable>> = map {
    when (it) {
        is DataState.Pending -> {
            // The stale value carried by pending or error is mapped too, so downstream keeps
            // showing the last known result.
            DataState.pending(it.value?.let(block))
        }
        is DataState.Data -> {
            DataState.data(block(it.value))
        }
        is DataState.Error -> {
            DataState.error<R, Throwable>(it.error, it.value?.let(block))
        }
    }
}

fun <E: Throwable> List<DataState<*, E>>.mapDataStateList(): DataState<List<*>, E> = when {
    // Pending wins over error, and error over data: one pending entry with another in error still
    // yields pending. An empty list is all-success and yields data of an empty list.
    this.anyPending() -> DataState.pending(null)
    // Only the first error is kept; the others are discarded.
    this.anyError() -> DataState.error(this.mergeErrors().first(), null)
    this.allSuccess() -> DataState.data(this.mergeData())
    else -> throw RuntimeException("Unknown DataState state")
}

fun <T> Publisher<T>.mapToDataState(): Publisher<DataState<T, Throwable>> =
    map { DataState.data<T, Throwable>(it) }
        .onErrorReturn { DataState.error(it, null) }
        .startWith(DataState.pending<T, Throwable>())

fun <E : Throwable> List<DataState<*, E>>.mergeData(): List<*> =
    mapNotNull { it.value() }

fun <E : Throwable> List<DataState<*, E>>.mergeErrors(): List<E> =
    mapNotNull { it.error() }

fun <T> AtomicReference<Map<String, T>>.mutable(block: MutableMap<String, T>.() -> Unit) {
    val atomicMap = this
    while (true) {
        val original = atomicMap.value
        val mutableMap = original.toMutableMap()
        mutableMap.block()
        // When another writer changed the map between the copy and this call, the block is run
        // again on a fresh copy, so it may run more than once.
        if (atomicMap.compareAndSet(original, mutableMap)) return
    }
}

fun <T: Any> safeCombine(publishers: List<Publisher<T?>>): Publisher<List<T>> {
    // A list holding any null is dropped entirely rather than emitted partially.
    return publishers.combine()
        .filter { list -> list.filter { it == null }.isEmpty() }
        .map { list -> list.map { it!! } }
}


@Suppress("UNCHECKED_CAST")
fun <T1 : Any, T2 : Any, E : Throwable> safeCombineDataState(
    publisher1: Publisher<DataState<T1, E>>,
    publisher2: Publisher<DataState<T2, E>>
): Publisher<DataState<Pair<T1, T2>, E>> {
    // Each combined slot stays null until its source has emitted, so nothing passes the filter
    // until both have.
    return (listOf(publisher1, publisher2) as List<Publisher<DataState<*, E>>>)
        .combine()
        .filter { it.all { state -> state != null } }
        .map { listOf(it[0] as DataState<T1, E>, it[1] as DataState<T2, E>).mapDataStateList() }
        .mapData { Pair(it[0] as T1, it[1] as T2) }
}

fun <T, R> Publisher<DataState<T, Throwable>>.switchMapDataState(getSuccessContinuationPublisher: (T) -> Publisher<DataState<R, Throwable>>): Publisher<DataState<R, Throwable>> =
    switchMap {
        when (it) {
            is DataState.Data -> {
                getSuccessContinuationPublisher(it.value)
            }
            is DataState.Pending -> {
                // Upstream pending or error drops any value and replaces the continuation
                // publisher, cancelling the previous one.
                just(DataState.pending<R, Throwable>())
            }
            is DataState.Error -> {
                just(DataState.error<R, Throwable>(it.error, null))
            }
        }
    }

val <T> com.dralanor.trikot.streams.reactive.MutablePublisher<T>.currentOrNull: T?
    get() = value
