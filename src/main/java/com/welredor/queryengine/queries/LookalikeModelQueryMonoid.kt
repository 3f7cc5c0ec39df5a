package com.welredor.queryengine.queries

/**
 * Unit state has a single value, so appending has nothing to combine.
 */
class LookalikeModelQueryMonoid(override val identity: Unit) : QueryMonoid<Unit> {
    override fun append(a: Unit, b: Unit) {}
}
