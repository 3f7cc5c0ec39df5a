package com.welredor.queryengine.queries

class AndOrQuery(
    private val monoid: QueryMonoid<Any?>,
    override val delta: QueryDelta<Any?, Any?>,
    private val function: (List<BooleanResultLambda>) -> Any?,
    private val queries: List<Query<Any?, Any?>>,
) : Query<Any?, Any?> {

  override val queryMonoid: QueryMonoid<Any?> = monoid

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
