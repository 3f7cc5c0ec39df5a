package com.welredor.queryengine.queries

internal class StringEqualsMatch(
    private val predicates: Predicates<Any?>,
    private val expected: String,
) : Function1<Any?, Boolean> {
    /**
     * Non-string values convert to null and yield false instead of throwing.
     */
    override operator fun invoke(p1: Any?): Boolean =
        predicates.asStringOrNull(p1)?.let {
            it == expected
        } ?: false
}
