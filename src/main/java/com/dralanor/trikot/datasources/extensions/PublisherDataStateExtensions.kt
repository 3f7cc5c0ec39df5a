package com.dralanor.trikot.datasources.extensions

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.onErrorReturn
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import org.reactivestreams.Publisher

/** Publishes the value of each state that holds one; states without a value are dropped. */
@Suppress("UNCHECKED_CAST")
fun <T, E> Publisher<DataState<T, E>>.filterValue(): Publisher<T> = filter { it.hasData() }.map { it.value() as T }

/** Publishes the data states only. */
fun <T, E> Publisher<DataState<T, E>>.filterIsData(): Publisher<DataState.Data<T, E>> =
    filter { it is DataState.Data }.map { it as DataState.Data }

/** Publishes the error states only. */
fun <T, E> Publisher<DataState<T, E>>.filterIsError(): Publisher<DataState.Error<T, E>> =
    filter { it is DataState.Error }.map { it as DataState.Error }

/** Maps the value of every state, the last value held by pending and error states included. */
fun <T, E, R> Publisher<DataState<T, E>>.mapData(block: (T) -> R): Publisher<DataState<R, E>> = map { it.mapData(block) }

/**
 * Pending first, then data for each value, or an error state for the publisher's error; the pending
 * and error states carry [data] (e.g. the page already shown while the next one loads or fails).
 */
fun <T> Publisher<T>.mapToDataState(data: T? = null): Publisher<DataState<T, Throwable>> =
    map { DataState.data<T, Throwable>(it) }
        .onErrorReturn { DataState.error(it, data) }
        .startWith(DataState.pending(data))

/** Data is mapped to a state by the block; pending and error states pass on without a value. */
fun <T, E, R> Publisher<DataState<T, E>>.mapDataState(block: (T) -> DataState<R, E>): Publisher<DataState<R, E>> = map {
    // Unlike mapData, this drops the last value of pending and error states, and the block may
    // turn data into pending or error.
    when (it) {
        is DataState.Data -> block(it.value)
        is DataState.Pending -> DataState.pending()
        is DataState.Error -> DataState.error(it.error)
    }
}

/** Follows the publisher made from the latest data; pending and error states pass on without a value. */
fun <T, E, R> Publisher<DataState<T, E>>.switchMapDataState(onData: (T) -> Publisher<DataState<R, E>>): Publisher<DataState<R, E>> =
    switchMapDataState(onData) { it }

/** As above, with each upstream error replaced by [onError]'s result. */
fun <T, E, R> Publisher<DataState<T, E>>.switchMapDataState(
    onData: (T) -> Publisher<DataState<R, E>>,
    onError: (E) -> E
): Publisher<DataState<R, E>> = switchMap {
    // switchMap drops the previous inner publisher on each new state, so a pending or error
    // upstream cancels the running onData publisher. Each Data, even an equal one, starts a new
    // one. Errors lose their last value too.
    when (it) {
        is DataState.Data -> onData(it.value)
        is DataState.Pending -> just(DataState.pending())
        is DataState.Error -> just(DataState.error(onError(it.error)))
    }
}
