package com.welredor.queryengine.queries

/**
 * Predicate that checks if a string contains another string (case-insensitive).
 *
 * @property text The string to search for
 * @property predicates Shared predicates utility for type conversions
 */
internal class ContainsIgnoreCasePredicate(
    private val text: String?,
    private val predicates: Predicates<Any?>,
) : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        // A null search text matches nothing, rather than everything.
        if (text == null) return false
        // Values that cannot be read as a string yield false.
        val value = predicates.asStringOrNull(it) ?: return false
        return value.contains(text, ignoreCase = true)
    }
}
