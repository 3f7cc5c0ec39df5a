package com.welredor.queryengine.queries

/**
 * Predicate that checks if a value equals an expected string.
 *
 * @property predicates Shared predicates utility for type conversions
 * @property expected The expected string value to compare against
 */
internal class StringEqualsLookup(
    private val predicates: Predicates<Any?>,
    private val expected: String,
) : Function1<Any?, Boolean> {
    /**
     * Uses exact, case-sensitive string equality. Values that cannot be read as a string yield
     * false.
     */
    override operator fun invoke(p1: Any?): Boolean =
        predicates.asStringOrNull(p1)?.let {
            it == expected
        } ?: false
}
