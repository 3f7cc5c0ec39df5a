package com.welredor.queryengine.queries

/**
 * Numeric greater-or-equal comparison on double values.
 */
internal object GreaterOrEqualDoubleFunction : Function2<Any?, Any?, Boolean> {
    override operator fun invoke(p1: Any?, p2: Any?): Boolean{
        // Both arguments must be Numbers, or the cast throws. They are widened to double, so Int 2
        // and Double 2.0 compare equal and this returns true.
        val left = (p1 as Number).toDouble()
        val right = (p2 as Number).toDouble()
        return greaterOrEqual(left, right)
    }

    private fun greaterOrEqual(left: Double, right: Double): Boolean{
        return left >= right
    }
}
