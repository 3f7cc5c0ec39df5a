package com.dralanor.trikot.datasources.flow.extensions

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

/** Maps the value of every state, the last value held by pending and error states included. */
fun <T, E, R> Flow<DataState<T, E>>.mapValue(transform: suspend (T) -> R): Flow<DataState<R, E>> = map { state ->
    when (state) {
        is DataState.Pending -> DataState.pending(state.value?.let { transform(it) })
        is DataState.Data -> DataState.data(transform(state.value))
        is DataState.Error -> DataState.error(state.error, state.value?.let { transform(it) })
    }
}

/** Emits the value of each state that holds one; states without a value are dropped. */
@Suppress("UNCHECKED_CAST")
fun <T, E> Flow<DataState<T, E>>.filterValue(): Flow<T> = transform { if (it.hasData()) emit(it.value() as T) }

/** Pairs each value with the one before it (null for the first). */
fun <T> Flow<T>.withPreviousValue(): Flow<Pair<T?, T>> = flow {
    // Held per collection, so each collector starts again from null.
    var previous: T? = null
    collect {
        // Emits before updating previous. 1, 2, 3 gives (null, 1), (1, 2), (2, 3).
        emit(previous to it)
        previous = it
    }
}

/** Pending and error states without a value take the last data value seen. */
fun <T, E> Flow<DataState<T, E>>.withPreviousDataStateValue(): Flow<DataState<T, E>> = flow {
    // Held per collection. Until the first data state, pending and error states pass on without a
    // value.
    var last: T? = null
    collect { state ->
        emit(
            when (state) {
                is DataState.Data -> state.also { last = it.value }
                is DataState.Pending -> if (state.value == null) DataState.Pending(last) else state
                is DataState.Error -> if (state.value == null) DataState.Error(state.error, last) else state
            }
        )
    }
}

/** Follows the flow made from the latest data; pending and error states pass on without a value. */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T, E, R> Flow<DataState<T, E>>.flatMapLatestDataState(transform: suspend (T) -> Flow<DataState<R, E>>): Flow<DataState<R, E>> =
    flatMapLatest { state ->
        when (state) {
            is DataState.Data -> transform(state.value)
            is DataState.Pending -> flowOf(DataState.pending())
            is DataState.Error -> flowOf(DataState.error(state.error))
        }
    }

/**
 * One state for several: pending if any is pending, else the first error if any failed, else data.
 * The transform runs whenever every state holds a value, so pending and error keep the last result.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun <E, R> combineStates(states: Array<out DataState<*, E>>, transform: suspend (List<Any?>) -> R): DataState<R, E> {
    // The transform runs only when every state holds a value, and pending and error states may
    // carry one. Pending(1) with Data(2) and a sum transform gives Pending(3).
    val value = if (states.all { it.hasData() }) transform(states.map { it.value() }) else null
    // Only the first error in argument order is kept; later ones are dropped.
    val error = states.firstOrNull { it is DataState.Error } as DataState.Error<*, E>?
    return when {
        // Pending wins over error. The else branch is reached only when every state is data, so
        // value was computed and the cast holds.
        states.any { it is DataState.Pending } -> DataState.pending(value)
        error != null -> DataState.error(error.error, value)
        else -> DataState.data(value as R)
    }
}

/**
 * combine emits nothing until each flow has emitted once. The list items come back in arrayOf
 * order and are cast to their flow's type.
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, E, R> combineData(
    flow: Flow<DataState<T1, E>>,
    flow2: Flow<DataState<T2, E>>,
    transform: suspend (T1, T2) -> R
): Flow<DataState<R, E>> = combine(flow, flow2) { a, b -> combineStates(arrayOf(a, b)) { transform(it[0] as T1, it[1] as T2) } }

/**
 * Same as the two-flow form, for three flows; item order matches the transform's parameters.
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, E, R> combineData(
    flow: Flow<DataState<T1, E>>,
    flow2: Flow<DataState<T2, E>>,
    flow3: Flow<DataState<T3, E>>,
    transform: suspend (T1, T2, T3) -> R
): Flow<DataState<R, E>> = combine(flow, flow2, flow3) { a, b, c ->
    combineStates(arrayOf(a, b, c)) { transform(it[0] as T1, it[1] as T2, it[2] as T3) }
}

/**
 * Same as the two-flow form, for four flows; item order matches the transform's parameters.
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, E, R> combineData(
    flow: Flow<DataState<T1, E>>,
    flow2: Flow<DataState<T2, E>>,
    flow3: Flow<DataState<T3, E>>,
    flow4: Flow<DataState<T4, E>>,
    transform: suspend (T1, T2, T3, T4) -> R
): Flow<DataState<R, E>> = combine(flow, flow2, flow3, flow4) { a, b, c, d ->
    combineStates(arrayOf(a, b, c, d)) { transform(it[0] as T1, it[1] as T2, it[2] as T3, it[3] as T4) }
}

/**
 * Same as the two-flow form, for five flows; item order matches the transform's parameters.
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, E, R> combineData(
    flow: Flow<DataState<T1, E>>,
    flow2: Flow<DataState<T2, E>>,
    flow3: Flow<DataState<T3, E>>,
    flow4: Flow<DataState<T4, E>>,
    flow5: Flow<DataState<T5, E>>,
    transform: suspend (T1, T2, T3, T4, T5) -> R
): Flow<DataState<R, E>> = combine(flow, flow2, flow3, flow4, flow5) { a, b, c, d, e ->
    combineStates(arrayOf(a, b, c, d, e)) { transform(it[0] as T1, it[1] as T2, it[2] as T3, it[3] as T4, it[4] as T5) }
}

/** The states of all flows as one state of the list of their values; no flows give empty data. */
@Suppress("UNCHECKED_CAST")
fun <T, E> combineData(flows: List<Flow<DataState<T, E>>>): Flow<DataState<List<T>, E>> =
    if (flows.isEmpty()) flowOf(DataState.data(emptyList())) else combine(flows) { states -> combineStates(states) { it as List<T> } }

/**
 * On the JVM this extension and the top-level two-flow function share one signature; JvmName keeps
 * them apart.
 */
@JvmName("combineDataWith")
fun <T1, T2, E, R> Flow<DataState<T1, E>>.combineData(
    flow2: Flow<DataState<T2, E>>,
    transform: suspend (T1, T2) -> R
): Flow<DataState<R, E>> = combineData(this, flow2, transform)

/**
 * JvmName avoids the same clash with the three-flow function; this flow is passed first.
 */
@JvmName("combineDataWith")
fun <T1, T2, T3, E, R> Flow<DataState<T1, E>>.combineData(
    flow2: Flow<DataState<T2, E>>,
    flow3: Flow<DataState<T3, E>>,
    transform: suspend (T1, T2, T3) -> R
): Flow<DataState<R, E>> = combineData(this, flow2, flow3, transform)

/**
 * JvmName avoids the same clash with the four-flow function; this flow is passed first.
 */
@JvmName("combineDataWith")
fun <T1, T2, T3, T4, E, R> Flow<DataState<T1, E>>.combineData(
    flow2: Flow<DataState<T2, E>>,
    flow3: Flow<DataState<T3, E>>,
    flow4: Flow<DataState<T4, E>>,
    transform: suspend (T1, T2, T3, T4) -> R
): Flow<DataState<R, E>> = combineData(this, flow2, flow3, flow4, transform)

/**
 * JvmName avoids the same clash with the five-flow function; this flow is passed first.
 */
@JvmName("combineDataWith")
fun <T1, T2, T3, T4, T5, E, R> Flow<DataState<T1, E>>.combineData(
    flow2: Flow<DataState<T2, E>>,
    flow3: Flow<DataState<T3, E>>,
    flow4: Flow<DataState<T4, E>>,
    flow5: Flow<DataState<T5, E>>,
    transform: suspend (T1, T2, T3, T4, T5) -> R
): Flow<DataState<R, E>> = combineData(this, flow2, flow3, flow4, flow5, transform)
