package com.evtara.media.widgets.repository

import com.evtara.media.widgets.model.NWConfiguration
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the current widget configuration, null until one is set or parsed.
 */
interface NWConfigurationRepository {
    val configuration: StateFlow<NWConfiguration?>
    fun setConfiguration(configurationJson: String?)
    fun readAndSetConfiguration()
}
