package ca.zenvazo.jasper.api.config

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.cast.JasperCastPlayerConfiguration

import org.reactivestreams.Publisher

/**
 * Brand configuration driven by a stream of cast player configurations.
 */
interface JasperCastConfigurationUseCase {
    val configuration: Publisher<JasperBrandConfiguration>
    val castPlayerConfiguration: Publisher<JasperCastPlayerConfiguration>
}
