package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.ios

/**
 * Merges a receiver that may be null with a fallback: a non-null receiver yields a fresh empty
 * instance, and a null receiver yields other as given.
 */
internal infix fun JasperBrandPlayerStreamingControlIosErrorStrategyConfiguration?.mergeWith(other: JasperBrandPlayerStreamingControlIosErrorStrategyConfiguration) =
    this?.let {
        JasperBrandPlayerStreamingControlIosErrorStrategyConfiguration()
    } ?: other
