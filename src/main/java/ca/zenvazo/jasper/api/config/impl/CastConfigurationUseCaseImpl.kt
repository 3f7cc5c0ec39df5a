package ca.zenvazo.jasper.api.config.impl

import ca.zenvazo.jasper.api.config.JasperBrandConfigurationRepository
import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.cast.JasperCastPlayerConfiguration

import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap

import org.reactivestreams.Publisher

class CastConfigurationUseCaseImpl(
        brandConfigurationRepository: JasperBrandConfigurationRepository,
        override val castPlayerConfiguration: Publisher<JasperCastPlayerConfiguration>
) : JasperCastConfigurationUseCase {
    /**
     * switchMap drops the previous brand stream whenever a new cast configuration arrives, so a
     * stale brand or environment never emits after a change.
     */
    override val configuration: Publisher<JasperBrandConfiguration> = castPlayerConfiguration.switchMap { configuration ->
        loadBrandConfiguration(brandConfigurationRepository, configuration)
    }

    private fun loadBrandConfiguration(
            repository: JasperBrandConfigurationRepository,
            castPlayerConfiguration: JasperCastPlayerConfiguration
    ): Publisher<JasperBrandConfiguration> {
        // Only data states pass; pending and error states emit nothing, and each loaded value gets
        // the cast configuration's own override merged on top.
        return repository
                .configuration(castPlayerConfiguration.brand, castPlayerConfiguration.brandConfigurationEnvironment)
                .filterIsData()
                .map { brandConfiguration -> brandConfiguration.value.mergeWith(castPlayerConfiguration.configurationOverride) }
    }
}
