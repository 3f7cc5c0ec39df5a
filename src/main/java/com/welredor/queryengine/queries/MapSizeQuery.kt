package com.welredor.queryengine.queries

class MapSizeQuery(
    private val monoid: QueryMonoid<Any?>,
    override val delta: QueryDelta<Any?, Any?>,
    private val function: (Int) -> Any?,
) : Query<Any?, Any?> {

  override val queryMonoid: QueryMonoid<Any?> = monoid

  /**
   * Only the entry count of the combined map reaches function, never its contents.
   */
  override fun result(
    eff: QueryEffect,
    m: Any?,
  ): QueryResultType = asQueryResultType(function((m as Map<*, *>).size))
}
