package com.welredor.queryengine.queries

class OrQuery<P, A, B>(
    override val queryMonoid: QueryMonoid<Pair<A, B>>,
    override val delta: QueryDelta<P, Pair<A, B>>,
    private val leftQuery: Query<P, A>,
    private val rightQuery: Query<P, B>
) : Query<P, Pair<A, B>> {
    /**
     * Each side reads only its own half of the pair.
     */
    override fun result(eff: QueryEffect, m: Pair<A, B>): QueryResultType =
        leftQuery.result(eff, m.first).or(rightQuery.result(eff, m.second))
}
