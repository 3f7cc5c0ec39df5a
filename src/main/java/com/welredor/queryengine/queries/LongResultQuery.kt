package com.welredor.queryengine.queries

/**
 * Result query that truncates the combined value to Long before applying function, so 2.9 becomes
 * 2.
 */
class LongResultQuery(
    private val monoid: QueryMonoid<Any?>,
    override val delta: QueryDelta<Any?, Any?>,
    private val function: (Long) -> Any?,
) : Query<Any?, Any?> {

  override val queryMonoid: QueryMonoid<Any?> = monoid

  override fun result(
    eff: QueryEffect,
    m: Any?,
  ): QueryResultType = asQueryResultType(function((m as Number).toLong()))
}
