package com.welredor.queryengine.queries

class AndQueryMonoid(
    override val identity: Any?,
    private val query1: Query<Any?, Any?>,
    private val query2: Query<Any?, Any?>,
) : QueryMonoid<Any?> {
  /**
   * Combines the pairs component-wise, each half with its own subquery's monoid. The casts on the
   * first line let a and b be read directly afterwards.
   */
  override fun append(
    a: Any?,
    b: Any?,
  ): Any? = Pair(
      first = query1.queryMonoid.append((a as Pair<*, *>).first, (b as Pair<*, *>).first),
      second = query2.queryMonoid.append(a.second, b.second),
  )
}
