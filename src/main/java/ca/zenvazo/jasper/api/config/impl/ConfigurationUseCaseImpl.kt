package ca.zenvazo.jasper.api.config.impl

import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationEnvironment
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationRepository
import ca.zenvazo.jasper.api.config.JasperConfigurationUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.validation.JasperBrandConfigurationValidator
import ca.zenvazo.jasper.api.config.validation.impl.BrandConfigurationValidatorImpl
import ca.zenvazo.jasper.utils.toPromise

import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.shared

import org.reactivestreams.Publisher

class ConfigurationUseCaseImpl(
        private val brandConfigurationRepository: JasperBrandConfigurationRepository,
        override val configurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.Default,
        private val brand: JasperBrand,
        private val brandConfigurationEnvironment: JasperBrandConfigurationEnvironment,
        private val configurationValidator: JasperBrandConfigurationValidator = BrandConfigurationValidatorImpl()
) : JasperConfigurationUseCase {

    /**
     * Non-data states are dropped, so nothing is emitted until a configuration loads.
     */
    private val brandConfiguration: Publisher<JasperBrandConfiguration> =
            brandConfigurationRepository
                    .configuration(brand, brandConfigurationEnvironment)
                    .filterIsData()
                    .map { brandConfiguration -> brandConfiguration.value }

    /**
     * Shared so all subscribers reuse one upstream subscription instead of each triggering its own
     * repository request.
     */
    private val configurationPublisher: Publisher<JasperBrandConfiguration> =
            brandConfiguration
                    .map { configuration ->
                        val mergedConfiguration = configuration.mergeWith(configurationOverride)

                        // A merged result that fails validation is replaced by the unavailable
                        // configuration rather than emitted.
                        if (!configurationValidator.isValid(mergedConfiguration)) {
                            JasperBrandConfiguration.Unavailable
                        } else {
                            mergedConfiguration
                        }
                    }
                    .shared()

    override val configuration: Publisher<JasperBrandConfiguration> = configurationPublisher

    /**
     * One-shot variant of the stream: same merge and validation, but resolves with the first
     * result from the repository.
     */
    fun fetchConfiguration(): Promise<JasperBrandConfiguration> =
            brandConfigurationRepository
                    .configuration(brand, brandConfigurationEnvironment)
                    .toPromise()
                    .onSuccessReturn { brandConfiguration ->
                        val mergedConfiguration = brandConfiguration.mergeWith(configurationOverride)

                        if (!configurationValidator.isValid(mergedConfiguration)) {
                            Promise.resolve(JasperBrandConfiguration.Unavailable)
                        } else {
                            Promise.resolve(mergedConfiguration)
                        }
                    }
}
