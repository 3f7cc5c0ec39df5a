package com.evtara.media.sdk.environment

/**
 * Pairs an environment id with the name shown for it.
 */
data class EnvironmentViewData(val environmentId: EnvironmentId, val name: String)
