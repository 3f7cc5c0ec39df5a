package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject

/**
 * Predicate that performs numeric comparison between property value and a fixed constant.
 *
 * @property propertyPath The path to the numeric property
 * @property predicates Shared predicates utility for type conversions
 * @property comparison Lambda that performs the numeric comparison
 * @property number The constant number to compare against
 */
internal class NumericComparePredicate(
    private val propertyPath: List<String>,
    private val predicates: Predicates<Any?>,
    private val comparison: (Double, Double) -> Boolean,
    private val number: Number,
) : (PropertyObject<Any?>?) -> Boolean {
    override fun invoke(it: PropertyObject<Any?>?): Boolean {
        if (it == null) return false
        val property = it.getProperty(propertyPath) ?: return false
        // A property that cannot be read as a double yields false, so a non-numeric value fails
        // every comparison.
        val numericValue = predicates.asDoubleOrNull(property) ?: return false
        // The property value is the left argument and the constant the right. With value 3,
        // constant 5 and a less-than comparison, the result is true.
        return comparison(numericValue.toDouble(), number.toDouble())
    }
}
