package com.welredor.queryengine.queries

/**
 * Function object returning the effect's current view, which may be null.
 */
object CurrentViewLambda : (QueryEffect) -> String? {
  override fun invoke(p1: QueryEffect): String? = p1.currentView
}
