package com.welredor.queryengine.queries

/**
 * Query whose result logic is entirely the supplied function.
 */
class FunctionQuery<P, M>(
    override val queryMonoid: QueryMonoid<M>,
    override val delta: QueryDelta<P, M>,
    private val resultFunction: (QueryEffect, M) -> QueryResultType
) : Query<P, M> {
    override fun result(eff: QueryEffect, m: M): QueryResultType = resultFunction(eff, m)
}
