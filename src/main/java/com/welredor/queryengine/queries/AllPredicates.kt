package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

/**
 * Predicate that checks if all predicates are satisfied by a property value.
 *
 * @property propertyPath The path to the property to check
 * @property predicates List of predicates that the property value must satisfy
 */
internal class AllPredicates(
    private val propertyPath: List<String>,
    private val predicates: List<(Any?) -> Boolean>,
) : (PropertyObject<Any?>?) -> Boolean {
    override fun invoke(it: PropertyObject<Any?>?): Boolean {
        if (it == null) return false

        // A missing property yields false even with an empty list. For a present property, an
        // empty list yields true.
        val property = it.getProperty(propertyPath) ?: return false
        return predicates.all { predicate -> predicate(property) }
    }
}
