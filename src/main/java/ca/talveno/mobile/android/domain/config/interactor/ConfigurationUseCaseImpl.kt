package ca.talveno.mobile.android.domain.config.interactor

import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.dralanor.trikot.datasources.DataState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class ConfigurationUseCaseImpl @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
) : ConfigurationUseCase {

    /**
     * A getter, so every read builds a new flow from a new fetchConfiguration() call; collectors
     * do not share one stream.
     */
    override val configuration: Flow<DataState<Configuration, Throwable>>
        get() = configurationRepository.fetchConfiguration().asFlow()
}
