package ca.zenvazo.jasper.api.config.validation

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration

/**
 * General validator for [JasperBrandConfiguration]
 */
interface JasperBrandConfigurationValidator {

    /**
     * Check if the configuration is valid.
     *
     * @param configuration The [JasperBrandConfiguration] to be validated
     *
     * @return True if the [configuration] is valid, false otherwise.
     */
    fun isValid(configuration: JasperBrandConfiguration): Boolean
}
