@file:JvmName("QueriesKt")

package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.Num
import com.welredor.queryengine.state.StatePayload

/**
 * Returns null unless the tuple holds exactly one element.
 */
fun CRDTState.asSingletonTuple(): Num? = this.getTuple()?.value?.let { list ->
    if (list.size == 1) {
        list[0].value()
    } else {
        null
    }
}

private fun Num?.orZero(): Num = this ?: Num.NFloat(0.0)

fun Any.asQueryResultType(): QueryResultType = when (this) {
    is Number -> QueryResultType(this)
    is Boolean -> QueryResultType(this)
    else -> throw IllegalArgumentException("Cannot coerce to QueryResultType: $this")
}

internal fun CRDTState.asPair(): Pair<Num, Num>? = this.getTuple()?.value?.let { list ->
    when (list.size) {
        2 -> list[0].value().orZero() to list[1].value().orZero()
        // A one-element tuple is read as a pair whose second value is zero. Missing values also
        // become zero.
        1 -> list[0].value().orZero() to Num.NFloat(0.0)
        else -> null
    }
}

internal fun StatePayload.asTuple(): StatePayload.Tuple? = when (this) {
    is StatePayload.Tuple -> this
    else -> null
}

private fun CRDTState.getTuple(): StatePayload.Tuple? = this.state.value()?.payload?.asTuple()

internal fun CRDTState.getUnboundedValue(): Map<*, *>? =
    (
        this
            .state
            .value()
            ?.payload as? StatePayload.StringGroup
        )
        ?.value
        ?.let {
            // Any group that is not Unbounded yields null rather than throwing.
            it as? CRDTGroup.Unbounded<String>
        }
        ?.value

/**
 * Both sides are truncated to Long before adding, so 1.9 plus 1.9 gives 2, not 3.8.
 */
operator fun QueryResultType.plus(r: QueryResultType): Number = this.asNumber().toLong() + r.asNumber().toLong()

infix fun QueryResultType.and(r: QueryResultType): QueryResultType =
    QueryResultType(this.asBoolean() && r.asBoolean())

infix fun QueryResultType.or(r: QueryResultType): QueryResultType =
    QueryResultType(this.asBoolean() || r.asBoolean())

/**
 * Values are compared as Doubles, so fractions count here, unlike in plus.
 */
operator fun QueryResultType.compareTo(r: QueryResultType): Int = when {
    this.asNumber().toDouble() < r.asNumber().toDouble() -> -1
    this.asNumber().toDouble() > r.asNumber().toDouble() -> 1
    else -> 0
}

fun QueryResultType.equals(r: QueryResultType): Boolean =
    this.asNumber().toLong() == r.asNumber().toLong()
