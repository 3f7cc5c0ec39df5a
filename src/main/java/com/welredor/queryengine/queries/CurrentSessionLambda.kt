package com.welredor.queryengine.queries

/**
 * Function object returning the effect's current session, which may be null.
 */
object CurrentSessionLambda : (QueryEffect) -> String? {
  override fun invoke(p1: QueryEffect): String? = p1.currentSession
}
