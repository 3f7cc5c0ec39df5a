package com.welredor.queryengine.queries

class LongSumMonoid(
    override val identity: Any?,
) : QueryMonoid<Any?> {
  /**
   * Truncates each side to Long before adding, so 1.9 + 2.9 gives 3.
   */
  override fun append(
    a: Any?,
    b: Any?,
  ): Any? = (a as Number).toLong() + (b as Number).toLong()
}
