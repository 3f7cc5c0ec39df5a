package com.welredor.queryengine.queries

/**
 * Defers evaluating one subquery's result until the caller invokes it, so callers can stop early.
 */
class BooleanResultLambda(private val query: Query<Any?, Any?>, private val effect: QueryEffect, private val value: Any?) : (Unit) -> Boolean {
  override fun invoke(p1: Unit): Boolean = query.result(effect, value).asBoolean()
}
