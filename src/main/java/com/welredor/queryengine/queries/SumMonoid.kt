package com.welredor.queryengine.queries

class SumMonoid(
    override val identity: Any?,
) : QueryMonoid<Any?> {
  /**
   * Adds as Double, so large Longs can lose precision. 1 + 2 gives 3.0.
   */
  override fun append(
    a: Any?,
    b: Any?,
  ): Any? = (a as Number).toDouble() + (b as Number).toDouble()
}
