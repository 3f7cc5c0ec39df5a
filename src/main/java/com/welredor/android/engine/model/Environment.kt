package com.welredor.android.engine.model

/** The environment handed to the engine, as it is recorded. */
data class Environment(
    val sessionId: String? = null,
    val thirdPartyMap: Map<String, Map<String, Boolean>>? = null,
    val lookalike: Map<String, Map<String, Map<String, Double>>>? = null,
)
