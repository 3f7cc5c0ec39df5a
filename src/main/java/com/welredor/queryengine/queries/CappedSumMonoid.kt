package com.welredor.queryengine.queries

import kotlin.math.min

class CappedSumMonoid(
    override val identity: Any?,
    private val cap: Long,
) : QueryMonoid<Any?> {
  /**
   * Clamps from above only. With cap 10, 7 + 6 gives 10, and negative sums are not clamped.
   */
  override fun append(
    a: Any?,
    b: Any?,
  ): Any? = min((a as Number).toLong() + (b as Number).toLong(), cap)
}
