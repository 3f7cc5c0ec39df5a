package com.welredor.queryengine.queries

/**
 * Predicate that checks if a boolean value is false.
 * Returns true only if the value is explicitly false (not null).
 */
internal object IsFalsePredicate : (Boolean?) -> Boolean {
    /**
     * Null counts as neither true nor false here, so it yields false.
     */
    override fun invoke(p1: Boolean?) = p1 != null && p1 == false
}
