package com.welredor.queryengine.queries

/**
 * Predicate that checks if a value is null.
 */
internal object IsNullPredicate : (Any?) -> Boolean {
    /**
     * Only a real null matches. No conversion is tried first.
     */
    override fun invoke(value: Any?): Boolean = value == null
}
