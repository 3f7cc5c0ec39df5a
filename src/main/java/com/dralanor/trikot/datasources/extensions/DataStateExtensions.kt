package com.dralanor.trikot.datasources.extensions

import com.dralanor.trikot.datasources.DataState

/** The value the state holds: the data, or the last value kept by a pending or error state. */
fun <T> DataState<T, *>.value(): T? = when (this) {
    is DataState.Pending -> value
    is DataState.Data -> value
    is DataState.Error -> value
}

/**
 * Null for pending and data states.
 */
fun <E> DataState<*, E>.error(): E? = (this as? DataState.Error)?.error

/** Maps the value of the state, the last value held by a pending or error state included. */
fun <T, E, R> DataState<T, E>.mapData(block: (T) -> R): DataState<R, E> = when (this) {
    is DataState.Pending -> DataState.pending(value?.let(block))
    is DataState.Data -> DataState.data(block(value))
    is DataState.Error -> DataState.error(error, value?.let(block))
}

/**
 * True when any state is pending, even one that still holds a value; false when called with no
 * states.
 */
fun isAnyDataStatePending(vararg dataStates: DataState<*, *>): Boolean = dataStates.any { it is DataState.Pending }

/**
 * The same for error states, and also false with none.
 */
fun isAnyDataStateError(vararg dataStates: DataState<*, *>): Boolean = dataStates.any { it is DataState.Error }

/** The error of the first error state; call it only when one of the states is an error. */
fun <E> getFirstError(vararg dataStates: DataState<*, E>): E = dataStates.firstNotNullOf { it as? DataState.Error }.error

/** The same as [value] on [dataState], for callers that pass the state. */
@JvmName("valueOf")
fun <T> value(dataState: DataState<T, *>): T? = dataState.value()
