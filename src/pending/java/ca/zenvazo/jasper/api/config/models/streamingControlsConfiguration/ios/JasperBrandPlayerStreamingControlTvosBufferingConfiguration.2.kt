package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.ios

/**
 * Merges two configurations field by field, with non-null values in other taking precedence over
 * this; for example, a this duration of 2000 and an other duration of null keep 2000.
 */
fun JasperBrandPlayerStreamingControlTvosBufferingConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlTvosBufferingConfiguration,
): JasperBrandPlayerStreamingControlTvosBufferingConfiguration {
    // With no receiver there is nothing to fall back on, so other is returned as is, including its
    // null fields.
    if (this == null) {
        return other
    }

    // The nested strategy is merged recursively rather than replaced, so fields left null in
    // other's strategy keep this strategy's values.
    return JasperBrandPlayerStreamingControlTvosBufferingConfiguration(
        automaticallyWaitsToMinimizeStalling = other.automaticallyWaitsToMinimizeStalling
            ?: this.automaticallyWaitsToMinimizeStalling,
        automaticallyPreservesTimeOffsetFromLive = other.automaticallyPreservesTimeOffsetFromLive
            ?: this.automaticallyPreservesTimeOffsetFromLive,
        configuredTimeOffsetFromLiveInMilliseconds = other.configuredTimeOffsetFromLiveInMilliseconds
            ?: this.configuredTimeOffsetFromLiveInMilliseconds,
        preferredForwardBufferDurationInMilliseconds = other.preferredForwardBufferDurationInMilliseconds
            ?: this.preferredForwardBufferDurationInMilliseconds,
        reducedPreferredForwardBufferDurationStrategy = other.reducedPreferredForwardBufferDurationStrategy
            ?.let { this.reducedPreferredForwardBufferDurationStrategy.mergeWith(it) }
            ?: this.reducedPreferredForwardBufferDurationStrategy,
    )
}
