package com.welredor.queryengine.queries

class FirstPartyQuery(
    private val monoid: QueryMonoid<Any?>,
    override val delta: QueryDelta<Any?, Any?>,
    private val queries: Queries<*>,
    private val segmentId: String,
) : Query<Any?, Any?> {

  override val queryMonoid: QueryMonoid<Any?> = monoid

  /**
   * Ignores m entirely. The answer depends only on whether segmentId is active under the "1p" key.
   */
  override fun result(
    eff: QueryEffect,
    m: Any?,
  ): QueryResultType = asQueryResultType(
      queries.isSegmentActive(eff, "1p", segmentId),
  )
}
