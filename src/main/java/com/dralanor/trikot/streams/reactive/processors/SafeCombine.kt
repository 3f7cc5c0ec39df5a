package com.dralanor.trikot.streams.reactive.processors

import com.dralanor.trikot.streams.reactive.map
import org.reactivestreams.Publisher

/** Latest value of each publisher, on every value of any, once all have one. */
@Suppress("UNCHECKED_CAST")
fun <T> List<Publisher<T>>.combine(): Publisher<List<T?>> = CombineProcessor(this, waitForAll = true) as Publisher<List<T?>>

/** This publisher's latest value followed by those of publishers, on every value of any, once all have one. */
fun <T> Publisher<T>.combine(publishers: List<Publisher<*>>): Publisher<List<Any?>> = CombineProcessor(listOf(this) + publishers, waitForAll = true)

/** Latest values of a and b, on every value of either, once both have one. */
@Suppress("UNCHECKED_CAST")
fun <A, B> combine(a: Publisher<A>, b: Publisher<B>): Publisher<Pair<A?, B?>> =
    CombineProcessor(listOf(a, b), waitForAll = true).map { Pair(it[0] as A?, it[1] as B?) }

/** Latest value of each publisher, on every value of any, once all have one. */
@Suppress("UNCHECKED_CAST")
fun <T> List<Publisher<T>>.safeCombine(): Publisher<List<T>> = CombineProcessor(this, waitForAll = true) as Publisher<List<T>>

/**
 * The order of the publishers is kept, so index i holds the i-th publisher's latest value.
 */
private fun safeCombineAll(vararg publishers: Publisher<*>): Publisher<List<Any?>> = CombineProcessor(publishers.toList(), waitForAll = true)

/**
 * Casts to type parameters are unchecked, so a wrong type fails only where the value is used.
 * Because every publisher must have a value first, no entry is a missing-value null.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B> Publisher<A>.safeCombine(b: Publisher<B>): Publisher<Pair<A, B>> =
    safeCombineAll(this, b).map { Pair(it[0] as A, it[1] as B) }

/**
 * Entries are taken by position: it[0] is this publisher, and it[2] is c.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B, C> Publisher<A>.safeCombine(b: Publisher<B>, c: Publisher<C>): Publisher<Triple<A, B, C>> =
    safeCombineAll(this, b, c).map { Triple(it[0] as A, it[1] as B, it[2] as C) }

/**
 * Results of four or more go into NTuple types, in the same order.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B, C, D> Publisher<A>.safeCombine(b: Publisher<B>, c: Publisher<C>, d: Publisher<D>): Publisher<NTuple4<A, B, C, D>> =
    safeCombineAll(this, b, c, d).map { NTuple4(it[0] as A, it[1] as B, it[2] as C, it[3] as D) }

@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, E> Publisher<A>.safeCombine(
    b: Publisher<B>, c: Publisher<C>, d: Publisher<D>, e: Publisher<E>
): Publisher<NTuple5<A, B, C, D, E>> =
    safeCombineAll(this, b, c, d, e).map { NTuple5(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E) }

@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, E, F> Publisher<A>.safeCombine(
    b: Publisher<B>, c: Publisher<C>, d: Publisher<D>, e: Publisher<E>, f: Publisher<F>
): Publisher<NTuple6<A, B, C, D, E, F>> =
    safeCombineAll(this, b, c, d, e, f).map { NTuple6(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F) }

@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, E, F, G> Publisher<A>.safeCombine(
    b: Publisher<B>, c: Publisher<C>, d: Publisher<D>, e: Publisher<E>, f: Publisher<F>, g: Publisher<G>
): Publisher<NTuple7<A, B, C, D, E, F, G>> =
    safeCombineAll(this, b, c, d, e, f, g)
        .map { NTuple7(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F, it[6] as G) }

@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, E, F, G, H> Publisher<A>.safeCombine(
    b: Publisher<B>, c: Publisher<C>, d: Publisher<D>, e: Publisher<E>, f: Publisher<F>, g: Publisher<G>, h: Publisher<H>
): Publisher<NTuple8<A, B, C, D, E, F, G, H>> =
    safeCombineAll(this, b, c, d, e, f, g, h)
        .map { NTuple8(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F, it[6] as G, it[7] as H) }

/**
 * Nine publishers is the largest combination with a typed result.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, E, F, G, H, I> Publisher<A>.safeCombine(
    b: Publisher<B>, c: Publisher<C>, d: Publisher<D>, e: Publisher<E>, f: Publisher<F>, g: Publisher<G>, h: Publisher<H>, i: Publisher<I>
): Publisher<NTuple9<A, B, C, D, E, F, G, H, I>> =
    safeCombineAll(this, b, c, d, e, f, g, h, i)
        .map { NTuple9(it[0] as A, it[1] as B, it[2] as C, it[3] as D, it[4] as E, it[5] as F, it[6] as G, it[7] as H, it[8] as I) }

/**
 * The JvmName keeps this apart from the extension of the same arity, which compiles to the same
 * JVM signature with the receiver as the first parameter.
 */
@JvmName("safeCombineAll2")
fun <A, B> safeCombine(a: Publisher<A>, b: Publisher<B>): Publisher<Pair<A, B>> = a.safeCombine(b)

/**
 * Same as a.safeCombine(b, c), and the JvmName avoids the clash with that extension.
 */
@JvmName("safeCombineAll3")
fun <A, B, C> safeCombine(a: Publisher<A>, b: Publisher<B>, c: Publisher<C>): Publisher<Triple<A, B, C>> = a.safeCombine(b, c)

@JvmName("safeCombineAll4")
fun <A, B, C, D> safeCombine(a: Publisher<A>, b: Publisher<B>, c: Publisher<C>, d: Publisher<D>): Publisher<NTuple4<A, B, C, D>> =
    a.safeCombine(b, c, d)

/**
 * Each arity gets its own JvmName for the same reason.
 */
@JvmName("safeCombineAll5")
fun <A, B, C, D, E> safeCombine(
    a: Publisher<A>, b: Publisher<B>, c: Publisher<C>, d: Publisher<D>, e: Publisher<E>
): Publisher<NTuple5<A, B, C, D, E>> = a.safeCombine(b, c, d, e)

@JvmName("safeCombineAll6")
fun <A, B, C, D, E, F> safeCombine(
    a: Publisher<A>, b: Publisher<B>, c: Publisher<C>, d: Publisher<D>, e: Publisher<E>, f: Publisher<F>
): Publisher<NTuple6<A, B, C, D, E, F>> = a.safeCombine(b, c, d, e, f)

@JvmName("safeCombineAll7")
fun <A, B, C, D, E, F, G> safeCombine(
    a: Publisher<A>, b: Publisher<B>, c: Publisher<C>, d: Publisher<D>, e: Publisher<E>, f: Publisher<F>, g: Publisher<G>
): Publisher<NTuple7<A, B, C, D, E, F, G>> = a.safeCombine(b, c, d, e, f, g)
