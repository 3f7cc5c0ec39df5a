package com.evtara.media.sdk.extensions

import com.dralanor.trikot.datasources.DataState

/**
 * Returns null without calling the block when any argument is null. A block that itself returns
 * null gives the same result.
 */
inline fun <T1, T2, R> multiLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? {
    return if (p1 != null && p2 != null) {
        block(p1, p2)
    } else return null
}

/**
 * The parameter types are non-null, so the block always runs; this only groups values under one
 * call.
 */
inline fun <T1 : Any, T2 : Any, R : Any> nonNullLet(p1: T1, p2: T2, block: (T1, T2) -> R): R {
    return block(p1, p2)
}

inline fun <T1, T2, T3, R> multiLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R): R? {
    return if (p1 != null && p2 != null && p3 != null) {
        block(p1, p2, p3)
    } else return null
}

inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> nonNullLet(p1: T1, p2: T2, p3: T3, block: (T1, T2, T3) -> R): R {
    return block(p1, p2, p3)
}

inline fun <T1, T2, T3, T4, R> multiLet(p1: T1?, p2: T2?, p3: T3?, p4: T4?, block: (T1, T2, T3, T4) -> R): R? {
    return if (p1 != null && p2 != null && p3 != null && p4 != null) {
        block(p1, p2, p3, p4)
    } else return null
}

inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> nonNullLet(p1: T1, p2: T2, p3: T3, p4: T4, block: (T1, T2, T3, T4) -> R): R {
    return block(p1, p2, p3, p4)
}

fun <T> T.asList(): List<T> = listOf(this)

/**
 * Every access builds a new Error with no message, so the error carries no detail.
 */
val <T> T.errorStateValue: DataState<T, Throwable>
    get() = DataState.error(Error(), this)

val <T> T.pendingStateValue: DataState<T, Throwable>
    get() = DataState.pending(this)

val <T> T.dataStateValue: DataState<T, Throwable>
    get() = DataState.data(this)

inline fun <T> runIf(condition: Boolean, block: () -> T): T? {
    return if (condition) block() else null
}

// Runs the block only when no element is null.
fun <T: Any, R> varLet(elements: Array<T?>, block: (List<T>) -> R): R? {
    // The filtered list's size differs from the array's exactly when some element was null. An
    // empty array passes and the block gets an empty list.
    val list = elements.filterNotNull().takeIf { it.size == elements.size }
    return list?.let(block)
}

/**
 * Turns false into null so it can be chained with ?. or ?:.
 */
fun Boolean.takeIfTrue(): Boolean? = if (this) true else null
