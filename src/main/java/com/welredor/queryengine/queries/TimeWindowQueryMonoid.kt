package com.welredor.queryengine.queries

import kotlin.math.max

internal class TimeWindowQueryMonoid(override val identity: Any?, private val query: Query<Any?, Any?>) : QueryMonoid<Any?> {
    override fun append(first: Any?, second: Any?): Any? {
        val second = second as Queries.TimeWindowMonoidState<Any?>
        val first = first as Queries.TimeWindowMonoidState<Any?>
        val maxIndex = when {
            // With no index on either side, Long.MIN_VALUE lets every bucket pass the filters
            // below.
            first.n == null && second.n == null -> Long.MIN_VALUE
            first.n == null && second.n != null -> second.n
            first.n != null && second.n == null -> first.n
            first.n != null && second.n != null -> max(first.n, second.n)
            else -> Long.MIN_VALUE
        }
        // Buckets older than the newer of the two window indexes are discarded from both sides
        // before merging.
        val activeBucketsLeft = first.m.keys.filter { it >= maxIndex }.toSet()
        val activeBucketsRight = second.m.keys.filter { it >= maxIndex }.toSet()
        val buckets = (activeBucketsLeft + activeBucketsRight).map { bucket ->
            val left = first.m[bucket] ?: query.queryMonoid.identity
            val right = second.m[bucket] ?: query.queryMonoid.identity
            mapOf(bucket to query.queryMonoid.append(left, right))
        }.fold(
            mapOf<Long, Any?>()
        ) { a, b ->
            a.plus(b.filter { it.value != query.queryMonoid.identity })
        }
        return Queries.TimeWindowMonoidState(maxIndex, buckets)
    }
}
