package ca.zenvazo.jasper.api.config.models

/**
 * Merges the other [JasperBrandPlayerLiveBufferConfiguration] without overriding non-null fields with
 * null fields.
 * */
fun JasperBrandPlayerLiveBufferConfiguration?.mergeWith(
    other: JasperBrandPlayerLiveBufferConfiguration,
): JasperBrandPlayerLiveBufferConfiguration {
    // A null receiver returns other itself, not a copy.
    if (this == null) {
        return other
    }
    // Non-null fields of other override the receiver. A null in other keeps the receiver's value,
    // so a null can never clear a field that is already set.
    return JasperBrandPlayerLiveBufferConfiguration(
        enabled = other.enabled ?: this.enabled,
        liveEdgeThresholdInMilliseconds = other.liveEdgeThresholdInMilliseconds ?: this.liveEdgeThresholdInMilliseconds,
        minimumDurationInMilliseconds = other.minimumDurationInMilliseconds ?: this.minimumDurationInMilliseconds,
    )
}
