package com.welredor.queryengine.queries

class SumQuery<P, A, B>(
    override val queryMonoid: QueryMonoid<Pair<A, B>>,
    override val delta: QueryDelta<P, Pair<A, B>>,
    private val transform: (Any?) -> Any,
    private val leftQuery: Query<P, A>,
    private val rightQuery: Query<P, B>
) : Query<P, Pair<A, B>> {
    /**
     * The two side results are added, and the transform then shapes the sum into the final result
     * type.
     */
    override fun result(eff: QueryEffect, m: Pair<A, B>): QueryResultType = transform(
        leftQuery.result(eff, m.first).plus(
            rightQuery.result(eff, m.second)
        )
    ).asQueryResultType()
}
