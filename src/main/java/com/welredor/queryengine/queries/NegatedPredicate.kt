package com.welredor.queryengine.queries

/**
 * Negates a predicate - returns true when the inner predicate returns false.
 */
internal class NegatedPredicate(
    private val inner: (Any?) -> Boolean,
) : (Any?) -> Boolean {
    /**
     * Returns true wherever inner returns false, whatever the input, null included.
     */
    override fun invoke(value: Any?): Boolean = !inner(value)
}
