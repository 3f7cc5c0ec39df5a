package com.evtara.media.articles.repository

import com.evtara.media.articles.configuration.AcConfiguration
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the current configuration, readable as a StateFlow by observers.
 */
interface AcConfigurationRepository {
    val configuration: StateFlow<AcConfiguration>
    fun setConfiguration(value: AcConfiguration)
}
