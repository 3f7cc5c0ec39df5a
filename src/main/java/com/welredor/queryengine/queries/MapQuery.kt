package com.welredor.queryengine.queries

class MapQuery<P, M>(
    override val queryMonoid: QueryMonoid<M>,
    override val delta: QueryDelta<P, M>,
    private val transform: (Boolean?) -> Any,
    private val innerQuery: Query<P, M>
) : Query<P, M> {
    /**
     * The inner result is reduced to a nullable Boolean before the transform runs, so any
     * non-Boolean detail is lost.
     */
    override fun result(eff: QueryEffect, m: M): QueryResultType {
        val result = innerQuery.result(eff, m)
        return transform(result.asBoolean()).asQueryResultType()
    }
}
