@file:JvmName("JasperBrandPlayerStreamingControlWebErrorStrategyConfigurationKt")

package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web

/*
 * Merge two JasperBrandPlayerStreamingControlWebErrorRetryParameters objects into a new JasperBrandPlayerStreamingControlWebErrorRetryParameters object, using the
 * non-null values from the second object and falling back to the first. If the first object is null, return the second object.
 */
private fun JasperBrandPlayerStreamingControlWebErrorRetryParameters?.mergeRetryParameters(
    other: JasperBrandPlayerStreamingControlWebErrorRetryParameters
): JasperBrandPlayerStreamingControlWebErrorRetryParameters = if (this == null) {
    other
} else {
    // Field by field, a non-null value in other wins and a null one keeps this value, so a null in
    // other never clears a value already set. Example: maxAttempts 3 here and null in other stays
    // 3.
    JasperBrandPlayerStreamingControlWebErrorRetryParameters(
        maxAttempts = other.maxAttempts ?: this.maxAttempts,
        baseDelay = other.baseDelay ?: this.baseDelay,
        backoffFactor = other.backoffFactor ?: this.backoffFactor,
        fuzzFactor = other.fuzzFactor ?: this.fuzzFactor,
        timeout = other.timeout ?: this.timeout,
        stallTimeout = other.stallTimeout ?: this.stallTimeout,
        connectionTimeout = other.connectionTimeout ?: this.connectionTimeout
    )
}

/*
 * Merge two JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration objects into a new JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration object.
 * Retry parameters present in the second object are merged into those of the first; absent ones keep the first object's. If the first object is null,
 * return the second object.
 */
public infix fun JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration
): JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration = if (this == null) {
    // With no receiver, other is returned as is, so its null fields stay null and are not filled
    // from anywhere.
    other
} else {
    // A retry group that is null in other keeps this group unchanged; a group present in other is
    // merged field by field rather than replacing this group whole.
    JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration(
        drmRetryParameters = other.drmRetryParameters?.let { this.drmRetryParameters.mergeRetryParameters(it) } ?: this.drmRetryParameters,
        manifestRetryParameters = other.manifestRetryParameters?.let { this.manifestRetryParameters.mergeRetryParameters(it) } ?: this.manifestRetryParameters,
        streamingRetryParameters = other.streamingRetryParameters?.let { this.streamingRetryParameters.mergeRetryParameters(it) } ?: this.streamingRetryParameters
    )
}
