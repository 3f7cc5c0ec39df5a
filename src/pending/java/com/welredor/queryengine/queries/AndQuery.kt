package com.welredor.queryengine.queries

class AndQuery(
    private val monoid: QueryMonoid,
    override val delta: QueryDelta,
    private val query1: Query,
    private val query2: Query,
) : Query {

  override val queryMonoid: QueryMonoid = monoid

  /**
   * m is a Pair whose first half belongs to query1 and whose second half belongs to query2. Both
   * results are computed before and.
   */
  override fun result(
    eff: QueryEffect,
    m: Any?,
  ): QueryResultType =
    and(
        query1.result(eff, (m as Pair<*, *>).first),
        query2.result(eff, (m as Pair<*, *>).second),
    )
}
