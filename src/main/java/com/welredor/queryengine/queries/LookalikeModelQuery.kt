package com.welredor.queryengine.queries

/**
 * The score comes only from the segment at result time, so the accumulated state is Unit and
 * carries nothing.
 */
class LookalikeModelQuery<P>(
    override val queryMonoid: QueryMonoid<Unit>,
    override val delta: QueryDelta<P, Unit>,
    private val resultFunction: (Double) -> Any,
    private val queries: Queries<*>,
    private val segment: String
) : Query<P, Unit> {
    override fun result(eff: QueryEffect, m: Unit): QueryResultType =
        resultFunction(queries.lookalikeScore(segment, eff)).asQueryResultType()
}
