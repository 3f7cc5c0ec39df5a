package com.welredor.queryengine.queries

class AndOrQuery(
    private val monoid: QueryMonoid,
    override val delta: QueryDelta,
    private val function: (List<BooleanResultLambda>) -> Any?,
    private val queries: List<Query>,
) : Query {

  override val queryMonoid: QueryMonoid = monoid

  /**
   * Pairs subqueries with entries of m by position. zip stops at the shorter side, so extra
   * entries are dropped. Each result is evaluated only when its lambda runs.
   */
  override fun result(
    eff: QueryEffect,
    m: Any?,
  ): QueryResultType = asQueryResultType(
      function(
          queries.asSequence().zip((m as List<*>).asSequence())
              .map { (query, value) ->
                BooleanResultLambda(query, eff, value)
              }
              .toList(),
      ),
  )
}
