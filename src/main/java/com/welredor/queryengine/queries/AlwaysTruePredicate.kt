package com.welredor.queryengine.queries

/**
 * Constant predicate that always returns true.
 */
internal object AlwaysTruePredicate : (Any?) -> Boolean {
    /**
     * Ignores its input entirely, null included.
     */
    override fun invoke(value: Any?): Boolean = true
}
