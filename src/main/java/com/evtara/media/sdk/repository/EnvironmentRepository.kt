package com.evtara.media.sdk.repository

import com.evtara.media.sdk.environment.EnvironmentId
import com.evtara.media.sdk.environment.SportsEnvironment
import com.evtara.media.sdk.model.domain.EnvironmentPropertyKey

/**
 * Contract for choosing the active environment and its per-property overrides.
 */
interface EnvironmentRepository {
    val currentEnvironment: SportsEnvironment
    val environmentOverrides: Map<EnvironmentPropertyKey, String>
    /**
     * Environment the build was made for, apart from whichever one is currently selected.
     */
    val buildEnvironmentId: EnvironmentId

    fun baseEnvironment(environmentId: EnvironmentId): SportsEnvironment
    /**
     * Both setters are suspending and return a Boolean for whether the change was applied.
     */
    suspend fun setCurrentEnvironment(environmentId: EnvironmentId): Boolean
    suspend fun setEnvironmentOverrides(overrides: Map<EnvironmentPropertyKey, String>): Boolean
    /**
     * Accepts either an absolute or a relative url and returns the url to use for that service.
     */
    fun getDatacrunchUrl(absoluteOrRelativeUrl: String): String
    fun getNextGenStatsUrl(absoluteOrRelativeUrl: String): String
}
