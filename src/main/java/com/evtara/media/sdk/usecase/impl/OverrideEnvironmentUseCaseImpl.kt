package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.environment.EnvironmentId
import com.evtara.media.sdk.model.domain.EnvironmentPropertyKey
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.sdk.usecase.OverrideEnvironmentUseCase
import kotlinx.coroutines.coroutineScope
import org.koin.core.annotation.Single

@Single
internal class OverrideEnvironmentUseCaseImpl(
    private val environmentRepository: EnvironmentRepository,
    private val brand: Brand
) : OverrideEnvironmentUseCase {
    /**
     * QA and development add no path segment, so their URL goes straight from config/ to the test
     * number.
     */
    private fun getEnvironmentPath(environmentId: EnvironmentId): String = when (environmentId) {
        EnvironmentId.PRODUCTION -> "prod/"

        EnvironmentId.STAGING -> "staging/"

        EnvironmentId.QA -> ""

        EnvironmentId.DEVELOPMENT -> ""
    }

    /**
     * For example, staging with test number 3 gives ".../config/staging/3/merge/<brand
     * code>/config.json".
     */
    private fun buildConfigUrl(environmentId: EnvironmentId, testConfigNumber: Int): String =
        "https://s3.amazonaws.com/shared.qa.studio.example/sample-app/config/${getEnvironmentPath(environmentId)}$testConfigNumber/merge/${brand.code}/config.json"

    override suspend fun overrideTestConfig(environmentId: EnvironmentId, testConfigNumber: Int) =
        coroutineScope {
            // The environment is set before the overrides are written.
            environmentRepository.setCurrentEnvironment(environmentId)
            // Existing overrides are kept. Only the configuration URL key is added or replaced,
            // because the right-hand map wins in the plus.
            environmentRepository.setEnvironmentOverrides(
                environmentRepository.environmentOverrides +
                    mapOf(
                        EnvironmentPropertyKey.CONFIGURATION_URL to
                            buildConfigUrl(
                                environmentId,
                                testConfigNumber
                            )
                    )
            )
        }
}
