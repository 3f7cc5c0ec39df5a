package ca.zenvazo.jasper.cast

import ca.zenvazo.jasper.api.config.JasperBrand
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationEnvironment
import ca.zenvazo.jasper.api.config.models.JasperApiDataSource
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration

/**
 * Base configuration: the brand, its environment, a configuration override and the API data
 * source, which defaults to CAPI. The CAPI and RTE subclasses replace the deprecated constructor.
 */
open class JasperCastPlayerConfiguration
@Deprecated(
    message = "Deprecated constructor, use RTE or CAPI constructor instead. Default is CAPI"
)
constructor(
    open val brand: JasperBrand,
    open val brandConfigurationEnvironment: JasperBrandConfigurationEnvironment =
        JasperBrandConfigurationEnvironment.PRODUCTION,
    open val configurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.Default
) {
    open val apiDataSource: JasperApiDataSource = JasperApiDataSource.CAPI

    // Passes no environment, so brandConfigurationEnvironment stays PRODUCTION.
    data class CAPI(
        override val brand: JasperBrand,
        override val configurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.Default
    ): JasperCastPlayerConfiguration(brand, configurationOverride = configurationOverride)

    data class RTE(
        override val brand: JasperBrand,
        override val configurationOverride: JasperBrandConfiguration = JasperBrandConfiguration.Default
    ): JasperCastPlayerConfiguration(brand, configurationOverride = configurationOverride) {

        /**
         * Declared var so that the copy method can assign the source's value after construction.
         */
        override var apiDataSource = JasperApiDataSource.RTE
    }

    // Rebuilds by data source: CAPI gives CAPI, or the base configuration keeping the environment
    // when it is not PRODUCTION, and any other source gives RTE with that source copied over.
    // A null override falls back to JasperBrandConfiguration.Default.
    fun copyWithNewConfigurationOverride(configurationOverride: JasperBrandConfiguration?): JasperCastPlayerConfiguration {
        return when(apiDataSource) {
            JasperApiDataSource.CAPI -> if (brandConfigurationEnvironment == JasperBrandConfigurationEnvironment.PRODUCTION) {
                CAPI(brand, configurationOverride ?: JasperBrandConfiguration.Default)
            } else {
                @Suppress("DEPRECATION")
                JasperCastPlayerConfiguration(brand, brandConfigurationEnvironment, configurationOverride ?: JasperBrandConfiguration.Default)
            }
            else -> RTE(brand, configurationOverride ?: JasperBrandConfiguration.Default).also { it.apiDataSource = apiDataSource }
        }
    }
}
