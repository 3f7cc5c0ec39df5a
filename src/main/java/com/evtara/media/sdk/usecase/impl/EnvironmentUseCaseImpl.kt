package com.evtara.media.sdk.usecase.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.environment.EnvironmentId
import com.evtara.media.sdk.environment.EnvironmentViewData
import com.evtara.media.sdk.environment.SportsEnvironment
import com.evtara.media.sdk.model.domain.EnvironmentProperty
import com.evtara.media.sdk.model.domain.EnvironmentPropertyKey
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.sdk.usecase.EnvironmentUseCase
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

@Single
internal class EnvironmentUseCaseImpl(
    private val environmentRepository: EnvironmentRepository,
    private val i18N: I18N
) : EnvironmentUseCase {

    /**
     * The environment is read once when the object is built. A later setCurrentEnvironment does
     * not change this property on the same instance.
     */
    override val currentEnvironment: SportsEnvironment = environmentRepository.currentEnvironment
    private val productionBuild = environmentRepository.buildEnvironmentId.isProduction()

    override val isProductionBuild get() = productionBuild

    override val environments: List<EnvironmentViewData> get() {
        return listOf(
            EnvironmentViewData(EnvironmentId.DEVELOPMENT, i18N.get(KWordTranslation.ENVIRONMENT_DEVELOPMENT)),
            EnvironmentViewData(EnvironmentId.QA, i18N.get(KWordTranslation.ENVIRONMENT_QA)),
            EnvironmentViewData(EnvironmentId.STAGING, i18N.get(KWordTranslation.ENVIRONMENT_STAGING)),
            EnvironmentViewData(EnvironmentId.PRODUCTION, i18N.get(KWordTranslation.ENVIRONMENT_PRODUCTION))
        )
    }

    override fun getOverridableProperties(environmentId: EnvironmentId): List<EnvironmentProperty> {
        val overrides = environmentRepository.environmentOverrides
        val environment = environmentRepository.baseEnvironment(environmentId)

        // There is one entry per property key. The last field pairs each environment id with its
        // base value for that key; distinctBy keeps the first environment for each distinct value.
        // Example: if DEVELOPMENT and QA share the value "x", only DEVELOPMENT's pair is kept.
        return EnvironmentPropertyKey.entries.map { key ->
            EnvironmentProperty(
                environmentId,
                key,
                environment[key],
                overrides[key],
                EnvironmentId.entries.map { Pair(it.value, environmentRepository.baseEnvironment(it)[key]) }.distinctBy { it.second }
            )
        }.sortedBy { it.environmentPropertyKey.type.ordinal }
    }

    override suspend fun setCurrentEnvironment(environmentId: EnvironmentId, overrides: Map<EnvironmentPropertyKey, String>) {
        // Overrides are saved before the environment switch, so the new environment is applied
        // with them already in place.
        environmentRepository.setEnvironmentOverrides(overrides)
        environmentRepository.setCurrentEnvironment(environmentId)
    }
}
