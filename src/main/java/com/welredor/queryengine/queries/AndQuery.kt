package com.welredor.queryengine.queries

class AndQuery(
    private val monoid: QueryMonoid<Any?>,
    override val delta: QueryDelta<Any?, Any?>,
    private val query1: Query<Any?, Any?>,
    private val query2: Query<Any?, Any?>,
) : Query<Any?, Any?> {

  override val queryMonoid: QueryMonoid<Any?> = monoid

  /**
   * m is a Pair whose first half belongs to query1 and whose second half belongs to query2. Both
   * results are computed before and.
   */
  override fun result(
    eff: QueryEffect,
    m: Any?,
  ): QueryResultType =
    query1.result(eff, (m as Pair<*, *>).first) and
        query2.result(eff, (m as Pair<*, *>).second)
}
