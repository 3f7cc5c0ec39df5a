package com.welredor.queryengine.queries

class MergeMonoid(
    override val identity: Any?,
) : QueryMonoid<Any?> {

  /**
   * Both sides must be Map<String, Any>. The combination rule itself lives in merge.
   */
  override fun append(
    a: Any?,
    b: Any?,
  ): Any? = merge(a as Map<String, Any>, b as Map<String, Any>)
}
