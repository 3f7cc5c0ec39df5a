package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTState

/**
 * A query over events of property type P whose accumulated value M forms a monoid: delta lifts an
 * event to a state and interprets a state back to M, result reads the answer from M.
 */
interface Query<P, M> {
    val queryMonoid: QueryMonoid<M>
    val delta: QueryDelta<P, M>

    fun result(eff: QueryEffect, m: M): QueryResultType
}

interface QueryDelta<P, M> {
    /**
     * Both the state and the effect may be null.
     */
    fun interpret(s: CRDTState?, eff: QueryEffect?): M

    /**
     * Null when the event contributes no state.
     */
    fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState?
}

interface QueryMonoid<M> {
    val identity: M

    /**
     * append must be associative with identity as its neutral element, e.g. append(identity, m) ==
     * m.
     */
    fun append(a: M, b: M): M
}

/** A parsed query as the worker runs it: events lift to states, states interpret to a result. */
interface ExternalQuery<P> {
    fun interpret(evt: CRDTState, eff: QueryEffect): QueryResult

    fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState?
}

/** Views a typed query as the untyped form that the non-generic query classes hold. */
@Suppress("UNCHECKED_CAST")
internal fun Query<*, *>.erased(): Query<Any?, Any?> = this as Query<Any?, Any?>

@Suppress("UNCHECKED_CAST")
internal fun <P, M> Query<*, *>.typed(): Query<P, M> = this as Query<P, M>

/** Right-hand entries win. */
fun <K, V> merge(left: Map<K, V>, right: Map<K, V>): Map<K, V> = left + right

@JvmName("mergeWith")
fun <K, V> Map<K, V>.merge(right: Map<K, V>): Map<K, V> = this + right

/**
 * A null value throws at the cast.
 */
internal fun asQueryResultType(value: Any?): QueryResultType = (value as Any).asQueryResultType()

/** The "a" and "b" halves of a paired state. */
@Suppress("UNCHECKED_CAST")
internal fun toPairMap(s: CRDTState): Map<String, CRDTState?>? = s.getUnboundedValue() as Map<String, CRDTState?>?
