package ca.talveno.mobile.android.domain.config.interactor

import com.evtara.media.sdk.model.configuration.Configuration
import com.dralanor.trikot.datasources.DataState
import kotlinx.coroutines.flow.Flow

interface ConfigurationUseCase {

    /**
     * Emits the configuration as data states, so errors arrive as values of the flow rather than
     * being thrown.
     */
    val configuration: Flow<DataState<Configuration, Throwable>>
}
