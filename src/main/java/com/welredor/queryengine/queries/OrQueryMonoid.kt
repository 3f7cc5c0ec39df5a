package com.welredor.queryengine.queries

class OrQueryMonoid<A, B>(
    override val identity: Pair<A, B>,
    private val leftQuery: Query<*, A>,
    private val rightQuery: Query<*, B>
) : QueryMonoid<Pair<A, B>> {
    /**
     * Combines the pairs element by element, each half with its own query's monoid.
     */
    override fun append(a: Pair<A, B>, b: Pair<A, B>): Pair<A, B> =
        Pair(
            leftQuery.queryMonoid.append(a.first, b.first),
            rightQuery.queryMonoid.append(a.second, b.second)
        )
}
