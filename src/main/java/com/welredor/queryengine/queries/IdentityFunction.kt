package com.welredor.queryengine.queries

/**
 * A function that simply returns the input value unchanged.
 */
internal object IdentityFunction : (Any?) -> Any? {
    /**
     * Returns the same reference it was given, with no copy or conversion.
     */
    override fun invoke(value: Any?): Any? = value
}
