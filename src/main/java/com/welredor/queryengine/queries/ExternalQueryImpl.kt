package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTState

/**
 * Adapts two plain functions into an ExternalQuery. lift may return null, while interpret always
 * receives a non-null state.
 */
class ExternalQueryImpl(
    private val liftFunction: (PropertyObject<Any?>, QueryEffect) -> CRDTState?,
    private val interpretFunction: (CRDTState, QueryEffect) -> QueryResult,
) : ExternalQuery<Any?> {
    override fun interpret(evt: CRDTState, eff: QueryEffect): QueryResult = interpretFunction.invoke(evt, eff)

    override fun lift(evt: PropertyObject<Any?>, eff: QueryEffect): CRDTState? = liftFunction.invoke(evt, eff)
}
