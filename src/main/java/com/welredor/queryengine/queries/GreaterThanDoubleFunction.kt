package com.welredor.queryengine.queries

internal object GreaterThanDoubleFunction : Function2<Any?, Any?, Boolean> {
    override operator fun invoke(p1: Any?, p2: Any?): Boolean{
        // Both arguments must be Numbers. Null or any other type throws rather than returning
        // false.
        val left = (p1 as Number).toDouble()
        val right = (p2 as Number).toDouble()
        return greaterThan(left, right)
    }

    private fun greaterThan(left: Double, right: Double): Boolean{
        return left > right
    }
}
