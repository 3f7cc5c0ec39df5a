package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

/**
 * Predicate that checks if any element in an array property satisfies a condition.
 *
 * @property propertyPath The path to the property containing an array
 * @property predicates Shared predicates utility for type conversions
 * @property condition The condition that at least one element must satisfy
 */
internal class PropertySatisfiesPredicate(
    private val propertyPath: List<String>,
    private val predicates: Predicates<Any?>,
    private val condition: (Any?) -> Boolean,
) : (PropertyObject<Any?>?) -> Boolean {
    override fun invoke(it: PropertyObject<Any?>?): Boolean {
        if (it == null) return false

        val property = it.getProperty(propertyPath) ?: return false
        // A missing property yields false before condition is ever called. Otherwise condition is
        // applied to the elements through arrayAny.
        return predicates.arrayAny(property, condition)
    }
}
