package com.welredor.queryengine.queries

class MapSizeQuery(
    private val monoid: QueryMonoid,
    override val delta: QueryDelta,
    private val function: (Int) -> Any?,
) : Query {

  override val queryMonoid: QueryMonoid = monoid

  /**
   * Only the entry count of the combined map reaches function, never its contents.
   */
  override fun result(
    eff: QueryEffect,
    m: Any?,
  ): QueryResultType = asQueryResultType(function((m as Map<*, *>).size))
}
