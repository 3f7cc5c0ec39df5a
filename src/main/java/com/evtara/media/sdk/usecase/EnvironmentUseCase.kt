package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.environment.EnvironmentId
import com.evtara.media.sdk.environment.EnvironmentViewData
import com.evtara.media.sdk.environment.SportsEnvironment
import com.evtara.media.sdk.model.domain.EnvironmentProperty
import com.evtara.media.sdk.model.domain.EnvironmentPropertyKey

/**
 * Lets a build list the available environments, switch between them and override their properties.
 */
interface EnvironmentUseCase {

    val environments: List<EnvironmentViewData>

    val currentEnvironment: SportsEnvironment

    val isProductionBuild: Boolean

    /**
     * Only the properties returned here may be passed as overrides for that environment.
     */
    fun getOverridableProperties(environmentId: EnvironmentId) : List<EnvironmentProperty>

    /**
     * Suspends because switching environments and storing overrides is asynchronous.
     */
    suspend fun setCurrentEnvironment(environmentId: EnvironmentId, overrides: Map<EnvironmentPropertyKey, String>)
}
