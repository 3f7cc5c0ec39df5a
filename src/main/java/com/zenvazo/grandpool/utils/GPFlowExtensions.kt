package com.zenvazo.grandpool.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

// kotlinx.coroutines has no six-flow overload, so the vararg form is used and its values unpacked
@Suppress("UNCHECKED_CAST")
public fun <T1,T2,T3,T4,T5,T6, R> combine(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    transform: suspend (T1, T2, T3, T4, T5, T6) -> R
): Flow<R> = kotlinx.coroutines.flow.combine(flow, flow2, flow3, flow4, flow5, flow6) { args ->
    transform(
        args[0] as T1,
        args[1] as T2,
        args[2] as T3,
        args[3] as T4,
        args[4] as T5,
        args[5] as T6
    )
}

/**
 * Emits the negation of every upstream value, so true becomes false and false becomes true.
 */
public fun Flow<Boolean>.reverse(): Flow<Boolean> = map { !it }
/**
 * Not atomic: a concurrent writer between the read and the write can be lost.
 */
public fun MutableStateFlow<Boolean>.toggle() { value = !value }
