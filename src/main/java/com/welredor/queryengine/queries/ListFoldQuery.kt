package com.welredor.queryengine.queries

class ListFoldQuery(
    private val monoid: QueryMonoid<Any?>,
    override val delta: QueryDelta<Any?, Any?>,
    private val query: Query<Any?, Any?>
) : Query<Any?, Any?> {

  override val queryMonoid: QueryMonoid<Any?> = monoid

  override fun result(
    eff: QueryEffect,
    m: Any?,
  ): QueryResultType {
    // Folds with the inner query's monoid, not this query's own monoid. An empty list yields that
    // monoid's identity.
    val monoid: QueryMonoid<Any?> = query.queryMonoid
    var acc: Any? = monoid.identity

    for (a in m as List<*>) {
      acc = monoid.append(acc, a)
    }

    return query.result(eff, acc)
  }
}
