package com.welredor.queryengine.queries

class FirstPartyQuery(
    private val monoid: QueryMonoid,
    override val delta: QueryDelta,
    private val queries: Queries,
    private val segmentId: String,
) : Query {

  override val queryMonoid: QueryMonoid = monoid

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
