package com.welredor.queryengine.queries

/**
 * Passes the combined value on as a Number unchanged. A non-number throws ClassCastException.
 */
class NumberResultQuery(
    private val monoid: QueryMonoid<Any?>,
    override val delta: QueryDelta<Any?, Any?>,
    private val function: (Number) -> Any?,
) : Query<Any?, Any?> {

  override val queryMonoid: QueryMonoid<Any?> = monoid

  override fun result(
    eff: QueryEffect,
    m: Any?,
  ): QueryResultType = asQueryResultType(function(m as Number))
}
