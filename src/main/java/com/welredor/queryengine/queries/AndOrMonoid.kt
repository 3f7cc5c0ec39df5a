package com.welredor.queryengine.queries

class AndOrMonoid(
    override val identity: Any?,
    private val queries: List<Query<Any?, Any?>>,
) : QueryMonoid<Any?> {
  /**
   * Appends slot by slot with each subquery's own monoid. The output length is the shortest of the
   * three sequences.
   */
  override fun append(
    a: Any?,
    b: Any?,
  ): Any? = queries.asSequence().zip((a as List<Any?>).asSequence())
      .zip((b as List<Any?>).asSequence()) { (query, first), second ->
        query.queryMonoid.append(first, second)
      }
      .toList()
}
