package ca.zenvazo.jasper.api.config.models

/**
 * Each field set in other wins; a null field in other keeps this receiver's value.
 */
internal fun JasperCapiBrandApiConfiguration?.mergeWith(other: JasperCapiBrandApiConfiguration): JasperCapiBrandApiConfiguration =
    if (this == null) {
        other
    } else {
        JasperCapiBrandApiConfiguration(
            baseUrl = other.baseUrl ?: this.baseUrl,
            multiLanguageEnabled = other.multiLanguageEnabled ?: this.multiLanguageEnabled,
            usePlaybackEndpoint = other.usePlaybackEndpoint ?: this.usePlaybackEndpoint
        )
    }
