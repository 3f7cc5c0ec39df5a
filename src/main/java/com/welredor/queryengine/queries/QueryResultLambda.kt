package com.welredor.queryengine.queries

/**
 * Exposes the query's result as a boolean QueryResult to callers that expect a plain function.
 */
class QueryResultLambda(private val query: Query<Any?, Any?>) : (QueryEffect, Any?) -> QueryResult {
  override fun invoke(p1: QueryEffect, p2: Any?): QueryResult = QueryResult(query.result(p1, p2).asBoolean())
}
