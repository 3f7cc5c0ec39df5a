package com.evtara.media.articles.repository.impl

import com.evtara.media.articles.configuration.AcConfiguration
import com.evtara.media.articles.repository.AcConfigurationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.annotation.Single

/**
 * One shared instance, so every reader sees the same configuration.
 */
@Single
class AcConfigurationRepositoryImpl: AcConfigurationRepository {
    /**
     * Starts from a default AcConfiguration until setConfiguration is called.
     */
    private val configurationFlow = MutableStateFlow(AcConfiguration())
    override val configuration get() = configurationFlow
    override fun setConfiguration(value: AcConfiguration) {
        configuration.value = value
    }
}
