package com.welredor.queryengine.queries

import kotlin.math.max

class MaxMonoid(
    override val identity: Any?,
) : QueryMonoid<Any?> {
  /**
   * The result is always a Double, whatever numeric types come in. max(2, 5L) gives 5.0.
   */
  override fun append(
    a: Any?,
    b: Any?,
  ): Any? = max((a as Number).toDouble(), (b as Number).toDouble())
}
