package com.welredor.queryengine.queries

class SumQueryMonoid<A, B>(
    override val identity: Pair<A, B>,
    private val leftQuery: Query<*, A>,
    private val rightQuery: Query<*, B>
) : QueryMonoid<Pair<A, B>> {
    /**
     * Element-by-element append, with each half combined by its own query's monoid.
     */
    override fun append(a: Pair<A, B>, b: Pair<A, B>): Pair<A, B> = Pair(
        leftQuery.queryMonoid.append(a.first, b.first),
        rightQuery.queryMonoid.append(a.second, b.second)
    )
}
