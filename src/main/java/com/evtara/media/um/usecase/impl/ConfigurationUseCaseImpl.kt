package com.evtara.media.um.usecase.impl

import com.evtara.media.um.brand.UmBrand
import com.evtara.media.um.environment.UmEnvironment
import com.evtara.media.um.platform.UmPlatform
import com.evtara.media.um.repository.ConfigurationRepository
import com.evtara.media.um.repository.TokenRepository
import com.evtara.media.um.usecase.ConfigurationUseCase
import org.koin.core.annotation.Single

@Single
class ConfigurationUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
    private val tokenRepository: TokenRepository
) : ConfigurationUseCase {

    /**
     * Any stored token belongs to the old platform, brand or environment, so it is cleared after
     * switching.
     */
    override fun updateConfigurationAndLogout(
        platform: UmPlatform,
        brand: UmBrand,
        environment: UmEnvironment
    ) {
        configurationRepository.updateConfiguration(platform, brand, environment)
        tokenRepository.clearData()
    }
}
