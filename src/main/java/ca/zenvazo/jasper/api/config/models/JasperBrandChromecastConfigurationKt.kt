@file:JvmName("JasperBrandChromecastConfigurationKt")

package ca.zenvazo.jasper.api.config.models

/**
 * Merge two configurations and return a new set of properties.
 *
 * @param other The configuration to merge.
 * @return A new configuration consisting of the prior configuration overridden by the provided
 * configuration.
 */
fun JasperBrandChromecastConfiguration?.mergeWith(
    other: JasperBrandChromecastConfiguration
): JasperBrandChromecastConfiguration {
    // If self is null, default to the parameter
    return this?.let {
        // This return exits mergeWith itself from inside let. Each field of other wins unless
        // null, so other cannot clear a value back to null. Example: this has enabled=true, other
        // has enabled=null, and the result keeps true.
        return JasperBrandChromecastConfiguration(
            enabled = other.enabled ?: it.enabled,
            configPath = other.configPath ?: it.configPath,
            buttonVisibleDuringAds = other.buttonVisibleDuringAds ?: it.buttonVisibleDuringAds,
            surroundSoundEnabled = other.surroundSoundEnabled ?: it.surroundSoundEnabled,
        )
    } ?: other
}
