@file:JvmName("JasperVhsBrandApiConfigurationKt")

package ca.zenvazo.jasper.api.config.models

/**
 * Merge the current configuration with another configuration while prioritizing the non-null values.
 *
 * @param other The other configuration to merge with the current configuration.
 * @return A [JasperVhsBrandApiConfiguration] containing merged values.
 */
internal fun JasperVhsBrandApiConfiguration?.mergeWith(
    other: JasperVhsBrandApiConfiguration
): JasperVhsBrandApiConfiguration = when (this) {
    // A null receiver yields other unchanged; otherwise other's baseUrl wins unless null, which
    // keeps the current one.
    null -> other
    else -> JasperVhsBrandApiConfiguration(
        baseUrl = other.baseUrl ?: baseUrl
    )
}
