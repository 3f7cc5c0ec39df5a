package ca.zenvazo.jasper.api.config

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration

import org.reactivestreams.Publisher

/**
 * Merged brand configuration plus the override applied on top of it.
 */
interface JasperConfigurationUseCase {
    val configuration: Publisher<JasperBrandConfiguration>
    val configurationOverride: JasperBrandConfiguration
}
