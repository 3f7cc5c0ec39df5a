package com.evtara.media.capi.repository

import com.evtara.media.capi.configuration.CapiConfiguration
import kotlinx.coroutines.flow.StateFlow

interface CapiConfigurationRepository {
    /**
     * Holds null until setConfiguration is first called, so collectors must handle the empty
     * state.
     */
    val configuration: StateFlow<CapiConfiguration?>
    fun setConfiguration(value: CapiConfiguration)
}
