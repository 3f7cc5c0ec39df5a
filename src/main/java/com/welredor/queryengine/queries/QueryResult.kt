package com.welredor.queryengine.queries

import kotlinx.serialization.Serializable

/**
 * Serialized as {"result":true} or {"result":false}.
 */
@Serializable
data class QueryResult(val result: Boolean)
