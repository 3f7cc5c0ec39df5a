package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTState

/**
 * Lifts events through one query but interprets state through another, then passes the interpreted
 * value to the supplied function.
 */
class MakeQueryExternalQuery<P, M>(
    private val liftQuery: Query<P, *>,
    private val interpretFunction: (QueryEffect, M) -> QueryResult,
    private val interpretQuery: Query<P, M>
) : ExternalQuery<P> {
    /**
     * The state is interpreted with interpretQuery's delta before interpretFunction sees it.
     */
    override fun interpret(evt: CRDTState, eff: QueryEffect): QueryResult =
        interpretFunction(eff, interpretQuery.delta.interpret(evt, eff))

    override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? = liftQuery.delta.lift(evt, eff)
}
