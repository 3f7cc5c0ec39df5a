package com.evtara.media.capi.repository

import com.evtara.media.capi.configuration.CapiConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.annotation.Single

@Single
class CapiConfigurationRepositoryImpl : CapiConfigurationRepository {
    /**
     * Starts at null; each set replaces the whole value and collectors get only the latest one.
     */
    override val configuration = MutableStateFlow<CapiConfiguration?>(null)

    override fun setConfiguration(value: CapiConfiguration) {
        configuration.value = value
    }
}
