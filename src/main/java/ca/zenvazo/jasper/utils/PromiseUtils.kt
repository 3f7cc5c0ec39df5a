package ca.zenvazo.jasper.utils

import com.dralanor.trikot.streams.reactive.processors.NTuple4
import com.dralanor.trikot.streams.reactive.processors.NTuple5
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise

fun Promise.Companion.all(promises: List<Promise<Any>>): Promise<List<Any>> {
    return Promise.from(promises.safeCombine())
}

fun <A, B> Promise.Companion.all(a: Promise<A>, b: Promise<B>): Promise<Pair<A, B>> {
    // The cast is unchecked because generics are erased, so nothing is verified here. Each
    // promise's position in this list is the index the resolve helper reads back.
    return all(listOf(a, b) as List<Promise<Any>>)
        .onSuccessReturn { results -> results.resolvePair<A, B>() }
}

fun <A, B, C> Promise.Companion.all(
    a: Promise<A>,
    b: Promise<B>,
    c: Promise<C>
): Promise<Triple<A, B, C>> {
    return all(listOf(a, b, c) as List<Promise<Any>>)
        .onSuccessReturn { results -> results.resolveTriple<A, B, C>() }
}

fun <A, B, C, D> Promise.Companion.all(
    a: Promise<A>,
    b: Promise<B>,
    c: Promise<C>,
    d: Promise<D>
): Promise<NTuple4<A, B, C, D>> {
    return all(listOf(a, b, c, d) as List<Promise<Any>>)
        .onSuccessReturn { results -> results.resolveNTuple4<A, B, C, D>() }
}

fun <A, B, C, D, E> Promise.Companion.all(
    a: Promise<A>,
    b: Promise<B>,
    c: Promise<C>,
    d: Promise<D>,
    e: Promise<E>
): Promise<NTuple5<A, B, C, D, E>> {
    return all(listOf(a, b, c, d, e) as List<Promise<Any>>)
        .onSuccessReturn { results -> results.resolveNTuple5<A, B, C, D, E>() }
}

private fun <A, B> List<Any>.resolvePair(): Promise<Pair<A, B>> {
    // Casts to A and B are erased and never fail here; a wrong type throws only where the value is
    // first used. Index 0 must be a and index 1 must be b.
    return Promise.resolve(Pair(get(0) as A, get(1) as B))
}

private fun <A, B, C> List<Any>.resolveTriple(): Promise<Triple<A, B, C>> {
    return Promise.resolve(Triple(get(0) as A, get(1) as B, get(2) as C))
}

private fun <A, B, C, D> List<Any>.resolveNTuple4(): Promise<NTuple4<A, B, C, D>> {
    return Promise.resolve(NTuple4(get(0) as A, get(1) as B, get(2) as C, get(3) as D))
}

private fun <A, B, C, D, E> List<Any>.resolveNTuple5(): Promise<NTuple5<A, B, C, D, E>> {
    return Promise.resolve(NTuple5(get(0) as A, get(1) as B, get(2) as C, get(3) as D, get(4) as E))
}
