package com.welredor.queryengine.queries

/**
 * Unit state has nothing to merge, so append does nothing.
 */
class ThirdPartyQueryMonoid(override val identity: Unit) : QueryMonoid<Unit> {
    override fun append(a: Unit, b: Unit) {}
}
