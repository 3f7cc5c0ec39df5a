package com.welredor.queryengine.queries

/**
 * Passes the combined value on as a Number unchanged. A non-number throws ClassCastException.
 */
class NumberMappedQuery(
    private val monoid: QueryMonoid,
    override val delta: QueryDelta,
    private val function: (Number) -> Any?,
) : Query {

  override val queryMonoid: QueryMonoid = monoid

  override fun result(
    eff: QueryEffect,
    m: Any?,
  ): QueryResultType = asQueryResultType(function(m as Number))
}
