package com.welredor.queryengine.queries

/** A query's answer, a Number or a Boolean; true counts as 1 and a non-zero number as true. */
@JvmInline
value class QueryResultType(val value: Any) {
    /**
     * A value that is neither Boolean nor Number throws ClassCastException.
     */
    fun asBoolean(): Boolean = value as? Boolean ?: ((value as Number).toDouble() != 0.0)

    fun asNumber(): Number = value as? Number ?: if (value as Boolean) 1 else 0
}
