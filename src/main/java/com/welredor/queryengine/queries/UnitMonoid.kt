package com.welredor.queryengine.queries

class UnitMonoid(
    override val identity: Any?,
) : QueryMonoid<Any?> {
  /**
   * Discards both inputs, so any combination yields Unit regardless of identity.
   */
  override fun append(
    a: Any?,
    b: Any?,
  ): Any? = Unit
}
