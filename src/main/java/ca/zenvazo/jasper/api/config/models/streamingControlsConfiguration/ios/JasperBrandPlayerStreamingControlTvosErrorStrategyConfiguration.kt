package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.ios

import kotlinx.serialization.Serializable

@Serializable
class JasperBrandPlayerStreamingControlTvosErrorStrategyConfiguration {
    companion object {
        val DEFAULT = JasperBrandPlayerStreamingControlTvosErrorStrategyConfiguration()
    }
}

/**
 * The class has no properties, so merging only matters for choosing between a null receiver and a
 * value.
 */
infix fun JasperBrandPlayerStreamingControlTvosErrorStrategyConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlTvosErrorStrategyConfiguration,
): JasperBrandPlayerStreamingControlTvosErrorStrategyConfiguration {
    if (this == null) {
        return other
    }

    // Any two non-null instances merge to a fresh empty instance, since there are no fields to
    // combine.
    return JasperBrandPlayerStreamingControlTvosErrorStrategyConfiguration()
}
