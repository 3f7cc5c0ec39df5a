package com.evtara.media.widgets.repository

import co.touchlab.kermit.Logger
import com.evtara.media.widgets.bootstrap.NwObservableSettingsWrapper
import com.evtara.media.widgets.extensions.withClass
import com.evtara.media.widgets.model.NWConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single

@Single
internal class NWConfigurationRepositoryImpl(
    private val settingsWrapper: NwObservableSettingsWrapper
) : NWConfigurationRepository {
    override val configuration = MutableStateFlow<NWConfiguration?>(
        null
    )

    private val logger = Logger.withClass(NWConfigurationRepositoryImpl::class)

    override fun readAndSetConfiguration() {
        // Applies the stored configuration, if any
        settingsWrapper.observableSettings?.getStringOrNull("NW_CONFIGURATION_KEY")?.let {
            setConfiguration(it)
        }
    }

    // Sets configuration value
    override fun setConfiguration(configurationJson: String?) {
        // A null argument leaves the current configuration unchanged.
        configurationJson?.let {
            // Malformed JSON clears the configuration to null instead of keeping the previous
            // value.
            configuration.value = try {
                Json.decodeFromString<NWConfiguration?>(it)
            } catch (e: SerializationException) {
                logger.e(e) { "Configuration write failed: ${e.message}" }

                null
            }
        }
    }
}
