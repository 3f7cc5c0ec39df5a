package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

/**
 * Predicate that checks if a property's string value is not in a given set.
 *
 * @property propertyPath The path to the property to check
 * @property predicates Shared predicates utility for type conversions
 * @property set The set to check against
 */
internal class PropertyNotInSetPredicate(
    private val propertyPath: List<String>,
    private val predicates: Predicates<Any?>,
    private val set: Set<Int>,
) : (PropertyObject<Any?>?) -> Boolean {
    /**
     * A null object, a missing property or a value that is not a string all yield false, so being
     * absent never counts as "not in the set".
     */
    override fun invoke(it: PropertyObject<Any?>?): Boolean {
        if (it == null) return false

        val property = it.getProperty(propertyPath) ?: return false
        val value = predicates.asStringOrNull(property) ?: return false
        // Membership is tested with containsHash against the Int set, not by direct string
        // equality.
        return !predicates.containsHash(value, set)
    }
}
