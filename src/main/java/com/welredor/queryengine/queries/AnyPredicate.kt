package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

/**
 * Predicate that checks if any predicate is satisfied by a property value.
 *
 * @property propertyPath The path to the property to check
 * @property predicates List of predicates of which at least one must be satisfied
 */
internal class AnyPredicate(
    private val propertyPath: List<String>,
    private val predicates: List<(Any?) -> Boolean>,
) : (PropertyObject<Any?>?) -> Boolean {
    override fun invoke(it: PropertyObject<Any?>?): Boolean {
        if (it == null) return false

        val property = it.getProperty(propertyPath) ?: return false
        // An empty list yields false. Predicates are tried in order, stopping at the first that
        // returns true.
        return predicates.any { predicate -> predicate(property) }
    }
}
