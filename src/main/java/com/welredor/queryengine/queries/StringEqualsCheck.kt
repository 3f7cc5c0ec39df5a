package com.welredor.queryengine.queries

internal class StringEqualsCheck(
    private val predicates: Predicates<Any?>,
    private val expected: String,
) : Function1<Any?, Boolean> {
    /**
     * Values that cannot be read as a string yield false instead of throwing.
     */
    override operator fun invoke(p1: Any?): Boolean =
        predicates.asStringOrNull(p1)?.let {
            it == expected
        } ?: false
}
