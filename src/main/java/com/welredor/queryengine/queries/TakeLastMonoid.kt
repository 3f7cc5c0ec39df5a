package com.welredor.queryengine.queries

class TakeLastMonoid(
    override val identity: Any?,
    private val limit: Number,
) : QueryMonoid<Any?> {
  /**
   * Keeps only the last limit items. With limit 2, [1,2] and [3] give [2,3].
   */
  override fun append(
    a: Any?,
    b: Any?,
  ): Any? = ((a as List<Any?>) + (b as List<Any?>)).takeLast(limit.toInt())
}
