package com.welredor.queryengine.queries

import com.welredor.queryengine.queries.Queries.TimeWindowMonoidState

class TimeWindowQuery<P, M>(
    override val queryMonoid: QueryMonoid<TimeWindowMonoidState<M>>,
    override val delta: QueryDelta<P, TimeWindowMonoidState<M>>,
    private val innerQuery: Query<P, M>
) : Query<P, TimeWindowMonoidState<M>> {
    /**
     * All window buckets are merged in map iteration order, starting from the inner identity. An
     * empty map gives the identity.
     */
    override fun result(eff: QueryEffect, m: TimeWindowMonoidState<M>): QueryResultType = innerQuery.result(
        eff = eff,
        m = m.m.values.fold(innerQuery.queryMonoid.identity) { acc, value ->
            innerQuery.queryMonoid.append(acc, value)
        }
    )
}
