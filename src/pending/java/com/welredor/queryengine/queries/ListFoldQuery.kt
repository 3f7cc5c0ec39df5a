package com.welredor.queryengine.queries

class ListFoldQuery(
    private val monoid: QueryMonoid,
    override val delta: QueryDelta,
    private val query: Query
) : Query {

  override val queryMonoid: QueryMonoid = monoid

  override fun result(
    eff: QueryEffect,
    m: Any?,
  ): QueryResultType {
    // Folds with the inner query's monoid, not this query's own monoid. An empty list yields that
    // monoid's identity.
    val monoid: QueryMonoid = query.queryMonoid
    var acc: Any? = monoid.identity

    for (a in m as List<*>) {
      acc = monoid.append(acc, a)
    }

    return query.result(eff, acc)
  }
}
