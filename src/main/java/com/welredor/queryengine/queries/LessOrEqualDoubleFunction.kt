package com.welredor.queryengine.queries

internal object LessOrEqualDoubleFunction : Function2<Any?, Any?, Boolean> {
    override operator fun invoke(p1: Any?, p2: Any?): Boolean{
        // Both arguments must be Numbers, or the cast throws. Equal values such as 2 and 2.0
        // return true.
        val left = (p1 as Number).toDouble()
        val right = (p2 as Number).toDouble()
        return lessOrEqual(left, right)
    }

    private fun lessOrEqual(left: Double, right: Double): Boolean{
        return left <= right
    }
}
