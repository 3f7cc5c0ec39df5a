package com.welredor.queryengine.queries

internal class RangePredicate<T: Comparable<T>>(val low: T, val high: T) : Function1<T, Boolean> {
    private fun inRange(it: T): Boolean {
        // Both bounds are inclusive. With low 1 and high 5, both 1 and 5 match.
        return  it >= low && it <= high
    }

    override operator fun invoke(p: T): Boolean {
       return inRange(p)
    }
}
