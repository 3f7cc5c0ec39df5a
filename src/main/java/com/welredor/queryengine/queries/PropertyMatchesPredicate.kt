package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

/**
 * Predicate that checks if any element in a string array property equals an expected value.
 *
 * @property propertyPath The path to the property containing a string array
 * @property predicates Shared predicates utility for type conversions
 * @property expected The expected string value to match against
 */
internal class PropertyMatchesPredicate(
    private val propertyPath: List<String>,
    private val predicates: Predicates<Any?>,
    private val expected: String,
) : (PropertyObject<Any?>?) -> Boolean {
    override fun invoke(it: PropertyObject<Any?>?): Boolean {
        if (it == null) return false

        val property = it.getProperty(propertyPath) ?: return false
        // Elements are compared with StringEqualsMatch, so non-string elements fail to match. The
        // result rests on arrayAny finding one matching element.
        return predicates.arrayAny(property, StringEqualsMatch(predicates, expected))
    }
}
