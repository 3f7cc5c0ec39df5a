package com.welredor.queryengine.state

import java.util.Comparator

fun <A> listComparator(elComp: Comparator<A>): Comparator<List<A>> =
    Comparator<List<A>> { ls, rs -> compareLists(elComp, ls, rs) }

/**
 * Identical lists compare equal at once, skipping the element walk.
 */
private fun <A> compareLists(elComp: Comparator<A>, ls: List<A>, rs: List<A>): Int =
    if (ls === rs) 0 else compareListElements(elComp, ls, rs)

// Lexicographic comparison; a shorter prefix sorts first.
private tailrec fun <A> compareListElements(elComp: Comparator<A>, ls: List<A>, rs: List<A>): Int =
    when {
        ls.isEmpty() -> if (rs.isEmpty()) 0 else -1
        rs.isEmpty() -> 1
        else -> {
            val headCompare = elComp.compare(ls.first(), rs.first())
            if (headCompare != 0) {
                headCompare
            } else {
                // Each step drops one head, so long equal prefixes cost quadratic copying.
                compareListElements(elComp, ls.drop(1), rs.drop(1))
            }
        }
    }

/**
 * A null means no value, so the other side wins; two nulls give null.
 */
internal fun <K : Comparable<K>> getMax(
    k0: K?,
    k1: K?,
): K? {
    return when {
        k0 == null -> k1
        k1 == null -> k0
        else -> maxOf(k0, k1)
    }
}
