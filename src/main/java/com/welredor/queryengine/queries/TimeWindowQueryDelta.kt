package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.Num
import com.welredor.queryengine.state.StateNode
import com.welredor.queryengine.state.StatePayload

internal class TimeWindowQueryDelta(
    private val query: Query<Any?, Any?>,
    private val queries: Queries<*>,
    private val previousWindowIndex: Number,
    private val windowSize: Double,
    private val startTime: Number,
    private val bucketSize: Double,
    private val innerQuery: Query<Any?, Any?>
) : QueryDelta<Any?, Any?> {
    override fun interpret(s: CRDTState?, eff: QueryEffect?): Any? {
        val windowed = s?.asWindowedGroup()
        val buckets = windowed?.group ?: emptyMap()
        // Without an effect the time defaults to zero, so the window index is then derived from
        // startTime alone.
        val currentTime = eff?.currentTime() ?: 0L
        val currentWindowIndex = Queries.windowIndex(
            bucketSize = bucketSize,
            currentTime - startTime.toLong()
        )
        // Window keys are assumed to be integer Nums; any other key type makes this cast throw.
        val windowIndex = windowed?.key?.let { (it as Num.NInt).number }
        // Only buckets at or above the current window index are kept. Older buckets have expired
        // and are dropped before the inner query interprets them.
        val activeBuckets = buckets.filterKeys { (it as Num.NInt).number >= currentWindowIndex }.map {
            mapOf((it.key as Num.NInt).number to innerQuery.delta.interpret(it.value, eff))
        }.fold(mapOf<Long, Any?>()) { acc, item -> acc.plus(item) }
        return Queries.TimeWindowMonoidState(windowIndex, activeBuckets)
    }

    override fun lift(evt: PropertyObject<Any?>, eff: QueryEffect): CRDTState? {
        val bucket = query.delta.lift(evt, eff)
        if (bucket != null) {
            val timeStamp = queries.toDoubleOrThrow(evt.getProperty(queries.timeKeyPath))
            val timeWindowState = Queries.timeWindowState(
                previousWindowIndex = previousWindowIndex,
                windowSize = windowSize,
                currentTime = eff.currentTime(),
                timeStamp = timeStamp.toLong(),
                bucket = bucket
            )
            val payload = bucket.state.value()?.commands
            return CRDTState(
                StateNode(
                    payload,
                    StatePayload.NumberGroup(
                        CRDTGroup.Windowed(
                            timeWindowState.n?.let { Num.NInt(it) },
                            timeWindowState.m.mapKeys { (k) ->
                                Num.NInt(k)
                            }.mapValues { (_, v) -> v.dropPrimitiveCommands() }
                        )
                    )
                )
            )
        } else {
            // A null inner lift means the event does not affect this query, so no state is
            // produced.
            return null
        }
    }
}
