package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTState

/**
 * The interpret function must accept a null state and a null effect, because both are passed
 * through unchanged.
 */
class FunctionQueryDelta<P, M>(
    private val liftFunction: (PropertyObject<P>, QueryEffect) -> CRDTState?,
    private val interpretFunction: (CRDTState?, QueryEffect?) -> M
) : QueryDelta<P, M> {
    override fun interpret(s: CRDTState?, eff: QueryEffect?): M = interpretFunction(s, eff)
    override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? = liftFunction(evt, eff)
}
