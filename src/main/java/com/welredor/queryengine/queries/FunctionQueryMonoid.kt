package com.welredor.queryengine.queries

/**
 * The identity and append rules come from the caller, so the monoid laws hold only if the caller's
 * function keeps them.
 */
class FunctionQueryMonoid<M>(
    override val identity: M,
    private val appendFunction: (M, M) -> M
) : QueryMonoid<M> {
    override fun append(a: M, b: M): M = appendFunction(a, b)
}
