package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.android

internal infix fun JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration
): JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration {
    // A missing receiver yields other unchanged, so nulls in other stay null.
    if (this == null) return other

    // Each non-null field of other wins per field, e.g. other retries 5 over receiver retries 3
    // gives 5.
    return JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration(
        minimumNumberOfRetries = other.minimumNumberOfRetries ?: this.minimumNumberOfRetries,
        minimumDelayBetweenRetriesInMilliseconds = other.minimumDelayBetweenRetriesInMilliseconds ?: this.minimumDelayBetweenRetriesInMilliseconds,
        connectionTimeoutInMilliseconds = other.connectionTimeoutInMilliseconds ?: this.connectionTimeoutInMilliseconds,
        readTimeoutInMilliseconds = other.readTimeoutInMilliseconds ?: this.readTimeoutInMilliseconds
    )
}
