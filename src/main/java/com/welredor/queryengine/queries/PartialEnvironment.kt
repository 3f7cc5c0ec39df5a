package com.welredor.queryengine.queries

/**
 * Every field defaults to null, so a partially known environment can be built by naming only the
 * known values.
 */
data class PartialEnvironment(
    val sessionId: String? = null,
    val viewId: String? = null,
    val segments: Map<String, Map<String, Boolean>>? = null,
    val lookalikeModels: Map<String, Map<String, Map<String, Double>>>? = null
)
