package com.evtara.media.articles.usecase

import com.evtara.media.articles.repository.AcConfigurationRepository
import org.koin.core.annotation.Single

@Single
class AcCssEmbedUseCaseImpl(
    private val configurationRepository: AcConfigurationRepository,
) : AcCssEmbedUseCase{
    /**
     * Reads the current configuration on every call, so a configuration update applies to the next
     * page built.
     */
    override fun getCss(isDark: Boolean): String? {
        return if(isDark) configurationRepository.configuration.value.cssDarkThemeConfiguration
        else configurationRepository.configuration.value.cssLightThemeConfiguration
    }
}
